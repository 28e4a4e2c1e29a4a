/*
 * Runs one of two actions on an InterstitialHolder's unified interstitial ad, chosen by type. Type
 * 0 destroys the ad and clears the reference, and any other type sends a win notification carrying
 * the holder's price.
 */
package ad.bridge;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class InterstitialTask implements Runnable {

    public final int type;
    public final InterstitialHolder owner;

    /**
     * 构造
     *
     * @param h 提供的持有者
     * @param t 提供的 type
     */
    public InterstitialTask(InterstitialHolder h, int t) {
        type = t;
        owner = h;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                InterstitialHolder h = owner;
                UnifiedInterstitialAD ad = h.ad;
                if (ad != null) {
                    ad.destroy();
                    // Clearing the reference makes a repeat type-0 run do nothing.
                    h.ad = null;
                }
                break;
            }
            default: {
                InterstitialHolder h = owner;
                // The price is narrowed to int for the notification.
                h.ad.sendWinNotification((int) h.getPrice());
            }
        }
    }
}
