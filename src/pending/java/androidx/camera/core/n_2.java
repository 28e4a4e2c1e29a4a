/*
 * Stateless image-available listener that passes every reader straight to ImageCapture.c.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public final class n_2
        implements ImageReaderProxy.OnImageAvailableListener {

    @Override
    public final void onImageAvailable(ImageReaderProxy reader) {
        ImageCapture.c(reader);
    }
}
