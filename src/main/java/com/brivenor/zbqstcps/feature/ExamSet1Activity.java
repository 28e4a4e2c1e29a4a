/*
 * Exam start screen. initView sets the status-bar icons and wires the back icon, and initData
 * wires the start button and shows the ad. onBackPressed reports RESULT_OK with "showBackAd" set
 * to true to whichever activity started this one for a result.
 */
package com.brivenor.zbqstcps.feature;

import android.app.Activity;
import android.content.Intent;

import com.fentetix.common.base.AhfwBaseActivity;
import com.fentetix.common.base.AhfwViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.brivenor.zbqstcps.databinding.ActivityExamSet1Binding;

import app.click.ExamSet1ClickListener;
import app.click.ExamSet1Inflater;

public final class ExamSet1Activity extends AhfwBaseActivity<ActivityExamSet1Binding, AhfwViewModel> {
    public static final int DEFAULT_CODE = 0;

    public ExamSet1Activity() {
        super(ExamSet1Inflater.INSTANCE, AhfwViewModel.class);
    }

    @Override
    public final void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init(); // 沉浸式状态栏
        getMBinding().ivBack.setOnClickListener(new ExamSet1ClickListener(ExamSet1Activity.this, 0)); // 0表示返回按钮点击事件

    }

    @Override
    public final void initData() {
        getMBinding().btnStartExam.setOnClickListener(new ExamSet1ClickListener(ExamSet1Activity.this, 1)); // 1表示开始考试按钮点击事件
        showInteractionAd("detailOpenInsert");

    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent();
        // This result is set only here, on the system back path; taps on the back icon are handled
        // by ExamSet1ClickListener.
        intent.putExtra("showBackAd", true);
        // 结果须在页面结束前设置
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
        finish(); // 关闭当前页面
    }
}
