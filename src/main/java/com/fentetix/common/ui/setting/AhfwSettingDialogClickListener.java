/*
 * Handles button presses for the settings screen's input dialogs. It holds no activity, because
 * both targets are static methods.
 */
package com.fentetix.common.ui.setting;

import android.content.DialogInterface;

public final class AhfwSettingDialogClickListener implements DialogInterface.OnClickListener {
    public final int selector;

    public AhfwSettingDialogClickListener(int i) {
        this.selector = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // 0 calls cancelInputFuncDialog and any other value calls cancelInputDialog. The dialog
        // and the pressed button index are passed through unchanged.
        switch (this.selector) {
            case 0:
                AhfwSettingActivity.cancelInputFuncDialog(dialogInterface, i);
                return;
            default:
                AhfwSettingActivity.cancelInputDialog(dialogInterface, i);
                return;
        }
    }
}
