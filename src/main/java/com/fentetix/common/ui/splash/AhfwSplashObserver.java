/*
 * Feeds LiveData updates on the splash screen into AhfwSplashActivity. Depending on the selector
 * it passes on the countdown value or the privacy-accepted flag.
 */
package com.fentetix.common.ui.splash;

import androidx.lifecycle.Observer;

public final class AhfwSplashObserver implements Observer {
    public final AhfwSplashActivity activity;
    public final int selector;

    public AhfwSplashObserver(int i, AhfwSplashActivity ahfwSplashActivity) {
        this.selector = i;
        this.activity = ahfwSplashActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // 0 casts the value to Integer and any other selector casts it to Boolean, so each
        // instance must observe matching LiveData.
        switch (this.selector) {
            case 0:
                AhfwSplashActivity.onCountdownTick(this.activity, (Integer) obj);
                return;
            default:
                AhfwSplashActivity.onPrivacyAcceptedChanged(this.activity, (Boolean) obj);
                return;
        }
    }
}
