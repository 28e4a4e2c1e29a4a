/*
 * Sets up process-wide services when the app starts and tracks whether any activity is visible, so
 * it can time foreground sessions. onCreate initializes MMKV, the debug flag and the global
 * context, and turns off debug modes of Umeng classes found by reflection. It pre-initializes
 * Umeng and starts push only if the stored privacy flag is "1". It then wires the toast helpers
 * and request base URLs before registering itself for activity callbacks. onActivityStarted and
 * onActivityStopped share a started-activity counter: the first start after a background period
 * may relaunch the splash activity, and the last stop reports the session's elapsed seconds.
 */
package com.fentetix.common.base

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.savedstate.serialization.LogCallback
import com.fentetix.common.net.bean.AppTime
import com.fentetix.common.ui.splash.AhfwSplashActivity
import app.support.AppContext
import com.tencent.mmkv.MMKV
import com.brivenor.zbqstcps.R
import app.config.AppConfig
import app.callback3.ForwardingConsumer
import app.core.AppLog
import app.core.MmkvStore
import app.http.RequestClient2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import oaid.ToastLifecycleCallbacks
import app.oaid.ToastHolder
import app.runtime.UmengHelper
import app.toast.ToastUtils
import callback.OaidLatchCallback
import umeng.UmengConfig
import java.lang.reflect.Method
import java.util.UUID
import java.util.concurrent.CountDownLatch

/**
 * Subclasses supply isDebug. The class is its own ActivityLifecycleCallbacks, registered at the
 * end of onCreate, so the fields below only change after every earlier setup step has run.
 */
abstract class AhfwApplication : Application(), Application.ActivityLifecycleCallbacks {
    private val TAG = "AhfwApplication"
    /**
     * Count of activities started but not yet stopped. It is incremented after the foreground
     * check and decremented before the background check, so both checks see 0 only at the first
     * start and the last stop.
     */
    private var activityReferences = 0
    private var isInForeground = false
    /**
     * Set on the first foreground entry and never cleared, so any later entry is recognised as a
     * return from background.
     */
    private var hasEnteredForeground = false
    /**
     * Millisecond timestamp of the current foreground entry. 0 means no session is pending, and
     * uploadAppSessionTime resets it to 0.
     */
    private var sessionStartAt = 0L
    /**
     * Cleared once an AhfwBaseMainActivity is created. While it stays true, returning from
     * background never relaunches the app.
     */
    private var isFirstOpen = true


