/*
 * Packages one of four calls as a Runnable that applies a stored argument to a stored target; the
 * kind selects which static helper receives them and how each is cast.
 */
package androidx.camera.view;

import android.graphics.SurfaceTexture;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.SurfaceRequest;

public final class g_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        Object argument = this.b;
        Object target = this.c;
        switch (kind) {
            case 0:
                PreviewView$1.a((PreviewView$1) target, (SurfaceRequest) argument);
                return;
            case 1:
                TextureViewImplementation.c((TextureViewImplementation) target, (SurfaceRequest) argument);
                return;
            case 2:
                TextureViewImplementation$1.a((PreviewView.OnFrameUpdateListener) target, (SurfaceTexture) argument);
                return;
            // Only kinds 0 to 2 have their own cases, so any other value reaches
            // CameraController.d.
            default:
                CameraController.d((CameraController) target, (CameraSelector) argument);
                return;
        }
    }

    /**
     * The target parameter lands in field c and the argument in b, which is the order run reads
     * them back in.
     */
    public g_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.c = target;
        this.b = argument;
    }
}
