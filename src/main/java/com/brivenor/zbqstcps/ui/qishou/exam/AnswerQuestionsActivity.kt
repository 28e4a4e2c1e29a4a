/*
 * Shows an exam one question at a time, with progress and previous/next/submit controls. initView
 * binds the adapter, wires the buttons and the adapter's answer action to listeners, observes the
 * view model's question LiveData and then asks it to load questions. The shared state is the
 * questions list and currentIndex. showCurrentQuestion reads both to render the question, the
 * adapter, the progress and the buttons, so any code that changes either one must call it again to
 * refresh the screen.
 */
package com.brivenor.zbqstcps.ui.qishou.exam

import androidx.lifecycle.lifecycleScope
import adapter.QuestionAnswerAdapter
import app.callback.CallbackDispatcher
import com.fentetix.common.base.AhfwBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.brivenor.zbqstcps.databinding.ActivityExamBinding
import com.brivenor.zbqstcps.feature.vm.AnswerQuestionsViewModel
import com.brivenor.zbqstcps.model.QuestionsBean
import exam.answer.AnswerDialogAction
import exam.answer.ExamClickListener
import exam.answer.FunctionDelegateObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.hide
import utils.show

class AnswerQuestionsActivity : AhfwBaseActivity<ActivityExamBinding,AnswerQuestionsViewModel>(ActivityExamBinding::inflate, AnswerQuestionsViewModel::class.java) {

    /**
     * Zero-based position into questions; showCurrentQuestion does no bounds check, so while the
     * list is non-empty this must stay within 0 until size-1.
     */
    var currentIndex = INITIAL_INDEX
    val adapter by lazy {
        QuestionAnswerAdapter()
    }

    /**
     * Typed as Any, but each element is cast to QuestionsBean when shown, so any other element
     * type would throw ClassCastException.
     */
    val questions = ArrayList<Any>()
    /**
     * Milliseconds: 180000 is three minutes, counted down by the coroutine in initView.
     */
    var timeLimit = 180000


    override fun initData() {
    }

    override fun initView() {
        // 设置沉浸式状态栏
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }
        // 开启交互
        showInteractionAd("detailOpenInsert")
        mBinding.rvList.adapter = adapter

        // 设置点击事件
        mBinding.ivBack.setOnClickListener(ExamClickListener(this, 0))
        mBinding.ivClose.setOnClickListener(ExamClickListener(this, 1))
        mBinding.ivPrev.setOnClickListener(ExamClickListener(this, 2))
        mBinding.ivNext.setOnClickListener(ExamClickListener(this, 3))
        mBinding.ivSubmit.setOnClickListener(ExamClickListener(this, 4))
        adapter.listener = AnswerDialogAction(this, 0)
        // 观察数据变化
        mViewModel.mQuestionsLiveData.observe(this,
            CallbackDispatcher(18, this).let {
                FunctionDelegateObserver(it)
            })

        // 获取题目数据
        mViewModel.queryQuestions()
        // 启动时间倒计时
        lifecycleScope.launch {
            // Runs on lifecycleScope, so it stops when the activity is destroyed; from 180000 it
            // takes 180 one-second steps to reach 0.
            while (timeLimit > 0) {
                delay(1000)
                timeLimit -= 1000
            }
        }

        showInteractionAd("detailOpenInsert")
    }

    // 显示当前题目
    fun showCurrentQuestion() {
        // Avoids indexing an empty list before questions arrive.
        if (questions.isEmpty()) return

        val question = questions[currentIndex] as QuestionsBean
        mBinding.tvQuestion.text = question.question

        // 更新适配器数据
        adapter.apply {
            this.question = question
            notifyDataSetChanged()
        }

        // 更新进度
        updateProgress()

        // 更新按钮状态
        mBinding.ivPrev.alpha = if (currentIndex > 0) 1.0f else 0.5f
        mBinding.ivNext.alpha = if (currentIndex < questions.size - 1) 1.0f else 0.5f

        // 处理提交按钮显示
        if (currentIndex == questions.size - 1) {
            mBinding.ivNext.hide()
            mBinding.ivSubmit.show()
        } else {
            mBinding.ivNext.show()
            mBinding.ivSubmit.hide()
        }
    }

    // 更新考试进度
    fun updateProgress() {
        val total = questions.size
        val current = currentIndex + 1
        mBinding.tvProgress.text = "考试进度 $current/$total"

        // 更新横向进度条（进度是当前问题编号除以总问题数）
        val progress = if (total > 0) (current * 100) / total else 0
        mBinding.progressBar.progress = progress
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
