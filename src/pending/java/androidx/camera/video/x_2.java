/*
 * Adapts VideoCapture.Defaults.a into a Function by casting each input to VideoEncoderConfig and
 * returning that call's result.
 */
package androidx.camera.video;

import androidx.arch.core.util.Function;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;

public final class x_2 implements Function {
    @Override // androidx.arch.core.util.Function
    public final Object apply(Object config) {
        return VideoCapture.Defaults.a((VideoEncoderConfig) config);
    }
}
