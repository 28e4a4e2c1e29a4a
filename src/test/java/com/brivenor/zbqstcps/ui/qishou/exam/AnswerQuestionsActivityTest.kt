/*
 * Runs the exam screen with no extras, waits for its questions, and answers each one by clicking
 * an option row, then Next or, on the last question, Submit. The confirmation dialog's OK opens
 * TestResultActivity, which takeExam builds from the captured intent. With every answer right, the
 * result is a pass, questionsState is 1 and the holder reports the exam as passed. The answers
 * screen then lists seven items. A single wrong first answer fails with one wrong question and
 * leaves questionsState at 0.
 */
package com.brivenor.zbqstcps.ui.qishou.exam

import android.app.Application
import androidx.appcompat.app.AlertDialog
import app.core.MmkvStore
import app.state.RiderStateHolder
import com.brivenor.zbqstcps.AppStart
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.feature.AnswerQuestionsListActivity
import com.brivenor.zbqstcps.feature.TestResultActivity
import com.brivenor.zbqstcps.model.QuestionsBean
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// The training exam as ExamSet1 starts it: every answer right passes (questionsState 1), one wrong fails;
// the result screen opens the answers.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnswerQuestionsActivityTest {
    @Before
    fun init() {
        // MmkvStore is backed by MMKV, which has to be initialized before the screens or the
        // asserts touch it.
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    /**
     * Answers every question, making only the first one wrong when wrongFirst is set. Confirms
     * submission and returns the result screen, built from the intent the exam started.
     */
    private fun takeExam(wrongFirst: Boolean): TestResultActivity {
        val exam = Robolectric.buildActivity(AnswerQuestionsActivity::class.java).setup().get()
        AppStart.waitUntil { exam.questions.isNotEmpty() }
        exam.questions.forEachIndexed { i, q ->
            val right = (q as QuestionsBean).answer.toInt() - 1
            // The wrong pick is the next row, wrapping around: with four options and the right row
            // 3, it picks row 0.
            val pick = if (wrongFirst && i == 0) (right + 1) % exam.adapter.itemCount else right
            // Rows for the current question may not be laid out yet, so the test waits for the
            // holder before clicking.
            AppStart.waitUntil { exam.mBinding.rvList.findViewHolderForAdapterPosition(pick) != null }
            exam.mBinding.rvList.findViewHolderForAdapterPosition(pick)!!.itemView.performClick()
            (if (i < exam.questions.size - 1) exam.mBinding.ivNext else exam.mBinding.ivSubmit).performClick()
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.view.View>(R.id.iv_ok)!!.performClick()
        // The result screen must be the activity the exam started, or the test stops here.
        val next = shadowOf(exam).nextStartedActivity
        assertEquals(TestResultActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(TestResultActivity::class.java, next).setup().get()
    }

    @Test
    fun allRightPasses() {
        val result = takeExam(wrongFirst = false)
        assertEquals("考试通过", result.mBinding.tvState.text.toString())
        assertEquals(1, MmkvStore.getInt("questionsState"))
        assertEquals(true, RiderStateHolder.isExamPassed())
        // The answers screen lists the questions just answered.
        result.mBinding.tvAnswer.performClick()
        val answers = Robolectric.buildActivity(AnswerQuestionsListActivity::class.java, shadowOf(result).nextStartedActivity)
            .setup().get()
        // The answers screen receives the result screen's intent and must list all seven questions
        // just answered.
        assertEquals(7, answers.mBinding.rvList.adapter!!.itemCount)
    }

    @Test
    fun oneWrongFails() {
        val result = takeExam(wrongFirst = true)
        assertEquals("考试未通过", result.mBinding.tvState.text.toString())
        // Only the first question was answered wrongly, so exactly one is counted.
        assertEquals("1题", result.mBinding.tvWrong.text.toString())
        assertEquals(0, MmkvStore.getInt("questionsState"))
    }
}
