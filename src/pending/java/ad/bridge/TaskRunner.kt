/*
 * Runs one of several small UI, ad, logging and network jobs on whatever thread runs it, chosen by
 * the kind fixed at construction. Each branch of run casts target and argument to its own types,
 * so the constructor call fixes both the job and the meaning of the pair. The two secondary
 * constructors only reorder or narrow their inputs into that pair. Kinds 7, 8 and the default
 * branch keep state across runs through their holders: the last toast in a weak reference, banner
 * requests keyed by unit id, and the dialog stack searched for a view to refocus.
 */
package ad.bridge

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.calralin.ActivityCallback
import app.oaid.ActivityToast
import app.oaid.OverlayToast
import app.oaid.SystemToast
import app.oaid.ToastHolder
import app.oaid.ToastRequest
import app.thread.EventInfo
import app.ads.LoadContext
import app.ads.StringCallback
import app.callback3.DeviceInfo
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout
import com.brivenor.zbqstcps.R
import dialog.DialogHolder
import download.BannerCallback
import download.BannerHolder
import download.BannerListener
import event.EventDispatcher
import network.NetworkHolder
import settings.AppConfig
import stat.LogUtil
import stat.PermissionUtils
import stat.RecordPref
import toast.ToastBase
import java.lang.reflect.InvocationTargetException
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One Runnable whose work is chosen by kind. target and argument are cast to the types each branch
 * expects, so a mismatched pair throws ClassCastException when run. Any kind not listed falls
 * through to the dialog branch. Kind 9 (the PDF viewer's page-rendered step) was the library's own
 * and is not kept: the served PDFView does it.
 */
class TaskRunner(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * Takes the pair in reverse order and ignores marker, so kind, target and argument end up
     * exactly as in the primary constructor.
     */
    constructor(argument: Any?, target: Any?, kind: Int, marker: Boolean) : this(kind, target, argument)

    /**
     * Builds a kind 8 banner job from holder and unitId; placement, category, subcategory and
     * dimension are accepted but not stored, so run sees only the holder and the unit id.
     */
    constructor(
        holder: BannerHolder,
        unitId: String,
        placement: String,
        category: String,
        subcategory: String,
        dimension: Long,
    ) : this(8, holder, unitId)

    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as SplashAdHolder
                val context = argument as Context
                // The SDK is given the application context even when argument is an Activity;
                // tracking then runs after init, keyed by this class's name.
                holder.initSdk(context.applicationContext)
                StatTracker.track(TaskRunner::class.java.name, context)
            }

            1 -> {
                (argument as EventDispatcher).onEvent(target as EventInfo)
            }

            2 -> {
                val callback = target as ActivityCallback
                callback.onActivity(argument as Activity)
            }

            3 -> {
                val holder = target as InterstitialHolder
                // When the holder has no ad, the ?. call skips the show and the run does nothing.
                holder.ad?.showFullScreenAD(argument as Activity)
            }

            4 -> {
                val holder = target as SplashAdHolder
                val activity = argument as Activity
                holder.ad?.let {
                    // With the holder's eCPM strategy on, the ad's own eCPM is set back as its bid
                    // before showing; with it off the bid is left untouched.
                    if (holder.ecpmStrategy.isEcpmEnabled) {
                        it.setBidECPM(it.getECPM())
                    }
                    it.showAD(activity)
                }
            }

            5 -> {
                val logContext = (target as LoadContext).logContext
                // Only a log context that is not yet created is handled: the error is always
                // reported, and only when AppConfig is enabled is it marked deferred and the
                // device id passed to the callback. A created context makes this branch a no-op.
                if (!logContext.created) {
                    PermissionUtils.reportError(logContext, "biz", "ErrActNotCreated", "")
                    if (AppConfig.instance().enabled) {
                        logContext.deferred = true
                        (argument as StringCallback).onResult(DeviceInfo.deviceId())
                    }
                }
            }

            6 -> {
                // Both record and context may be null; an empty record skips the allowance check
                // and goes straight to the peek loop.
                val record = target as String?
                val context = argument as Context?
                if (TextUtils.isEmpty(record) || LogUtil.isAllowed(context, record)) {
                    // Peek up to four queued records; stop at the first empty or rejected one
                    for (attempt in 0 until 4) {
                        // Declared outside the synchronized block so the check below can read it
                        // after the lock is released.
                        var peeked: String? = null
                        // Locks on the RecordPref class object, so loading and reading the store
                        // cannot interleave with other code holding the same monitor.
                        synchronized(RecordPref::class.java) {
                            LogUtil.debug("RecordPref", "stat peek")
                            if (context != null) {
                                val store = RecordPref.load(context)
                                // LinkedHashMap keeps insertion order, so the first entry is the
                                // oldest record still stored; a read failure is logged and leaves
                                // peeked null, which ends the loop.
                                if (!(store.records as LinkedHashMap<*, *>).isEmpty()) {
                                    try {
                                        peeked = (store.records as LinkedHashMap<*, *>).entries
                                            .iterator().next().value as String?
                                    } catch (e: Throwable) {
                                        LogUtil.error(e)
                                    }
                                }
                            }
                        }
                        // Example: if the first peek returns a record LogUtil rejects, run returns
                        // after one pass; if every peek is allowed the loop ends after four
                        // passes.
                        if (TextUtils.isEmpty(peeked) || !LogUtil.isAllowed(context, peeked)) {
                            return
                        }
                    }
                }
            }

            7 -> {
                val request = argument as ToastRequest
                val holder = target as ToastHolder
                (holder.toastRef?.get() as ToastBase?)?.cancel()
                val activity = ToastHolder.currentActivity()
                val sdkInt = Build.VERSION.SDK_INT
                // Choice in order: overlay permission granted gives OverlayToast on the app
                // context; else a current Activity gives OverlayToast on it; else below API 29
                // with notifications off gives SystemToast; otherwise ActivityToast. Example: API
                // 28, no permission, no Activity, notifications off gives SystemToast.
                val toastWrapper: ToastBase =
                    if (Settings.canDrawOverlays(holder.context)) {
                        OverlayToast(holder.context)
                    } else if (activity != null) {
                        OverlayToast(activity)
                    } else if (sdkInt < 29 &&
                        !holder.context.getSystemService(NotificationManager::class.java)!!
                            .areNotificationsEnabled()
                    ) {
                        SystemToast(holder.context)
                    } else {
                        ActivityToast(holder.context)
                    }
                var skipView = false
                // Only non-overlay wrappers on API 30 and above query the compat change; overlay
                // wrappers always get the custom view.
                if (toastWrapper !is OverlayToast) {
                    if (sdkInt >= 30) {
                        // Custom views are skipped when the platform compat change is enabled
                        try {
                            // The lookup goes through reflection; any of the four caught
                            // exceptions is printed and leaves skipView false, so the custom view
                            // is still applied. Other exception types are not caught here.
                            val clazz =
                                Class.forName("android.app.compat.CompatChanges")
                            val m1 =
                                clazz.getMethod(
                                    "isChangeEnabled",
                                    Long::class.javaPrimitiveType
                                )
                            m1.isAccessible = true
                            val changeEnable: Any? = m1.invoke(null, 147798919L)
                            // Parsing the string form turns a null result into false.
                            skipView = java.lang.Boolean.parseBoolean(changeEnable.toString())
                        } catch (e: ClassNotFoundException) {
                            e.printStackTrace()
                        } catch (e: InvocationTargetException) {
                            e.printStackTrace()
                        } catch (e: NoSuchMethodException) {
                            e.printStackTrace()
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        }
                    }
                }
                // When skipped, the wrapper keeps its own view and only duration and text are
                // applied below.
                if (!skipView) {
                    val textView = TextView(holder.context)
                    // Gives the text view the framework's message id.
                    textView.id = android.R.id.message
                    textView.gravity = Gravity.CENTER
                    textView.setTextColor(-285212673)
                    // 14sp is converted to pixels with the current display metrics and set in
                    // pixels, which matches setting 14sp; density 2 with font scale 1 gives 28px.
                    textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            14f,
                            holder.context.resources.displayMetrics,
                        ),
                    )
                    // 24dp and 16dp become whole pixels by truncation; at density 2 that is 48px
                    // on both horizontal sides and 32px top and bottom.
                    val horizontalPadding =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            24f,
                            holder.context.resources.displayMetrics
                        ).toInt()
                    val verticalPadding =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16f,
                            holder.context.resources.displayMetrics
                        ).toInt()
                    textView.setPaddingRelative(
                        horizontalPadding,
                        verticalPadding,
                        horizontalPadding,
                        verticalPadding
                    )
                    textView.layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    // The background is a filled rounded rectangle with a 10dp radius, 20px at
                    // density 2, and the view is raised by 3dp.
                    val background = GradientDrawable()
                    background.setColor(-1291845632)
                    background.cornerRadius =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            holder.context.resources.displayMetrics,
                        )
                    textView.background = background
                    textView.z =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            3f,
                            holder.context.resources.displayMetrics
                        )
                    // Centre gravity with zero offsets and margins places the toast in the middle
                    // of the screen.
                    toastWrapper.setView(textView)
                    toastWrapper.setGravity(Gravity.CENTER, 0, 0)
                    toastWrapper.setMargin(0f, 0f)
                }
                // Stored before show so the next kind 7 run can cancel this toast; the weak
                // reference alone does not keep the wrapper alive.
                holder.toastRef = WeakReference(toastWrapper)
                toastWrapper.setDuration(request.duration)
                toastWrapper.setText(request.text)
                // Duration and text are applied whether or not the custom view was set.
                toastWrapper.show()
            }

            8 -> {
                val holder = target as BannerHolder
                val unitId = argument as String
                val activityRef = holder.activityRef
                // The banner job runs only while the holder's Activity is alive and not finishing;
                // otherwise nothing is built or stored.
                if (activityRef.get() != null && !(activityRef.get() as Activity).isFinishing) {
                    val request = holder.buildRequest(unitId)
                    // Each run replaces any earlier request stored for the same unit id.
                    holder.requests.put(unitId, request)
                    // A cached unit goes straight to load; only uncached units are checked against
                    // the network.
                    if (!holder.isCached(unitId)) {
                        val connectivityManager =
                            holder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val networkInfo = connectivityManager.activeNetworkInfo
                        // On a mobile connection with subtype 1–6 or 12–15, the listener is asked
                        // to show the unit with a BannerCallback built from 0, the holder and the
                        // unit id, and run returns without load; any other connection, or no
                        // active network, falls through to load.
                        if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                            val subtype = networkInfo.subtype
                            if (subtype in 1..6 || subtype in 12..15) {
                                // The Activity is read again because the weak reference may have
                                // cleared since the first check; a cleared listener means nothing
                                // is shown.
                                val activity = activityRef.get() as Activity?
                                if (activity != null && !activity.isFinishing) {
                                    val listener = holder.listener.get() as BannerListener?
                                    listener?.show(unitId, BannerCallback(0, holder, unitId))
                                }
                                return
                            }
                        }
                    }
                    holder.load(unitId)
                }
            }

            // The argument must be a NetworkHolder registered as a callback on that
            // ConnectivityManager; the platform throws IllegalArgumentException for one that was
            // never registered.
            10 -> {
                (target as NetworkHolder).connectivityManager
                    .unregisterNetworkCallback(this.argument as NetworkHolder)
            }

            else -> {
                // Detaches the dialog's content view, then hands focus to the topmost dialog that
                // can take it.
                val holder = target as DialogHolder
                val contentView = argument as View
                val parent = contentView.parent
                // A view with a parent is removed from that parent; a detached view is removed
                // from the holder's container, and a holder without a container ends the run with
                // nothing refocused.
                if (parent != null && parent is ViewGroup) {
                    parent.removeView(contentView)
                } else {
                    if (holder.container() == null) {
                        return
                    }
                    holder.container()!!.removeView(contentView)
                }
                val activityStack = DialogHolder.stack
                if (activityStack != null) {
                    // Iterates over a copy so dialogs added or removed during the loop do not
                    // disturb it.
                    val snapshot = CopyOnWriteArrayList<Any?>(activityStack)
                    // Walks from last to first, so the most recently pushed dialog is tried first.
                    for (i2 in snapshot.indices.reversed()) {
                        val callback =
                            snapshot[i2] as DialogHolder
                        // A candidate must be at the current level, visible and still hold a
                        // content view.
                        if (callback.level() == DialogHolder.currentLevel() && callback.visible &&
                            callback.contentView() != null
                        ) {
                            val view2 =
                                callback.contentView()!!.findViewById<View>(R.id.box_root)
                            if (view2 is DialogXBaseRelativeLayout) {
                                // Focus goes to the first box_root whose c is true and the search
                                // stops; if none matches, no view is focused.
                                if (view2.c) {
                                    view2.requestFocus()
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
