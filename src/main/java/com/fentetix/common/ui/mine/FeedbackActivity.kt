/*
 * Sends user feedback: validates the text and an 11-digit mobile number, then posts them with
 * package name, channel and OAID. A worker thread waits for UmengHelper's OAID callback through a
 * CountDownLatch before building the Feedback request. The server result comes back on the main
 * thread, which shows a toast and closes the screen only on success.
 */
package com.fentetix.common.ui.mine

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.callback3.FeedbackResultHandler
import app.callback3.ForwardingConsumer
import app.callback3.VoidResultCallback
import app.config.AppConfig
import app.http.RequestClient2
import app.runtime.UmengHelper
import com.fentetix.common.base.AhfwBaseActivity
import com.fentetix.common.base.AhfwViewModel
import com.fentetix.common.databinding.UiActivityFeedbackBinding
import com.fentetix.common.net.bean.Feedback
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern

class FeedbackActivity : AhfwBaseActivity<UiActivityFeedbackBinding, AhfwViewModel>(UiActivityFeedbackBinding::inflate, AhfwViewModel::class.java) {

    /**
     * Holds the trimmed number from the latest submit attempt. It is copied to a local before the
     * worker thread reads it.
     */
    private var mobile:String = ""
    override fun initData() {
    }
    override fun initView() {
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
        mBinding.btnFbSubmit.setOnClickListener { submitFeedback() }
    }

    /**
     * Checks run in order: empty content (not trimmed, so spaces pass), then empty mobile, then
     * format. "1380013800" fails on length 10, and "1380013800a" fails the digits-only pattern.
     */
    private fun submitFeedback() {
        val content = mBinding.etEditText.text.toString()
        if (content.length == 0) {
            showToast("请填写反馈内容")
            return
        }
        mobile = mBinding.etMobile.text.toString().trim()
        if (mobile.length == 0) {
            showToast("请填写手机号")
            return
        }
        if (mobile.length != 11 || !Pattern.compile("\\d+").matcher(mobile).matches()) {
            showToast("请输入有效的11位手机号")
            return
        }

        // Runs on the main thread because of observeOn, so the toast and finish are UI-safe. A
        // failure keeps the screen open with the input intact.
        val callback = object :  VoidResultCallback{
            override fun onSuccess() {
                showToast("已提交成功")
                finish()
            }

            override fun onError(errormsg:String) {
                showToast("提交失败")

            }
        }
        var values = Any()
        var mobilevalue = mobile
        val packageName = AppConfig.getPackageName2(this)
        val channel = AppConfig.getChannelName(this)
        // No cached OAID is read here. Every submit requests it again, and a worker thread waits
        // until the callback counts the latch down.
        val latch = CountDownLatch(1)
        // A one-slot array carries the OAID out of the callback. Since the latch count is 1, the
        // first accept releases the waiting thread. The error argument is ignored.
        val data = arrayOfNulls<String>(1)
        val callbackholder = object : BiConsumer<String,Throwable?> {
            override fun accept(result: String, error: Throwable?) {
                data[0] = result
                latch.countDown()
            }
        }
        UmengHelper.requestOaid(applicationContext,callbackholder)
        // Waits off the main thread, so the UI stays responsive while the OAID arrives. If
        // interrupted, it goes on with whatever data[0] holds.
        Thread {
            try {
                latch.await()
            } catch (e:InterruptedException) {
                e.printStackTrace()
            }
            var oaid = data[0].toString()
            val feedback = Feedback(packageName,channel,oaid,mobilevalue,content)
            // The first consumer gets the success value and the second gets the error. Both
            // forward to the same callback.
            RequestClient2.getClient().postFeedback(feedback)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ForwardingConsumer(4, FeedbackResultHandler(callback)),
                    ForwardingConsumer(5, FeedbackResultHandler(values, callback))
                )
        }.start()
    }

    companion object {
        /**
         * The bundle is always empty, so no extras are added. An Application context gets
         * FLAG_ACTIVITY_NEW_TASK, as Android needs to start an activity outside an activity.
         */
        fun start(any: Context) {
            val bundle = Bundle()
            val intent = Intent(any, FeedbackActivity::class.java)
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