    override fun onCreate() {
        super.onCreate()
        // 初始化 MMKV
        MMKV.initialize(applicationContext)
        // 统一判断当前 APP 是否为 Debug 模式
        AppConfig.debugFlag = isDebug()
        AppContext.context = applicationContext // 初始化全局 Context

        // 友盟 SDK 调试模式全局关闭
        runCatching {
            // Each Umeng class is looked up by name, so startup continues when that SDK is absent.
            // A failed lookup yields null, a failed call is ignored, and runCatching absorbs
            // anything else thrown.
            val pushAgentClass: Class<*>? = try { Class.forName("com.umeng.message.PushAgent") } catch (_: ClassNotFoundException) { null }
            // setDebugMode is an instance method, so a PushAgent is built through its no-arg
            // constructor, which is made accessible first.
            val pushAgentInstance: Any? = pushAgentClass?.let { cls ->
                (try { cls.getDeclaredConstructor() } catch (_: NoSuchMethodException) { null })?.apply { isAccessible = true }?.let { ctor ->
                    try { ctor.newInstance() } catch (_: ReflectiveOperationException) { null } catch (_: IllegalArgumentException) { null }
                }
            }
            val setDebugModeMethod: Method? = pushAgentClass?.let { cls ->
                try { cls.getDeclaredMethod("setDebugMode", Boolean::class.javaPrimitiveType) } catch (_: NoSuchMethodException) { null }
            }?.apply { isAccessible = true }
            if (setDebugModeMethod != null && pushAgentInstance != null) {
                try {
                    // Reached only when both the method and an instance were obtained.
                    setDebugModeMethod.invoke(pushAgentInstance, false)
                } catch (_: ReflectiveOperationException) {
                } catch (_: IllegalArgumentException) {
                }
            }

            val umengConfigClass: Class<*>? = try { Class.forName("com.umeng.socialize.Config") } catch (_: ClassNotFoundException) { null }
            if (umengConfigClass != null) {
                try {
                    // getField finds only a public DEBUG field; any failure here, including a
                    // missing field, is swallowed.
                    val debugField = umengConfigClass.getField("DEBUG")
                    debugField.set("DEBUG", false)
                } catch (_: Exception) { }
            }

            val umCrashClass: Class<*>? = try { Class.forName("com.umeng.umcrash.UMCrash") } catch (_: ClassNotFoundException) { null }
            val umCrashDebugMethod: Method? = umCrashClass?.let { cls ->
                try { cls.getDeclaredMethod("setDebug", Boolean::class.javaPrimitiveType) } catch (_: NoSuchMethodException) { null }
            }?.apply { isAccessible = true }
            if (umCrashDebugMethod != null) {
                try {
                    // The null receiver calls setDebug as a static method.
                    umCrashDebugMethod.invoke(null, false)
                } catch (_: ReflectiveOperationException) {
                } catch (_: IllegalArgumentException) {
                }
            }
        }

        // 早期初始化友盟 SDK
        val channel = AppConfig.getChannelName(AppContext.get())
        val uKey = AppContext.get().getString(R.string.um_secert_id)
        // An empty key only shows a toast; UmengHelper.init below still runs with it.
        if (uKey.isEmpty()) {
            Toast.makeText(AppContext.get(), "未配置友盟um_secert_id", Toast.LENGTH_SHORT).show()
        }
        // 预初始化（不依赖隐私政策是否同意）
        synchronized(UmengHelper.lock) {
            // initMode is written under UmengHelper.lock before init reads the state.
            UmengHelper.initMode = 1
        }
        UmengHelper.init(AppContext.get(), uKey, channel)

        // Only the exact string "1" counts as consent. A missing key reads as "", which skips push
        // setup here.
        if (MmkvStore.getString("isPrivacyPolicyAccepted", "") == "1") {
            // The same secret is read again. If it is empty, the toast is shown and both push and
            // UmengConfig.enabled are left untouched.
            val secretKey = AppContext.get().getString(R.string.um_secert_id)
            val pKey = AppContext.get().getString(R.string.um_push_secert_id)
            if (secretKey.isEmpty()) {
                Toast.makeText(AppContext.get(), "未配置友盟um_secert_id", Toast.LENGTH_SHORT).show()
            } else {
                UmengHelper.initPush(AppContext.get(), secretKey, channel, pKey)
                // UmengConfig.enabled is set before enablePush is called.
                UmengConfig.enabled = true
                UmengHelper.enablePush(AppContext.get())
                AppLog.d("UmengManager", "友盟SDK初始化完成")
            }
        }
        // 初始化 Toast 工具
        val helper = ToastUtils.deviceIdHelper
        // The block runs if any of the three toast fields is null. deviceIdHelper is only checked
        // and never assigned here, so a null helper makes the block run even when application and
        // holder are already set.
        if (ToastUtils.application == null || ToastUtils.holder == null || helper == null) {
            ToastUtils.application = this
            val tracker = ToastLifecycleCallbacks.getInstance()
            registerActivityLifecycleCallbacks(tracker)
            val holder = ToastHolder()
            ToastUtils.holder = holder
            holder.application = ToastUtils.application
        }
        // 初始化网络请求地址
        RequestClient2.application = this
        // Both base URLs come from AppConfig for this context and are mirrored into MMKV under
        // baseUrl and funcBaseUrl.
        RequestClient2.baseUrl = AppConfig.getBaseUrl(this)
        MmkvStore.putNonEmpty("baseUrl", RequestClient2.baseUrl)
        RequestClient2.funcBaseUrl = AppConfig.getFuncBaseUrl(this)
        MmkvStore.putNonEmpty("funcBaseUrl", RequestClient2.funcBaseUrl)
        AppLog.i("BaseRequestClient", "BaseRequestClient initialized with BASE_URL: " + RequestClient2.baseUrl)
        AppLog.i("BaseRequestClient", "BaseRequestClient initialized with FUNC_BASE_URL: " + RequestClient2.funcBaseUrl)
        // 生成事件ID
        generateEventUUID()
        // Registered last, so foreground counting starts only after every service above is set up.
        registerActivityLifecycleCallbacks(this)

    }

