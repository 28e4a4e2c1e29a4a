// Stand-in for the ad layer's interstitial modes (the ad SDKs are not served).
package ads;

public enum AdMode {
    PRELOAD_REUSE
}
