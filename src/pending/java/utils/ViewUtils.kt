package utils

import ad.bridge.AdFlags
import android.content.Context
import android.os.Build
import android.os.Environment
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import app.calralin.ConfigLoadTask
import callbacks.ConfigCallback
import com.bumptech.glide.Glide
import config.ConfigReader
import display.DisplayCache
import storage.StorageChecks
import strings.StringChecks
import toast.ToastUtils
import java.io.File

abstract class ViewUtils {
    abstract fun getCode(): Int
    abstract fun getMsg(): String

    companion object {
        var inflater: ResultHandler? = null
        fun View.hide(){
            this.visibility= View.GONE
        }
        fun View.show(){
            this.visibility=View.VISIBLE
        }
        fun loadConfigAsync(callback: ConfigCallback?) {
             ConfigLoadTask().apply {
                listener = AdFlags(19, callback)
            }.execute(ConfigReader.read(""))
        }


        /**
         * Deletes the file ".SystemConfig/[tag]" in external storage.
         * Returns "" when the file existed, otherwise null.
         */
        fun getSystemConfig(tag: String?): String? {
            try {
                System.clearProperty(tag)
            } catch (ignored: Throwable) {
            }
            var value: String? = ""
            if (StringChecks.isEmpty(value)) {
                val path = ".SystemConfig" + File.separator + tag
                try {
                    if (StorageChecks.canAccessExternalStorage()) {
                        val file = File(
                            Environment.getExternalStorageDirectory().getAbsolutePath(),
                            path
                        )
                        if (file.exists()) {
                            file.delete()
                            return value
                        }
                    }
                } catch (ignored: Exception) {
                }
                value = null
            }
            return value
        }

        fun Context.dpToPx(dp: Float): Int {
            return (dp * resources.displayMetrics.density + 0.5f).toInt()
        }

        fun Context.getScreenWidth(): Int {
            val key = hashCode().toString() + "_" + Thread.currentThread().id
            val cache = DisplayCache.metricsByKey
            var displayMetrics: DisplayMetrics? = cache[key]
            if (displayMetrics == null) {
                val windowManager =
                    getSystemService(Context.WINDOW_SERVICE) as WindowManager
                displayMetrics = DisplayMetrics()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = windowManager.getCurrentWindowMetrics()
                    val bounds =
                        windowMetrics.getBounds()
                    displayMetrics.widthPixels = bounds.width()
                    displayMetrics.heightPixels = bounds.height()
                    displayMetrics.density = resources.displayMetrics.density
                    displayMetrics.densityDpi = (160 * displayMetrics.density).toInt()
                } else {
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics)
                }
                cache[key] = displayMetrics
            }
            return displayMetrics.widthPixels
        }

        fun String.showToast() {
           ToastUtils.show(this)
        }

        fun ImageView.loadImage(model: Any?, placeholderResId: Int, errorResId: Int) {
            val context = context

            val request = Glide.with(context)
                .asDrawable() // 统一返回Drawable类型
                .load(model)

            // 设置占位符
            if (placeholderResId > 0) {
                request.placeholder(placeholderResId)
            }

            // 设置错误图
            if (errorResId > 0) {
                request.error(errorResId)
            }

            // 显示图片
            request.into(this)
        }

        fun View.removeFromParent() {
            (parent as? ViewGroup)?.let {
                it.removeView(this)
            }
        }
        var enabled = false
    }
}
