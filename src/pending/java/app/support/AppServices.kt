/*
 * Bundles many unrelated callback and engine interfaces into one class whose constructor `type`
 * picks the behaviour of several methods. The companion keeps shared static state: `reportClient`,
 * `domainResolver`, `domainFlag` and a lock. `buildDomainUrl` calls `requestDomain`, which fetches
 * a body over HTTPS and hands it to the resolver, then reads `DomainResolver.resolvedDomain`.
 * `report` turns `DeviceReportData` into a `DataReportRequest`, runs it on a worker thread and
 * polls the static `DataReportClient.lastResult` for the answer. The other members load images
 * through Glide, read a device identifier, classify the mobile network, or cast values to
 * `Timestamp`.
 */
package app.support

import app.calralin.AdEventUtil
import ads.AdCallback
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.NetworkInfo
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import appcontext.AppContextHolder
import base.CastException
import base.IntEnums
import app.callback3.VoidResultCallback
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.baidu.mobads.sdk.api.BiddingListener
import com.baidu.mobads.sdk.api.INativeVideoListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.internal.ObjectConstructor
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import common.AdInteractionListener
import common.Logger
import app.core.AppLog
import device.DeviceReportData
import device.DeviceReportResult
import deviceid.DeviceIdService
import deviceid.ServiceConnectionManager
import domain.DomainResolver
import executor.ContextTask
import executor.TaskCallback
import executor.TimeoutExecutor
import fallback.FallbackProvider
import jsonutil.CastHelper
import jsonutil.ValueCaster
import listener.StartListener
import logging.LogSource
import prefs.PrefsHelper
import report.DataReportClient
import utils.ResultHandler
import scanner.DateScanner
import strings.StringChecks
import ad.bridge.AdTaskRunnable
import app.telemetry.Mappable
import telemetry.ResolverHolder
import telemetry.SslHelper
import text.Texts
import util.ServiceBinderConnection
import util.StreamUtil
import java.math.BigDecimal
import java.net.URL
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.sql.Date
import java.sql.Time
import java.sql.Timestamp
import java.util.ArrayDeque
import java.util.Calendar
import java.util.HashMap
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

/**
 * `type` is the only state kept per instance; `construct`, `getOaid` and `apply` branch on it.
 */
