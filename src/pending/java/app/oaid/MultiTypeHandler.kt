package app.oaid

import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.IBinder
import android.os.Parcel
import android.os.SystemClock
import android.util.Log

import encoding.EncodeOptions
import encoding.FileEncoder

import com.fentetix.common.model.AppInfoBean
import com.baidu.mobads.sdk.api.BiddingListener
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor

import resource.ResourceHolder

import binder.ServiceBinderConnection

import app.calralin.AdEventUtil
import app.calralin.InitConfigHost

import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.sql.Date
import java.sql.Time
import java.sql.Timestamp
import java.util.Calendar
import java.util.HashMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap

import media.DataSourceProvider

import app.telemetry.Mappable

import convert.NumberUtil
import convert.ValueCaster

import app.deviceid.IdObserver
import app.core.AppLog
import app.core.MmkvStore as KeyValueStore
import gif.stream.GifDrawableHolder
import bytes.ByteBufferFiles
import app.manager.ConfigSource
import task.TaskCallback
import utils.ResultHandler
import app.callback3.ResultCallback
import ads.AdCallback
import vms.InitOaid
import meizu.MeizuFeature
import reflect.AppContextResolver
import parser.DateStringParser
import errors.CastException

// One handler type for several roles; the behaviour is selected by kind.
public class MultiTypeHandler(public val kind: Int) : ObjectConstructor<Any>, DataSourceProvider, ResultCallback, Mappable, BiddingListener, FileEncoder, ValueCaster, AdCallback, ConfigSource, TaskCallback, ResultHandler {

    constructor(host: InitConfigHost) : this(10)

    @Override
    override fun getPrimaryCode(): Int {
        return 44
    }

    @Override
    override fun getSecondaryCode(): Int {
        return 45
    }

    @Override
    override fun construct(): Any {
        // Kinds 2 and 3 pick a sorted set and a concurrent sorted map; every other kind, including
        // the one the host constructor sets, gets a LinkedTreeMap.
        return when (this.kind) {
            2 -> TreeSet<Any>()
            3 -> ConcurrentSkipListMap<Any, Any>()
            else -> LinkedTreeMap<Any, Any>(true)
        }
    }

    @Override
    override fun onBiddingResult(isSuccess: Boolean, msg: String?, result: HashMap<String, Any>?) {
        AdEventUtil.logBiddingResult("baidu-onBiddingResult-loss: ", "msg: ", msg, isSuccess)
    }

    @Override
    override fun onError(error: String) {
        AppLog.log("InitConfig", "getAppInfo error: " + error)
    }

    @Override
    override fun onFinish(data: Any?) {
        // The cast fails for anything other than an AppInfoBean, null included, so nothing is
        // stored unless the bean is present.
        val bean = data as AppInfoBean
        val appStatus = bean.getApp_status()
        KeyValueStore.putInt("appStatus", appStatus)
        val appIcpNum = bean.getApp_icp_num()
        KeyValueStore.putString("appIcpNum", appIcpNum)
        AppLog.log("InitConfig", "getAppInfo success")
    }

    @Override
    override fun encodeStrategy(options: EncodeOptions?): Int {
        return 1
    }

    @Override
    override fun accepts(data: Any?): Boolean? {
        // Null is accepted along with strings.
        return data is String || data == null
    }

