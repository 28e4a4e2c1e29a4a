/*
 * Calls the ad SDK for its version string from a Callable.
 */
package app.calralin;

import com.kwad.sdk.api.KsAdSDK;

import java.util.concurrent.Callable;

/**
 * Returns the Kuaishou SDK version.
 */
public final class SdkVersionCallable implements Callable {

    public SdkVersionCallable() {
    }

    @Override
    public final Object call() {
        try {
            return KsAdSDK.getSDKVersion();
        } catch (Throwable ignored) {
            // Catching Throwable also covers errors such as missing SDK classes, so callers see
            // "0.0" rather than a crash.
            return "0.0";
        }
    }
}
