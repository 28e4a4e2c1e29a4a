/*
 * Delivers a stored rotation value to one of two targets when run: kind 0 goes to
 * RotationProvider.ListenerWrapper.a, and any other kind goes to CameraController.b.
 */
package androidx.camera.view;

public final class h_2 implements Runnable {
    public final int a;
    public final Object c;
    public final int b;

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        Object target = this.c;
        int rotation = this.b;
        switch (kind) {
            case 0:
                RotationProvider.ListenerWrapper.a((RotationProvider.ListenerWrapper) target, rotation);
                return;
            default:
                CameraController.b((CameraController) target, rotation);
                return;
        }
    }

    /**
     * Rotation comes first among the parameters, even though the kind is what decides the branch.
     */
    public h_2(int rotation, int kind, Object target) {
        this.a = kind;
        this.c = target;
        this.b = rotation;
    }
}
