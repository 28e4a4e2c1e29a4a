/*
 * Forwards clicks on the ad help screen to AdHelpActivity's static handlers, together with the
 * clicked view.
 */
package com.fentetix.common.ui.mine;

import android.view.View;

public final class AdHelpClickListener implements View.OnClickListener {
    public final AdHelpActivity activity;
    public final int selector;

    public AdHelpClickListener(AdHelpActivity adHelpActivity, int i) {
        this.selector = i;
        this.activity = adHelpActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        AdHelpActivity adHelpActivity = this.activity;
        // Selector 0 handles back. Any other value is treated as a help click.
        switch (i) {
            case 0:
                AdHelpActivity.onBackClick(adHelpActivity, view);
                return;
            default:
                AdHelpActivity.onHelpClick(adHelpActivity, view);
                return;
        }
    }
}
