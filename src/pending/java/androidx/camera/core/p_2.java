/*
 * Image-available listener that forwards the reader, with its stored target, to a static handler
 * chosen by kind. Kind 0 needs a completer and calls ImageCapture.k. Any other kind needs a
 * MetadataImageReader and calls MetadataImageReader.b.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class p_2
        implements ImageReaderProxy.OnImageAvailableListener {
    public final int kind;
    public final Object target;

    public p_2(int option, Object target) {
        this.kind = option;
        this.target = target;
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy reader) {
        switch (kind) {
            default: {
                MetadataImageReader.b((MetadataImageReader)target, reader);
                break;
            }
            case 0: {
                ImageCapture.k((CallbackToFutureAdapter.Completer)target, reader);
            }
        }
    }
}
