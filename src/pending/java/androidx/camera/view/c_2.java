/*
 * Holds three objects and forwards each of three callback interfaces to a static helper, passing
 * the fields in a fixed order. The same fields are cast to different types in each callback, so an
 * instance only serves the callback whose field layout it was built with; any other callback would
 * fail with ClassCastException.
 */
package androidx.camera.view;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;

public final class c_2 implements CallbackToFutureAdapter.Resolver, SurfaceRequest.TransformationInfoListener, PreviewViewImplementation.OnSurfaceNotInUseListener {
    public final Object a;
    public final Object b;
    public final Object c;

    /**
     * Puts the observer in a and the PreviewView$1 in b, which is the layout the casts in
     * onSurfaceNotInUse expect.
     */
    public c_2(PreviewView$1 previewView$1, PreviewStreamStateObserver previewStreamStateObserver, CameraInternal cameraInternal) {
        this.b = previewView$1;
        this.a = previewStreamStateObserver;
        this.c = cameraInternal;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return PreviewStreamStateObserver.a((PreviewStreamStateObserver) this.a, (CameraInfo) this.b, (List) this.c, completer);
    }

    @Override // androidx.camera.view.PreviewViewImplementation.OnSurfaceNotInUseListener
    public final void onSurfaceNotInUse() {
        PreviewView$1.b((PreviewView$1) this.b, (PreviewStreamStateObserver) this.a, (CameraInternal) this.c);
    }

    @Override // androidx.camera.core.SurfaceRequest.TransformationInfoListener
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo info) {
        PreviewView$1.c((PreviewView$1) this.a, (CameraInternal) this.b, (SurfaceRequest) this.c, info);
    }

    /**
     * Stores the arguments in order, so whether attachCompleter or onTransformationInfoUpdate can
     * use the instance depends on what the caller passes here.
     */
    public c_2(Object first, Object second, Object third) {
        this.a = first;
        this.b = second;
        this.c = third;
    }
}
