/*
 * Wraps one of two deferred calls as a Runnable; the kind chosen at construction selects the call,
 * and the stored target receives it.
 */
package androidx.camera.view;

public final class a_2 implements Runnable {
    public final int a;
    public final Object b;

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                CameraController$1.a((CameraController$1) target);
                return;
            // Every nonzero kind takes this branch and calls the listener directly.
            default:
                ((PreviewViewImplementation.OnSurfaceNotInUseListener) target).onSurfaceNotInUse();
                return;
        }
    }

    public a_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }
}
