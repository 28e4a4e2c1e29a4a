/*
 * Explanation strip shown in a popup at the top of root; show sets the text, and dismiss closes
 * it.
 */
package data

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.brivenor.zbqstcps.databinding.CommonSnackerTopBinding

/**
 * 申请权限前在页面顶部说明用途，权限结果返回后关闭
 */
class PermissionBanner(context: Context, private val root: View) {
    private val binding = CommonSnackerTopBinding.inflate(LayoutInflater.from(context))
    private val popup = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    fun show(message: String) {
        binding.tvSnackTitle.text = "权限使用说明"
        binding.tvSnackMessage.text = message
        // Posting waits until root is ready; if root has left the window by then, the popup is not
        // shown.
        root.post { if (root.isAttachedToWindow) popup.showAtLocation(root, Gravity.TOP, 0, 0) }
    }

    fun dismiss() {
        popup.dismiss()
    }
}
