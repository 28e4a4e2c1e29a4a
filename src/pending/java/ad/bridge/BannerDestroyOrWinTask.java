/*
 * Runs one of two actions on a banner holder's view, chosen by taskType. Type 0 destroys the
 * banner if present. Any other value sends a win notification at the holder's price, narrowed to
 * int.
 */
package ad.bridge;

import com.qq.e.ads.banner2.UnifiedBannerView;

public final class BannerDestroyOrWinTask implements Runnable {
    public final int taskType;
    public final BannerHolder owner;

    public BannerDestroyOrWinTask(BannerHolder bannerHolder, int taskType) {
        this.taskType = taskType;
        this.owner = bannerHolder;
    }

    @Override
    public final void run() {
        int type = this.taskType;
        BannerHolder bannerHolder = this.owner;
        switch (type) {
            case 0:
                UnifiedBannerView unifiedBannerView = bannerHolder.banner;
                if (unifiedBannerView != null) {
                    // Unlike the interstitial task, this does not clear the banner field after
                    // destroy, so later status checks still find the view object.
                    unifiedBannerView.destroy();
                    break;
                }
                break;
            default:
                bannerHolder.banner.sendWinNotification((int) bannerHolder.getPrice());
                break;
        }
    }
}
