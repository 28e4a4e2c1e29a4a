package app.ads2

import android.content.Context
import android.database.Cursor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.NetworkInfo
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentManager
import app.adcallback.AdCallback
import app.adcallback.AdLoadListener
import app.adlog.AdLog
import app.attribution.AttributionConfig
import app.bidding.BiddingLog
import app.cachekey.FileRequest
import app.callbacks.ValueListener
import app.cast.NumberUtil
import app.cast.ValueCaster
import app.core.AppLog
import app.manager.StateHolder
import app.dateparse.DateStringParser
import app.diskcache.EmptyPayload
import app.diskcache.EventStore
import app.errors.CastException
import app.events.EventListener2
import app.express.ExpressState
import app.idsource.IdSource
import app.lifecycle.Lifecycle
import app.lifecycle.LifecycleHost
import app.lifecycle.LifecycleListener
import app.logging.Logger
import app.logging.LoggerFactory
import app.media.ByteBufferDataSource
import app.media.DataSourceProvider
import app.oaid.OaidHolder
import app.openid.IdCacheEntry
import app.openid.OpenIdManager
import app.prefs.PreferencesUtil
import app.provider.ValueProvider
import app.reflect.ReflectionCache
import app.schedule.AlarmScheduler
import app.taskcallback.TaskCallback
import app.tasks.ConfigurableTask
import app.tasks.StartListener
import app.umeng.RtLog
import com.fentetix.common.ui.splash.AhfwSplashActivity
import com.baidu.mobads.sdk.api.BiddingListener
import com.google.gson.internal.s_2
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.comm.util.AdError
import org.json.JSONObject
import java.io.File
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.sql.Time
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap

/**
 * 多种回调实现的组合类，具体行为由 [kind] 区分。
 */
