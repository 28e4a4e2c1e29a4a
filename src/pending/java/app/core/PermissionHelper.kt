package app.core

import android.app.Activity

/**
 * 页面进入时的权限入口。调用处（MainActivity、TestResultActivity、AnswerQuestionsListActivity）
 * 都不带权限清单，所以没有要申请的权限，三个入口什么也不做。
 */
object PermissionHelper {

    @JvmStatic
    fun requestPermission(activity: Activity, requestCode: Int) {
    }

    @JvmStatic
    fun requestPermissions(activity: Activity) {
    }

    @JvmStatic
    fun setup(activity: Activity) {
    }
}
