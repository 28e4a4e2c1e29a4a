/*
 * Turns the ad SDK's banner load outcome into a session result. Errors pass their code and message
 * to fail, a null ad fails with 80001, and a loaded ad is wrapped in a BannerAdResult and
 * submitted on the request's executor.
 */
package app.calralin;

import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;

import app.session.AdSession;

public final class BannerLoadListener implements KsLoadManager.BannerAdListener {
    public final AdRequest loader;

    public BannerLoadListener(AdRequest loader) {
        this.loader = loader;
    }

    @Override
    public final void onError(int code, String msg) {
        loader.session.fail(code, msg);
    }

    @Override
    public final void onBannerAdLoad(KsBannerAd ad) {
        final AdRequest loader = this.loader;
        AdSession conn = loader.session;
        if (ad == null) {
            conn.fail(80001, "load成功，返回为空");
            return;
        }
        conn.submit(new BannerAdResult(loader, ad, loader.params, loader.executor), loader.executor);
    }
}
