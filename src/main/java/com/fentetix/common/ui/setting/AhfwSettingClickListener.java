/*
 * Dispatches clicks on the settings screen to one of three static AhfwSettingActivity handlers,
 * chosen by the selector given at construction.
 */
package com.fentetix.common.ui.setting;

import android.view.View;

public final class AhfwSettingClickListener implements View.OnClickListener {
    public final AhfwSettingActivity activity;
    public final int selector;

    public AhfwSettingClickListener(AhfwSettingActivity ahfwSettingActivity, int i) {
        this.selector = i;
        this.activity = ahfwSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        AhfwSettingActivity ahfwSettingActivity = this.activity;
        // 0 copies the request URL and 1 calls onSwitchUrlClick. Every other value, so 2 or
        // anything above it, reaches onSwitchFuncUrlClick.
        switch (i) {
            case 0:
                AhfwSettingActivity.copyRequestUrl(ahfwSettingActivity, view);
                return;
            case 1:
                AhfwSettingActivity.onSwitchUrlClick(ahfwSettingActivity, view);
                return;
            default:
                AhfwSettingActivity.onSwitchFuncUrlClick(ahfwSettingActivity, view);
                return;
        }
    }
}
