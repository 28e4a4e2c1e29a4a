/*
 * Inflates its layout through view binding and requests an interaction ad with the key
 * detailOpenInsert. It sets a dark-font status bar with ImmersionBar and sends the back button to
 * ClickWrapperListener with code 14. It then fetches user info for the userId kept in MmkvStore
 * and for this package name; the call runs on the IO scheduler and its result is delivered on the
 * main thread to ResultCallback with code 3.
 */
package com.brivenor.zbqstcps.feature;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.dispatch.ClickWrapperListener;
import com.gyf.immersionbar.ImmersionBar;
import com.brivenor.zbqstcps.databinding.ActivityXunZhangBinding;
import com.brivenor.zbqstcps.net.RequestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ads.AdRegistry;

import app.click.ResultCallback;

import app.core.MmkvStore;

public class XunZhangActivity extends AppCompatActivity {
    public ActivityXunZhangBinding binding;
    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before setContentView and kept in a field, so the back button and other code
        // can reach its views later.
        binding = ActivityXunZhangBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AdRegistry.showInteractionDefault(this, "detailOpenInsert");

        // 配置沉浸式状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        // The dark-font choice made above takes effect only when init runs.
        immersionBar.init();

        // 设置返回按钮点击事件
        binding.ivBack.setOnClickListener(new ClickWrapperListener(14, this));
        
        // 获取用户信息
        RequestClient.INSTANCE.getServiceApi()
                .getDeUserInfo(String.valueOf(MmkvStore.getInt("userId")), getPackageName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback(3, this));
    }
}
