/*
 * Captures everything needed to show an ad and, when run, hands it to one of two display calls
 * chosen by kind. Kind 0 treats the target as an AdLoader and data as a Function; every other kind
 * treats the target as a NativeAdResult and unwraps data through ObjectWrapper first. Both paths
 * build a ResultHolder from the data and pass it along with the activity, container and both
 * lists.
 */
package app.calralin;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;
import java.util.function.Function;

import app.mediation.AdTarget;
import app.mediation.ObjectWrapper;
import app.result.ResultHolder;

public final class AdShowRunnable implements Runnable {
    public final Object data;
    public final AdTarget target;
    public final Activity activity;
    public final int kind;
    public final ViewGroup container;
    public final List adList;
    public final List extraList;

    public AdShowRunnable(AdTarget target, Activity activity, ViewGroup container, List adList, List extraList, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.activity = activity;
        this.container = container;
        this.adList = adList;
        this.extraList = extraList;
        this.data = data;
    }

    @Override
    public final void run() {
        // Only kind 0 takes the AdLoader path; any other value, negatives included, falls to
        // default, so a target or data of the wrong type fails here with ClassCastException.
        switch (kind) {
            default: {
                NativeAdResult nativeAdResult = (NativeAdResult)target;
                ResultHolder holder = com.bumptech.glide.c_2.c(ObjectWrapper.unwrap(data));
                List extraList0 = this.extraList;
                nativeAdResult.showNativeAd(this.activity, this.container, this.adList, extraList0, holder);
                return;
            }
            case 0: {
                AdLoader adLoader = (AdLoader) target;
                Function cb = (Function) data;
                List adList = this.adList;
                ResultHolder holder = com.bumptech.glide.c_2.c(cb);
                adLoader.showAd(this.activity, this.container, adList, this.extraList, holder);
                return;
            }
        }
    }
}
