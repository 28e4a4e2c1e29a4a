/*
 * Routes the splash screen's privacy prompt buttons to AhfwSplashActivity. Its constructor takes
 * the selector before the activity, the reverse of most listeners here.
 */
package com.fentetix.common.ui.splash;

import android.view.View;

public final class AhfwSplashClickListener implements View.OnClickListener {
    public final AhfwSplashActivity activity;
    public final int selector;

    public AhfwSplashClickListener(int i, AhfwSplashActivity ahfwSplashActivity) {
        this.selector = i;
        this.activity = ahfwSplashActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        AhfwSplashActivity ahfwSplashActivity = this.activity;
        // 0 is the agree button, and any other selector counts as disagree.
        switch (i) {
            case 0:
                AhfwSplashActivity.onPrivacyAgreeClick(ahfwSplashActivity, view);
                return;
            default:
                AhfwSplashActivity.onPrivacyDisagreeClick(ahfwSplashActivity, view);
                return;
        }
    }
}
