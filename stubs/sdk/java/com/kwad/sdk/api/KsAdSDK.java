// Stand-in for the Kuaishou ad SDK (not served): only its version is asked for.
package com.kwad.sdk.api;

public final class KsAdSDK {
    public static String getSDKVersion() {
        // A fixed value, not the real SDK's version.
        return "0.0";
    }
}
