// Stand-in for the Kuaishou ad SDK (not served): an interstitial ad (none is ever loaded).
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsInterstitialAd {
    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);
}