class AdSdkHelper : s_2, ConfigurableTask, EventListener2, NativeADMediaListener, DataSourceProvider, ValueListener,
    IdSource, BiddingListener, LoggerFactory, ValueCaster, AdCallback, AdLoadListener, Lifecycle, LifecycleHost,
    TaskCallback, ValueProvider, StartListener {

    @JvmField
    val kind: Int

    constructor(modulus: Int) {
        kind = 13
        // 预先计算各段位对应的结果表（结果未被使用）
        val map = HashMap<Int, Int>()
        // exponent is modulus - 2; stored keys are powers of two and low-bit prefixes of the
        // exponent, each at least 64. For modulus 7 the exponent is 5, nothing reaches 64, and the
        // map stays empty.
        val exponent = modulus - 2
        val bitLength = 32 - Integer.numberOfLeadingZeros(exponent)
        val negModulus = -modulus
        // Newton steps for the inverse of negModulus mod 2^32: n alone is right in the low 3 bits,
        // and each step doubles that (6, 12, 24, 48), so for an odd modulus negModulus * inverse
        // wraps to 1.
        var inverse = (2 - negModulus * negModulus) * negModulus
        inverse = (2 - negModulus * inverse) * inverse
        inverse = (2 - negModulus * inverse) * inverse
        inverse = (2 - negModulus * inverse) * inverse
        for (bit in 1 until bitLength) {
            val low = 1 shl (bit - 1)
            if (low >= 64 && !map.containsKey(low)) {
                map[low] = shiftedProduct(modulus, inverse, low)
            }
            val mask = 1 shl bit
            if ((exponent and mask) != 0) {
                val part = (mask - 1) and exponent
                if (part >= 64 && !map.containsKey(part)) {
                    map[part] = shiftedProduct(modulus, inverse, part)
                }
            }
        }
    }

    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    constructor(kind: Int, owner: Any?) {
        this.kind = kind
    }

    constructor(ctx: Context) {
        kind = 27
    }

    constructor(state: ExpressState?, manager: FragmentManager?) {
        kind = 24
    }

    override fun accepts(value: Any?): Boolean {
        return value is NetworkInfo || value == null
    }

    /**
     * Returns null for null, empty or "null" (any case) strings; Time as is; Date and Calendar by
     * their millis; numbers and all-digit strings as epoch millis; "HH:mm:ss" strings through
     * Time.valueOf; other strings through DateStringParser. Zero or negative millis throw
     * CastException, including unlisted types, which start from 0.
     */
    override fun apply(value: Any?): Any? {
        if (value == null) {
            return null
        }
        if (value is Time) {
            return value
        }
        if (value is Date) {
            return Time(value.time)
        }
        if (value is Calendar) {
            return Time(value.timeInMillis)
        }
        var millis: Long = if (value is BigDecimal) {
            NumberUtil.toLongValue(value)
        } else if (value is Number) {
            value.toLong()
        } else {
            0L
        }
        if (value is String) {
            if (value.length == 0 || "null".equals(value, ignoreCase = true)) {
                return null
            }
            if (NumberUtil.isNumeric(value)) {
                millis = value.toLong()
            } else {
                // Only the shape is checked here; Time.valueOf throws IllegalArgumentException for
                // text like "ab:cd:ef".
                if (value.length == 8 && value[2] == ':' && value[5] == ':') {
                    return Time.valueOf(value)
                }
                val parser = DateStringParser(value)
                if (!parser.scan(false)) {
                    throw CastException("can not cast to Timestamp, value : " + value, 0)
                }
                millis = parser.calendar.time.time
            }
        }
        if (millis <= 0L) {
            throw CastException(androidx.camera.video.s_2.k(value, "can not cast to Date, value : "), 0)
        }
        return Time(millis)
    }

    override fun getFile(request: FileRequest?): File? {
        return null
    }

    /**
     * The listener is started at once and never kept, so removeListener has nothing to undo.
     */
    override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    override fun firstCode(): Int {
        return when (kind) {
            21 -> 55
            else -> 44
        }
    }

    override fun secondCode(): Int {
        return when (kind) {
            21 -> 56
            else -> 45
        }
    }

    override fun getLogger(name: String?): Logger {
        return org.slf4j.helpers.c_2.a
    }

    override fun onValue(value: Any?) {}

    override fun removeListener(listener: LifecycleListener) {}

    /**
     * kind 2 yields an insertion-ordered set; every other kind a concurrent map.
     */
    override fun i(): Any {
        return when (kind) {
            2 -> LinkedHashSet<Any>()
            else -> ConcurrentHashMap<Any, Any>()
        }
    }

    override fun putFile(request: FileRequest?, store: EventStore?) {}

    override fun initExtractor(extractor: MediaExtractor, source: Any?) {
        // source must be a ByteBuffer; anything else fails with ClassCastException before the data
        // source is set.
        val buffer = source as ByteBuffer
        extractor.setDataSource(ByteBufferDataSource(buffer))
    }

    override fun initRetriever(retriever: MediaMetadataRetriever, source: Any?) {
        val buffer = source as ByteBuffer
        retriever.setDataSource(ByteBufferDataSource(buffer))
    }

    override fun onBiddingResult(result: Boolean, msg: String?, remainMap: HashMap<String, Any>?) {
        when (kind) {
            14 -> BiddingLog.log("baidu-onBiddingResult-win: ", "msg: ", msg, result)
            15 -> BiddingLog.log("baidu-onBiddingResult-win: ", "msg: ", msg, result)
            16 -> BiddingLog.log("baidu-onBiddingResult-win: ", "msg: ", msg, result)
            17 -> BiddingLog.log("baidu-onBiddingResult-win: ", "msg: ", msg, result)
            else -> BiddingLog.log("baidu-onBiddingResult-win: ", "msg: ", msg, result)
        }
    }

    override fun onError(message: String?) {
        AppLog.log("InitConfig", "error:" + message)
    }

    override fun onSuccess() {
        AppLog.log("InitConfig", "getFuncConfig_succ")
    }

    override fun onVideoClicked() {
        AdLog.log("GdtBanner-gdtNativeAd", "onVideoClicked")
    }

    override fun onVideoCompleted() {}

    override fun onVideoError(error: AdError?) {}

    override fun onVideoInit() {
        AdLog.log("GdtBanner-gdtNativeAd", "onVideoInit: ")
    }

    override fun onVideoLoaded(duration: Int) {
        AdLog.log("GdtBanner-gdtNativeAd", "onVideoLoaded: ")
    }

    override fun onVideoLoading() {
        AdLog.log("GdtBanner-gdtNativeAd", "onVideoLoading: ")
    }

    override fun onVideoPause() {}

    override fun onVideoReady() {
        AdLog.log("GdtBanner-gdtNativeAd", "onVideoReady")
    }

    override fun onVideoResume() {}

    override fun onVideoStart() {
        AdLog.log("GdtBanner-gdtNativeAd", "onVideoStart")
    }

    override fun onVideoStop() {
        AdLog.log("GdtBanner-gdtNativeAd", "onVideoStop")
    }

    fun obtainState(activity: AhfwSplashActivity<*, *>?): StateHolder {
        val current = StateHolder.instance
        if (current == null) {
            // The holder is read again under the lock so a caller that lost the race reuses the
            // one already stored.
            return synchronized(this) {
                var created = StateHolder.instance
                if (created == null) {
                    created = StateHolder()
                    StateHolder.instance = created
                }
                created
            }
        }
        return current
    }

    override fun getOaid(context: Context?): String? {
        var oaid: String? = null
        when (kind) {
            // 魅族
            11 -> {
                if (context != null) {
                    val application: Context? = try {
                        // The currentApplication method is looked up once and kept in
                        // ReflectionCache; any failure is logged and leaves application null, so
                        // no id is read.
                        if (ReflectionCache.getCurrentApplicationMethod == null) {
                            val method = Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            ReflectionCache.getCurrentApplicationMethod = method
                            method.isAccessible = true
                        }
                        ReflectionCache.getCurrentApplicationMethod.invoke(null) as Context?
                    } catch (e: Exception) {
                        Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString())
                        null
                    }
                    if (application != null && OpenIdManager.getInstance().isSupported(application, false)) {
                        val manager = OpenIdManager.getInstance()
                        val applicationContext = context.applicationContext
                        val entry = manager.cache as IdCacheEntry
                        // A cached id is returned while its expiry is in the future; otherwise the
                        // provider is queried with entry.key, and its id and expiry replace the
                        // cached ones.
                        if (entry.expireTime > System.currentTimeMillis()) {
                            oaid = entry.oaid as String?
                        } else if (manager.isSupported(applicationContext, true)) {
                            val uri = Uri.parse("content://com.meizu.flyme.openidsdk/")
                            var cursor: Cursor? = null
                            try {
                                cursor = applicationContext.contentResolver
                                    .query(uri, null, null, arrayOf(entry.key as String?), null)
                                if (cursor != null) {
                                    val result = OpenIdManager.parseCursor(cursor)
                                    oaid = result.oaid
                                    entry.oaid = oaid
                                    entry.expireTime = result.expireTime
                                    // A result code other than 1000 clears the manager's cache
                                    // after the new values are written.
                                    if (result.code != 1000) {
                                        manager.clearCache(applicationContext)
                                        if (!manager.isSupported(applicationContext, false)) {
                                            "not support, forceQuery isSupported: " +
                                                manager.isSupported(applicationContext, true)
                                        }
                                    }
                                } else if (manager.isSupported(applicationContext, false)) {
                                    "forceQuery isSupported : " + manager.isSupported(applicationContext, true)
                                }
                            } catch (e: Exception) {
                                // Query failures are swallowed, leaving oaid as last set; the
                                // cursor is closed either way.
                                e.message
                            } finally {
                                cursor?.close()
                            }
                        }
                    }
                }
            }
            // 通过反射缓存的 getter 读取
            12 -> {
                if (context != null && OaidHolder.mClass != null && OaidHolder.mInstance != null) {
                    val getter = OaidHolder.mGetter
                    val target = OaidHolder.mInstance
                    if (target != null && getter != null) {
                        try {
                            val result = getter.invoke(target, context)
                            if (result != null) {
                                // A non-String result throws ClassCastException inside the try and
                                // is logged like an invoke failure.
                                oaid = result as String
                            }
                        } catch (e: Exception) {
                            Log.e("IdentifierManager", "invoke exception!", e)
                        }
                    }
                }
            }
            // nubia
            else -> {
                if (context != null) {
                    val uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid")
                    val cursor = context.contentResolver.query(uri, null, null, null, null)
                    if (cursor != null) {
                        // Only the first row is read; a null cursor or empty result leaves the id
                        // null.
                        if (cursor.moveToNext()) {
                            oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"))
                        }
                        cursor.close()
                    }
                }
            }
        }
        // null whenever context is null or no source yields an id.
        return oaid
    }

    override fun create(): Any {
        return EmptyPayload()
    }

    companion object {
        @Volatile
        @JvmField
        var instance: AdSdkHelper? = null

        @JvmStatic
        fun getInstance(): AdSdkHelper {
            // instance is volatile, so the check outside the lock sees a fully published helper;
            // the shared helper has kind 0.
            if (instance == null) {
                synchronized(AdSdkHelper::class.java) {
                    if (instance == null) {
                        val created = AdSdkHelper(0, 0.toByte())
                        Handler(Looper.getMainLooper())
                        instance = created
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun saveAttributionCache(context: Context?, data: JSONObject?, status: Int) {
            // Writes {"status": status, "data": data}, omitting data when null, and commit writes
            // synchronously. Missing preferences skip the write, and any Throwable is ignored.
            try {
                val preferences = PreferencesUtil.get(context)
                if (preferences != null) {
                    val cache = JSONObject()
                    cache.put("status", status)
                    if (data != null) {
                        cache.put("data", data)
                    }
                    preferences.edit().putString("um_attribution_result_cache", cache.toString()).commit()
                    RtLog.log("MobclickRT", "--->>> [attribution] cache saved: status=" + status)
                }
            } catch (_: Throwable) {
            }
        }

        @JvmStatic
        fun scheduleRetry(context: Context) {
            RtLog.log("MobclickRT", "--->>> [attribution] scheduleRetry: delay 1000ms")
            // The processor is scheduled to run after 1000 ms.
            AlarmScheduler.schedule(context, 32809, AttributionConfig.getInstance(context).processor, 1000L)
        }

        @JvmStatic
        fun getFirstLaunchTime(context: Context): Long {
            // Without preferences the current time is returned and not stored, so each call
            // differs.
            val preferences = PreferencesUtil.get(context) ?: return System.currentTimeMillis()
            val saved = preferences.getLong("um_attribution_first_launch_time", 0L)
            // A stored value of 0 or less counts as missing; the first call stores now and later
            // calls return that same value.
            if (saved > 0L) {
                return saved
            }
            val currentTimeMillis = System.currentTimeMillis()
            preferences.edit().putLong("um_attribution_first_launch_time", currentTimeMillis).commit()
            RtLog.log("MobclickRT", "--->>> [attribution] firstLaunchTime created: " + currentTimeMillis)
            return currentTimeMillis
        }

        /**
         * Montgomery-reduces 1 by 2^bits for an odd modulus with the inverse built in the
         * constructor: each round adds the multiple of modulus that clears the low bits and shifts
         * them out, leaving a value congruent to 2^-bits. For example, bits 70 gives two 32-bit
         * rounds, then a 6-bit one.
         */
        @JvmStatic
        fun shiftedProduct(modulus: Int, inverse: Int, bits: Int): Int {
            var remaining = bits
            var result = 1
            while (remaining >= 32) {
                // Masking the product to an unsigned Long keeps it plus result inside 64 bits for
                // any non-negative Int modulus.
                result = (((0xffffffffL and (inverse * result).toLong()) * modulus + result) ushr 32).toInt()
                remaining -= 32
            }
            if (remaining > 0) {
                // -1 ushr -remaining keeps the low remaining bits, because Int shift counts use
                // only their low five bits: remaining 6 shifts by 26.
                return (((0xffffffffL and ((inverse * result) and (-1 ushr -remaining)).toLong()) * modulus + result)
                    ushr remaining).toInt()
            }
            return result
        }
    }
}
