/*
 * Forwards clicks on the about-us screen to static handlers on AboutUsActivity, passing the
 * activity and the clicked view.
 */
package com.fentetix.common.ui.mine;

import android.view.View;

public final class AboutUsClickListener implements View.OnClickListener {
    public final AboutUsActivity activity;
    public final int selector;

    public AboutUsClickListener(AboutUsActivity aboutUsActivity, int i) {
        this.selector = i;
        this.activity = aboutUsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        AboutUsActivity aboutUsActivity = this.activity;
        // Only selector 0 is the back action. Every other value, not just 1, goes to onItemClick.
        switch (i) {
            case 0:
                AboutUsActivity.onBackClick(aboutUsActivity, view);
                return;
            default:
                AboutUsActivity.onItemClick(aboutUsActivity, view);
                return;
        }
    }
}
