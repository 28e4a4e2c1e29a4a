/*
 * Completer resolver that passes one AtomicReference and a name string to a static SurfaceRequest
 * helper and returns whatever that helper returns. Kind 0 selects SurfaceRequest.b and kind 1
 * selects SurfaceRequest.h; any other kind falls through the switch to SurfaceRequest.c.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class y
        implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final AtomicReference reference;
    public final String name;

    public y(AtomicReference atomicReference, String string, int kind) {
        this.kind = kind;
        this.reference = atomicReference;
        this.name = string;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 0: {
                return SurfaceRequest.b(reference, name, completer);
            }
            case 1: {
                return SurfaceRequest.h(reference, name, completer);
            }
        }
        return SurfaceRequest.c(reference, name, completer);
    }
}
