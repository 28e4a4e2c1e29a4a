package app.util

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import app.core.MmkvStore
import app.telemetry.CipherContext
import app.telemetry.DatabaseOpenHelper
import callback.AdCallback
import collections.ListUtils
import com.fentetix.aliyun.manger.AliyunManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.data.DataFetcher
import com.google.gson.InstanceCreator
import com.google.gson.internal.ObjectConstructor
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.brivenor.zbqstcps.feature.OcrDetailsActivity
import com.brivenor.zbqstcps.model.OcrBran
import com.brivenor.zbqstcps.net.RequestCallback
import com.brivenor.zbqstcps.ui.order.OrderDetailQiShouActivity
import app.toast.ToastUtils
import app.ui.handlers.DialogInvoker
import dom.DocumentFactoryHolder
import dom.DomElement
import encoder.BitmapFileEncoder
import encoder.BitmapResourceWrapper
import errors.ErrorLogger
import fetch.FetchRequest
import home.HomeKehuFragment
import listener.DecodeCallback
import listener.OrderDetailActionListener
import loader.ResourceWrapper
import loader.SourceFetchGenerator
import org.xml.sax.SAXException
import org.xml.sax.XMLReader
import org.xml.sax.helpers.XMLReaderFactory
import payment.PaymentCallback
import pool.BitmapCache
import prefs.PreferencesUtil
import reader.ReaderState
import result.ResultInfoCallback
import reward.RewardAdRequest
import singleton.SingletonStrategy
import stack.ElementStack
import xml.XmlFeatures
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.xml.parsers.SAXParserFactory

/**
 * One object serves many callback roles. What payload and extra hold depends on the constructor
 * used, and each override casts them to the types its role expects. Calling a method meant for
 * another role throws ClassCastException.
 */