class AppServices(@JvmField val type: Int) :
    ObjectConstructor<Any>,
    VoidResultCallback,
    ImageEngine,
    StartListener,
    ValueCaster,
    LogSource,
    Mappable,
    INativeVideoListener,
    BiddingListener,
    AdInteractionListener,
    AdCallback,
    TaskCallback,
    ResultHandler {

    /**
     * `extra` is discarded, so this builds the same object as the primary constructor.
     */
    constructor(type: Int, extra: Any?) : this(type)

    companion object {
        @JvmField
        var instance: AppServices? = null

        @JvmField
        var secondaryInstance: AppServices? = null

        // Shared by every instance; `report` dereferences it with `!!` whenever it gets non-null
        // data, so it must be assigned before then.
        @JvmField
        var reportClient: DataReportClient? = null

        // Filled lazily from `ResolverHolder.resolver` on the first `requestDomain` call; it can
        // stay null if the holder is null.
        @JvmField
        var domainResolver: DomainResolver? = null

        // Makes concurrent `report` calls wait for each other, because they all reset and poll the
        // one static `DataReportClient.lastResult`.
        private val reportLock = Any()

        // Negative until the "cj_domain" preference has been read.
        @JvmField
        @Volatile
        var domainFlag: Int = -1

        @JvmStatic
        fun buildUrl(host: String?, path: String?): String {
            if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(path)) {
                return Texts.concat("https://", host, "/", path)
            }
            return ""
        }

        // Blocks the calling thread for up to 15 s to connect and 15 s to read. Every exception is
        // swallowed, and the resolver is only called on HTTP 200.
        @JvmStatic
        fun requestDomain() {
            if (domainResolver == null) {
                domainResolver = ResolverHolder.resolver
            }
            val resolver = domainResolver
            Logger.e("MobclickRT", "--->>> \u53d1\u9001domain\u4e0b\u53d1\u8bf7\u6c42\u3002")
            var connection: HttpsURLConnection? = null
            try {
                connection = URL("https://resolve.umeng.com/resolve").openConnection() as HttpsURLConnection
                // Passing null key and trust managers to `init` makes the TLS context use the
                // platform defaults.
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, null, SecureRandom())
                connection.sslSocketFactory = sslContext.socketFactory
                // Hostname checking is left to whatever verifier `SslHelper` supplies.
                connection.hostnameVerifier = SslHelper.hostnameVerifier()
                connection.connectTimeout = 15000
                connection.readTimeout = 15000
                connection.requestMethod = "GET"
                if (connection.responseCode == 200) {
                    val inputStream = connection.inputStream
                    val bytes = StreamUtil.readBytes(inputStream)
                    try {
                        // A body of zero or one byte is passed on as "", so the resolver always
                        // gets a non-null string.
                        val body = if (bytes != null && bytes.size > 1) String(bytes, Charset.defaultCharset()) else ""
                        resolver?.onResolved(body)
                    } finally {
                        // The stream is closed even when `onResolved` throws; that exception is
                        // then absorbed by the outer catch.
                        StreamUtil.closeQuietly(inputStream)
                    }
                }
            } catch (e: Throwable) {
            } finally {
                // Runs on success and failure alike; `connection` is still null only when opening
                // it failed.
                connection?.disconnect()
            }
        }

        // Starts at 16 and returns it whenever lookup fails, times out, or finds no match. Wi-Fi
        // gives 1, and a mobile connection gives the matching ordinal.
        @JvmStatic
        fun getNetworkType(context: Context?): Int {
            var networkType = 16
            try {
                val unit = TimeUnit.SECONDS
                // The `NetworkInfo` is fetched through `TimeoutExecutor`, so a slow lookup ends in
                // an exception or null instead of blocking indefinitely.
                val networkInfo = TimeoutExecutor.execute(
                    2, 10L, unit, FallbackProvider(25, 0.toByte()),
                    ContextTask(context?.applicationContext, 1), false, 10L, unit, null, false
                ) as NetworkInfo?
                if (networkInfo != null && networkInfo.type == 0) {
                    // Only mobile networks (`type == 0`) reach this mapping; for example subtype
                    // 13 returns ordinal 10 and subtype 12 returns 7.
                    val subtype = networkInfo.subtype
                    // Each network type ordinal is matched against its mobile subtype code.
                    for (ordinal in IntEnums.values(16)) {
                        when (ordinal) {
                            1 -> if (0 == subtype) {
                                return ordinal
                            }
                            2 -> if (1 == subtype) {
                                return ordinal
                            }
                            3 -> if (2 == subtype) {
                                return ordinal
                            }
                            4 -> if (4 == subtype) {
                                return ordinal
                            }
                            5 -> if (5 == subtype) {
                                return ordinal
                            }
                            6 -> if (6 == subtype) {
                                return ordinal
                            }
                            7 -> if (12 == subtype) {
                                return ordinal
                            }
                            8 -> if (8 == subtype) {
                                return ordinal
                            }
                            9 -> if (3 == subtype) {
                                return ordinal
                            }
                            10 -> if (13 == subtype) {
                                return ordinal
                            }
                            11 -> if (11 == subtype) {
                                return ordinal
                            }
                            12 -> if (9 == subtype) {
                                return ordinal
                            }
                            13 -> if (10 == subtype) {
                                return ordinal
                            }
                            14 -> if (15 == subtype) {
                                return ordinal
                            }
                            15 -> if (20 == subtype) {
                                return ordinal
                            }
                            16 -> if (-1 == subtype) {
                                return ordinal
                            }
                            else -> throw NullPointerException()
                        }
                    }
                } else if (networkInfo != null && networkInfo.type == 1) {
                    // `NetworkInfo.type` 1 is the platform's Wi-Fi type.
                    networkType = 1
                }
            } catch (e: Exception) {
            }
            return networkType
        }
    }

    /**
     * Accepts only strings and null.
     */
    override fun accepts(value: Any?): Boolean = value is String || value == null

    /**
     * Builds a new empty container on every call: an `ArrayDeque` for type 2, otherwise a
     * `TreeMap`.
     */
    override fun construct(): Any = when (type) {
        2 -> ArrayDeque<Any>()
        else -> TreeMap<Any, Any>()
    }

    @Synchronized
    fun buildDomainUrl(path: String?): String {
        if (TextUtils.isEmpty(path)) {
            return ""
        }
        requestDomain()
        val domain = DomainResolver.resolvedDomain
        return if (!TextUtils.isEmpty(domain)) "https://$domain/$path" else ""
    }

    /**
     * Both branches return 44, so `type` has no effect here.
     */
    override fun primaryCode(): Int = when (type) {
        21 -> 44
        else -> 44
    }

    /**
     * Both branches return 45, so `type` has no effect here.
     */
    override fun secondaryCode(): Int = when (type) {
        21 -> 45
        else -> 45
    }

    /**
     * Null data, a client without a service, or a poll that times out all make this return null;
     * otherwise the server map is copied into a `DeviceReportResult`.
     */
    @Throws(InterruptedException::class)
    fun report(data: DeviceReportData?): DeviceReportResult? {
        var request: DataReportRequest? = DataReportRequest()
        if (data == null) {
            request = null
        } else {
            request.os = data.os
            request.rpcVersion = data.rpcVersion
            // `bizType` is fixed at "1" and does not come from `data`.
            request.bizType = "1"
            val map = HashMap<String, String>()
            request.bizData = map
            map["apdid"] = data.apdid
            request.bizData.put("apdidToken", data.apdidToken)
            request.bizData.put("umidToken", data.umidToken)
            request.bizData.put("dynamicKey", data.dynamicKey)
            request.deviceData = data.deviceData
        }
        val client = reportClient
        val result: DataReportResult?
        if (request == null) {
            result = null
        } else {
            // reportClient must be set whenever data is non-null, or this throws. Without a
            // service no thread starts, and null is returned.
            result = if (client!!.service != null) synchronized(reportLock) {
                // Cleared first so that a result left by an earlier call cannot be returned for
                // this request.
                DataReportClient.lastResult = null
                Thread(AdTaskRunnable(5, client, request)).start()
                // Polls for the asynchronous result for up to five minutes.
                var remaining = 300000
                // Counting down from 300000 in steps of 50 while `remaining >= 0` allows 6001
                // sleeps, about 300 s. The loop stops early once the worker thread sets
                // `lastResult`.
                while (DataReportClient.lastResult == null && remaining >= 0) {
                    Thread.sleep(50L)
                    remaining -= 50
                }
                DataReportClient.lastResult
            } else null
        }
        // These defaults only survive in the returned object when `resultData` lacks the matching
        // keys; a null `result` returns null instead.
        val reportResult = DeviceReportResult()
        reportResult.success = false
        reportResult.resultCode = ""
        reportResult.apseDegrade = ""
        if (result == null) {
            return null
        }
        reportResult.success = result.success
        reportResult.resultCode = result.resultCode
        val resultData = result.resultData
        if (resultData != null) {
            // Each missing key leaves its field null.
            reportResult.apdid = resultData["apdid"]
            reportResult.apdidToken = resultData["apdidToken"]
            reportResult.dynamicKey = resultData["dynamicKey"]
            reportResult.timeInterval = resultData["timeInterval"]
            reportResult.webrtcUrl = resultData["webrtcUrl"]
            reportResult.reserved = ""
            // Only the first and third characters are used; for example "1,0" gives "1" and "0",
            // while "1" sets only the first field.
            val drmSwitch = resultData["drmSwitch"]
            if (StringChecks.isNotEmpty(drmSwitch)) {
                if (drmSwitch!!.length >= 1) {
                    reportResult.drmSwitchFirst = "" + drmSwitch[0]
                }
                if (drmSwitch.length >= 3) {
                    reportResult.drmSwitchSecond = "" + drmSwitch[2]
                }
            }
            // Uses `containsKey`, so a key present with a null value overwrites the "" default
            // with null.
            if (resultData.containsKey("apse_degrade")) {
                reportResult.apseDegrade = resultData["apse_degrade"]
            }
        }
        return reportResult
    }

    /**
     * The preference is read once, and the result is cached in the static `domainFlag` for the
     * life of the process. Only a stored "1", compared ignoring case, makes this return false.
     */
    @Synchronized
    fun useDefaultDomain(): Boolean {
        if (domainFlag < 0) {
            // A missing preference falls back to "0", which makes this method return true.
            val value = PrefsHelper.getString(AppContextHolder.instance.context as Context, "cj_domain", "0")
            Logger.e("MobclickRT", "--->>> cj_domain\u8bfb\u53d6\u503c\uff1a" + value)
            if ("1".equals(value, ignoreCase = true)) {
                domainFlag = 1
            } else {
                domainFlag = 0
            }
        }
        return domainFlag <= 0
    }

    /**
     * When the context check fails, no request is made. Otherwise the bitmap is sized from 180x180
     * scaled by 0.5, center-cropped and given 8 px rounded corners.
     */
    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(MultiTransformation<Bitmap>(CenterCrop(), RoundedCorners(8)))
            .into(imageView)
    }

    /**
     * Loads into a 200x200 target, center-cropped.
     */
    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .into(imageView)
    }

    /**
     * Loads without any size override or transformation.
     */
    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    /**
     * Pauses the Glide requests tied to this context; `resumeRequests` undoes it.
     */
    override fun pauseRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).resumeRequests()
    }
    /**
     * These lifecycle callbacks do nothing here.
     */
    override fun onError() {}
    override fun onPause() {}
    override fun onResume() {}

    /**
     * Same as `loadImage` but decodes to the given width and height.
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String?, resizeWidth: Int, resizeHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context)
            .load(url)
            .override(resizeWidth, resizeHeight)
            .into(imageView)
    }

    /**
     * Creates a fresh SHA-256 `MessageDigest` and returns whatever `f3.h_2` makes of it. A missing
     * algorithm is rethrown as an unchecked `RuntimeException`.
     */
    override fun createDigest(): Any {
        return try {
            f3.h_2(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Type 11 reads the identifier from a content provider. Any other type binds a device-ID
     * service and queries it over its binder. Both paths return null when nothing is obtained.
     */
    override fun getOaid(context: Context?): String? {
        when (type) {
            11 -> {
                var oaid: String? = null
                if (context != null) {
                    val uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid")
                    val query = context.contentResolver.query(uri, null, null, null, null)
                    if (query != null) {
                        if (query.moveToNext()) {
                            // Only the first row is read; an empty cursor leaves `oaid` null.
                            oaid = query.getString(query.getColumnIndex("device_ids_grndid"))
                        }
                        // The cursor is closed on this path; if `query` throws, no close happens
                        // here.
                        query.close()
                    }
                }
                return oaid
            }
            else -> {
                // Any non-11 type takes this path and requires a non-null context, because of the
                // `!!` below.
                val connection = ServiceBinderConnection(5)
                val intent = Intent()
                intent.setClassName(
                    "com.samsung.android.deviceidservice",
                    "com.samsung.android.deviceidservice.DeviceIdService"
                )
                var oaid: String? = null
                // Flag 1 is `Context.BIND_AUTO_CREATE`; if binding fails, null is returned without
                // unbinding.
                if (context!!.bindService(intent, connection, 1)) {
                    try {
                        oaid = (ServiceConnectionManager.asInterface(connection.getBinder()) as DeviceIdService).getOaid()
                    } catch (e: Exception) {
                    } finally {
                        // Unbinds after every successful bind, even when reading the binder
                        // throws.
                        context.unbindService(connection)
                    }
                }
                return oaid
            }
        }
    }

    /**
     * Logs a fixed success tag.
     */
    override fun onSuccess() {
        AppLog.log("SecureUtil", "submit_succ")
    }

    /**
     * A null error is logged as the text "null".
     */
    override fun onError(error: String?) {
        AppLog.log("SecureUtil", error.toString())
    }

    /**
     * Type 8 answers whether `obj` is one of the three `java.sql` date classes. Every other type
     * converts `obj` to a `Timestamp`, and null in gives null out.
     */
    override fun apply(obj: Any?): Any? {
        when (type) {
            8 -> {
                val jdbcType = obj as Class<*>?
                return jdbcType == Date::class.java || jdbcType == Time::class.java || jdbcType == Timestamp::class.java
            }
            else -> {
                if (obj == null) {
                    return null
                }
                when (obj) {
                    is Calendar -> return Timestamp(obj.timeInMillis)
                    is Timestamp -> return obj
                    is java.util.Date -> return Timestamp(obj.time)
                    else -> {
                        // Numbers are read as epoch milliseconds. Anything that is neither a
                        // number nor a string gets 0 here and ends as `Timestamp(0)`.
                        val longValue = if (obj is BigDecimal) {
                            CastHelper.longValue(obj)
                        } else if (obj is Number) {
                            obj.toLong()
                        } else {
                            0L
                        }
                        if (obj is String) {
                            val value = obj
                            // Empty strings, "null" and "NULL" give null instead of a timestamp.
                            if (value.isEmpty() || "null" == value || "NULL" == value) {
                                return null
                            }
                            // Drops an all-zero fraction. A 29-character value ending ".000000000"
                            // loses 10 characters, and one ending ".000000" loses 7; both leave
                            // the 19-character seconds form.
                            val normalized = when {
                                value.endsWith(".000000000") -> value.substring(0, value.length - 10)
                                value.endsWith(".000000") -> value.substring(0, value.length - 7)
                                else -> value
                            }
                            // Matches the fixed 29-character layout yyyy-MM-dd HH:mm:ss.nnnnnnnnn
                            // by checking separators at indices 4, 7, 10, 13, 16 and 19.
                            if (normalized.length == 29 &&
                                normalized[4] == '-' &&
                                normalized[7] == '-' &&
                                normalized[10] == ' ' &&
                                normalized[13] == ':' &&
                                normalized[16] == ':' &&
                                normalized[19] == '.'
                            ) {
                                // Builds the year from its four digit codes; "1234" gives 4 + 3·10
                                // + 2·100 + 1·1000 = 1234, and any non-digit gives -1.
                                val year = if (normalized[0] in '0'..'9' &&
                                    normalized[1] in '0'..'9' &&
                                    normalized[2] in '0'..'9' &&
                                    normalized[3] in '0'..'9'
                                ) {
                                    (normalized[3].code - 48) + (normalized[2].code - 48) * 10 + (normalized[1].code - 48) * 100 + (normalized[0].code - 48) * 1000
                                } else {
                                    -1
                                }
                                val month = CastHelper.parseTwoDigits(normalized[5], normalized[6])
                                val day = CastHelper.parseTwoDigits(normalized[8], normalized[9])
                                val hour = CastHelper.parseTwoDigits(normalized[11], normalized[12])
                                val minute = CastHelper.parseTwoDigits(normalized[14], normalized[15])
                                val second = CastHelper.parseTwoDigits(normalized[17], normalized[18])
                                // Reads nine fraction digits as nanoseconds; "000000123" gives
                                // 123, and any non-digit gives -1.
                                val nanos = if (normalized[20] in '0'..'9' &&
                                    normalized[21] in '0'..'9' &&
                                    normalized[22] in '0'..'9' &&
                                    normalized[23] in '0'..'9' &&
                                    normalized[24] in '0'..'9' &&
                                    normalized[25] in '0'..'9' &&
                                    normalized[26] in '0'..'9' &&
                                    normalized[27] in '0'..'9' &&
                                    normalized[28] in '0'..'9'
                                ) {
                                    (normalized[28].code - 48) +
                                        (normalized[27].code - 48) * 10 +
                                        (normalized[26].code - 48) * 100 +
                                        (normalized[25].code - 48) * 1000 +
                                        (normalized[24].code - 48) * 10000 +
                                        (normalized[23].code - 48) * 100000 +
                                        (normalized[22].code - 48) * 1000000 +
                                        (normalized[21].code - 48) * 10000000 +
                                        (normalized[20].code - 48) * 100000000
                                } else {
                                    -1
                                }
                                // This `Timestamp` constructor takes years since 1900 and a
                                // zero-based month. A year of 1234 is passed as -666, and month
                                // "07" is passed as 6.
                                return Timestamp(year - 1900, month - 1, day, hour, minute, second, nanos)
                            }
                            // A string that is entirely numeric is read as epoch milliseconds.
                            if (CastHelper.isNumber(normalized)) {
                                return Timestamp(normalized.toLong())
                            }
                            // Anything else is tried as an ISO date, and `CastException` is thrown
                            // if that also fails.
                            val scanner = DateScanner(normalized)
                            if (scanner.scanIsoDate(false)) {
                                return Timestamp(scanner.calendar.time.time)
                            }
                            throw CastException(
                                "can not cast to Timestamp, value : $normalized",
                                0
                            )
                        }
                        // Reached only by non-string values, using the `longValue` computed above.
                        return Timestamp(longValue)
                    }
                }
            }
        }
    }
    /**
     * Logs the message and the success flag through `AdEventUtil`, whatever the outcome.
     */
    override fun onBiddingResult(isBidRequestSuccess: Boolean, msg: String?, otherResults: HashMap<*, *>?) {
        AdEventUtil.logResult("baidu-onBiddingResult-loss: ", "msg: ", msg, isBidRequestSuccess)
    }

    /**
     * Video rendering and completion events are ignored.
     */
    override fun onRenderingStart() {}
    override fun onCompletion() {}

}
