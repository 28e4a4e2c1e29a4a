/*
 * Both checks read MmkvStore on every call, so they always reflect the latest stored values. The
 * exam's questions are shared through one LiveData.
 */
package app.state

import androidx.lifecycle.MutableLiveData
import app.core.MmkvStore
import com.brivenor.zbqstcps.model.QuestionsBean

/**
 * 骑手状态：认证审核结果（review_status 2 为已认证）与培训考试结果（questionsState 1 为已通过）
 */
object RiderStateHolder {
    /** 本次考试的题目与所选答案：答题页写入，成绩页与答案页读取 */
    @JvmField
    val mQuestionsLiveData = MutableLiveData<List<QuestionsBean>>()

    @JvmStatic
    fun isVerified(): Boolean = MmkvStore.getInt("review_status") == 2

    @JvmStatic
    fun isExamPassed(): Boolean = MmkvStore.getInt("questionsState") == 1
}
