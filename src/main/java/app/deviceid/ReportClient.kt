/*
 * Reads device identifiers from a vivo content provider, builds a feedback page URL, and uploads
 * error and event logs to the server. Each public method reads the lateinit context, so a
 * constructor that takes a Context must have set it before any of them runs. The singleton from
 * getInstance is built with the one-argument constructor, so it has no context. buildFeedbackUrl,
 * reportError and reportEvent each wait for UmengHelper.requestOaid's callback on a
 * CountDownLatch, which blocks the calling thread until the OAID arrives. The two report methods
 * then send their log through RequestClient2 and ignore the result.
 */
package app.deviceid

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log
import app.ads2.AdSdkHelper
import app.config.AppConfig
import app.core.MmkvStore
import app.http.RequestClient2
import app.runtime.UmengHelper
import com.fentetix.common.net.bean.ErrorLog
import com.fentetix.common.net.bean.EventLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.concurrent.CountDownLatch

/**
 * 设备标识查询、归因结果处理、反馈页 URL 构造与日志上报。
 */
class ReportClient {

    companion object {
        private const val TAG = "MobclickRT"

        /** 全局共享实例 */
        @JvmField
        var instance: ReportClient? = null

        @JvmStatic
        fun getInstance(): ReportClient {
            // The first call creates the shared instance with type 1 and no context, and later
            // calls return that same object until the field is reassigned.
            if (instance == null) instance = ReportClient(1)
            return instance!!
        }
    }

    /** 实例用途编号 */
    val type: Int

    /**
     * This field is left unset by the one-argument constructor, and reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    constructor(type: Int) {
        this.type = type
    }

    constructor(context: Context, type: Int, flag: Boolean) {
        this.type = type
        this.context = context
    }

    constructor(context: Context, type: Int) {
        this.type = type
        this.context = context
    }

    constructor(helper: AdSdkHelper, context: Context) {
        // This constructor always fixes type to 13.
        this.type = 13
        this.context = context
    }

    /** 通过 vivo IdProvider 查询设备标识，失败或无结果时返回 null */
    fun queryIdentifier(i: Int, suffix: String?): String? {
        // Codes 1, 2 and 4 append suffix to the provider path, and code 5 queries a different
        // authority. Any code outside 0 to 5 returns null without a query.
        val parse = when (i) {
            0 -> Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID")
            1 -> Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_$suffix")
            2 -> Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_$suffix")
            3 -> Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/UDID")
            4 -> Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_$suffix")
            5 -> Uri.parse("content://com.vivo.abe.exidentifier/guid")
            else -> return null
        }
        var query: Cursor? = null
        var str: String? = null
        try {
            query = context
                .contentResolver
                .query(parse, null, null, null, null)
            // Only the first row's "value" column is read, so a cursor with no rows leaves str
            // null.
            if (query != null) {
                if (query.moveToNext()) {
                    str = query.getString(query.getColumnIndex("value"))
                }
            } else {
                Log.d("VMS_SDK_DB", "return cursor is null,return")
            }
        } catch (e: Exception) {
            str = null
            Log.e("VMS_SDK_DB", "return cursor is error")
        } finally {
            // The cursor is closed on every path, including after an exception.
            query?.close()
        }
        return str
    }

