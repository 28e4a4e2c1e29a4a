// Stand-in for the Kuaishou ad SDK (not served): its load manager loads no ad and reports 'no ad' through the listener.
package com.kwad.sdk.api;

public final class KsAdSDK {
    public static String getSDKVersion() {
        return "0.0";
    }

    public static KsLoadManager getLoadManager() {
        return (scene, listener) -> listener.onError(40003, "no ad");
    }
}
