/*
 * Adapts ad lifecycle events to one of two callback shapes chosen by kind. Kind 0 logs each event
 * as an interaction ad and forwards it to an optional wrapped AdCallback. Any other kind logs it
 * as a feed ad and passes only the outcome to a Function1 as a boolean.
 */
package ads;

import android.util.Log;

import kotlin.jvm.functions.Function1;

import adcallback.AdCallback;

public final class ShowAdCallback implements AdCallback {
    public final int kind;
    public final String tag;
    /**
     * Must be an AdCallback or null when kind is 0, and a Function1 for any other kind, since each
     * method casts it that way.
     */
    public final Object callback;

    public ShowAdCallback(int kind, Object callback, String tag) {
        this.kind = kind;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public void onError(String message) {
        int i = kind;
        Object callback = this.callback;
        String tag1 = this.tag;
        switch (i) {
            case 0:
                Log.d("ShowAdCommon", "InteractionAd " + tag1 + " direct ad error");
                if (callback != null)
                    ((AdCallback) callback).onError(message);
                return;
            default:
                // On the feed path, an error is reported as false and the message is dropped.
                Log.d("ShowAdCommon", "FeedAd " + tag1 + " error");
                ((Function1) callback).invoke(false);
        }
    }

    @Override
    public void onFinish() {
        int i = kind;
        Object callback = this.callback;
        String tag1 = this.tag;
        switch (i) {
            case 0:
                Log.d("ShowAdCommon", "InteractionAd " + tag1 + " direct ad finish");
                if (callback != null)
                    ((AdCallback) callback).onFinish();
                return;
            default:
                // On the feed path, a finish is reported as true.
                Log.d("ShowAdCommon", "FeedAd " + tag1 + " finish");
                ((Function1) callback).invoke(true);
        }
    }

    @Override
    public void onStart() {
        int i = kind;
        Object callback = this.callback;
        String tag1 = this.tag;
        switch (i) {
            case 0:
                Log.d("ShowAdCommon", "InteractionAd " + tag1 + " direct ad start");
                if (callback != null)
                    ((AdCallback) callback).onStart();
                return;
            default:
                // The feed path only logs a start, so the Function1 hears only the final result.
                Log.d("ShowAdCommon", "FeedAd " + tag1 + " start");
        }
    }
}
