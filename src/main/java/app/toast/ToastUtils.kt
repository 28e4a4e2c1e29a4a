/*
 * show returns silently when no application is set or the text is null or empty. Otherwise it
 * posts to a main-looper Handler, so even a call made on the main thread shows the toast on a
 * later loop pass.
 */
package app.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * 全局 Toast：任意线程调用，在主线程显示短提示。application 由 AhfwApplication 设置。
 */
object ToastUtils {
    @JvmField
    var application: Application? = null

    @JvmField
    var holder: Any? = null

    @JvmField
    var deviceIdHelper: Any? = null

    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(text: CharSequence?) {
        val app = application ?: return
        if (text.isNullOrEmpty()) return
        handler.post { Toast.makeText(app, text, Toast.LENGTH_SHORT).show() }
    }

    @JvmStatic
    fun showToast(text: String?) = show(text)
}
