/*
 * Forwards two unrelated callbacks through one stored object, so the caller must match it to the
 * role it registers: a TextureViewImplementation when used as a completer resolver, and a
 * CameraController when used as a rotation listener.
 */
package androidx.camera.view;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class l_2 implements CallbackToFutureAdapter.Resolver, RotationProvider.Listener {
    public final Object a;

    public l_2(Object target) {
        this.a = target;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return TextureViewImplementation.d((TextureViewImplementation) this.a, completer);
    }

    @Override // androidx.camera.view.RotationProvider.Listener
    public final void onRotationChanged(int rotation) {
        CameraController.a((CameraController) this.a, rotation);
    }
}
