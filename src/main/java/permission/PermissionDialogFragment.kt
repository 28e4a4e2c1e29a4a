/*
 * Permission request fragment: the launcher is registered as a property, which the result API
 * requires before the fragment is created, and onCreate launches it once.
 */
package permission

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import data.PermissionBanner

/**
 * 无界面的权限申请 Fragment：添加后申请 permissions，结果返回后关闭说明条并移除自己，
 * 全部授予执行 onGranted，否则执行 onDenied
 */
class PermissionDialogFragment(
    private val permissions: List<String> = emptyList(),
    val description: String = "",
    private val banner: PermissionBanner? = null,
    private val onDenied: () -> Any? = {},
    private val onGranted: () -> Any? = {},
) : DialogFragment() {
    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        banner?.dismiss()
        dismissAllowingStateLoss()
        // all over an empty result is true, so an empty permission list ends in onGranted.
        if (result.values.all { it }) onGranted() else onDenied()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No dialog window is shown; the fragment exists only to own the launcher.
        showsDialog = false
        if (savedInstanceState == null) launcher.launch(permissions.toTypedArray())
    }
}
