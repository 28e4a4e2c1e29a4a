/*
 * Entry point for permission requests: it checks first, then shows the banner and posts a
 * PermissionDialogFragment that carries the callbacks.
 */
package permission

import androidx.camera.video.internal.DispatchRunnable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import data.PermissionBanner

/**
 * 申请权限：已全部授予时直接执行 onGranted；否则先在页面顶部说明用途再申请，
 * 全部授予执行 onGranted，否则执行 onDenied。
 * showSettings 属于"去设置"对话框，首个提交里没有它，这里不调用。
 */
object PermissionRequester {
    @JvmStatic
    fun request(
        activity: FragmentActivity, permissions: List<String>, explanation: String, deniedText: String,
        onDenied: () -> Any?, showSettings: () -> Any?, onGranted: () -> Any?
    ) {
        if (PermissionUtils.hasPermissions(activity, permissions)) {
            onGranted()
            return
        }
        // The decor view anchors the banner, and its queue runs the fragment step after the
        // banner's own posted show.
        val root = activity.window.decorView
        val banner = PermissionBanner(activity, root)
        banner.show(explanation)
        root.post(DispatchRunnable(12, activity, PermissionDialogFragment(permissions, deniedText, banner, onDenied, onGranted)))
    }

    /**
     * The fragment form uses the explanation as the denied text as well.
     */
    @JvmStatic
    fun request(
        fragment: Fragment, permissions: List<String>, explanation: String,
        onDenied: () -> Any?, showSettings: () -> Any?, onGranted: () -> Any?
    ) = request(fragment.requireActivity(), permissions, explanation, explanation, onDenied, showSettings, onGranted)
}
