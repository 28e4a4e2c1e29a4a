package app.state

import app.core.MmkvStore

/**
 * 骑手状态：认证审核结果（review_status 2 为已认证）与培训考试结果（questionsState 1 为已通过）
 */
object LoginStateHolder {
    @JvmStatic
    fun isVerified(): Boolean = MmkvStore.getInt("review_status") == 2

    @JvmStatic
    fun isExamPassed(): Boolean = MmkvStore.getInt("questionsState") == 1
}
