/*
 * Answers one of two queries about an interstitial holder's ad, chosen by taskType. Type 0 returns
 * status 2 when the ad exists and reports itself valid, and 4 otherwise. Any other value returns
 * the ad's request_id extra as a string, or null when there is no ad or no such extra.
 */
package ad.bridge;

import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class AdStatusCallable2 implements Callable {
    public final int taskType;
    public final InterstitialHolder owner;

    public AdStatusCallable2(InterstitialHolder interstitialHolder, int taskType) {
        this.taskType = taskType;
        this.owner = interstitialHolder;
    }

    @Override
    public final Object call() {
        int type = this.taskType;
        InterstitialHolder interstitialHolder = this.owner;
        switch (type) {
            case 0:
                LiteAbstractAD liteAbstractAD = interstitialHolder.ad;
                return liteAbstractAD != null && liteAbstractAD.isValid() ? 2 : 4;
            default:
                // Any exception from reading the extras is swallowed, so a broken or missing ad
                // yields null rather than a failure.
                try {
                    LiteAbstractAD liteAbstractAD2 = interstitialHolder.ad;
                    if (liteAbstractAD2 != null) {
                        Object requestId = liteAbstractAD2.getExtraInfo().get("request_id");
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
