/*
 * Stateless function that casts its input to a List and returns the result of ImageCapture.g.
 */
package androidx.camera.core;

import androidx.arch.core.util.Function;

import java.util.List;

public final class o_2
        implements Function {

    @Override
    public final Object apply(Object input) {
        return ImageCapture.g((List) input);
    }
}
