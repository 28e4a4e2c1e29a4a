/*
 * Lists answered questions. initView calls the permission helper, shows the ad, attaches the
 * lazily built TestResultAdapter to the RecyclerView and wires the back and close taps. It then
 * copies whatever RiderStateHolder.mQuestionsLiveData holds at that moment into the adapter.
 */
package com.brivenor.zbqstcps.feature;

import com.fentetix.common.base.AhfwBaseActivity;
import com.fentetix.common.base.AhfwViewModel;
import com.brivenor.zbqstcps.databinding.ActivityAnswerQuestionsListBinding;

import app.core.PermissionHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.List;

import adapter.TestResultAdapter;

import app.state.RiderStateHolder;

import app.click.AnswerQuestionsClickListener;
import app.click.AnswerQuestionsListInflater;

/**
 * Shows the answer list held in RiderStateHolder.mQuestionsLiveData.
 */
public final class AnswerQuestionsListActivity extends AhfwBaseActivity<ActivityAnswerQuestionsListBinding, AhfwViewModel> {
    public static final int DEFAULT_CODE = 0;

    /**
     * The adapter is built on the first getValue and then cached, so the adapter given to rvList
     * and the one filled below are the same object.
     */
    public final Lazy adapterHolder = LazyKt.lazy(TestResultAdapter::new);


    public AnswerQuestionsListActivity() {
        super(AnswerQuestionsListInflater.INSTANCE, AhfwViewModel.class);
    }

    @Override
    public final void initView() {
        PermissionHelper.setup(this);
        showInteractionAd("detailOpenInsert");
        getMBinding().rvList.setAdapter((TestResultAdapter) adapterHolder.getValue()); // 1. 设置适配器
        getMBinding().ivBack.setOnClickListener(new AnswerQuestionsClickListener(AnswerQuestionsListActivity.this, 0)); // 0 表示返回点击事件
        getMBinding().ivClose.setOnClickListener(new AnswerQuestionsClickListener(AnswerQuestionsListActivity.this, 1)); // 1 表示关闭点击事件

        // This is a one-time snapshot: nothing observes the LiveData, so later changes are not
        // shown, and a null value leaves the list empty.
        List testResults = (List) RiderStateHolder.mQuestionsLiveData.getValue();
        if (testResults != null) {
            TestResultAdapter adapter = (TestResultAdapter) adapterHolder.getValue();
            ArrayList items = adapter.items;
            // Clearing first makes the copy replace the list rather than append to it, and
            // notifyDataSetChanged makes the RecyclerView redraw every row.
            items.clear();
            items.addAll(testResults);
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public final void initData() {
    }


}
