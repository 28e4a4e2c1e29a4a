package toastutil

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import app.support.AppContext
import java.lang.ref.WeakReference

/** Toast 配置：四个方向的图标（左、上、右、下） */
class ToastManager {
    @JvmField
    val icons = arrayOfNulls<Drawable>(4)

    companion object {
        @JvmField
        val instance = ToastManager()

        /** 当前显示的 Toast，弱引用 */
        @JvmField
        var delegateRef: WeakReference<ToastDelegate>? = null
    }
}

/** 把任务投递到主线程 */
object ToastDispatcher {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(task: Runnable) {
        handler.post(task)
    }
}

/** 一次 Toast 显示：持有系统 Toast 和它的视图 */
abstract class ToastDelegate(@JvmField val config: ToastManager) {
    @JvmField
    val toast = Toast(AppContext.get())

    @JvmField
    var view: View? = null

    fun prepare() {
        toast.duration = Toast.LENGTH_SHORT
    }

    open fun show() {
        toast.show()
    }

    open fun cancel() {
        toast.cancel()
    }
}

/** 通知权限开启时的显示方式 */
class ToastStrategyNotification(config: ToastManager) : ToastDelegate(config)

/** mode 1：悬浮窗（加到 windowManager）；其他：普通 Toast */
class ToastStrategy(config: ToastManager, private val mode: Int) : ToastDelegate(config) {
    var layoutParams: WindowManager.LayoutParams? = null
    var windowManager: WindowManager? = null

    override fun show() {
        val wm = windowManager
        val params = layoutParams
        if (mode == 1 && wm != null && params != null && view != null) {
            wm.addView(view, params)
        } else {
            super.show()
        }
    }

    override fun cancel() {
        val wm = windowManager
        if (mode == 1 && wm != null && view?.parent != null) {
            wm.removeViewImmediate(view)
        } else {
            super.cancel()
        }
    }
}
