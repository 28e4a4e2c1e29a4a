/*
 * Shared splash flow for subclasses, which supply progressNum and open the home screen in
 * jumpMainIntent. Once the privacy terms are accepted, start runs the countdown alongside a chain
 * in which each step is started by the result of the one before: OAID, then device id, then
 * feature config. The goneOn flag lets only the first of config completion and countdown end reach
 * the ad step, and the backTo extra skips the network chain.
 */
package com.fentetix.common.ui.splash

import adcallback.AdListener
import admanager.AdManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import app.callback.DisposableRegistry
import app.callback3.DeviceIdHandler
import app.callback3.ForwardingConsumer
import app.callback3.StringResultCallback
import app.config.AppConfig
import app.core.AppLog
import app.core.MmkvStore
import app.runtime.UmengHelper
import com.fentetix.common.base.AhfwBaseActivity
import com.fentetix.common.databinding.DialogPrivacyBinding
import com.fentetix.common.model.DeviceAppListBody
import com.fentetix.common.model.FuncData
import com.fentetix.common.model.ResultBean
import com.fentetix.common.ui.splash.vm.SplashViewModel
import app.http.RequestClient2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 启动页基类：隐私协议 → OAID → 设备号 → 预配置 → 开屏广告 → jumpMainIntent()。
 * SplashViewModel 的 10 秒倒计时经 progressNum 显示进度；倒计时结束时不再等待，直接往下走。
 * 带 "backTo"（从后台回来、挽留页重新打开）时不再请求，直接开屏广告。
 */