    /**
     * 构造反馈页面 URL。
     * 前置：设置 context 字段。
     */
    fun buildFeedbackUrl(): String {
        val ctx = context
        // Parameters are joined in insertion order. Device_id, mobile, app_name and channel are
        // added only when non-empty, while pkg_name is always added.
        val params = ArrayList<Pair<String, String>>()

        // 设备 ID
        val deviceId = MmkvStore.getDeviceId()
        if (deviceId.isNotEmpty()) {
            params.add(Pair("device_id", deviceId))
        }

        // 手机号，优先 loginPhone，其次 mobile
        val mobile = MmkvStore.getString("loginPhone",  "").ifEmpty { MmkvStore.getString("mobile", "") }
        if (mobile.isNotEmpty()) {
            params.add(Pair("mobile", mobile))
        }

        // 通用字段
        val appName = AppConfig.getAppName(ctx)
        if (appName.isNotEmpty()) params.add(Pair("app_name", appName))
        params.add(Pair("pkg_name", AppConfig.getPackageName2(ctx)))
        val channel = AppConfig.getChannelName(ctx)
        if (channel.isNotEmpty()) params.add(Pair("channel", channel))

        // OAID（同步等待回调获取）
        val countDownLatch = CountDownLatch(1)
        // The single-slot array lets the callback hand its value back to this method, and the
        // latch makes the method wait until it does.
        val oaidHolder = arrayOfNulls<String>(1)
        UmengHelper.requestOaid(ctx.applicationContext) { value ->
            oaidHolder[0] = "$value"
            countDownLatch.countDown()
        }
        try {
            countDownLatch.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        val oaid = "${oaidHolder[0]}"
        if (oaid.isNotEmpty()) {
            params.add(Pair("oaid", oaid))
        }

        // For example, with deviceId "d1", no phone, app name "A", package "p", no channel and
        // OAID "o", the result is the stored base URL plus
        // "feedback/index?device_id=d1&app_name=A&pkg_name=p&oaid=o".
        return MmkvStore.getString("feedbackBaseUrl", "https://service.example/") + "feedback/index?" +
            params.joinToString("&") { (key, value) -> "$key=$value" }
    }

    /** 错误上报（ErrorLog DTO → 服务端） */
    fun reportError(errorCode: Int, errorMsg: String?, stack: String?, slotId: String) {
        // The error consumer does nothing, but supplying it still keeps RxJava from reporting a
        // missing error handler when the upload fails.
        val onError: (Throwable) -> Unit = { }
        val ctx = context
        val pkgName = AppConfig.getPackageName2(ctx)
        val channel = AppConfig.getChannelName(ctx)
        val latch = CountDownLatch(1)
        val oaidHolder = arrayOfNulls<String>(1)
        UmengHelper.requestOaid(ctx.applicationContext) { v ->
            oaidHolder[0] = "$v"
            latch.countDown()
        }
        try { latch.await() } catch (e: InterruptedException) { e.printStackTrace() }
        val oaid = "${oaidHolder[0]}"
        // The constructor arguments are positional, so their order must match the ErrorLog
        // declaration.
        val errorLog = ErrorLog(oaid, channel, pkgName, errorMsg, errorCode, stack, slotId)
        // The request runs on the io scheduler and its result is observed on the Android main
        // thread. Success and failure both end silently.
        RequestClient2.getClient()
            .uploadErrorLog(errorLog)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { onError(it) })
    }

    /** 事件埋点（EventLog DTO → 服务端） */
    fun reportEvent(eventId: String?, eventName: String?, eventValue: String?, slotId: String, mediaId: String) {
        val onError: (Throwable) -> Unit = { }
        val ctx = context
        val pkgName = AppConfig.getPackageName2(ctx)
        val channel = AppConfig.getChannelName(ctx)
        val latch = CountDownLatch(1)
        val oaidHolder = arrayOfNulls<String>(1)
        UmengHelper.requestOaid(ctx.applicationContext) { v ->
            oaidHolder[0] = "$v"
            latch.countDown()
        }
        try { latch.await() } catch (e: InterruptedException) { e.printStackTrace() }
        val oaid = "${oaidHolder[0]}"
        val ver = AppConfig.getVersionName(ctx)
        val logEvent = MmkvStore.getString("log_event", "")
        // Besides the call arguments, the event carries the app version, a constant 0 and whatever
        // text is stored under "log_event", or an empty string if nothing is stored.
        val eventLog = EventLog(pkgName, channel, ver, oaid, eventId, eventValue, eventName, slotId, mediaId, 0, logEvent)
        RequestClient2.getClient()
            .uploadEventLog(eventLog)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { onError(it) })
    }
}
