/*
 * Runnable that packs one deferred static call: kind selects which helper runs, and target and
 * argument are cast and passed to it. The kinds are 0 to 7 plus a default branch, and each needs
 * its own pair of types, so whoever creates it must match kind to the stored objects. A mismatch
 * shows up only when run is called, as a ClassCastException.
 */
package androidx.camera.core;

import android.net.Uri;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.io.File;

public final class a_2
        implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Nothing is checked here; the values are only cast later, in run.
     */
    public a_2(int option, Object target, Object argument) {
        this.kind = option;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                ImageAnalysis.a((SafeCloseImageReaderProxy)target, (SafeCloseImageReaderProxy)argument);
                break;
            }
            case 4: {
                CameraX.a((CameraX)target, (CallbackToFutureAdapter.Completer)argument);
                break;
            }
            case 7: {
                MetadataImageReader.a((MetadataImageReader)target, (ImageReaderProxy.OnImageAvailableListener)argument);
                break;
            }
            case 3: {
                ImageSaver.c((ImageSaver)target, (Uri)argument);
                break;
            }
            case 2: {
                ImageSaver.a((ImageSaver)target, (File)argument);
                break;
            }
            case 1: {
                ImageCapture.ImageCaptureRequest.a((ImageCapture.ImageCaptureRequest)target, (SettableImageProxy)argument);
                break;
            }
            case 6: {
                ImageCapture.d((ImageCapture)target, (ImageCapture.OnImageCapturedCallback)argument);
                break;
            }
            case 0: {
                AndroidImageReaderProxy.b((AndroidImageReaderProxy)target, (ImageReaderProxy.OnImageAvailableListener)argument);
                break;
            }
            // Every kind outside 0 to 7 lands here and forwards to Preview.a with a surface
            // provider and a surface request.
            default: {
                Preview.a((Preview.SurfaceProvider)target, (SurfaceRequest)argument);
            }
        }
    }
}
