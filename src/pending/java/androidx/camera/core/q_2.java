/*
 * Adapter that implements three callback interfaces over one target, with each method casting that
 * target to a different type. An instance works only through the method whose cast fits: an
 * analyzer for analyze, an ImageCapture for capture, or a CameraX for attachCompleter. The other
 * methods throw ClassCastException.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import futures.AsyncResult;

public final class q_2
        implements CallbackToFutureAdapter.Resolver,
        ImageAnalysis.Analyzer,
        ImageCapture.ImageCaptureRequestProcessor.ImageCaptor {
    public final Object target;

    public q_2(Object target) {
        this.target = target;
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        ImageAnalysis.b((ImageAnalysis.Analyzer)target, imageProxy);
    }

    @Override
    public AsyncResult capture(ImageCapture.ImageCaptureRequest request) {
        return ImageCapture.l((ImageCapture)target, request);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CameraX.d((CameraX)target, completer);
    }
}
