/*
 * Shows the contact screen: the title link and two function rows open help screens or a web
 * feedback page, and the back button closes it. The customer-service phone comes from MmkvStore
 * under "service_phone". If that is empty, it is fetched from the server using the package name,
 * channel and OAID, then cached and shown. The OAID is read from MmkvStore or requested through
 * UmengHelper before the request is made. The file also has helpers that check for QQ, open a QQ
 * chat, or show a popup with a QQ number above a view.
 */
package com.fentetix.common.ui.mine

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.callback3.FeedbackConfigHandler
import app.callback3.ForwardingConsumer
import app.callback3.ResultCallback
import app.config.AppConfig
import app.core.AppLog
import app.core.MmkvStore
import app.deviceid.ReportClient
import app.http.RequestClient2
import app.runtime.UmengHelper
import com.fentetix.common.base.AhfwBaseActivity
import com.fentetix.common.base.AhfwViewModel
import com.fentetix.common.databinding.UiActivityConnectUsBinding
import com.fentetix.common.model.FeedbackConfigBean
import com.fentetix.common.ui.WebBrowerActivity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.brivenor.zbqstcps.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers

class ConnectUsActivity : AhfwBaseActivity<UiActivityConnectUsBinding, AhfwViewModel>(UiActivityConnectUsBinding::inflate, AhfwViewModel::class.java) {
    private val TAG = "ConnectUsActivity"
    override fun initData() {

    }
    /**
     * The cached phone wins, so no request is made when one exists. For example, if
     * "service_phone" holds "12345", the view shows "客服电话：12345" at once.
     */
    fun initFeedbackConfig() {
        var servicePhone = MmkvStore.getString("service_phone","")
        if (servicePhone.length > 0) {
            var volume = mBinding.tvFeedbackPhone
            volume.text = "客服电话：" + servicePhone
        } else {
            var sdkHelper = Any()
            // Gets the server reply. A null bean or an empty phone leaves the text view as it was.
            // onError does nothing, so a failed fetch shows no message.
            val handler = object :  ResultCallback{
                override fun onFinish(obj:Any?) {
                    val bean = obj as FeedbackConfigBean?
                    if (bean != null) {
                        // Stored under the same key read at the top of this method, so a later
                        // call can take the cached branch without a request.
                        MmkvStore.putNonEmpty("service_phone", bean.servicePhone)
                        if (bean.servicePhone.length > 0) {
                            var volume = mBinding.tvFeedbackPhone
                            volume.text = "客服电话：" + bean.servicePhone
                        }

                    }
                }

                override fun onError(errormsg:String) {

                }
            }
            val packageName = AppConfig.getPackageName2(this)
            val channel = AppConfig.getChannelName(this)
            var oaid = MmkvStore.getString("OAID","")
            // Local function, so both OAID branches send the same request with the same
            // packageName, channel and handler. The network call runs on the io scheduler, and
            // results come back on the main thread, where the handler may touch mBinding.
            fun requestConfig(id: String) {
                // In subscribe, the first ForwardingConsumer gets the emitted config and the
                // second gets the error.
                RequestClient2.getClient().getFeedbackConfig(packageName,channel,id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ForwardingConsumer(8, FeedbackConfigHandler(handler, sdkHelper)),
                        ForwardingConsumer(9, FeedbackConfigHandler(handler))
                    )
            }
            // With no cached "OAID", one is requested and the config request is made from the
            // callback once it arrives.
            if (oaid.isEmpty()) {
                val callback = object : BiConsumer<String,Throwable?>{
                    override fun accept(result: String, error: Throwable?) {
                        // The error argument is not checked, and result is passed to requestConfig
                        // as given.
                        requestConfig(result)
                        return

                    }
                }
                UmengHelper.requestOaid(applicationContext,callback)
            } else {
                requestConfig(oaid)
            }
        }

    }
    /**
     * Wires every click target, then starts the phone lookup, so the lookup runs each time
     * initView runs.
     */
    override fun initView() {
        mBinding.tvExampleTitle.setOnClickListener { startAdHelpStep2() }
        // 初始化标题栏返回按钮
        mBinding.tbHead.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar) {
            }

