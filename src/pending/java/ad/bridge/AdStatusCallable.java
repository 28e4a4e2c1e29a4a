/*
 * Answers one of two questions about an InterstitialHolder's ad, chosen by the type fixed at
 * construction. Type 0 returns the ad's request_id extra as a string, and any other type returns a
 * numeric validity status.
 */
package ad.bridge;

import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class AdStatusCallable implements Callable {

    public final int type;
    public final InterstitialHolder holder;

    /**
     * 构造
     *
     * @param h 提供的持有者
     * @param t 提供的 type
     */
    public AdStatusCallable(InterstitialHolder h, int t) {
        type = t;
        holder = h;
    }

    /**
     * type 为 0 时获取请求 ID，否则获取广告有效状态
     *
     * @return 请求 ID 或状态
     */
    @Override
    public final Object call() {
        switch (type) {
            case 0: {
                InterstitialHolder h = holder;
                // Any exception from reading the extra info is swallowed and ends in the null
                // return below.
                try {
                    LiteAbstractAD liteAd = h.ad;
                    if (liteAd != null) {
                        Object objId = liteAd.getExtraInfo().get("request_id");
                        if (objId == null) {
                            return null;
                        } else {
                            return objId.toString();
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
            // Also reached when the holder has no ad, so null means no ad, no id, or a failed
            // read.
            return null;
            default: {
                InterstitialHolder h = holder;
                LiteAbstractAD liteAd = h.ad;
                // Returns 2 for a held, valid ad and 4 otherwise; for example, type 1 with a null
                // ad gives 4.
                if (liteAd != null && liteAd.isValid()) {
                    return 2;
                } else {
                    return 4;
                }
            }
        }
    }
}
