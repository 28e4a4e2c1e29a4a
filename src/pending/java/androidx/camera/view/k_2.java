/*
 * Consumes a SurfaceRequest.Result in one of two ways chosen by kind: kind 0 hands it, together
 * with the stored listener, to SurfaceViewImplementation.SurfaceRequestCallback.a, and any other
 * kind completes the stored future with it.
 */
package androidx.camera.view;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

public final class k_2 implements Consumer {
    public final int a;
    public final Object b;

    public k_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object result) {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                SurfaceViewImplementation.SurfaceRequestCallback.a((PreviewViewImplementation.OnSurfaceNotInUseListener) target, (SurfaceRequest.Result) result);
                break;
            // Setting the completer resolves the future built around it with this result.
            default:
                ((CallbackToFutureAdapter.Completer) target).set((SurfaceRequest.Result) result);
                break;
        }
    }
}