    /** true=Debug, false=Release */
    abstract fun isDebug(): Boolean

    private fun generateEventUUID() {
        // Stores a fresh random UUID under log_event on each application start; a UUID string is
        // never empty.
        val uuid = UUID.randomUUID()
        MmkvStore.putNonEmpty("log_event", uuid.toString())
    }
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Only AhfwBaseMainActivity subclasses clear isFirstOpen; other activities, such as a
        // splash screen, leave it true.
        if (activity is AhfwBaseMainActivity<*, *>) {
            isFirstOpen = false
        }
    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        // True only for the first activity to start while no session is active.
        if (activityReferences == 0 && !isInForeground) {
            // Read before hasEnteredForeground is set. It is false on the very first launch and
            // true on every later return: launch gives false, while background-then-return gives
            // true.
            val wasInBackground = hasEnteredForeground
            isInForeground = true
            hasEnteredForeground = true
            // 进入/回到前台，开始统计本次会话
            sessionStartAt = System.currentTimeMillis()
            // A relaunch is considered only on a return from background after the main activity
            // has been created at least once.
            if (wasInBackground && !isFirstOpen) {
                val isShowAllAd = MmkvStore.getBoolean("isShowAllAd", false)
                // Read without a default. Only 0, together with isShowAllAd being true, lets the
                // relaunch go ahead.
                val isBlack = MmkvStore.getInt("isBlack")
                AppLog.d(TAG, "isShowAllAd: $isShowAllAd")
                AppLog.d(TAG, "isBlack: $isBlack")
                //黑名单状态下不重新进入
                if (isBlack == 0 && isShowAllAd){
                    AppLog.d(TAG, "后台回到前台重新进app")
                    val onSkippedVideo = MmkvStore.getBoolean("motivateVideo",false)
                    AppLog.d(TAG, "onSkippedVideo: $onSkippedVideo")
                    // When motivateVideo is true the branch is empty, so no relaunch happens.
                    if (onSkippedVideo){
                        //如果需要实现跳过激励视频再打开应用，就不要自动打开并执行下面这行代码
                    }else{
                        restartApp()
                    }
                }

            }
        }
        // Incremented after the check, so the check only ever sees the count before this activity
        // is added.
        activityReferences++
    }

    // 查找项目中继承 AhfwSplashActivity 的子类并返回它；找不到则回退为基类
    private fun findSplashActivityClass(): Class<out AhfwSplashActivity<*, *>> {
        // Scans the activities declared in the package in order and returns the first strict
        // subclass of AhfwSplashActivity. Classes that fail to load are skipped, and a failure of
        // the whole lookup falls back to the base class.
        return try {
            val pm: PackageManager = packageManager
            val info = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            val activities = info.activities ?: emptyArray()
            var found: Class<out AhfwSplashActivity<*, *>>? = null
            for (ai in activities) {
                try {
                    val cls = Class.forName(ai.name)
                    if (AhfwSplashActivity::class.java.isAssignableFrom(cls)) {
                        // The base class itself is excluded, so a declared subclass wins even when
                        // the base is also declared.
                        if (cls != AhfwSplashActivity::class.java) {
                            @Suppress("UNCHECKED_CAST")
                            found = cls as Class<out AhfwSplashActivity<*, *>>
                            break
                        }
                    }
                } catch (_: Throwable) {
                    // 忽略无法加载的类（例如系统类或异常类名）
                }
            }
            // If no subclass is found, for example when only the base class is declared, the base
            // class is returned.
            found ?: AhfwSplashActivity::class.java
        } catch (_: Throwable) {
            AhfwSplashActivity::class.java
        }
    }

    // 重启 APP：直接启动找到的 SplashActivity 子类（或回退为基类）
    private fun restartApp() {
        val splashCls = findSplashActivityClass()
        val intent = Intent(applicationContext, splashCls).apply {
            // NEW_TASK is needed to start an activity from the application context. CLEAR_TASK
            // drops the existing task, so the splash activity becomes the only one in it.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // The splash activity receives backTo=true with this launch.
            putExtra("backTo", true)
        }
        startActivity(intent)
    }


    override fun onActivityStopped(activity: Activity) {
        // Decremented before the check, so stopping the last visible activity brings the count to
        // 0 and ends the session.
        activityReferences--
        if (activityReferences == 0 && isInForeground) {
            isInForeground = false
            // 进入后台，在此上报使用时长（秒）
            uploadAppSessionTime()
            AppLog.d(TAG, "后台")
        }
    }

    // 上报本次会话使用时长（秒）
    private fun uploadAppSessionTime() {
        // A start time of 0 means the session was already reported or never started. It is reset
        // before any upload, so each session is reported at most once.
        if (sessionStartAt <= 0) return
        // The millisecond difference is truncated to whole seconds: 2,500 ms gives 2, while 800 ms
        // gives 0, which is not reported.
        val durationSec = (((System.currentTimeMillis() - sessionStartAt) / 1000L).toInt())
        AppLog.d(TAG, "uploadAppSessionTime: $durationSec")
        sessionStartAt = 0L
        if (durationSec <= 0) return
        val isHasPermission = MmkvStore.getString("isPrivacyPolicyAccepted", "")
        // Device identifiers are gathered and the report is sent only when consent is stored as
        // "1".
        if (isHasPermission == "1"){
                val packageName = AppConfig.getPackageName2(applicationContext)
                val channelName = AppConfig.getChannelName(applicationContext)
                val latchQ = CountDownLatch(1)
                val resultHolder = arrayOf<String?>(null)
                // requestOaid receives the latch and a one-slot array. resultHolder[0] is read
                // only after await returns, and await has no timeout, so this thread waits until
                // the latch reaches zero.
                UmengHelper.requestOaid(
                    applicationContext.applicationContext,
                    OaidLatchCallback(resultHolder, latchQ)
                )
                // An interrupt only prints the stack trace; execution continues with whatever the
                // holder contains.
                try { latchQ.await() } catch (e: InterruptedException) { e.printStackTrace() }
                val imei = resultHolder[0].toString()
                val oaid = "${AppConfig.getAndroidId(applicationContext)}"
                val version = AppConfig.getVersionName(applicationContext)

                // Each report gets its own random event id, separate from the log_event stored at
                // startup.
                val eventId = UUID.randomUUID().toString()

                val payload = AppTime(
                    debug = imei,
                    channel = channelName,
                    packageName = packageName,
                    version = version,
                    imei = oaid,
                    eventId = eventId,
                    duration = durationSec
                )
        try {
            // The request is subscribed on the io scheduler and its results are delivered on the
            // main thread; an exception thrown while building it is only logged.
            val bizResult = RequestClient2.getClient().appTime(payload)
            bizResult.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ForwardingConsumer(2, LogCallback(14)),
                    ForwardingConsumer(3, LogCallback(15))
                )
        }catch (e: Exception) {
            AppLog.d("AppLog", "data: $e")
        }

    }
}

}