            override fun onTitleClick(titleBar: TitleBar) {
            }
        })
        mBinding.llFunc1.setOnClickListener { startAdHelp() }
        mBinding.llFunc2.setOnClickListener { startWebHelp() }
        initFeedbackConfig()
    }

    private fun startAdHelpStep2() {
        val intent = Intent(this, AdHelpStep2Activity::class.java)
        startActivity(intent)
    }

    private fun startAdHelp() {
        val intent = Intent(this, AdHelpActivity::class.java)
        startActivity(intent)
    }
    /**
     * Builds the page address with ReportClient and logs it at debug level. It then passes the
     * address to WebBrowerActivity under the "url" extra.
     */
    private fun startWebHelp() {
        // 网页地址
        var reportClient = ReportClient(this,15)
        var url = reportClient.buildFeedbackUrl()

        AppLog.debugTagged(TAG, "url:" + url)

        // 跳转到 Activity
        val intent = Intent(this, WebBrowerActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }
    /**
     * 检查QQ是否安装
     */
    fun isQQInstalled(): Boolean {
        // getPackageInfo throws NameNotFoundException when the package is absent, which maps to
        // false. Other exceptions are not caught here.
        return try {
            packageManager.getPackageInfo("com.tencent.mobileqq", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    // 拉起QQ聊天
    fun jumpQQ() {
        // Checked first, so a missing QQ gives a toast instead of reaching startActivity.
        if (!isQQInstalled()) {
            showToast("未安装QQ，请先安装QQ应用")
            return
        }

        try {
            // 打开QQ指定联系人
            val qqNumber = "123456789"
            // The mqqwpa chat URI carries the number in uin. Any failure to start it, such as no
            // matching activity, ends in the catch block's toast.
            val uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=$qqNumber")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            // 处理可能的异常
            showToast("无法打开QQ，请确保QQ应用正常")
        }
    }
    /**
     * The popup is created focusable, so it takes touch and key input while shown. x centres it on
     * the anchor, and y lifts it a further 100px above. With the anchor at screen (200, 800) and
     * width 300, x is 350 minus half of popupWindow.width, and y is 800 minus popupWindow.height
     * minus 100.
     */
    @SuppressLint("SetTextI18n")
    fun showPopupWindow(anchorView: View) {
        // 1. 加载弹窗布局
        val popupView = LayoutInflater.from(this).inflate(R.layout.ui_qq_popup, null)
        val qqNumView = popupView.findViewById<TextView>(R.id.tv_qq_num)!!
        qqNumView.text = "123456789"

        // 2. 创建PopupWindow
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true // 是否可获取焦点
        )

        // 3. 计算弹窗位置（锚点View中心上方）
        val anchorLocation = IntArray(2)
        anchorView.getLocationOnScreen(anchorLocation)
        val x = anchorLocation[0] + anchorView.width / 2 - popupWindow.width / 2
        val y = anchorLocation[1] - popupWindow.height - 100 // 向上偏移100px

        // 4. 显示
        popupWindow.showAtLocation(
            anchorView.rootView, // 父View
            Gravity.NO_GRAVITY,    // 不使用预定义 gravity
            x,
            y
        )
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(null) // 透明背景
    }

    companion object {
        /**
         * The bundle is always new and empty here, so putExtras is skipped. With an Application
         * context, FLAG_ACTIVITY_NEW_TASK is added, because Android needs it to start an activity
         * from outside an activity.
         */
        fun start(any: Context) {
            val bundle = Bundle()
            val intent = Intent(any, ConnectUsActivity::class.java)
            if (!bundle.isEmpty) {
                intent.putExtras(bundle)
            }
            if (any is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            any.startActivity(intent)
        }
    }
}
