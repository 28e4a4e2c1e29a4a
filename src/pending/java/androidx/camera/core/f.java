/*
 * Session error listener that routes an error to a use case's static handler, along with the name,
 * config and size captured at construction. Kind 0 sends it to ImageAnalysis.c and needs an
 * ImageAnalysis with an ImageAnalysisConfig. Any other kind goes to Preview.b and needs a Preview
 * with a PreviewConfig, or the casts throw.
 */
package androidx.camera.core;

import android.util.Size;

import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig;

public final class f
        implements SessionConfig.ErrorListener {
    public final int kind;
    public final UseCase useCase;
    public final String name;
    public final Object config;
    public final Size size;

    public f(UseCase useCase, String name, Object config, Size size, int kind) {
        this.kind = kind;
        this.useCase = useCase;
        this.name = name;
        this.config = config;
        this.size = size;
    }

    @Override
    public final void onError(SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
        switch (kind) {
            default: {
                Preview.b((Preview)useCase, name, (PreviewConfig)config, size, sessionConfig, sessionError);
                break;
            }
            case 0: {
                ImageAnalysis.c((ImageAnalysis)useCase, name, (ImageAnalysisConfig)config, size, sessionConfig, sessionError);
            }
        }
    }
}