    @Override
    override fun apply(data: Any?): Any? {
        return when (this.kind) {
            20 -> {
                var date: Date? = null
                if (data != null) {
                    // java.sql.Date extends java.util.Date, so it is tested first and returned
                    // unchanged rather than copied.
                    if (data is Date) {
                        date = data
                    } else if (data is java.util.Date) {
                        date = Date(data.time)
                    } else if (data is Calendar) {
                        date = Date(data.timeInMillis)
                    } else {
                        // Types other than dates, calendars, numbers and strings keep 0 here and
                        // are rejected by the check below.
                        var millis: Long = if (data is BigDecimal) {
                            NumberUtil.toLongValue(data)
                        } else if (data is Number) {
                            data.toLong()
                        } else {
                            0L
                        }
                        if (data is String) {
                            val text: String = data
                            // Empty, "null" and "NULL" mean no value and give null instead of an
                            // error.
                            if (text.isEmpty() || "null" == text || "NULL" == text) {
                                return date
                            }
                            // A numeric string is taken as epoch milliseconds, so "1000" becomes
                            // Date(1000); other text must parse as an ISO date.
                            if (NumberUtil.isNumber(text)) {
                                millis = java.lang.Long.parseLong(text)
                            } else {
                                val dateParser = DateStringParser(text)
                                if (!dateParser.scanIsoDate(false)) {
                                    throw CastException("can not cast to Timestamp, value : $text", 0)
                                }
                                millis = dateParser.calendar.time.time
                            }
                        }
                        // Zero or negative milliseconds are rejected, so "0" or -5 throws instead
                        // of giving the epoch.
                        if (millis <= 0L) {
                            throw CastException("can not cast to Date, value : $data", 0)
                        }
                        date = Date(millis)
                    }
                }
                date
            }
            else -> {
                var obj1: Any?
                val it: MutableMap<String?, Any?> = data as MutableMap<String?, Any?>
                // Registers the three SQL time types by class name; this branch always returns
                // null, since the loop ends by clearing obj1.
                val types = arrayOf(Time::class.java, Date::class.java, Timestamp::class.java)
                var i = 0
                while (true) {
                    if (i < 3) {
                        val clazz = types[i]
                        if (clazz != null) {
                            obj1 = it.put(clazz.getName(), clazz)
                        }
                        i++
                    } else {
                        obj1 = null
                        break
                    }
                }
                obj1
            }
        }
    }

    public override fun encode(input: Any?, file: File?, options: EncodeOptions?): Boolean {
        val drawable = (input as ResourceHolder<*>).get() as GifDrawableHolder
        var success = false
        try {
            // The read-only view has its own position, so writing it leaves the decoder's buffer
            // position unchanged.
            ByteBufferFiles.write(drawable.state.frameLoader.decoder.data.asReadOnlyBuffer(), file)
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
        }
        return success
    }

