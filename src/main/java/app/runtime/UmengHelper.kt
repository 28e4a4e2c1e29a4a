/*
 * Static entry points for analytics setup. init only pre-initializes, while initPush runs the full
 * UMConfigure init as a phone device with the given secret. Both requestOaid overloads call their
 * callback synchronously, before returning.
 */
package app.runtime

import android.content.Context
import com.umeng.commonsdk.UMConfigure
import io.reactivex.functions.BiConsumer

/**
 * 友盟 / OAID：友盟经 UMConfigure 预初始化、初始化；推送 SDK 没有接入。
 * 这里没有 OAID SDK，所以每个取 OAID 的调用都同步回答 ""。
 */
object UmengHelper {
    /**
     * A shared monitor for callers to synchronize on; nothing in this object locks it.
     */
    @JvmField
    val lock = Any()

    /** 1 = 预初始化（不依赖隐私政策） */
    @JvmField
    var initMode = 0

    @JvmStatic
    fun init(context: Context, appKey: String, channel: String) {
        UMConfigure.preInit(context, appKey, channel)
    }

    @JvmStatic
    fun initPush(context: Context, appKey: String, channel: String, pushSecret: String) {
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, pushSecret)
    }

    /** 推送 SDK 没有接入：无事可做 */
    @JvmStatic
    fun enablePush(context: Context) {
    }

    @JvmStatic
    fun requestOaid(context: Context, callback: (String) -> Any?) {
        // The callback's return value is ignored.
        callback("")
    }

    /**
     * The RxJava form for Java callers: its error argument is always null.
     */
    @JvmStatic
    fun requestOaid(context: Context, callback: BiConsumer<String, Throwable?>) {
        callback.accept("", null)
    }
}