class SharedHelper : ObjectConstructor<Any>, DataFetcher.DataCallback<Any>, OrderDetailActionListener, AdCallback,
    ResultInfoCallback, RequestCallback<Any?>, PaymentCallback, OnResultCallbackListener<LocalMedia> {
    var payload: Any? = null
    var extra: Any? = null

    companion object {
        var instance: SharedHelper? = null

        @JvmStatic
        fun getInstance(context: Context): SharedHelper {
            if (instance == null) {
                synchronized(SharedHelper::class.java) {
                    // The second check runs inside the lock, so two threads that both pass the
                    // first check still create only one instance.
                    if (instance == null) {
                        instance = SharedHelper(0).apply {
                            // The singleton's payload is the appId-to-holder map that
                            // getCacheHolder reads.
                            payload = ConcurrentHashMap<String, DatabaseHolder>()
                        }
                    }
                }
            }
            // extra is replaced by the context of every call, so a holder created later uses the
            // most recent context.
            return instance!!.apply { extra = context }
        }

        @JvmStatic
        fun createDocumentFactory(): ReaderState {
            // The lock makes the strategy be built only once, even when several threads call this
            // first.
            synchronized(DocumentFactoryHolder::class.java) {
                if (DocumentFactoryHolder.strategy == null) {
                    var className: String? = "org.dom4j.DocumentFactory"
                    try {
                        // A system property can override the factory class name. If reading it
                        // throws, the default name is kept.
                        className = System.getProperty("org.dom4j.factory", "org.dom4j.DocumentFactory")
                    } catch (e: Exception) {
                    }
                    var strategy: SingletonStrategy
                    try {
                        strategy = Class.forName(
                            System.getProperty(
                                "org.dom4j.DocumentFactory.singleton.strategy",
                                "org.dom4j.util.SimpleSingleton"
                            )
                        ).newInstance() as SingletonStrategy
                    } catch (e: Exception) {
                        // If the configured strategy class can't be loaded or isn't a
                        // SingletonStrategy, a plain SingletonStrategy with no instance is used
                        // instead.
                        strategy = SingletonStrategy()
                        strategy.className = null
                        strategy.instance = null
                    }
                    strategy.className = className
                    if (className != null) {
                        try {
                            // The context class loader is tried first, then Class.forName. If both
                            // fail, instance stays null.
                            strategy.instance =
                                Thread.currentThread().contextClassLoader.loadClass(className).newInstance()
                        } catch (e: Exception) {
                            try {
                                strategy.instance = Class.forName(className).newInstance()
                            } catch (e2: Exception) {
                            }
                        }
                    }
                    DocumentFactoryHolder.strategy = strategy
                }
                if (DocumentFactoryHolder.strategy!!.instance != null) {
                    throw ClassCastException()
                }
            }
            return ReaderState().apply {
                stack = null
                dispatcher = CipherContext(2, false).apply {
                    handlerStack = ArrayList()
                    pathStack = ArrayList()
                    handlers = HashMap()
                }
                stack = ElementStack(6, false).apply {
                    // The element stack holds 50 slots, and lastIndex -1 marks it empty.
                    elements = arrayOfNulls<DomElement>(50)
                    lastIndex = -1
                }
            }
        }
    }

    // Hex alphabet and its reverse lookup table, used by hexDecode.
    constructor() {
        kind = 12
        payload = byteArrayOf(48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102)
        // There are 128 entries indexed by character code. Any entry left at -1 marks a character
        // that is not a hex digit.
        val table = ByteArray(128)
        extra = table
        for (i in table.indices) {
            table[i] = -1
        }
        val alphabet = payload as ByteArray
        for (i in alphabet.indices) {
            table[alphabet[i].toInt()] = i.toByte()
        }
        // Upper-case hex digits decode like their lower-case forms.
        table['A'.code] = table['a'.code]
        table['B'.code] = table['b'.code]
        table['C'.code] = table['c'.code]
        table['D'.code] = table['d'.code]
        table['E'.code] = table['e'.code]
        table['F'.code] = table['f'.code]
    }

    constructor(k: Int) {
        kind = k
    }

    constructor(
        k: Int,
        cache: Any?,
        decodeHelper: Any?
    ) {
        kind = k
        this.payload = cache
        extra = decodeHelper
    }

    constructor(decodeHelper: SourceFetchGenerator, request: FetchRequest) {
        kind = 2
        extra = decodeHelper
        payload = request
    }

    override fun showMessage(str: String) {
        ToastUtils.show(str)
    }

    override fun encodeBitmap(
        data: Any,
        file: File,
        callback: DecodeCallback
    ): Boolean {
        val resource = data as ResourceWrapper
        return (extra as BitmapFileEncoder).encode(
            BitmapResourceWrapper(
                (resource.get() as BitmapDrawable).bitmap,
                payload as BitmapCache
            ),
            file,
            callback
        )
    }

    override fun onLoadFailed(e: Exception) {
        val generator = extra as SourceFetchGenerator
        val request = payload as FetchRequest
        // Callbacks for a request that is no longer the active one are ignored, so a late result
        // from an earlier fetch is dropped.
        if (generator.activeRequest != null && generator.activeRequest === request) {
            generator.callback.onFetchFailed(generator.originalKey, e, request.fetcher, request.fetcher.dataSource)
        }
    }

    override fun onRewardAdStart(posId: String) {
        Log.d("ShowAdCommon", "RewardAd ${payload as String} ad start")
        // The flag is set while a reward video plays and cleared in onFinish.
        MmkvStore.putBoolean("motivateVideo", true)
        (extra as RewardAdRequest?)?.let { it.loader.callback.onRewardAdStart(posId) }
    }

    override fun onPaySuccess(orderId: String) {
        ToastUtils.show("支付成功")
        (payload as HomeKehuFragment).changeOrderStatus(extra as String)
    }

    override fun isFailureTolerant(callback: DecodeCallback): Int {
        return 2
    }

    override fun onRewardAdSkip() {
        Log.d("ShowAdCommon", "RewardAd ${payload as String} ad skip")
        (extra as RewardAdRequest?)?.let { it.loader.callback.onRewardAdSkip() }
    }

    override fun onRewardArrived() {
        Log.d("ShowAdCommon", "RewardAd ${payload as String} ad reward arrived")
        (extra as RewardAdRequest?)?.let { it.loader.callback.onRewardArrived() }
    }

    override fun construct(): Any? {
        return (payload as InstanceCreator<*>).createInstance(extra as Type)
    }

    override fun onPayCancelled() {
        ToastUtils.show("已取消支付")
    }

    override fun onDataReady(data: Any?) {
        val generator = extra as SourceFetchGenerator
        val request = payload as FetchRequest
        if (generator.activeRequest != null && generator.activeRequest === request) {
            val strategy = generator.helper.cacheStrategy
            // Non-null data from a cacheable source is parked and the fetch is rescheduled, not
            // delivered. Null data or an uncacheable source goes straight to onFetchReady.
            if (data != null && strategy.isCacheable(request.fetcher.dataSource)) {
                generator.pendingData = data
                generator.callback.reschedule(2)
            } else {
                generator.callback.onFetchReady(
                    request.key,
                    data,
                    request.fetcher,
                    request.fetcher.dataSource,
                    generator.originalKey
                )
            }
        }
    }

    @Synchronized
    fun openDatabase(appId: String): SQLiteDatabase {
        val holder = this.getCacheHolder(appId)
        return synchronized(holder) {
            // Only the caller that moves the count from 0 to 1 opens the writable database. Later
            // callers share that same handle.
            if (holder.refCount.incrementAndGet() == 1) {
                holder.database = holder.openHelper.writableDatabase
            }
            holder.database
        }
    }

    @Synchronized
    fun saveInvalidIds() {
        val set = this.payload as HashSet<String>
        if (set.isNotEmpty()) {
            val sb = StringBuilder()
            for (str in set) {
                sb.append(str)
                sb.append(',')
            }
            // The set is non-empty here, so this removes exactly the trailing comma. For {"a","b"}
            // the result is "a,b" or "b,a", since HashSet order is not fixed.
            sb.deleteCharAt(sb.length - 1)
            // commit writes synchronously, so the value is stored before this returns.
            PreferencesUtil.getPreferences(extra as Context).edit().putString("invld_id", sb.toString()).commit()
        }
    }

    @Synchronized
    fun closeDatabase(appId: String) {
        val holder = this.getCacheHolder(appId)
        synchronized(holder) {
            try {
                // The database closes only when the last user releases it. Because the count drops
                // before close, a throwing close is swallowed and the count stays consistent.
                if (holder.refCount.decrementAndGet() == 0) {
                    holder.database.close()
                }
            } catch (th: Throwable) {
            }
        }
    }

    override fun onCancel() {
    }

    override fun onError(e: String?) {
        // Only kind 5 is a reward-ad error. Every other kind assumes payload is an
        // OcrDetailsActivity.
        when (kind) {
            5 -> {
                Log.d("ShowAdCommon", "RewardAd ${payload as String} ad error")
                (extra as RewardAdRequest?)?.notifyError(e)
            }
            else -> {
                val mActivity = payload as OcrDetailsActivity
                mActivity.binding.progressBar.visibility = View.GONE
                Toast.makeText(mActivity, "未识别成功", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onFinish(data: Any?) {
        val result = data as List<*>
        val imageUri = extra as Uri
        val mActivity = payload as OcrDetailsActivity
        mActivity.binding.progressBar.visibility = View.GONE
        // An empty result only hides the progress bar and leaves the other views untouched.
        if (result.isNotEmpty()) {
            val ocrBran = result[0] as OcrBran
            mActivity.binding.tvName.text = ocrBran.name
            // Encyclopedia details are shown only above a 0.5 score. Otherwise the user's own
            // image and a generic description are shown.
            if (ocrBran.baike_info != null && ocrBran.score > 0.5) {
                if (ocrBran.baike_info.description.isEmpty()) {
                    mActivity.binding.tvDescription.text =
                        "图片识别出是${ocrBran.name}，暂无详细描述..."
                } else {
                    mActivity.binding.tvDescription.text =
                        ocrBran.baike_info.description
                }
                // An empty image_url falls back to the picked image.
                if (ocrBran.baike_info.image_url.isEmpty()) {
                    Glide.with(mActivity).load(imageUri).into(mActivity.binding.ivPhoto)
                } else {
                    Glide.with(mActivity).load(ocrBran.baike_info.image_url)
                        .into(mActivity.binding.ivPhoto)
                }
                if (ocrBran.baike_info.baike_url.isNotEmpty()) {
                    mActivity.binding.llAutoLink.visibility = View.VISIBLE
                    mActivity.binding.textViewAutoLink.text = ocrBran.baike_info.baike_url
                }
            } else {
                Glide.with(mActivity)
                    .load(imageUri)
                    .into(mActivity.binding.ivPhoto)
                mActivity.binding.tvDescription.text =
                    "图片识别出是${ocrBran.name}，暂无详细描述..."
            }
        }
    }

    override fun onResult(result: ArrayList<LocalMedia>) {
        val mContext = payload as OrderDetailQiShouActivity
        val unit = extra as Function1<*, *>
        try {
            AliyunManager.uploadFile(
                null,
                ListUtils.firstItem(
                    result.filter { o -> (o as LocalMedia?)?.realPath != null }
                        .map { o -> (o as LocalMedia?)?.realPath }
                ).toString(),
                androidx.savedstate.serialization.a_2(17),
                DialogInvoker(
                    4,
                    mContext,
                    unit,
                )
            )
        } catch (e: Throwable) {
            // Upload failures are logged and not rethrown to the picker.
            ErrorLogger.log(e)
        }
    }

    override fun onStart() {
        Log.d("ShowAdCommon", "RewardAd ${payload as String} ad start")
        MmkvStore.putBoolean("motivateVideo", true)
        (extra as RewardAdRequest?)?.let { it.loader.callback.onStart() }
    }


    fun getCacheHolder(appId: String): DatabaseHolder {
        val holders = payload as ConcurrentHashMap<String, DatabaseHolder>
        if (holders[appId] == null) {
            val ctx = CipherContext.appContext(extra as Context)
            val holder = DatabaseHolder().apply {
                refCount = AtomicInteger()
                openHelper = DatabaseOpenHelper(
                    ctx,
                    DatabaseOpenHelper.databaseName(ctx, appId),
                    if ("_main_".equals(appId)) null else null,
                    1,
                    1
                )
            }
            holders[appId] = holder
            return holder
        }
        return holders[appId] as DatabaseHolder
    }

    /**
     * kind is fixed at construction and selects the branch taken in onError.
     */
    val kind: Int

    // Decodes the first [length] characters of [hex]; [length] must be even.
    fun hexDecode(length: Int, hex: String): ByteArray {
        val table: ByteArray = extra as ByteArray
        // The requested length must be non-negative and no longer than the string.
        if (length < 0 || hex.length - length < 0) {
            throw IndexOutOfBoundsException("invalid offset and/or length specified")
        } else if (length and 1 != 0) {
            throw IOException("a hexadecimal encoding must have an even number of characters")
        } else {
            val size: Int = length ushr 1
            val out = ByteArray(size)
            var index = 0
            for (i in 0 until size) {
                // Only codes below 128 have an entry. Any other character throws
                // ArrayIndexOutOfBoundsException, not IOException.
                val high = table[hex[index].code]
                val low = table[hex[index + 1].code]
                index += 2
                // A -1 in either nibble makes the combined int negative. For example, "ff" gives
                // 15 shl 4 or 15 = 255, which is stored as the byte -1.
                val value = low.toInt() or (high.toInt() shl 4)
                if (value < 0) {
                    throw IOException("invalid characters encountered in Hex string")
                }
                out[i] = value.toByte()
            }
            return out
        }
    }

    /**
     * 取得XMLReader, 默认使用SAXParserFactory.newInstance()获得XMLReader, 当发生异常时使用XMLReaderFactory.createXMLReader()
     *
     * @return XMLReader
     */

    @Throws(SAXException::class)
    fun getXmlReader(): XMLReader {

        // The reader is created once and kept in payload.
        if (payload as XMLReader? == null) {
            // SAXParserFactory is tried first, non-validating and namespace-aware. Any failure
            // there falls through to XMLReaderFactory.
            var reader: XMLReader? = null
            try {
                val factory = SAXParserFactory.newInstance()
                factory.isValidating = false
                factory.isNamespaceAware = true

                val parser = factory.newSAXParser()
                reader = parser.xmlReader
            } catch (t: Throwable) {
            }

            if (reader == null) {
                try {
                    reader = XMLReaderFactory.createXMLReader()
                } catch (e: Exception) {
                    try {
                        val verbose = System.getProperty("org.dom4j.verbose")
                        if (verbose != null) {
                            verbose.equals("true", ignoreCase = true)
                        }
                    } catch (ex: Exception) {
                    }

                    println("Warning: Caught exception attempting to use SAX to load a SAX XMLReader ")
                    println("Warning: Exception was: $e")
                    println("Warning: I will print the stack trace then carry on using the default SAX parser")

                    e.printStackTrace()

                    // If the fallback also fails, the cause is wrapped in a SAXException for the
                    // caller.
                    val ex = SAXException(e)
                    throw ex
                }
            }

            if (reader == null) {
                throw SAXException("Couldn't create SAX reader")
            }
            // Features are set on whichever reader was obtained, before it is cached.
            XmlFeatures.setFeature(reader, "http://xml.org/sax/features/namespaces", true)
            XmlFeatures.setFeature(reader, "http://xml.org/sax/features/namespace-prefixes", false)
            // Keep external entities and DTDs from being loaded.
            XmlFeatures.setFeature(reader, "http://xml.org/sax/features/external-general-entities", false)
            XmlFeatures.setFeature(reader, "http://xml.org/sax/features/external-parameter-entities", false)
            XmlFeatures.setFeature(reader, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
            XmlFeatures.setFeature(reader, "http://xml.org/sax/features/use-locator2", true)

            // Later calls return this same reader, so it is shared rather than created per parse.
            payload = reader
        }

        return payload as XMLReader
    }

    override fun onFinish() {
        Log.d("ShowAdCommon", "RewardAd ${payload as String} ad finish")
        // Clearing the flag marks that the reward video is no longer playing.
        MmkvStore.putBoolean("motivateVideo", false)
        (extra as RewardAdRequest?)?.let { it.loader.callback.onFinish() }
    }
}
