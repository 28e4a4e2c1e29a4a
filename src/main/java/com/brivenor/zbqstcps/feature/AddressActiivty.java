/*
 * Lets the user pick a delivery location and set its options. The constructor hands
 * AhfwBaseActivity the binding inflater singleton and the view-model class. initView shows an
 * interstitial ad, wires the back, address-row and confirm taps to AddressClickListener codes, and
 * gives the default switch a SettingCheckedChangeListener. The chosen place arrives through
 * onActivityResult under request code 100 and lands in the public fields, which the listeners can
 * read because they are given this activity.
 */
package com.brivenor.zbqstcps.feature;

import android.app.Activity;
import android.content.Intent;

import com.fentetix.common.base.AhfwBaseActivity;
import com.fentetix.common.base.AhfwViewModel;
import com.fentetix.common.ui.setting.SettingCheckedChangeListener;
import com.gyf.immersionbar.ImmersionBar;
import com.brivenor.zbqstcps.databinding.ActivityAddressBinding;

import app.click.AddressBindingInflater;
import app.click.AddressClickListener;

public final class AddressActiivty extends AhfwBaseActivity<ActivityAddressBinding, AhfwViewModel> {

    /**
     * These are filled only by onActivityResult and stay null until a place has been picked with
     * request code 100.
     */
    public String cityName;
    public String adName;
    public Double longitude;
    public Double latitude;


    public AddressActiivty() {
        super(AddressBindingInflater.Companion.getInstance(), AhfwViewModel.class);
    }

    @Override
    public final void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init(); // 沉浸式状态栏

        getMBinding().ivBack.setOnClickListener(new AddressClickListener(AddressActiivty.this, 0)); // 0 表示返回点击事件


        getMBinding().clAddressRow.setOnClickListener(new AddressClickListener(AddressActiivty.this, 1)); // 1 表示地址行点击事件

        showInteractionAd("detailOpenInsert");

        getMBinding().switchDefault.setOnCheckedChangeListener(new SettingCheckedChangeListener(2, AddressActiivty.this)); // 默认地址开关

        getMBinding().tvConfirm.setOnClickListener(new AddressClickListener(AddressActiivty.this, 2)); // 2 表示确认点击事件


    }

    @Override
    public final void initData() {
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String title = data != null ? data.getStringExtra("title") : null;
            String provinceName = data != null ? data.getStringExtra("provinceName") : null;
            cityName = data != null ? data.getStringExtra("cityName") : null;
            adName = data != null ? data.getStringExtra("adName") : null;
            // A missing extra reads as 0.0, while a null intent leaves both boxed fields null.
            longitude = data != null ? data.getDoubleExtra("longitude",0.0) : null;
            latitude = data != null ? data.getDoubleExtra("latitude", 0.0) : null;
            // The label is built by plain concatenation: cityName "A", adName "B" and title "C"
            // give " A BC", with no space before the title and "null" for any missing string.
            getMBinding().tvAddressValue.setText(" " + cityName + " " + adName + title);



        }
    }
}
