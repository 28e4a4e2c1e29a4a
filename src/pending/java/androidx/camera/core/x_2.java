/*
 * Runnable that hands one consumer and one surface to a static SurfaceRequest helper: kind 0 calls
 * SurfaceRequest.f and any other kind calls SurfaceRequest.e, with the same two arguments in the
 * same order.
 */
package androidx.camera.core;

import android.view.Surface;

import androidx.core.util.Consumer;

public final class x_2
        implements Runnable {
    public final int kind;
    public final Consumer consumer;
    public final Surface surface;

    public x_2(Consumer consumer, Surface surface, int kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SurfaceRequest.f(this.consumer, this.surface);
                break;
            }
            default: {
                SurfaceRequest.e(this.consumer, this.surface);
            }
        }
    }
}
