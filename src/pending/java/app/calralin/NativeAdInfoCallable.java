/*
 * Answers one query about the loader's native ad, chosen by type: 0 video width, 1 video height, 2
 * video URL, any other value the llsid media extra as a string. Each case falls back when no ad is
 * loaded.
 */
package app.calralin;

import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsNativeAd;

import java.util.concurrent.Callable;

public final class NativeAdInfoCallable implements Callable {
    public final int type;
    public final AdLoader loader;

    public NativeAdInfoCallable(AdLoader loader, int type) {
        this.type = type;
        this.loader = loader;
    }

    @Override
    public final Object call() {
        switch (type) {
            case 2:
                AdLoader loader0 = loader;
                // The URL also requires isReady(); otherwise an empty string, not null, is
                // returned.
                return loader0.isReady() && loader0.nativeAd != null ? loader0.nativeAd.getVideoUrl() : "";
            case 1:
                KsNativeAd nativeAd = loader.nativeAd;
                return nativeAd != null ? nativeAd.getVideoHeight() : 0;
            case 0:
                nativeAd = loader.nativeAd;
                return nativeAd != null ? nativeAd.getVideoWidth() : 0;
            default:
                AdLoader loader1 = loader;
                // A throwable while reading the extra info, a missing ad or a missing llsid all
                // end at the final null return.
                try {
                    BaseKSAd baseKSAd = loader1.nativeAd;
                    if (baseKSAd != null) {
                        Object llsid = baseKSAd.getMediaExtraInfo().get("llsid");
                        return llsid != null ? llsid.toString() : null;
                    }
                } catch (Throwable throwable) {
                }
        }
        return null;
    }
}
