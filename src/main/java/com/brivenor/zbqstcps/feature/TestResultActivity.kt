/*
 * Grades the quiz that was just taken and shows whether it was passed. It counts how many items in
 * the shared question LiveData have a choiceResult equal to their answer, then shows the total and
 * wrong counts and switches between the pass and fail state. Before that it requests permissions,
 * calls showInteractionAd, and wires five buttons to ResultNavigationClickListener, each with its
 * own index. A full score also stores questionsState = 1 in MmkvStore.
 */
package com.brivenor.zbqstcps.feature

import app.click.ResultNavigationClickListener
import app.click.TestResultBindingInflater
import app.core.MmkvStore
import app.core.PermissionHelper
import com.fentetix.common.base.AhfwBaseActivity
import com.fentetix.common.base.AhfwViewModel
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ActivityTestResultBinding
import app.state.RiderStateHolder
import utils.ViewUtils

// region 模块：训练报告 TestResultActivity.initView 训练报告页面入口动作，触发展示训练报告页面。
class TestResultActivity : AhfwBaseActivity<ActivityTestResultBinding, AhfwViewModel>(TestResultBindingInflater, AhfwViewModel::class.java) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initView() {
        PermissionHelper.requestPermissions(this)
        showInteractionAd("detailOpenInsert")
        mBinding.ivBack.setOnClickListener(ResultNavigationClickListener(this, 0))
        mBinding.tvHome.setOnClickListener(ResultNavigationClickListener(this, 1))
        mBinding.ivClose.setOnClickListener(ResultNavigationClickListener(this, 2))
        mBinding.tvReExam.setOnClickListener(ResultNavigationClickListener(this, 3))
        mBinding.tvAnswer.setOnClickListener(ResultNavigationClickListener(this, 4))
        val poListDatas = RiderStateHolder.mQuestionsLiveData.value
        var num = 0
        // The click listeners above are already set, but a null list returns before any count,
        // text or state is set, so those views keep their layout values.
        if (poListDatas == null) return
        for (info in poListDatas) {
            if (info.choiceResult == info.answer) {
                num++
            }
        }
        val total = poListDatas.size
        mBinding.tvTotal.text = "${total}题"
        mBinding.tvWrong.text = "${total - num}题"
        // A pass needs every answer to match. For example, 10 questions with 9 matches show "1题"
        // wrong and the re-exam button. An empty list gives num == total == 0, so it counts as
        // passed.
        if (num == total) {
            ViewUtils.show(mBinding.tvHome)
            mBinding.ivLogo.setImageResource(R.mipmap.ic_ksjg_yes)
            mBinding.tvState.text = "考试通过"
            // Only a pass writes this flag; a failure does not reset it here.
            MmkvStore.put("questionsState", 1)
        } else {
            ViewUtils.show(mBinding.tvReExam)
            mBinding.ivLogo.setImageResource(R.mipmap.ic_ksjg_not)
            mBinding.tvState.text = "考试未通过"
        }
    }

    override fun initData() {}

}
// endregion
