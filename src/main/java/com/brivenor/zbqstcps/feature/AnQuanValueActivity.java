/*
 * Shows one safety note chosen by the "type" string extra. onCreate inflates the binding, then
 * initView shows the ad and wires the back icon. It maps "1" to "5" onto a fixed title and a
 * string resource for the body, so "3" yields R.string.anquan3.
 */
package com.brivenor.zbqstcps.feature;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.dispatch.ClickWrapperListener;
import com.gyf.immersionbar.ImmersionBar;
import com.brivenor.zbqstcps.R;
import com.brivenor.zbqstcps.databinding.ActivityAnQuanValueBinding;

import ads.AdRegistry;

public class AnQuanValueActivity extends AppCompatActivity {
    public ActivityAnQuanValueBinding binding;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1. 绑定布局
        binding = ActivityAnQuanValueBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 2. 初始化 UI
        initView();
    }

    private void initView() {
        AdRegistry.showInteractionDefault(this,"detailOpenInsert");
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Code 14 is the same one that ExpressActivity and LevelActivity pass for their back
        // icons.
        binding.ivBack.setOnClickListener(new ClickWrapperListener(14, AnQuanValueActivity.this));
        Intent intent = getIntent();

        // The launching intent must carry this extra, because a switch on a null String throws
        // NullPointerException.
        String type = intent.getStringExtra("type");
        // Any value other than "1" to "5" matches no case, which leaves the title and body as the
        // layout defines them.
        switch (type){
            case "1":
                binding.textTitle.setText("遵守交规，切勿闯红灯");
                binding.tvContent.setText(R.string.anquan1);
                break;
            case "2":
                binding.textTitle.setText("骑行全程佩戴好头盔");
                binding.tvContent.setText(R.string.anquan2);
                break;
            case "3":
                binding.textTitle.setText("拒绝疲劳，量力接单");
                binding.tvContent.setText(R.string.anquan3);
                break;
            case "4":
                binding.textTitle.setText("雨雪天气减速防滑行");
                binding.tvContent.setText(R.string.anquan4);
                break;
            case "5":
                binding.textTitle.setText("夜间配送穿戴反光衣");
                binding.tvContent.setText(R.string.anquan5);
                break;
        }
    }
}
