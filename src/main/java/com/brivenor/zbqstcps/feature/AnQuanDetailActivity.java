/*
 * Shows the list of safety notes. onCreate inflates the view binding, shows an interstitial ad and
 * sets dark status-bar icons. It then gives the back icon and the five note rows their own
 * AnQuanDetailClickListener, whose code 0 to 5 is the only thing telling the shared listener class
 * which view was tapped.
 */
package com.brivenor.zbqstcps.feature;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.brivenor.zbqstcps.databinding.ActivityAnQuanDetailBinding;

import ads.AdRegistry;

import app.click.AnQuanDetailClickListener;

public class AnQuanDetailActivity extends AppCompatActivity {
    public ActivityAnQuanDetailBinding binding;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1. 绑定布局
        binding = ActivityAnQuanDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This runs after setContentView, with the same "detailOpenInsert" key that the other
        // detail screens here use.
        AdRegistry.showInteractionDefault(this,"detailOpenInsert");
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        binding.ivBack.setOnClickListener(new AnQuanDetailClickListener(AnQuanDetailActivity.this, 0)); // 0表示返回点击事件
        binding.tvAq1.setOnClickListener(new AnQuanDetailClickListener(AnQuanDetailActivity.this, 1)); // 1表示第一个安全须知点击事件
        binding.tvAq2.setOnClickListener(new AnQuanDetailClickListener(AnQuanDetailActivity.this, 2)); // 2表示第二个安全须知点击事件
        binding.tvAq3.setOnClickListener(new AnQuanDetailClickListener(AnQuanDetailActivity.this, 3)); // 3表示第三个安全须知点击事件
        binding.tvAq4.setOnClickListener(new AnQuanDetailClickListener(AnQuanDetailActivity.this, 4)); // 4表示第四个安全须知点击事件
        binding.tvAq5.setOnClickListener(new AnQuanDetailClickListener(AnQuanDetailActivity.this, 5)); // 5表示第五个安全须知点击事件

    }
}
