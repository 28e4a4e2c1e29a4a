/*
 * Relays feed ad events from the ad SDK to the owning FeedAdResult's callback, using the same
 * event codes as the banner listener: 1009 on click, 1008 on show and 1014 on dislike. Each event
 * builds a new SparseArray, lets AdEventUtil.report fill it, then applies the callback. All of
 * this is skipped when the callback is null.
 */
package app.calralin;

import android.util.SparseArray;

import com.kwad.sdk.api.KsFeedAd;

public final class FeedInteractionListener implements KsFeedAd.AdInteractionListener {
    public final FeedAdResult owner;

    public FeedInteractionListener(FeedAdResult owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {
        FeedAdResult owner = this.owner;
        if (owner.callback != null) {
            SparseArray params = new SparseArray();
            AdEventUtil.report(1009, params, -99999987, -99999985, Void.class);
            owner.callback.apply(params);
        }
    }

    @Override
    public final void onAdShow() {
        FeedAdResult owner = this.owner;
        if (owner.callback != null) {
            SparseArray params = new SparseArray();
            AdEventUtil.report(1008, params, -99999987, -99999985, Void.class);
            owner.callback.apply(params);
        }
    }

    @Override
    public final void onDislikeClicked() {
        FeedAdResult owner = this.owner;
        if (owner.callback != null) {
            SparseArray params = new SparseArray();
            AdEventUtil.report(1014, params, -99999987, -99999985, Void.class);
            owner.callback.apply(params);
        }
    }

    /**
     * The two download tips dialog events are ignored and produce no callback.
     */
    @Override
    public final void onDownloadTipsDialogShow() {
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
    }
}
