/*
 * Runnable holding four untyped values for one deferred static call. Kind 0 passes them to
 * ImageSaver.b as a saver, a save error, a String and a Throwable. Any other kind passes them to
 * ImageCapture.i as a capture, output file options, an executor and a saved-image callback, so the
 * stored order must match the chosen branch.
 */
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class u_2
        implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public u_2(Object target, Object argument, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = target;
        this.second = argument;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                ImageCapture.i((ImageCapture)first, (ImageCapture.OutputFileOptions)second, (Executor)third, (ImageCapture.OnImageSavedCallback)fourth);
                break;
            }
            case 0: {
                ImageSaver.b((ImageSaver)first, (ImageSaver.SaveError)second, (String)third, (Throwable)fourth);
            }
        }
    }
}
