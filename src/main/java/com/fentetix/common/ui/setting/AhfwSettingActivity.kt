/*
 * A settings screen that shows the ad switch, both base URLs, the user id, the login phone, the
 * device id, the first SHA1 signature hash and the OAID, and lets the user copy the request URL or
 * edit either base URL in a dialog. The companion's static functions are the targets that the
 * separate listener classes call, each passing this activity back in. Edits go to RequestClient2
 * and MmkvStore, and refreshUi then re-reads everything. The OAID arrives asynchronously through
 * UmengHelper, which gets only a weak reference to the callback, while the activity keeps the
 * strong one.
 */
package com.fentetix.common.ui.setting

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import app.callback.CallbackDispatcher
import app.callback.WeakReferenceCallback
import app.config.AppConfig
import app.core.AppSignatures
import app.core.MmkvStore
import app.http.RequestClient2
import app.runtime.UmengHelper
import app.text.StringUtils2
import com.fentetix.common.base.AhfwBaseHeadActivity
import com.fentetix.common.base.AhfwViewModel
import com.fentetix.common.databinding.ActivityAhfwSettingBinding
import app.support.AppContext
import com.brivenor.zbqstcps.R
import java.lang.ref.WeakReference

class AhfwSettingActivity : AhfwBaseHeadActivity<ActivityAhfwSettingBinding, AhfwViewModel>(
    ActivityAhfwSettingBinding::inflate, AhfwViewModel::class.java
) {

    companion object {
        /**
         * Builds an explicit intent for this screen from any Context; the extras bundle is created
         * empty, so no extras are attached.
         */
        fun start(any: Context) {

            val totalExtras = Bundle()

            val intent = Intent(any, AhfwSettingActivity::class.java).apply {
                if (!totalExtras.isEmpty) {               // 有数据才放
                    putExtras(totalExtras)
                }
                if (any is Application) {             // Application 需 FLAG_ACTIVITY_NEW_TASK
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            any.startActivity(intent)

        }

        @JvmStatic
        fun cancelInputDialog(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }

        @JvmStatic
        fun confirmFuncInput(text: EditText, activity: AhfwSettingActivity, dialog: DialogInterface, which: Int) {
            val url = text.text.toString()
            RequestClient2.funcBaseUrl = url
            MmkvStore.putNonEmpty("funcBaseUrl", RequestClient2.funcBaseUrl)
            activity.refreshUi()
        }

        @JvmStatic
        fun onSwitchUrlClick(activity: AhfwSettingActivity, view: View) {
            activity.showInputDialog()
        }

        @JvmStatic
        fun onOpenAdChanged(activity: AhfwSettingActivity, button: CompoundButton, isChecked: Boolean) {
            // The wording matches what refreshUi computes, so both paths show the same text for
            // the same stored flag.
            activity.mBinding.tvAdState.text = if (isChecked) {
                "广告已开启"
            } else {
                "广告已关闭"
            }
            MmkvStore.putBoolean("isOpenAd", isChecked)
        }

        @JvmStatic
        fun onOaidLoaded(activity: AhfwSettingActivity, oaid: String) {
            // View updates must run on the main thread; runOnUiThread posts the call there, or
            // runs it at once when already on it.
            activity.runOnUiThread {
                showOaid(activity, oaid)
            }
        }

        @JvmStatic
        fun confirmInput(text: EditText, activity: AhfwSettingActivity, dialog: DialogInterface, which: Int) {
            // Same flow as confirmFuncInput, but for the request base URL and its "baseUrl" key.
            val url = text.text.toString()
            RequestClient2.baseUrl = url
            MmkvStore.putNonEmpty("baseUrl", RequestClient2.baseUrl)
            activity.refreshUi()
        }

        @JvmStatic
        fun onSwitchFuncUrlClick(activity: AhfwSettingActivity, view: View) {
            activity.showInputFuncDialog()
        }

        //复制请求地址到剪贴板
        @JvmStatic
        fun copyRequestUrl(activity: AhfwSettingActivity, view: View) {
            // Reads the displayed label rather than AppConfig, so the copied text is exactly what
            // the user sees; a null label becomes empty and is rejected as blank.
            val url = activity.mBinding.tvRequestUrl.text?.toString() ?: ""
            if (StringUtils2.isBlank(url)) {
                activity.showToast("URL为空")
                return
            }
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("request_url", url))
            activity.showToast("已复制")
        }

        @SuppressLint("SetTextI18n")
        @JvmStatic
        fun showOaid(activity: AhfwSettingActivity, s: String) {
            // A blank OAID is shown as the "not obtained" placeholder instead of an empty field.
            activity.mBinding.tvOaid.text = if (StringUtils2.isBlank(s)) {
                "未获取到"
            } else {
                s
            }
        }

        @JvmStatic
        fun cancelInputFuncDialog(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }
    }

    /**
     * Set on each refresh that reaches the lookup; replacing it drops the strong reference to any
     * earlier dispatcher, whose weak reference can then be cleared.
     */
    private var oaidCallback: CallbackDispatcher? = null

    override fun initData() {

    }

    /**
     * refreshUi runs before the switch listener is attached, so setting isChecked during the first
     * refresh does not write back to storage.
     */
    override fun initView() {
        super.initView()

        setTitle("配置页面")

        refreshUi()


        //复制点击
        mBinding.btnCopyUrl.setOnClickListener(
            AhfwSettingClickListener(this, 0)
        )

        mBinding.swOpenAd.setOnCheckedChangeListener(SettingCheckedChangeListener(0, this))

        mBinding.btnSwitchUrl.setOnClickListener(AhfwSettingClickListener(this, 1))

        //点击功能更换
        mBinding.btnSwitchFuncUrl.setOnClickListener(AhfwSettingClickListener(this, 2))

    }

    @SuppressLint("SetTextI18n")
    private fun refreshUi() {

        // On later refreshes the switch is set to the value already stored; CompoundButton
        // notifies its listener only when the checked state actually changes.
        mBinding.swOpenAd.isChecked = MmkvStore.getBoolean("isOpenAd", true)

        mBinding.tvAdState.text = if (MmkvStore.getBoolean("isOpenAd", true)) {
            "广告已开启"
        } else {
            "广告已关闭"
        }

        // Each identity field falls back to the "not set" placeholder when its value is blank.
        mBinding.tvRequestUrl.text =
            AppConfig.getBaseUrl(this).let {
                if (StringUtils2.isBlank(it))
                    "未设置"
                else
                    it
            }

        //显示功能url
        mBinding.tvRequestFuncUrl.text =
            AppConfig.getFuncBaseUrl(this).let {
                if (StringUtils2.isBlank(it))
                    "未设置"
                else
                    it
            }

        mBinding.tvUserId.text =
            "${MmkvStore.getInt("userId")}".let {
                if (StringUtils2.isBlank(it)) {
                    "未设置"
                } else {
                    it
                }
            }

        mBinding.tvLoginPhone.text =
            MmkvStore.getLoginPhone().let {
                if (StringUtils2.isBlank(it)) {
                    "未设置"
                } else {
                    it
                }
            }

        mBinding.tvDeviceId.text = MmkvStore.getDeviceId().let {
            if (StringUtils2.isBlank(it)) {
                "未设置"
            } else {
                it
            }
        }

        // Only the first SHA1 hash is shown; a null or empty result leaves the label empty.
        mBinding.tvSha1.text = AppSignatures.getSignatureHashes(this, "SHA1").let {
            if (it.isNullOrEmpty()) ""
            else it[0]
        }

        // Cleared first so that a value from an earlier refresh is not shown while the new lookup
        // is pending.
        mBinding.tvOaid.text = ""

        // 应用上下文未初始化时直接回调空值
        val onOaid = CallbackDispatcher(3, this)
        // Without an application context, the lookup is skipped and the callback receives an empty
        // string immediately; returning here also leaves oaidCallback unchanged.
        if (AppContext.context == null) {
            onOaid.invoke("")
            return
        }
        // The activity holds the callback itself; only a weak reference is handed to the request,
        // so a pending lookup does not keep this activity reachable.
        oaidCallback = onOaid
        val reference = WeakReference(onOaid)
        UmengHelper.requestOaid(AppContext.get(), WeakReferenceCallback(0, reference))

    }

    @SuppressLint("MissingInflatedId")
    private fun showInputDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        // 获取布局
        val view: View = layoutInflater.inflate(R.layout.base_url_input, null)
        // The layout is inflated with a null parent, and the !! throws if it has no etBaseUrl
        // view.
        val etBaseUrl = view.findViewById<EditText>(R.id.etBaseUrl)!!

        // Prefilled with the current base URL so the user edits it rather than retyping it.
        etBaseUrl.setText(
            AppConfig.getBaseUrl(this)
        )

        builder.setView(view) // 设置视图

        builder.setTitle("请输入内容") // 设置标题


        // Action 1 in SettingClickListener routes the confirmation to confirmInput, which updates
        // the request base URL.
        builder.setPositiveButton(
            "确认",
            SettingClickListener(etBaseUrl, this, 1)
        )
        builder.setNegativeButton(
            "取消",
            AhfwSettingDialogClickListener(1)
        )
        val dialog = builder.create()
        dialog.show()
    }


    @SuppressLint("MissingInflatedId")
    private fun showInputFuncDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        // 获取布局
        val view: View = layoutInflater.inflate(R.layout.base_url_input, null)
        val etBaseUrl = view.findViewById<EditText>(R.id.etBaseUrl)!!

        etBaseUrl.setText(
            AppConfig.getFuncBaseUrl(this)
        )

        builder.setView(view) // 设置视图

        builder.setTitle("请输入内容") // 设置标题


        // Action 0 routes to confirmFuncInput; apart from this code and the prefilled value, this
        // dialog is built the same way as showInputDialog.
        builder.setPositiveButton(
            "确认",
            SettingClickListener(etBaseUrl, this, 0)
        )
        builder.setNegativeButton(
            "取消",
            AhfwSettingDialogClickListener(0)
        )
        val dialog = builder.create()
        dialog.show()
    }
}
