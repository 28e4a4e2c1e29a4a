/*
 * A single callback class whose integer type code decides what its two untyped slots, target and
 * extra, hold and which of its methods apply: payment and result callbacks, a latch-based string
 * handoff, a grouped linked map of pooled values, a reference-counted lock table, an ordered class
 * registry, bottom-sheet window-inset handling, local web-pay bundle verification and media-picker
 * uploads. Each constructor fills the slots for one role, and each method casts them back to the
 * types that role stored, so a method called on a holder built for another role fails with
 * ClassCastException. The companion adds two standalone helpers: one uploads and prunes dated log
 * files, the other decodes animated images.
 */
package app.callback2

import android.app.Activity
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.savedstate.serialization.LogCallback
import com.fentetix.aliyun.manger.AliyunManager
import com.lorradex.bridge.PayBridge
import com.lorradex.helper.ActivityPayHelper
import com.lorradex.it.TaskCallback
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ss.android.downloadlib.activity.TTDelegateActivity
import com.brivenor.zbqstcps.feature.GoodsDetailActivity
import com.brivenor.zbqstcps.net.RequestClient
import com.brivenor.zbqstcps.ui.order.OrderDetailKeHuActivity
import com.brivenor.zbqstcps.ui.qishou.OrderListQiShouDetailActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.CountDownLatch
import org.json.JSONObject
import app.core.AppLog
import app.core.MmkvStore
import app.ui.handlers.DialogInvoker
import app.order2.OrderDetailCallback
import app.calralin.InitConfigHost
import payment.PaymentCallback
import result.ResultCallback
import logreport.LogReporter
import config.ConfigHolder
import webpay.LocalWebPayConfig
import download.DownloadResult
import pool.LinkedEntry
import pool.CacheKey
import support.LockEntry
import support.LockPool
import support.PaddingHolder
import sheet.BottomSheetHolder
import registry.RegistryEntry
import collections.CollectionUtils2
import collections.ListUtils
import app.toast.ToastUtils
import decoder.AnimatedDecodeOptions
import logging.Logger
import image.AnimatedImageResult
import errors.ErrorLogger
import options.DecodeCallback
import trace.LogUtil
import trace.PermissionUtils
import hash.FileHashUtil
import threads.ActivityThreadHelper
import common.CommonUtils
import checks.Preconditions2
import strings.StringUtils2

/**
 * The type codes used here are 0 for a ConfigHolder, 3 for a weakly held TTDelegateActivity, 4 for
 * the grouped linked map, 5 for locks, 11 for goods-detail payment, 12 for the class registry and
 * 13 for a web-pay download; any code the constructors do not single out gets grouped linked map
 * storage.
 */
