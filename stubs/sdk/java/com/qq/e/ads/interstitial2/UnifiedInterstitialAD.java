// Stand-in for the GDT ad SDK (not served): an interstitial that holds no ad; showing it does nothing.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    public void show(Activity activity) {
    }

    public void showFullScreenAD(Activity activity) {
    }

    public void sendWinNotification(int price) {
    }

    public void destroy() {
    }
}
