/*
 * Turns one of two helper calls into a Function that passes its input through: kind 0 hands a Void
 * input to PreviewStreamStateObserver.c, and every other kind passes a ProcessCameraProvider to
 * CameraController.c.
 */
package androidx.camera.view;

import androidx.arch.core.util.Function;
import androidx.camera.lifecycle.ProcessCameraProvider;

public final class e implements Function {
    public final int a;
    public final Object b;

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object input) {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                return PreviewStreamStateObserver.c((PreviewStreamStateObserver) target, (Void) input);
            default:
                return CameraController.c((CameraController) target, (ProcessCameraProvider) input);
        }
    }

    public e(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }
}