    @Override
    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any?) {
        val descriptor = source as AssetFileDescriptor
        // Offset and length limit reading to the asset's own range within the shared file
        // descriptor.
        retriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength())
    }

    @Override
    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, source: Any?) {
        val descriptor = source as AssetFileDescriptor
        extractor.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength())
    }

    @Override
    override fun getOaid(context: Context?): String? {
        return when (this.kind) {
            // Huawei open device identifier service
            11 -> {
                var s: String? = null
                val serviceConnection = ServiceBinderConnection(2)
                val intent = Intent("com.uodis.opendevice.OPENIDS_SERVICE")
                intent.setPackage("com.huawei.hwid")
                // Without a successful bind the result stays null.
                if (context!!.bindService(intent, serviceConnection, 1)) {
                    val id: String? = try {
                        val iBinder: IBinder = serviceConnection.getBinder()
                        val parcel: Parcel = Parcel.obtain()
                        val parcel2: Parcel = Parcel.obtain()
                        try {
                            // The token must match the remote interface or the call is refused;
                            // readException then raises any remote error before the string is
                            // read.
                            parcel.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                            iBinder.transact(1, parcel, parcel2, 0)
                            parcel2.readException()
                            parcel2.readString()
                        } finally {
                            // Both parcels go back to the pool even when the transaction throws.
                            parcel2.recycle()
                            parcel.recycle()
                        }
                    } catch (e: Exception) {
                        // Any failure gives null, and the finally below still unbinds first.
                        return null
                    } finally {
                        // Unbinding here runs on success and failure alike, so the connection
                        // never outlives this call.
                        context.unbindService(serviceConnection)
                    }
                    s = id
                }
                s
            }
            // vivo identifier provider
            12 -> {
                var s2: String? = null
                if (context != null && (if (InitOaid.getInstance(context) == null) false else InitOaid.isSupported()) && InitOaid.getInstance(context) != null) {
                    val cachedId: String? = InitOaid.oaid
                    // A cached id is returned at once without a new request.
                    if (cachedId != null) {
                        InitOaid.updateId(0, cachedId)
                        s2 = InitOaid.oaid
                    } else {
                        val lock: Any = InitOaid.lock
                        synchronized(lock) {
                            InitOaid.requestId(0)
                            val startTime: Long = SystemClock.uptimeMillis()
                            try {
                                (lock as Object).wait(2000L)
                            } catch (interruptedException: InterruptedException) {
                                Log.e("VMS_SDK_Client", "queryId: lock error")
                            }
                            // A timeout is only logged; the method still returns whatever the id
                            // holds, possibly null.
                            if (SystemClock.uptimeMillis() - startTime >= 2000L) {
                                Log.d("VMS_SDK_Client", "query timeout")
                            }
                        }
                        // Checked again under the class lock so that concurrent callers register
                        // only one content observer.
                        if (InitOaid.observer == null) {
                            val appContext: Context = InitOaid.appContext
                            synchronized(InitOaid::class.java) {
                                if (InitOaid.observer == null) {
                                    val owner: InitOaid = InitOaid.instance
                                    val idObserver = IdObserver(1, null)
                                    idObserver.owner = owner
                                    idObserver.idType = 0
                                    InitOaid.observer = idObserver
                                    appContext.getContentResolver().registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), true, InitOaid.observer)
                                }
                            }
                        }
                        InitOaid.updateId(0, InitOaid.oaid)
                        s2 = InitOaid.oaid
                    }
                }
                s2
            }
            // Meizu open id provider
            else -> {
                var s: String? = null
                if (context != null) {
                    var currentApp: Context?
                    try {
                        // The reflected method is looked up once and kept in a static field for
                        // later calls.
                        if (AppContextResolver.currentApplicationMethod == null) {
                            AppContextResolver.currentApplicationMethod = Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            AppContextResolver.currentApplicationMethod.isAccessible = true
                        }
                        currentApp = AppContextResolver.currentApplicationMethod.invoke(null) as Context?
                    } catch (e: Exception) {
                        Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString())
                        currentApp = null
                    }
                    // The feature check needs the current application; if reflection fails the id
                    // stays null.
                    if (if (currentApp == null) false else MeizuFeature.getInstance().isSupported(currentApp, false)) {
                        val feature: MeizuFeature = MeizuFeature.getInstance()
                        val applicationContext: Context = context.getApplicationContext()
                        val cache = feature.oaidCache
                        // A cached value is used until its expiry time passes.
                        if (cache.expiresAt > System.currentTimeMillis()) {
                            s = cache.value as String?
                        } else if (feature.isSupported(applicationContext, true)) {
                            val uri: Uri = Uri.parse("content://com.meizu.flyme.openidsdk/")
                            var cursor: Cursor? = null
                            try {
                                // The cache key is passed as the query's selection arguments.
                                cursor = applicationContext.contentResolver.query(uri, null, null, arrayOf(cache.key as String?), null)
                                if (cursor != null) {
                                    val result = MeizuFeature.parseResult(cursor)
                                    s = result.value
                                    cache.value = s
                                    cache.expiresAt = result.expiresAt
                                    // Any result code other than 1000 invalidates the support
                                    // state and checks it again.
                                    if (result.code != 1000) {
                                        feature.invalidate(applicationContext)
                                        if (!feature.isSupported(applicationContext, false)) {
                                            feature.isSupported(applicationContext, true)
                                        }
                                    }
                                } else if (feature.isSupported(applicationContext, false)) {
                                    feature.isSupported(applicationContext, true)
                                }
                            } catch (e: Exception) {
                                // the id read so far is kept
                            } finally {
                                // The cursor is closed on every path, including when parsing
                                // throws.
                                if (cursor != null) {
                                    cursor.close()
                                }
                            }
                        }
                    }
                }
                s
            }
        }
    }
}
