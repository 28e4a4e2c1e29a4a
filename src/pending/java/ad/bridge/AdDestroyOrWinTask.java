/*
 * Runs one of two actions on an interstitial holder's ad, chosen by taskType. Type 0 destroys the
 * ad if present and clears the holder's reference. Any other value reports a won bid at the
 * holder's price, narrowed to int.
 */
package ad.bridge;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class AdDestroyOrWinTask implements Runnable {
    public final int taskType;
    public final InterstitialHolder owner;

    public AdDestroyOrWinTask(InterstitialHolder interstitialHolder, int taskType) {
        this.taskType = taskType;
        this.owner = interstitialHolder;
    }

    @Override
    public final void run() {
        int type = this.taskType;
        InterstitialHolder interstitialHolder = this.owner;
        switch (type) {
            case 0:
                UnifiedInterstitialAD unifiedInterstitialAD = interstitialHolder.ad;
                if (unifiedInterstitialAD != null) {
                    unifiedInterstitialAD.destroy();
                    // Clearing the field makes later status queries see no ad rather than a
                    // destroyed one, so they answer 4.
                    interstitialHolder.ad = null;
                    break;
                }
                break;
            default:
                interstitialHolder.ad.sendWinNotification((int) interstitialHolder.getPrice());
                break;
        }
    }
}
