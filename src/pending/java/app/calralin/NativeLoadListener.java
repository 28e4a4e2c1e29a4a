/*
 * Handles native ad load results for an AdRequest and fails the session on SDK errors or on a null
 * or empty list. Otherwise the first non-null KsNativeAd is wrapped in a NativeAdResult and
 * submitted to the session on the request's executor. Later ads in the list are ignored.
 */
package app.calralin;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.Iterator;
import java.util.List;

import app.session.AdSession;

public final class NativeLoadListener implements KsLoadManager.NativeAdListener {
    public final AdRequest loader;

    public NativeLoadListener(AdRequest loader) {
        this.loader = loader;
    }

    @Override
    public final void onError(int code, String msg) {
        loader.session.fail(code, msg);
    }

    @Override
    public final void onNativeAdLoad(List list) {
        final AdRequest loader = this.loader;
        AdSession conn = loader.session;
        if (list == null || list.isEmpty()) {
            conn.fail(80001, "load成功，list为空");
            return;
        }
        Iterator it = list.iterator();
        // A list that holds only nulls ends the loop with neither fail nor submit called.
        while (it.hasNext()) {
            KsNativeAd ad = (KsNativeAd) it.next();
            if (ad == null) {
                continue;
            }
            conn.submit(new NativeAdResult(loader, ad, loader.params, loader.executor), loader.executor);
            return;
        }
    }
}
