/*
 * Routes clicks from the uninstall dialog's views to the owning UninstallDialogActivity. Each view
 * gets its own instance, and the selector fixed at construction picks the action.
 */
package com.fentetix.common.ui;

import android.view.View;

public final class UninstallDialogClickListener implements View.OnClickListener {
    public final UninstallDialogActivity activity;
    public final int selector;

    public UninstallDialogClickListener(UninstallDialogActivity uninstallDialogActivity, int i) {
        this.selector = i;
        this.activity = uninstallDialogActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        UninstallDialogActivity uninstallDialogActivity = this.activity;
        // Selector 0 calls jumpApp and 1 calls openAppInfoPage. Any other value finishes the
        // activity, so an unexpected selector closes the dialog.
        switch (i) {
            case 0:
                uninstallDialogActivity.jumpApp();
                return;
            case 1:
                uninstallDialogActivity.openAppInfoPage();
                return;
            default:
                uninstallDialogActivity.finish();
                return;
        }
    }
}
