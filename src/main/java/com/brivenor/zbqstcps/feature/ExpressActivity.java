/*
 * Shows a list of courier hotline numbers. onCreate inflates the binding and shows an ad, then
 * builds ten name-and-number PhoneBean entries. It hands them to a PhoneAdapter in a vertical list
 * with GridDividerDecoration dividers, and sets an ExpressState that holds this activity and the
 * same list as the adapter's presenter. onBackPressed returns RESULT_OK with "showBackAd" set to
 * true to the caller.
 */
package com.brivenor.zbqstcps.feature;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.dispatch.ClickWrapperListener;
import com.gyf.immersionbar.ImmersionBar;
import com.brivenor.zbqstcps.R;
import com.brivenor.zbqstcps.databinding.ActivityExpressBinding;
import com.brivenor.zbqstcps.model.PhoneBean;

import app.express.ExpressState;

import java.util.ArrayList;

import ads.AdRegistry;

import adapter.PhoneAdapter;

import app.ui.handlers.GridDividerDecoration;

public class ExpressActivity extends AppCompatActivity {
    public ActivityExpressBinding binding;

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("showBackAd", true);
        // 结果须在页面结束前设置
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
        finish(); // 关闭当前页面
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1. 绑定布局
        binding = ActivityExpressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdRegistry.showInteractionDefault(this,"detailOpenInsert");

        ImmersionBar.with(this).statusBarDarkFont(true).init(); // 沉浸式状态栏

        binding.imageBack.setOnClickListener(new ClickWrapperListener(14, ExpressActivity.this));


        // A LinearLayoutManager with no orientation given lays the rows out vertically, one per
        // entry.
        binding.myRecyclerview.setLayoutManager(new LinearLayoutManager(ExpressActivity.this));

        // The order of the adds is the display order; each PhoneBean takes a display name and then
        // the number as a string.
        ArrayList<PhoneBean> phoneList=new ArrayList<>();
        phoneList.add(new PhoneBean("中国邮政","11185"));
        phoneList.add(new PhoneBean("邮政EMS","11183"));
        phoneList.add(new PhoneBean("顺丰速运","95338"));
        phoneList.add(new PhoneBean("中通快递","95311"));
        phoneList.add(new PhoneBean("圆通速递","95554"));
        phoneList.add(new PhoneBean("韵达快递","95546"));
        phoneList.add(new PhoneBean("中通","95543"));
        phoneList.add(new PhoneBean("京东快递","950616"));
        phoneList.add(new PhoneBean("极兔快递","956025"));
        phoneList.add(new PhoneBean("德邦快递","95353"));

        PhoneAdapter phoneAdapter = new PhoneAdapter();
        // The adapter is given this list itself, and ExpressState below receives the same
        // reference, so both see the same ten entries and a change made through either one shows
        // in the other.
        phoneAdapter.items = phoneList;
        phoneAdapter.context = ExpressActivity.this;
        binding.myRecyclerview.setAdapter(phoneAdapter);

        // 分隔线
        binding.myRecyclerview.addItemDecoration(new GridDividerDecoration(ExpressActivity.this, 1, R.color.color_AAAAAA));

        // ExpressState is given the activity and the list before it is set as the adapter's
        // presenter, so it has both whenever the adapter calls on it.
        ExpressState expressState = new ExpressState();
        expressState.activity = ExpressActivity.this;
        expressState.phoneList = phoneList;
        phoneAdapter.presenter = expressState;



    }
}
