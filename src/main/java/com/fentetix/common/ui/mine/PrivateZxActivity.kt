/*
 * Handles account deletion. The delete text opens a confirmation dialog, and confirming it clears
 * login keys and user data from MmkvStore. It then tells a listener kept in the companion object,
 * which outlives any single activity. Callers set or clear that listener through the static
 * methods. This activity does not close itself after deletion.
 */
package com.fentetix.common.ui.mine

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.core.MmkvStore
import com.fentetix.common.databinding.UiActivityPrivateZxBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.kongzue.dialogx.util.TextInfo

class PrivateZxActivity : AppCompatActivity() {
    private lateinit var binding: UiActivityPrivateZxBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UiActivityPrivateZxBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvDeleteAccount.setOnClickListener { showDeleteConfirmDialog() }
    }

    /**
     * 显示删除账号确认对话框
     */
    private fun showDeleteConfirmDialog() {
        // The two buttons are stacked vertically, and the confirm button is red and bold. Only the
        // confirm button has a handler, so cancel uses DialogX's default behaviour.
        MessageDialog(
            "确认注销？",
            "无法再登录当前账号、账户信息将依法合规删除、注销行为无法撤销，无法恢复数据",
            "确认注销",
            "取消"
        )
            .setButtonOrientation(LinearLayout.VERTICAL)
            .setOkTextInfo(TextInfo().setFontColor(
                Color.parseColor("#EB5545")).setBold(true))
            .setOkButton(object:OnDialogButtonClickListener<MessageDialog>  {
                override fun onClick(
                    baseDialog:MessageDialog,
                    v:View
                ):Boolean {
                    handleOkButtonClick()
                    // In DialogX, returning false lets the dialog close after the click.
                    return false
                }


            })
            .show()
    }

    /**
     * 处理确认按钮点击事件
     */
    private fun handleOkButtonClick() {
        // 账号注销逻辑
        MmkvStore.remove("loginPhone")
        // Login keys are removed and user data cleared before the listener runs, so it sees the
        // logged-out state. With no listener set, nothing more happens.
        MmkvStore.remove("isLogin")
        MmkvStore.remove("isReview")
        MmkvStore.clearUserData()
        onOkButtonClickListener?.onOkButtonClick(this)
    }
    interface OnOkButtonClickListener {
        fun onOkButtonClick(activity:PrivateZxActivity)
    }

    companion object {
        /**
         * Static and volatile, so a listener set from any thread is seen here. It stays until
         * replaced or cleared by the two methods below.
         */
        @Volatile private var onOkButtonClickListener: PrivateZxActivity.OnOkButtonClickListener? = null
        @JvmStatic
        fun clearOnOkButtonClickListener() {
            onOkButtonClickListener = null
        }

        @JvmStatic
        fun setOnOkButtonClickListener(listener: PrivateZxActivity.OnOkButtonClickListener?) {
            onOkButtonClickListener = listener
        }

    }



}
