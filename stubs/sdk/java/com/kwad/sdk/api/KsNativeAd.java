// Stand-in for the Kuaishou ad SDK (not served): a native ad (none is ever loaded).
package com.kwad.sdk.api;

public interface KsNativeAd extends BaseKSAd {
    String getVideoUrl();

    int getVideoWidth();

    int getVideoHeight();
}