abstract class AhfwSplashActivity<VB : ViewBinding, VM : SplashViewModel>(
    vbInflate: (LayoutInflater) -> VB,
    vmClass: Class<VM>
) : AhfwBaseActivity<VB, VM>(vbInflate, vmClass) {

    private var privacyDialog: AlertDialog? = null
    private var adManager: AdManager? = null
    /** 只往下走一次：预配置完成和倒计时结束谁先到都只触发一次 */
    private var goneOn = false

    /** 进度 0-100 */
    abstract fun progressNum(i: Int)

    /** 子类在此之后打开首页 */
    open fun jumpMainIntent() {
        mViewModel.cancelCountdown()
    }

    override fun initView() {
        mViewModel.getCountdownTime().observe(this, AhfwSplashObserver(0, this))
        mViewModel.isCountdownFinished().observe(this, AhfwSplashObserver(1, this))
        // Only the exact string "1", written when the user agrees, counts as accepted; any other
        // stored value shows the dialog again.
        if (MmkvStore.getString("isPrivacyPolicyAccepted", "") == "1") {
            start()
        } else {
            showPrivacyDialog()
        }
    }

    private fun showPrivacyDialog() {
        val binding = DialogPrivacyBinding.inflate(layoutInflater)
        binding.tvAgree.setOnClickListener(AhfwSplashClickListener(0, this))
        binding.tvDisagree.setOnClickListener(AhfwSplashClickListener(1, this))
        // The dialog can't be cancelled, so back or an outside tap can't close it; only the agree
        // and disagree views lead on.
        privacyDialog = AlertDialog.Builder(this).setView(binding.root).setCancelable(false).show()
    }

    private fun start() {
        // The countdown starts first so that it bounds the whole chain below, even if a request
        // never answers.
        mViewModel.startCountdown()
        // A return with backTo goes straight to the ad step, skipping OAID, device id and config.
        if (intent.getBooleanExtra("backTo", false)) {
            showSplashAd()
        } else {
            UmengHelper.requestOaid(applicationContext, AhfwSplashFunction(0, this))
        }
    }

    /** 设备号：结果由 DeviceIdHandler 交给 AhfwSplashActivity$startEvent$1 */
    private fun startEvent() {
        val callback = `AhfwSplashActivity$startEvent$1`(this)
        // Reads back the OAID saved by onOaidReceived; a null Android id becomes an empty string,
        // and the app list is sent empty.
        val body = DeviceAppListBody(
            MmkvStore.getString("OAID", ""), AppConfig.getAndroidId(this) ?: "",
            packageName, AppConfig.getChannelName(this), emptyList()
        )
        // If there is no disposable set for this activity, the safe call skips its whole argument,
        // so the request is never made and only the countdown ends the wait.
        DisposableRegistry.disposables[this]?.add(
            RequestClient2.getClient().getDeviceId(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ForwardingConsumer(0, DeviceIdHandler(null, callback, 0)),
                    ForwardingConsumer(1, DeviceIdHandler(null, callback, 1))
                )
        )
    }

    /** 预配置：功能开关 */
    internal fun preInit() {
        // Added to this activity's disposable set, so the same safe-call rule as for the device id
        // request applies.
        DisposableRegistry.disposables[this]?.add(
            RequestClient2.getClient()
                .getFuncConfig(packageName, AppConfig.getChannelName(this), AppConfig.getVersionName(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ForwardingConsumer(0, AhfwSplashFunction(1, this)),
                    ForwardingConsumer(1, AhfwSplashFunction(2, this))
                )
        )
    }

    /** 开屏广告（开关：isOpenAd、isShowAllAd、非黑名单）；没有广告或广告结束即进首页 */
    private fun showSplashAd() {
        // Config completion and countdown end can both arrive; the first sets goneOn, and any
        // later call returns here.
        if (goneOn) return
        goneOn = true
        mViewModel.cancelCountdown()
        progressNum(100)
        // Any one of three flags skips the ad: ads off in AppConfig, a non-zero isBlack, or
        // isShowAllAd not stored as true (a missing value counts as false).
        if (!AppConfig.isOpenAd || MmkvStore.getInt("isBlack") != 0 || !MmkvStore.getBoolean("isShowAllAd", false)) {
            jumpMainIntent()
            return
        }
        // A full-size container (-1 is MATCH_PARENT) is laid over the subclass's layout for the ad
        // to draw into.
        val container = FrameLayout(this)
        addContentView(container, ViewGroup.LayoutParams(-1, -1))
        val manager = AdManager(this)
        adManager = manager
        manager.showSplashAd(container, "splash", object : AdListener {
            override fun onStart() {
                AppLog.d(TAG, "splash ad start")
            }

            override fun onError(s: String) {
                AppLog.d(TAG, "splash ad error: $s")
                jumpMainIntent()
            }

            override fun onAdFinish(closeType: Int) {
                jumpMainIntent()
            }
        })
    }

    override fun onDestroy() {
        // Dismissing a dialog that is still showing before the activity goes avoids leaking its
        // window.
        privacyDialog?.dismiss()
        adManager?.destroy()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "AhfwSplashActivity"

        /** 同意：记下并继续启动 */
        @JvmStatic
        fun onPrivacyAgreeClick(activity: AhfwSplashActivity<*, *>, view: View) {
            MmkvStore.putString("isPrivacyPolicyAccepted", "1")
            activity.privacyDialog?.dismiss()
            activity.start()
        }

        /** 不同意：不能使用，关闭启动页 */
        @JvmStatic
        fun onPrivacyDisagreeClick(activity: AhfwSplashActivity<*, *>, view: View) {
            activity.privacyDialog?.dismiss()
            activity.finish()
        }

        @JvmStatic
        fun onOaidReceived(activity: AhfwSplashActivity<*, *>, oaid: String): Any {
            MmkvStore.putNonEmpty("OAID", oaid)
            activity.startEvent()
            return Unit
        }

        @JvmStatic
        fun onPreInitSuccess(activity: AhfwSplashActivity<*, *>, result: ResultBean<*>): Any {
            // On success, each switch is stored under its alias and again with a func_ prefix,
            // true only for status 1; a payload that is not FuncData stores nothing.
            if (result.isSuccess) {
                (result.data as? FuncData)?.list?.forEach {
                    MmkvStore.putBoolean(it.sceneAlias, it.status == 1)
                    MmkvStore.putBoolean("func_${it.sceneAlias}", it.status == 1)
                }
            } else {
                AppLog.w(TAG, "请求失败: " + result.msg)
            }
            // Reached both on success and on a failed code, so a bad reply still moves startup on.
            activity.showSplashAd()
            return Unit
        }

        @JvmStatic
        fun onPreInitError(activity: AhfwSplashActivity<*, *>, error: Throwable): Any {
            AppLog.w(TAG, "preInit: $error")
            activity.showSplashAd()
            return Unit
        }

        /** 剩余秒数 9..0 → 进度 10..100 */
        @JvmStatic
        fun onCountdownTick(activity: AhfwSplashActivity<*, *>, seconds: Int) {
            // For example, 4 seconds left gives (10 - 4) * 10 = 60.
            activity.progressNum((10 - seconds) * 10)
        }

        /** 倒计时结束 */
        @JvmStatic
        fun onPrivacyAcceptedChanged(activity: AhfwSplashActivity<*, *>, finished: Boolean) {
            // A false value does nothing; only true moves on to the ad step.
            if (finished) activity.showSplashAd()
        }
    }
}

/** startEvent 的设备号回调：存下设备号，然后预配置（出错也继续） */
class `AhfwSplashActivity$startEvent$1`(private val activity: AhfwSplashActivity<*, *>) : StringResultCallback {
    /**
     * Both outcomes call preInit, so a missing device id never blocks the config request.
     */
    override fun onSuccess(str: String) {
        MmkvStore.putNonEmpty("deviceId", str)
        activity.preInit()
    }

    override fun onError(str: String) {
        AppLog.w("AhfwSplashActivity", "device id: $str")
        activity.preInit()
    }
}
