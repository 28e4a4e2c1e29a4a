/*
 * Adapts AhfwSplashActivity's static callbacks to Kotlin's one-argument function type, so results
 * reach the activity. The selector decides how the untyped argument is cast.
 */
package com.fentetix.common.ui.splash;

import com.fentetix.common.model.ResultBean;

import kotlin.jvm.functions.Function1;

public final class AhfwSplashFunction implements Function1 {
    public final AhfwSplashActivity activity;
    public final int selector;

    public AhfwSplashFunction(int i, AhfwSplashActivity ahfwSplashActivity) {
        this.selector = i;
        this.activity = ahfwSplashActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        AhfwSplashActivity ahfwSplashActivity = this.activity;
        // 0 expects a String, 1 a ResultBean and any other value a Throwable. An argument of the
        // wrong type throws ClassCastException. The handler's return value becomes the function's
        // result.
        switch (i) {
            case 0:
                return AhfwSplashActivity.onOaidReceived(ahfwSplashActivity, (String) obj);
            case 1:
                return AhfwSplashActivity.onPreInitSuccess(ahfwSplashActivity, (ResultBean) obj);
            default:
                return AhfwSplashActivity.onPreInitError(ahfwSplashActivity, (Throwable) obj);
        }
    }
}
