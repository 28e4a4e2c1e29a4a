/*
 * Answers one of two queries about a banner holder's view, chosen by taskType. Type 0 returns
 * status 2 when the banner exists and reports itself valid, and 4 otherwise. Any other value
 * returns the request_id extra as a string, or null when the banner or extra is absent.
 */
package ad.bridge;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.concurrent.Callable;

public final class BannerStatusCallable implements Callable {
    public final int taskType;
    public final BannerHolder owner;

    public BannerStatusCallable(BannerHolder bannerHolder, int taskType) {
        this.taskType = taskType;
        this.owner = bannerHolder;
    }

    @Override
    public final Object call() {
        int type = this.taskType;
        BannerHolder bannerHolder = this.owner;
        switch (type) {
            case 0:
                UnifiedBannerView unifiedBannerView = bannerHolder.banner;
                return unifiedBannerView != null && unifiedBannerView.isValid() ? 2 : 4;
            default:
                // Exceptions from reading the extras are swallowed and become a null result.
                try {
                    UnifiedBannerView unifiedBannerView2 = bannerHolder.banner;
                    if (unifiedBannerView2 != null) {
                        Object requestId = unifiedBannerView2.getExtraInfo().get("request_id");
                        if (requestId != null) {
                            return requestId.toString();
                        }
                    }
                } catch (Throwable e) {
                }
                return null;
        }
    }
}
