/*
 * Receives native express ad events and turns them into calls on the loader's listener or on the
 * current ad's callback. onADLoaded wraps the first non-null view in a FeedAdResult, keeps it in
 * currentAd, and then either renders it or posts a main-thread task. onRenderSuccess reports that
 * stored result as a success. Click, close, exposure and leave-app events each put their own event
 * code into a fresh SparseArray and apply the current ad's callback. They do nothing when no ad
 * has loaded or no callback is set. Failures reach onError with the SDK's code, or with 80001.
 */
package ad.bridge;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import adbase.AdBridge;
import app.calralin.AdEventUtil;

import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

public final class NativeExpressAdListener2 implements NativeExpressAD.NativeExpressADListener {
    public final NativeAdLoader adLoader;
    /**
     * Set in onADLoaded and read by every later event. It holds only the most recently loaded ad.
     */
    public FeedAdResult currentAd;

    public NativeExpressAdListener2(NativeAdLoader nativeAdLoader) {
        this.adLoader = nativeAdLoader;
    }

    @Override
    public final void onADClicked(NativeExpressADView nativeExpressADView) {
        AdBridge adBridge = this.currentAd;
        if (adBridge != null) {
            Function function = adBridge.callback;
            if (function != null) {
                SparseArray sparseArray = new SparseArray();
                // The four event handlers differ only in the code passed here, such as 1009 in
                // this one. The keys and the Void result type are the same in all of them.
                AdEventUtil.putEvent(1009, sparseArray, -99999987, -99999985, Void.class);
                function.apply(sparseArray);
            }
        }
    }

    @Override
    public final void onADClosed(NativeExpressADView nativeExpressADView) {
        AdBridge adBridge = this.currentAd;
        if (adBridge != null) {
            Function function = adBridge.callback;
            if (function != null) {
                SparseArray sparseArray = new SparseArray();
                AdEventUtil.putEvent(1014, sparseArray, -99999987, -99999985, Void.class);
                function.apply(sparseArray);
            }
        }
    }

    @Override
    public final void onADExposure(NativeExpressADView nativeExpressADView) {
        AdBridge adBridge = this.currentAd;
        if (adBridge != null) {
            Function function = adBridge.callback;
            if (function != null) {
                SparseArray sparseArray = new SparseArray();
                AdEventUtil.putEvent(1008, sparseArray, -99999987, -99999985, Void.class);
                function.apply(sparseArray);
            }
        }
    }

    @Override
    public final void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        AdBridge adBridge = this.currentAd;
        if (adBridge != null) {
            Function function = adBridge.callback;
            if (function != null) {
                SparseArray sparseArray = new SparseArray();
                AdEventUtil.putEvent(1016, sparseArray, -99999987, -99999985, Void.class);
                function.apply(sparseArray);
            }
        }
    }

    @Override
    public final void onADLoaded(List list) {
        NativeAdLoader nativeAdLoader = this.adLoader;
        if (list != null && list.size() != 0) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                NativeExpressADView nativeExpressADView = (NativeExpressADView) it.next();
                // Null entries are skipped, and the loop stops at the first non-null view, so any
                // further views in the list go unused.
                if (nativeExpressADView != null) {
                    FeedAdResult feedAdResult2 = new FeedAdResult(nativeAdLoader, nativeExpressADView, nativeAdLoader.context, nativeAdLoader.config);
                    this.currentAd = feedAdResult2;
                    // With postToMain set, the new result is handed to a BannerAdResult task
                    // posted to the main thread instead of being rendered here.
                    if (nativeAdLoader.postToMain) {
                        StatTracker.postToMain(new BannerAdResult(feedAdResult2, 0));
                        break;
                    } else {
                        nativeExpressADView.render();
                        break;
                    }
                }
            }
            // A list that holds only nulls returns here without reporting either success or an
            // error.
            return;
        }
        AdLoadListener adLoadListener = nativeAdLoader.listener;
        // A null or empty list is reported as error 80001.
        adLoadListener.onError(80001, "load list is null or empty");
    }

    @Override
    public final void onNoAD(AdError adError) {
        NativeAdLoader nativeAdLoader = this.adLoader;
        // A null AdError still produces an error, using 80001 and a fixed message.
        if (adError != null) {
            AdLoadListener adLoadListener = nativeAdLoader.listener;
            adLoadListener.onError(adError.getErrorCode(), adError.getErrorMsg());
        } else {
            AdLoadListener adLoadListener2 = nativeAdLoader.listener;
            adLoadListener2.onError(80001, "error is null");
        }
    }

    @Override
    public final void onRenderFail(NativeExpressADView nativeExpressADView) {
        AdLoadListener adLoadListener = this.adLoader.listener;
        adLoadListener.onError(80001, "render fail");
    }

    @Override
    public final void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        AdLoadListener adLoadListener = this.adLoader.listener;
        // Success is reported only after rendering, and carries the stored currentAd with the
        // loader's config.
        adLoadListener.onSuccess(this.currentAd, this.adLoader.config);
    }
}
