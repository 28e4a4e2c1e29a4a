// Stand-in for the Kuaishou ad SDK (not served): a banner ad (none is ever loaded) and its interaction listener.
package com.kwad.sdk.api;

public interface KsBannerAd {
    interface BannerAdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdShowError(int code, String msg);

        void onAdClose();
    }
}
