package utils

import ad.bridge.AdFlags
import android.content.Context
import android.os.Build
import android.os.Environment
import android.util.DisplayMetrics
import android.view.WindowManager
import app.calralin.ConfigLoadTask
import callbacks.ConfigCallback
import config.ConfigReader
import display.DisplayCache
import storage.StorageChecks
import strings.StringChecks
import java.io.File

/**
 * Members of the first commit's utils.ViewUtils companion that belong to SDK internals (config
 * loading, system config files, cached display metrics); nothing calls them and they need classes
 * the first commit lacks, so they wait here, out of the build.
 */
object ViewUtilsConfig {
        var inflater: ResultHandler? = null
        var enabled = false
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

}
