/*
 * Forwards full-screen video interaction callbacks to the owning AdLoader's callback, one event id
 * per callback. Each method logs a debug line tagged "TMe", then, if loader.adLoader.callback is
 * set, builds a SparseArray holding only the event marker from EventParams.putEvent and applies
 * the callback to it. The callback is reached through the loader chain on every call, so the
 * loader and its adLoader must be non-null by the time any event arrives.
 */
package app.calralin;

import android.util.SparseArray;

import com.kwad.sdk.api.KsFullScreenVideoAd;

import app.util3.AppUtils;

public final class FullScreenVideoReporter implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final FullScreenVideoLoader loader;

    public FullScreenVideoReporter(FullScreenVideoLoader fullScreenVideoLoader) {
        loader = fullScreenVideoLoader;
    }

    @Override
    public final void onAdClicked() {
        AppUtils.logDebugTagged("TMe", "ks_KsFullVideoLoader onAdClicked");

        // With no callback set, the click is only logged.
        if (loader.adLoader.callback != null) {
            int eventId = 1009;
            SparseArray result = new SparseArray<>();
            EventParams.putEvent(eventId, result, -99999987, -99999985, Void.class);
            loader.adLoader.callback.apply(result);
        }
    }

    @Override
    public final void onPageDismiss() {
        AppUtils.logDebugTagged("TMe", "ks_KsFullVideoLoader onPageDismiss");

        if (loader.adLoader.callback != null) {
            int eventId = 1014;
            SparseArray result = new SparseArray<>();
            EventParams.putEvent(eventId, result, -99999987, -99999985, Void.class);
            loader.adLoader.callback.apply(result);
        }
    }

    @Override
    public final void onVideoPlayError(int code, int extra) {
        AppUtils.logDebugTagged("TMe", "ks_KsFullVideoLoader onVideoPlayError");

        if (loader.adLoader.callback != null) {
            int eventId = 1021;
            SparseArray result = new SparseArray<>();
            EventParams.putEvent(eventId, result, -99999987, -99999985, Void.class);
            loader.adLoader.callback.apply(result);
        }
    }

    @Override
    public final void onVideoPlayEnd() {
        AppUtils.logDebugTagged("TMe", "ks_KsFullVideoLoader onVideoPlayEnd");

        if (loader.adLoader.callback != null) {
            // Play end and skip use different ids, 1026 and 1037, so a receiver can tell these two
            // callbacks apart.
            int eventId = 1026;
            SparseArray result = new SparseArray<>();
            EventParams.putEvent(eventId, result, -99999987, -99999985, Void.class);
            loader.adLoader.callback.apply(result);
        }
    }

    @Override
    public final void onSkippedVideo() {
        AppUtils.logDebugTagged("TMe", "ks_KsFullVideoLoader onSkippedVideo");

        if (loader.adLoader.callback != null) {
            int eventId = 1037;
            SparseArray result = new SparseArray<>();
            EventParams.putEvent(eventId, result, -99999987, -99999985, Void.class);
            loader.adLoader.callback.apply(result);
        }
    }

    @Override
    public final void onVideoPlayStart() {
        AppUtils.logDebugTagged("TMe", "ks_KsFullVideoLoader onVideoPlayStart");

        if (loader.adLoader.callback != null) {
            // Each method repeats the same null check and map build with only the log text and
            // this id changing, so a new callback needs that same shape with its own id.
            int eventId = 1008;
            SparseArray result = new SparseArray<>();
            EventParams.putEvent(eventId, result, -99999987, -99999985, Void.class);
            loader.adLoader.callback.apply(result);
        }
    }
}