class CallbackHolder(@JvmField val type: Int, @JvmField var target: Any?, @JvmField var extra: Any?) : ResultCallback, TaskCallback,
    OnApplyWindowInsetsListener, PaymentCallback, OnResultCallbackListener<LocalMedia> {

    /**
     * Casts target to Boolean? and reports whether it is non-null, so it is meant only for holders
     * whose target is a Boolean or null.
     */
    fun hasTarget(): Boolean {
        return target as Boolean? != null
    }

    /**
     * Both branches show the same toast, so the type code makes no difference here.
     */
    override fun onResultInfo(resultInfo: String) {
        when (type) {
            11 -> ToastUtils.show(resultInfo)
            else -> ToastUtils.show(resultInfo)
        }
    }

    override fun onCancel() {
    }

    /**
     * Type 11 hands extra to the goods detail screen as a String; every other type treats target
     * as the customer order screen and extra as the order id whose status is changed.
     */
    override fun onPaySuccess(string: String) {
        when (type) {
            11 -> {
                ToastUtils.show("支付成功")
                val goodsDetailActivity = target as GoodsDetailActivity
                val string3 = extra as String
                goodsDetailActivity.handlePaySuccess(string3)
            }

            else -> {
                ToastUtils.show("支付成功")
                val orderDetailActivity = target as OrderDetailKeHuActivity
                val string2 = extra as String
                // The stored user id is sent as a string, together with the status "1"; the call
                // runs on the IO scheduler and its result is delivered on the main thread, so
                // OrderDetailCallback can update the activity.
                RequestClient.serviceApi
                    .deOrderStatusChange(
                        MmkvStore.getInt("userId").toString(),
                        string2,
                        "1",
                        ""
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        OrderDetailCallback(
                            orderDetailActivity,
                            1
                        )
                    )
            }
        }
    }

    override fun onPayCancel() {
        when (type) {
            11 -> ToastUtils.show("已取消支付")
            else -> ToastUtils.show("已取消支付")
        }
    }

    /**
     * The value is written before countDown, so a thread waiting on the latch reads the filled
     * slot once await returns. A null value is stored as an empty string.
     */
    override fun onReceived(value: String?) {
        (target as Array<String>)[0] = value ?: ""
        (extra as CountDownLatch).countDown()
    }

    /**
     * The flag is ignored, and both slots stay null, unlike the type-only constructor, which
     * allocates storage.
     */
    constructor(type: Int, flag: Boolean) : this(type, null, null)

    /**
     * onDownloadSuccess reads the listener back from target and the config from extra.
     */
    constructor(config: LocalWebPayConfig, listener: DownloadResult?) : this(13, listener, config)

    constructor(holder: ConfigHolder) : this(0, holder, holder.data)

    fun onInitError(s: String) {
        val initConfigHost = target as InitConfigHost
        AppLog.log("InitConfig", "error:" + s)
        InitConfigHost.updateStatus(initConfigHost, 3)
    }

    /**
     * The activity is held through a WeakReference, so this holder does not keep it alive; onBack
     * and onBackWithResult read it back and send the String extra to the pay bridge.
     */
    constructor(activity: TTDelegateActivity, extra: String) : this(3, WeakReference(activity), extra)

    /**
     * Type 5 gets a lock table and a lock pool, type 12 gets an ordered key list with per-key
     * lists, and any other type gets a sentinel head entry with a null key plus a key-to-entry
     * map.
     */
    constructor(type: Int) : this(type, null, null) {
        if (type == 5) {
            target = HashMap<String, LockEntry>()
            extra = LockPool(0)
        } else if (type == 12) {
            target = ArrayList<String>()
            extra = HashMap<String, MutableList<Any?>>()
        } else {
            target = LinkedEntry(null)
            extra = HashMap<CacheKey, LinkedEntry>()
        }
    }

    /**
     * Appends a value under its key; when the key is new, a fresh entry is linked just before the
     * sentinel, at the tail. Values accumulate per key, so putItem(k, a) followed by putItem(k, b)
     * leaves one entry holding [a, b], and get(k) then returns b.
     */
    fun putItem(cacheKey: CacheKey, value: Any?) {
        var entry = (extra as HashMap<CacheKey, LinkedEntry>).get(cacheKey)
        if (entry == null) {
            val linkedEntry = LinkedEntry(cacheKey)
            linkedEntry.prev = linkedEntry
            // Link the new entry in just before the head, at the tail of the list
            val linkedEntry2 = target as LinkedEntry
            linkedEntry.prev = linkedEntry2.prev
            linkedEntry.next = linkedEntry2
            linkedEntry2.prev = linkedEntry
            // By now the new entry's prev still points to the old tail, so this step makes the old
            // tail point forward to the new entry and completes the splice.
            linkedEntry.prev.next = linkedEntry
            (extra as HashMap<CacheKey, LinkedEntry>).put(cacheKey, linkedEntry)
            entry = linkedEntry
        } else {
            // The map already holds an equal key, so the caller's key instance is handed back
            // through recycle instead of being kept.
            cacheKey.recycle()
        }
        if (entry.values == null) {
            entry.values = ArrayList<Any?>()
        }
        entry.values!!.add(value)
    }

    /**
     * Records each key once, in the order it is first seen, and returns the live list held in the
     * map, so the caller adds entries to it directly while this holder's monitor guards the
     * lookup.
     */
    @Synchronized
    fun getOrCreateList(s: String): MutableList<Any?> {
        if (!(target as ArrayList<String>).contains(s)) {
            (target as ArrayList<String>).add(s)
        }
        var list = (extra as HashMap<String, MutableList<Any?>>).get(s)
        if (list == null) {
            list = ArrayList<Any?>()
            (extra as HashMap<String, MutableList<Any?>>).put(s, list)
        }
        return list
    }

    /**
     * Walks the keys in registration order and collects each entry's resourceClass when the entry
     * accepts the given dataClass and yields a subtype of the given resourceClass. For example, an
     * entry with dataClass Object and resourceClass String matches a query for (String,
     * CharSequence) and adds String. Duplicates are dropped, so the first position found is kept.
     */
    @Synchronized
    fun findAssignable(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Any?> {
        val arrayList = ArrayList<Any?>()
        val list = target as ArrayList<String?>
        val size = list.size
        var i = 0
        while (i < size) {
            val s = list.get(i)
            i++
            val list2 = (extra as HashMap<String?, List<RegistryEntry>>).get(s)
            if (list2 == null) {
                continue
            }
            val iterator = list2.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)) {
                    val cls = entry.resourceClass
                    if (!arrayList.contains(cls)) {
                        arrayList.add(cls)
                    }
                }
            }
        }
        return arrayList
    }

    /**
     * Drops one holder's interest in the lock for safeKey. An unknown key fails the null check,
     * and a count already below 1 throws. When the count reaches zero, the entry leaves the table
     * and goes back to the pool. The underlying lock is unlocked only after this holder's monitor
     * is released.
     */
    fun releaseLock(safeKey: String) {
        val lockEntry: LockEntry
        synchronized(this) {
            val locks = target as HashMap<String, LockEntry>
            val found = locks.get(safeKey)
            Preconditions2.checkNotNull(found, "Argument must not be null")
            lockEntry = found as LockEntry
            val interestedThreads = lockEntry.interestedThreads
            if (interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lockEntry.interestedThreads,
                )
            }
            lockEntry.interestedThreads = interestedThreads - 1
            if (lockEntry.interestedThreads == 0) {
                val remove = locks.remove(safeKey) as LockEntry
                // Confirms that the table still mapped safeKey to the same entry instance that was
                // just decremented.
                if (remove != lockEntry) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + lockEntry + ", but actually removed: " + remove + ", safeKey: " + safeKey,
                    )
                }
                val lockPool = extra as LockPool
                // The pool's queue is guarded by its own monitor and keeps at most 10 spare
                // entries; any beyond that are simply not kept.
                synchronized(lockPool.queue) {
                    if (lockPool.queue.size < 10) {
                        lockPool.queue.offer(remove)
                    }
                }
            }
        }
        lockEntry.lock.unlock()
    }

    /**
     * Walks from the tail toward the sentinel and returns the last value of the first entry that
     * yields a non-null one. Entries passed over are unlinked, removed from the map, and their
     * keys recycled. Returns null once every entry has been passed.
     */
    fun removeLast(): Any? {
        val linkedEntry = target as LinkedEntry
        var linkedEntry2 = linkedEntry.prev
        while (linkedEntry2 != linkedEntry) {
            val linkedEntry3 = linkedEntry2.key
            val list = linkedEntry2.values
            val size = if (list != null) list.size else 0
            if (size > 0) {
                val remove = list!!.removeAt(size - 1)
                if (remove != null) {
                    return remove
                }
            }
            // The entry holds no more values: unlink it and drop its key
            val linkedEntry4 = linkedEntry2.prev
            linkedEntry4.next = linkedEntry2.next
            linkedEntry2.next.prev = linkedEntry4
            (extra as HashMap<Any?, Any?>).remove(linkedEntry3)
            (linkedEntry3 as CacheKey).recycle()
            // The unlinked entry's own prev field still points to its former neighbour, so the
            // walk continues toward the sentinel.
            linkedEntry2 = linkedEntry2.prev
        }
        return null
    }

    /**
     * Looks up or creates the entry for the key and moves it to the front, right after the
     * sentinel, so keys read recently stay farthest from the tail that removeLast drains first. It
     * then removes and returns the entry's last value, or null if the entry has none.
     */
    fun get(cacheKey: CacheKey): Any? {
        var linkedEntry2 = (extra as HashMap<CacheKey, LinkedEntry>).get(cacheKey)
        if (linkedEntry2 == null) {
            linkedEntry2 = LinkedEntry(cacheKey)
            (extra as HashMap<CacheKey, LinkedEntry>).put(cacheKey, linkedEntry2)
        } else {
            cacheKey.recycle()
        }
        // Move the entry to the front, right after the head
        val previous = linkedEntry2.prev
        previous.next = linkedEntry2.next
        linkedEntry2.next.prev = previous
        val linkedEntry3 = target as LinkedEntry
        linkedEntry2.prev = linkedEntry3
        linkedEntry2.next = linkedEntry3.next
        linkedEntry2.next.prev = linkedEntry2
        linkedEntry2.prev.next = linkedEntry2
        val list = linkedEntry2.values
        val size = if (list != null) list.size else 0
        if (size > 0) {
            return list!!.removeAt(size - 1)
        }
        return null
    }

    /**
     * Applies window insets to a bottom sheet: base padding comes from the PaddingHolder in extra,
     * and flags read from the holder's behavior choose which padding and margins follow the
     * insets. The insets are returned unconsumed, so child views still receive them.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomSheetHolder = target as BottomSheetHolder
        val paddingHolder = extra as PaddingHolder
        val start = paddingHolder.start
        val end = paddingHolder.end
        val bottom = paddingHolder.bottom
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val mandatorySystemGestures = windowInsets
            .getInsets(WindowInsetsCompat.Type.mandatorySystemGestures())
        val materialBottomSheet = bottomSheetHolder.behavior
        materialBottomSheet.w = insets.top
        // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL, in which the start and end
        // paddings swap sides.
        val isRtl = view.getLayoutDirection() == 1
        var paddingBottom = view.getPaddingBottom()
        var paddingLeft = view.getPaddingLeft()
        var paddingRight = view.getPaddingRight()
        val paddingBottomInsets = materialBottomSheet.o
        if (paddingBottomInsets) {
            materialBottomSheet.v = windowInsets.systemWindowInsetBottom
            paddingBottom = materialBottomSheet.v + bottom
        }
        if (materialBottomSheet.p) {
            // With start 16, end 8, insets.left 0 and RTL, paddingLeft becomes 0 + 8 = 8; in LTR
            // it would be 16.
            paddingLeft = insets.left + (if (isRtl) end else start)
        }
        if (materialBottomSheet.q) {
            paddingRight = (if (isRtl) start else end) + insets.right
        }
        val layoutParams = view.getLayoutParams() as ViewGroup.MarginLayoutParams
        var z = false
        if (materialBottomSheet.s && layoutParams.leftMargin != insets.left) {
            layoutParams.leftMargin = insets.left
            z = true
        }
        if (materialBottomSheet.t && layoutParams.rightMargin != insets.right) {
            layoutParams.rightMargin = insets.right
            z = true
        }
        if (materialBottomSheet.u && layoutParams.topMargin != insets.top) {
            layoutParams.topMargin = insets.top
            z = true
        }
        // setLayoutParams is called only when some margin actually changed, so unchanged insets do
        // not request a new layout.
        if (z) {
            view.setLayoutParams(layoutParams)
        }
        view.setPadding(
            paddingLeft,
            view.getPaddingTop(),
            paddingRight,
            paddingBottom
        )
        val handleGestureInsets = bottomSheetHolder.handleGestureInsets
        if (handleGestureInsets) {
            materialBottomSheet.m = mandatorySystemGestures.bottom
        }
        // The behavior is notified only when the bottom padding or gesture inset values may have
        // been updated.
        if (paddingBottomInsets || handleGestureInsets) {
            materialBottomSheet.x()
        }
        return windowInsets
    }

    /**
     * Only type 4 holders print their contents. The rest use the default text. For two entries
     * holding 2 and 0 values, the output is "GroupedLinkedMap( {a:2}, {b:0} )", read from the
     * sentinel's next entry forward.
     */
    override fun toString(): String {
        if (type != 4) {
            return super.toString()
        }
        val sb = StringBuilder("GroupedLinkedMap( ")
        var z = false
        val linkedEntry = target as LinkedEntry
        var linkedEntry2 = linkedEntry.next
        while (linkedEntry2 != linkedEntry) {
            z = true
            sb.append('{')
            sb.append(linkedEntry2.key)
            sb.append(':')
            val list = linkedEntry2.values
            sb.append(if (list != null) list.size else 0)
            sb.append("}, ")
            linkedEntry2 = linkedEntry2.next
        }
        if (z) {
            // Removes the trailing ", " after the last entry, and only when at least one entry was
            // printed.
            sb.delete(sb.length - 2, sb.length)
        }
        sb.append(" )")
        return sb.toString()
    }

    override fun onBack() {
        PayBridge.notifyBack(extra as String)
        ActivityPayHelper.finishActivity((target as WeakReference<Activity?>).get())
    }

    override fun onBackWithResult(string: String) {
        PayBridge.notifyBackWithResult(extra as String, string)
        ActivityPayHelper.finishActivity((target as WeakReference<Activity?>).get())
    }

    /**
     * Verifies a downloaded web-pay bundle: the SHA-256 of the zip in the temp directory must
     * match the one in the download result, and only then is the zip unpacked there and the temp
     * directory renamed over the local directory. Any throwable is logged and reported. isUpdating
     * is cleared in every case, including a null result, so a later update can start.
     */
    fun onDownloadSuccess() {
        LogUtil.info("LocalWebPayManager", "checkAndUpdateLocalData downloadListener onSuccess")
        val config = extra as LocalWebPayConfig
        val downloadResult = target as DownloadResult?
        if (downloadResult != null) {
            val dataSha256 = downloadResult.sha256
            LogUtil.info("LocalWebPayManager", "unzipAndCheckSHA256 dataSHA256:$dataSha256")
            try {
                val tempDir = File(config.tempDir)
                var file: File? = null
                // If several files end in .zip, the last one in listing order is the one checked.
                for (aListFiles in tempDir.listFiles()) {
                    if (aListFiles.getName().endsWith(".zip")) {
                        file = aListFiles
                    }
                }
                val fileSha256 = FileHashUtil.sha256(file)
                LogUtil.info("LocalWebPayManager", "unzipAndCheckSHA256 fileSha256:$fileSha256")
                if (TextUtils.equals(fileSha256, dataSha256)) {
                    LogUtil.info("LocalWebPayManager", "unzipAndCheckSHA256 unzip")
                    CommonUtils.unzip(file!!.absolutePath, config.tempDir)
                    val file2 = File(config.localDir)
                    val file3 = File(config.tempDir)
                    // The old local directory is deleted first, so the rename into its place can
                    // succeed.
                    if (file2.exists()) {
                        ActivityThreadHelper.deleteDir(
                            config.localDir,
                        )
                    }
                    val renameTo = file3.renameTo(file2)
                    LogUtil.info("LocalWebPayManager", "unzipAndCheckSHA256 resultReNameTo:$renameTo")
                }
            } catch (th: Throwable) {
                LogUtil.error(th)
                PermissionUtils.reportError(config.context, "biz", "LocalWebPayManager.unzipAndCheckSHA256Error", th)
            }
        }
        (extra as LocalWebPayConfig).isUpdating = false
    }

    /**
     * Keeps the picked media items that have a real path, maps them to path strings and uploads
     * the element that ListUtils.pickElement returns. DialogInvoker receives the detail activity
     * and the String callback from extra for the success case. Any throwable is reported rather
     * than rethrown.
     */
    override fun onResult(result: ArrayList<LocalMedia>) {
        val orderListQiShouDetailActivity = target as OrderListQiShouDetailActivity
        val callback = extra as Function1<String, *>
        try {
            val arrayList = ArrayList<LocalMedia?>()
            for (localMedia in result) {
                val media: LocalMedia? = localMedia
                if (media?.getRealPath() != null) {
                    arrayList.add(media)
                }
            }
            val arrayList2 = ArrayList<String?>(CollectionUtils2.sizeOrDefault(arrayList, 10))
            val it2 = arrayList.iterator()
            while (it2.hasNext()) {
                val localMedia2 = it2.next()
                arrayList2.add(if (localMedia2 != null) localMedia2.getRealPath() else null)
            }
            AliyunManager.uploadFile(
                filePath = ListUtils.pickElement(arrayList2).toString(),
                onProgress = LogCallback(17),
                onSuccess = DialogInvoker(6, orderListQiShouDetailActivity, callback),
            )
        } catch (th: Throwable) {
            ErrorLogger.report(th)
        }
    }

    companion object {
        /**
         * Sends one dated log from the directory held in target and then deletes older logs, all
         * under the holder's monitor. Names sort lexicographically, so with a.log, b.log and
         * today's log, today's is skipped: b.log is sent and size becomes 2. On success, a.log and
         * b.log are deleted; on failure, only a.log is deleted, so b.log is kept.
         */
        @JvmStatic
        fun trimOldLogs(holder: CallbackHolder) {
            synchronized(holder) run@{
                val logDir = holder.target as File? ?: return@run
                if (!logDir.exists() || !logDir.isDirectory()) {
                    return@run
                }
                val list = logDir.list()
                if (list!!.size == 0) {
                    return@run
                }
                val arrayList = ArrayList<String>()
                for (str in list) {
                    arrayList.add(str)
                }
                arrayList.sort()
                var s = arrayList.get(arrayList.size - 1)
                var size = arrayList.size
                // Today's file name is built in the same yyyyMMdd.log form, so it can be compared
                // with the newest listed name.
                val format = SimpleDateFormat("yyyyMMdd")
                val time = Calendar.getInstance().getTime()
                val sb = StringBuilder()
                sb.append(format.format(time))
                sb.append(".log")
                // Today's log is still being written, so the one before it is sent instead
                if (s == sb.toString()) {
                    // With only today's log present, nothing is sent or deleted.
                    if (arrayList.size < 2) {
                        return@run
                    }
                    s = arrayList.get(arrayList.size - 2)
                    size--
                }
                val content = Logger.readFile(
                    logDir.absolutePath,
                    s,
                )
                val jSONObject = JSONObject()
                var str2 = ""
                // If building the JSON fails, str2 stays empty, so nothing is sent and the upload
                // counts as failed.
                try {
                    jSONObject.put("type", "id")
                    jSONObject.put("error", content)
                    str2 = jSONObject.toString()
                } catch (e: Exception) {
                }
                val reportClient = LogReporter.reportClient
                var success = false
                if (!StringUtils2.isEmpty(str2)) {
                    val bugTrackService = reportClient.bugTrackService
                    if (bugTrackService != null) {
                        // An exception from the service is treated like an empty response, so
                        // success stays false.
                        val logCollect: String? = try {
                            bugTrackService.logCollect(StringUtils2.encode(str2))
                        } catch (th: Throwable) {
                            null
                        }
                        if (!StringUtils2.isEmpty(logCollect)) {
                            success = JSONObject(logCollect).get("success") as Boolean
                        }
                    }
                }
                // A log that could not be sent is kept for the next attempt
                if (!success) {
                    size--
                }
                // Deletes the oldest names in sorted order, up to the computed count.
                for (i in 0 until size) {
                    File(logDir, arrayList.get(i)).delete()
                }
            }
        }

        /**
         * Decodes the source with ImageDecoder, which needs API 28, passing the forced size and
         * callback through AnimatedDecodeOptions. A source that decodes to a non-animated
         * drawable, such as a still image, throws IOException. Otherwise the drawable is wrapped
         * with the code 2.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(
            source: ImageDecoder.Source,
            gifForcedWidth: Int,
            gifForcedHeight: Int,
            decodeCallback: DecodeCallback?
        ): AnimatedImageResult {
            val imageDecoder = ImageDecoder.decodeDrawable(
                source,
                AnimatedDecodeOptions(gifForcedWidth, gifForcedHeight, decodeCallback),
            )
            if (imageDecoder !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: " + imageDecoder)
            }
            return AnimatedImageResult(2, imageDecoder)
        }
    }
}
