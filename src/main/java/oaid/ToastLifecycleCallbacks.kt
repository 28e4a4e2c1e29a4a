/*
 * Lifecycle callbacks that do nothing for any event. The private constructor and the eager
 * companion instance make one shared object, and getInstance is JvmStatic so that Java code can
 * call it on the class.
 */
package oaid

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 随 Toast 初始化注册的 Activity 生命周期回调（单例）；这里不需要记录什么。
 */
class ToastLifecycleCallbacks private constructor() : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val instance = ToastLifecycleCallbacks()

        @JvmStatic
        fun getInstance(): ToastLifecycleCallbacks = instance
    }
}
