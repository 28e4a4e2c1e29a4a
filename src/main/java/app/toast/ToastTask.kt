package app.toast

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import app.support.AppContext
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ActivityOrderDetailBinding
import com.brivenor.zbqstcps.ui.order.OrderDetailKeHuActivity
import java.lang.ref.WeakReference
import adapter.OrderListAdapter
import app.order2.OrderListStatusFragment
import toastutil.ToastDelegate
import toastutil.ToastDispatcher
import toastutil.ToastManager
import toastutil.ToastStrategy
import toastutil.ToastStrategyNotification

/**
 * One Runnable serves several deferred jobs. kind selects the job and payload is cast to the type
 * that job expects, so a mismatched pair throws ClassCastException.
 */
class ToastTask(val kind: Int, val payload: Any?) : Runnable {

    /**
     * The text-only constructor always uses kind 6, the toast display job.
     */
    constructor(
        toastText: CharSequence?
    ) : this(6, toastText) {
        val manager: ToastManager = ToastManager.instance
    }


    override fun run() {
        when (kind) {
            3 -> (payload as View).isEnabled = true
            4 -> {
                val activity = payload as OrderDetailKeHuActivity
                // Pre-decrement: with 1 second left the count reaches 0 and the timeout text is
                // shown instead of rescheduling, so the loop stops there.
                if (--activity.remainingSeconds > 0) {
                    activity.updateCountdown()
                    activity.countdownHandler?.postDelayed(this, 1000L)
                } else {
                    (activity.mBinding as ActivityOrderDetailBinding).tvDjs.text = "已超时"
                }
            }
            5 -> {
                val fragment = payload as OrderListStatusFragment
                // 每秒把所有倒计时减一，到期的条目移除
                val iterator = fragment.countdowns.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    // An entry at 1 expires on this tick. Removing it through the iterator avoids
                    // ConcurrentModificationException.
                    val remaining = (entry.value as Number).toInt() - 1
                    if (remaining <= 0) {
                        iterator.remove()
                        continue
                    }
                    // Putting to an existing key only replaces its value, so the iteration stays
                    // valid.
                    fragment.countdowns.put(entry.key, remaining)
                }
                val adapter: OrderListAdapter = fragment.adapter
                adapter.countdownMap = fragment.countdowns
                // A full redraw is used because every visible countdown changes on each tick.
                adapter.notifyDataSetChanged()
                // Reschedules on every run, even when the map is empty.
                fragment.handler.postDelayed(this, 1000L)
            }
            6 -> {
                // 根据通知与悬浮窗权限选择显示方式后显示文本
                // 先取消上一个 Toast
                ToastDispatcher.post { ToastManager.delegateRef?.get()?.cancel() }
                val manager = ToastManager.instance
                // The notification strategy is used only when notifications are on and overlay
                // permission is off. Overlay permission alone selects the window strategy;
                // otherwise the plain strategy is used.
                val delegate: ToastDelegate = if (NotificationManagerCompat.from(AppContext.get())
                        .areNotificationsEnabled() && !Settings.canDrawOverlays(AppContext.get())
                ) {
                    ToastStrategyNotification(manager)
                } else if (Settings.canDrawOverlays(AppContext.get())) {
                    ToastStrategy(manager, 1).apply {
                        val params = WindowManager.LayoutParams()
                        layoutParams = params
                        windowManager = AppContext.get()
                            .getSystemService("window") as WindowManager
                        params.type = 2038
                    }
                } else {
                    ToastStrategy(manager, 0)
                }
                // Held weakly so the manager does not keep the delegate alive.
                ToastManager.delegateRef = WeakReference(delegate)
                val text  = payload as CharSequence?
                var view: View? = null
                val icons: Array<Drawable?> = delegate!!.config.icons
                if ("dark".equals(null)
                    || "light".equals(null)
                    || (icons[0] != null
                            || icons[1] != null
                            || icons[2] != null
                            || icons[3] != null)
                ) {
                    val layoutInflater: LayoutInflater =
                        AppContext.get().getSystemService("layout_inflater") as LayoutInflater

                    view = layoutInflater.inflate(R.layout.utils_toast_view,null)
                    val textView = view.findViewById<TextView>(android.R.id.message)!!
                    if ("dark".equals(null)) {
                        val drawable = view.background.mutate() as GradientDrawable
                        drawable.setColor(Color.parseColor("#BB000000"))
                        textView.setTextColor(-1)
                    }

                    textView.text = text
                    // icons holds left, top, right and bottom in slots 0 to 3; each non-null icon
                    // is applied to its matching view and shown.
                    if (icons[0] != null) {
                        val iconView = view.findViewById<View>(R.id.utvLeftIconView)!!
                        ViewCompat.setBackground(iconView, icons[0]!!)
                        iconView.visibility = 0
                    }
                    if (icons[1] != null) {
                        val iconView = view.findViewById<View>(R.id.utvTopIconView)!!
                        ViewCompat.setBackground(iconView, icons[1]!!)
                        iconView.visibility = 0
                    }
                    if (icons[2] != null) {
                        val iconView = view.findViewById<View>(R.id.utvRightIconView)!!
                        ViewCompat.setBackground(iconView, icons[2]!!)
                        iconView.visibility = 0
                    }
                    if (icons[3] != null) {
                        val iconView = view.findViewById<View>(R.id.utvBottomIconView)!!
                        ViewCompat.setBackground(iconView, icons[3]!!)
                        iconView.visibility = 0
                    }
                }
                view?.let {
                    val delegate = delegate!!
                    delegate.view = view
                    delegate.toast.setView(view)
                    delegate!!.prepare()
                    return@let
                } ?: run {
                    delegate.view = (delegate.toast.view)
                    if ((delegate.view == null) || (delegate.view!!.findViewById<View?>(android.R.id.message) == null)) {
                        val inflate =
                            (AppContext.get().getSystemService("layout_inflater") as LayoutInflater).inflate(
                                R.layout.utils_toast_view,
                                null as ViewGroup?
                            )
                        delegate!!.view = inflate
                        delegate.toast.setView(inflate)
                    }
                    delegate.view!!.findViewById<TextView>(android.R.id.message)!!.text = text
                    delegate!!.prepare()
                }
                // Shown only after the view is attached and prepare has run on either path.
                delegate.show()
            }
            // Kind 7 and every unlisted kind cancel the toast strategy.
            7 -> (payload as ToastStrategy).cancel()
            else -> (payload as ToastStrategy).cancel()
        }
    }
}
