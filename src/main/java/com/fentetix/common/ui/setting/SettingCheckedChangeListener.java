/*
 * Turns a compound button toggle into an action chosen by the selector. The target is stored as
 * Object and cast only when the toggle fires. Selector 0 hands the change to AhfwSettingActivity.
 * The default branch locks or unlocks HomeKehuFragment's pickup address controls through its view
 * binding.
 */
package com.fentetix.common.ui.setting;

import android.widget.CompoundButton;

import com.brivenor.zbqstcps.databinding.FragmentHomeKehuBinding;
import com.brivenor.zbqstcps.feature.AddressActiivty;

import home.HomeKehuFragment;

/**
 * The type of target depends on the selector. 0 expects AhfwSettingActivity, 2 AddressActiivty,
 * and any other value HomeKehuFragment. A mismatched pair throws ClassCastException on the first
 * toggle.
 */
public final class SettingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int selector;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean z) {
        switch (this.selector) {
            case 0:
                // The button and its new checked state are forwarded unchanged to the static
                // handler.
                AhfwSettingActivity.onOpenAdChanged((AhfwSettingActivity) this.target, compoundButton, z);
                return;
            case 2:
                // no action beyond resolving the target activity
                AddressActiivty addressActiivty = (AddressActiivty) this.target;
                return;
            default:
                // Any selector other than 0 and 2, including 1, lands here.
                HomeKehuFragment homeKehuFragment = (HomeKehuFragment) this.target;
                // When checked, the stored pickup address and its code are cleared. The row shows
                // a fixed label at half opacity and stops taking clicks, and the common pick
                // button is disabled. updateEtaText runs only after these fields are cleared.
                if (z) {
                    homeKehuFragment.setPickupAddress(null);
                    homeKehuFragment.setPickupAddressCode("");
                    ((FragmentHomeKehuBinding) homeKehuFragment.getMBinding()).tvPickAddress.setText("就近购买");
                    ((FragmentHomeKehuBinding) homeKehuFragment.getMBinding()).llPickAddress.setAlpha(0.5f);
                    ((FragmentHomeKehuBinding) homeKehuFragment.getMBinding()).llPickAddress.setClickable(false);
                    ((FragmentHomeKehuBinding) homeKehuFragment.getMBinding()).btnPickCommon.setEnabled(false);
                    homeKehuFragment.updateEtaText();
                    return;
                }
                ((FragmentHomeKehuBinding) homeKehuFragment.getMBinding()).tvPickAddress.setText("");
                ((FragmentHomeKehuBinding) homeKehuFragment.getMBinding()).llPickAddress.setAlpha(1.0f);
                ((FragmentHomeKehuBinding) homeKehuFragment.getMBinding()).llPickAddress.setClickable(true);
                ((FragmentHomeKehuBinding) homeKehuFragment.getMBinding()).btnPickCommon.setEnabled(true);
                return;
        }
    }

    /**
     * The selector comes first and the target second.
     */
    public SettingCheckedChangeListener(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }
}
