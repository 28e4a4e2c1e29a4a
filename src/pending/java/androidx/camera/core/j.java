/*
 * Runnable that carries one object and, depending on kind, either passes it to a static helper or
 * calls a method on it directly. Kinds 1 and 4 call processNextRequest and notifyReset on the
 * target itself, and kinds 0, 2 and 3 go to static helpers. Any kind above 4 goes to
 * SurfaceRequest.d, so target must have the type its kind casts to.
 */
package androidx.camera.core;

import futures.AsyncResult;

public final class j
        implements Runnable {
    public final int kind;
    public final Object target;

    public j(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ImageAnalysisNonBlockingAnalyzer.CacheAnalyzingImageProxy.b((ImageAnalysisNonBlockingAnalyzer)target);
                break;
            }
            case 1: {
                ((ImageCapture.ImageCaptureRequestProcessor)target).processNextRequest();
                break;
            }
            case 2: {
                ImageCapture.f((ImageCapture.OnImageCapturedCallback)target);
                break;
            }
            case 3: {
                ImageCapture.h((AsyncResult)target);
                break;
            }
            case 4: {
                ((Preview)target).notifyReset();
                break;
            }
            default: {
                SurfaceRequest.d((SurfaceRequest)target);
            }
        }
    }
}
