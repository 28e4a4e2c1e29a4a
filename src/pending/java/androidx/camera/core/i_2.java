/*
 * Image-close listener that forwards each closed proxy to a static handler chosen by kind: 0 goes
 * to CacheAnalyzingImageProxy.a and any other value to SafeCloseImageReaderProxy.b, with target
 * cast to the matching type.
 */
package androidx.camera.core;

public final class i_2
        implements ForwardingImageProxy.OnImageCloseListener {
    public final int kind;
    public final Object target;

    public i_2(int option, Object target) {
        this.kind = option;
        this.target = target;
    }

    @Override
    public final void onImageClose(ImageProxy proxy) {
        switch (kind) {
            default: {
                SafeCloseImageReaderProxy.b((SafeCloseImageReaderProxy)target, proxy);
                break;
            }
            case 0: {
                ImageAnalysisNonBlockingAnalyzer.CacheAnalyzingImageProxy.a((ImageAnalysisNonBlockingAnalyzer.CacheAnalyzingImageProxy)target, proxy);
            }
        }
    }
}
