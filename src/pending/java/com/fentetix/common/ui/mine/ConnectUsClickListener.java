/*
 * Sends clicks on the contact screen to ConnectUsActivity's static handlers, one chosen per
 * selector.
 */
package com.fentetix.common.ui.mine;

import android.view.View;

public final class ConnectUsClickListener implements View.OnClickListener {
    public final ConnectUsActivity activity;
    public final int selector;

    public ConnectUsClickListener(ConnectUsActivity connectUsActivity, int i) {
        this.selector = i;
        this.activity = connectUsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        ConnectUsActivity connectUsActivity = this.activity;
        // 0 calls openAdHelpStep2 and 1 calls openAdHelp. Any other value falls through to
        // openWebHelp.
        switch (i) {
            case 0:
                ConnectUsActivity.openAdHelpStep2(connectUsActivity, view);
                return;
            case 1:
                ConnectUsActivity.openAdHelp(connectUsActivity, view);
                return;
            default:
                ConnectUsActivity.openWebHelp(connectUsActivity, view);
                return;
        }
    }
}
