/*
 * Starts an interstitial ad load. It reads the slot id from the provider's stored AdConfig and
 * builds a KsScene for it, using the passed config's settings under the "INTERSTITIAL" type. The
 * SDK load manager then delivers results to a new InterstitialListener tagged with the session's
 * next id.
 */
package app.calralin;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import app.adconfig.AdConfig;
import adapter2.ProviderInitializer;
import app.session.AdSession;
import app.util3.AppUtils;

public final class InterstitialLoader {
    public boolean loading;
    public final ProviderInitializer config;

    public InterstitialLoader(ProviderInitializer config) {
        this.config = config;
    }

    public final void loadAd(AdConfig adConfig) {
        AdSession b = config;
        Long tokenId;
        try {
            AdConfig inner = (AdConfig) b.adConfig;
            // A null inner config or an unusable slot id throws here, and any Exception fails the
            // session with 80001 before any SDK call is made.
            tokenId = Long.valueOf(inner != null ? inner.getSlotId() : null);
        } catch (Exception e) {
            b.fail(80001, "代码位不合法");
            return;
        }
        KsScene.Builder builder = new KsScene.Builder(tokenId.longValue());
        PhotoPickAction.applyScene(builder, adConfig, "INTERSTITIAL");
        KsScene scene = builder.build();
        InterstitialListener adListener = new InterstitialListener(this, adConfig, b.nextId());
        AppUtils.logDebugTagged("TMe", "ks_KsInterstitialLoader loadAd");
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadInterstitialAd(scene, adListener.adListener);
    }
}
