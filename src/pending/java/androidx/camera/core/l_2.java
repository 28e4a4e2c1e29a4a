/*
 * Session error listener bound to one ImageCapture, with a name, capture config and size fixed at
 * construction. On error it passes all of these, plus the session config and the error, to
 * ImageCapture.j for kind 0 or to ImageCapture.a for any other kind. Both handlers receive the
 * same argument list.
 */
package androidx.camera.core;

import android.util.Size;

import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.SessionConfig;

public final class l_2
        implements SessionConfig.ErrorListener {
    public final int kind;
    public final ImageCapture capture;
    public final String name;
    public final ImageCaptureConfig config;
    public final Size size;

    public l_2(ImageCapture imageCapture, String object, ImageCaptureConfig imageCaptureConfig, Size size, int kind) {
        this.kind = kind;
        this.capture = imageCapture;
        this.name = object;
        this.config = imageCaptureConfig;
        this.size = size;
    }

    @Override
    public final void onError(SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
        switch (kind) {
            default: {
                ImageCapture.a(capture, name, config, size, sessionConfig, sessionError);
                break;
            }
            case 0: {
                ImageCapture.j(capture, name, config, size, sessionConfig, sessionError);
            }
        }
    }
}
