/*
 * Forwards banner ad clicks, shows and closes from the ad SDK to the owning BannerAdResult's
 * callback. Each event gets a fresh SparseArray, which AdEventUtil.report fills with an event code
 * (1009 click, 1008 show, 1014 close) before the callback is applied. Show errors are only logged,
 * and nothing is sent when the owner has no callback.
 */
package app.calralin;

import android.util.SparseArray;

import com.kwad.sdk.api.KsBannerAd;

import app.util3.AppUtils;

public final class BannerInteractionListener implements KsBannerAd.BannerAdInteractionListener {
    public final BannerAdResult owner;

    public BannerInteractionListener(BannerAdResult owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {
        BannerAdResult owner = this.owner;
        if (owner.callback != null) {
            SparseArray params = new SparseArray();
            // The three handlers pass the same two negative constants and Void.class; only the
            // event code differs between them.
            AdEventUtil.report(1009, params, -99999987, -99999985, Void.class);
            owner.callback.apply(params);
        }
    }

    @Override
    public final void onAdShowError(int code, String msg) {
        // The error never reaches the callback, so owners cannot observe failed shows through it.
        AppUtils.logDebugTagged("ksBanner", "onAdShowError code: " + code + " msg: " + msg);
    }

    @Override
    public final void onAdShow() {
        BannerAdResult owner = this.owner;
        if (owner.callback != null) {
            SparseArray params = new SparseArray();
            AdEventUtil.report(1008, params, -99999987, -99999985, Void.class);
            owner.callback.apply(params);
        }
    }

    @Override
    public final void onAdClose() {
        BannerAdResult owner = this.owner;
        if (owner.callback != null) {
            SparseArray params = new SparseArray();
            AdEventUtil.report(1014, params, -99999987, -99999985, Void.class);
            owner.callback.apply(params);
        }
    }
}
