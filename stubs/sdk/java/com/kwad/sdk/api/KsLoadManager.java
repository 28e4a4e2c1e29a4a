// Stand-in for the Kuaishou ad SDK (not served): the load manager and the load listeners that the app implements.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    void loadInterstitialAd(KsScene scene, InterstitialAdListener listener);

    interface InterstitialAdListener {
        void onError(int code, String msg);
    }

    interface BannerAdListener {
        void onError(int code, String msg);

        void onBannerAdLoad(KsBannerAd ad);
    }

    interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }
}
