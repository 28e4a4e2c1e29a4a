/*
 * Handles feed ad load results for an AdRequest: errors and null or empty lists fail the session,
 * and the first non-null ad in the list becomes a FeedAdResult.
 */
package app.calralin;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.Iterator;
import java.util.List;

import app.ui.dispatch.ClockTickRunnable;

public final class FeedLoadListener implements KsLoadManager.FeedAdListener {
    public final AdRequest loader;

    public FeedLoadListener(AdRequest loader) {
        this.loader = loader;
    }

    @Override
    public final void onError(int code, String msg) {
        loader.session.fail(code, msg);
    }

    @Override
    public final void onFeedAdLoad(List list) {
        AdRequest loader = this.loader;
        if (list == null || list.isEmpty()) {
            loader.session.fail(80001, "load成功，list为空");
            return;
        }
        // If every entry is null, the loop ends without calling fail or publish.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            KsFeedAd ad = (KsFeedAd) it.next();
            if (ad == null) {
                continue;
            }
            FeedAdResult result = new FeedAdResult(loader, ad, loader.params, loader.executor);
            // In multi-load mode the result is passed to TaskQueue in a ClockTickRunnable instead
            // of being published here; either way, only the first non-null ad is used and the rest
            // are dropped.
            if (loader.multiLoad) {
                TaskQueue.post(new ClockTickRunnable(7, result));
                return;
            }
            result.publish();
            return;
        }
    }
}
