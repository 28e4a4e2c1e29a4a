/*
 * Edits a saved delivery address. initData reads a DeliveryAddressItem from the "address"
 * serializable extra, fills the address, door-number, contact and phone views, and keeps the
 * item's "longitude,latitude" string in lonlat. It wires save and address-row taps to
 * ChangeAddressClickListener codes 0 and 1. A place picked with request code 100 replaces the
 * address text and lonlat, so the views and public fields hold the current edit for the listeners,
 * which receive this activity.
 */
package com.brivenor.zbqstcps.feature;

import android.app.Activity;
import android.content.Intent;

import com.fentetix.common.base.AhfwBaseHeadActivity;
import com.fentetix.common.base.AhfwViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.brivenor.zbqstcps.R;
import com.brivenor.zbqstcps.databinding.ActivityChangeAddressBinding;
import com.brivenor.zbqstcps.model.DeliveryAddressItem;

import app.click.ChangeAddressClickListener;
import app.click.ChangeAddressInflater;

public final class ChangeAddressActivity extends AhfwBaseHeadActivity<ActivityChangeAddressBinding, AhfwViewModel> {

    public DeliveryAddressItem addressItem;
    public String lonlat;

    public ChangeAddressActivity() {
        super(ChangeAddressInflater.INSTANCE, AhfwViewModel.class);
    }

    @Override
    public final void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).init(); // 沉浸式状态栏
        setTitle("修改地址");
        showInteractionAd("detailOpenInsert");
        // This is null when the extra is missing; then the views keep their layout text and lonlat
        // stays null until a place is picked.
        addressItem = (DeliveryAddressItem) getIntent().getSerializableExtra("address");
        if (addressItem != null) {
            getMBinding().tvAddressValue.setText(addressItem.getAddress()); // 设置地址
            getMBinding().tvDoorNoValue.setText(addressItem.getDetail()); // 设置门牌号
            getMBinding().tvContactValue.setText(addressItem.getName()); // 设置联系人
            getMBinding().tvPhoneValue.setText(addressItem.getMobile()); // 设置手机号
            lonlat = addressItem.getLonlat();
            // The address view is enabled only when is_default() returns 1; any other value
            // disables it.
            getMBinding().tvAddressValue.setEnabled(addressItem.is_default() == 1);
        }
        getMBinding().btnSave.setOnClickListener(new ChangeAddressClickListener(ChangeAddressActivity.this, 0)); // 0表示保存点击
        getMBinding().clAddressRow.setOnClickListener(new ChangeAddressClickListener(ChangeAddressActivity.this, 1)); // 1表示地址选择点击

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The place picked in SelectAddressActivity replaces the address text and its "longitude,latitude".
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            getMBinding().tvAddressValue.setText(" " + data.getStringExtra("cityName") + " " + data.getStringExtra("adName") + data.getStringExtra("title"));
            // For example, longitude 116.4 and latitude 39.9 give "116.4,39.9", and missing extras
            // give "0.0,0.0".
            lonlat = data.getDoubleExtra("longitude", 0.0) + "," + data.getDoubleExtra("latitude", 0.0);
        }
    }
}
