/*
 * Two standalone helpers. getSystemConfig clears the JVM property named by a tag and deletes a
 * matching file under external storage, and its return tells whether that file was found.
 * getScreenWidth measures the window once per Context and thread and keeps the DisplayMetrics in
 * DisplayCache, so repeat calls read the stored width.
 */
package utils

import android.content.Context
import android.os.Build
import android.os.Environment
import android.util.DisplayMetrics
import android.view.WindowManager
import app.text.StringUtils2
import display.DisplayCache
import storage.StorageChecks
import java.io.File

/**
 * Members of the first commit's utils.ViewUtils companion that belong to SDK internals (system
 * config files, cached display metrics); nothing calls them. The ad layer's config loading waits
 * in src/pending/java/utils/ViewUtilsAdConfig.kt.
 */
object ViewUtilsConfig {
        var enabled = false


        /**
         * Deletes the file ".SystemConfig/[tag]" in external storage.
         * Returns "" when the file existed, otherwise null.
         */
        fun getSystemConfig(tag: String?): String? {
            try {
                // A null or empty tag makes clearProperty throw; the catch lets the file step run
                // anyway.
                System.clearProperty(tag)
            } catch (ignored: Throwable) {
            }
            var value: String? = ""
            if (StringUtils2.isEmpty(value)) {
                // String concatenation turns a null tag into "null", giving .SystemConfig/null.
                val path = ".SystemConfig" + File.separator + tag
                try {
                    if (StorageChecks.canAccessExternalStorage()) {
                        val file = File(
                            Environment.getExternalStorageDirectory().getAbsolutePath(),
                            path
                        )
                        if (file.exists()) {
                            file.delete()
                            // The value is still "", so "" tells the caller that the file was
                            // there.
                            return value
                        }
                    }
                } catch (ignored: Exception) {
                }
                // Reached when storage isn't mounted, the file is absent or an access threw.
                value = null
            }
            return value
        }

        fun Context.getScreenWidth(): Int {
            // The key joins the receiver's hashCode and the thread id, so each Context on each
            // thread gets its own cache entry.
            val key = hashCode().toString() + "_" + Thread.currentThread().id
            val cache = DisplayCache.metricsByKey
            var displayMetrics: DisplayMetrics? = cache[key]
            if (displayMetrics == null) {
                val windowManager =
                    getSystemService(Context.WINDOW_SERVICE) as WindowManager
                displayMetrics = DisplayMetrics()
                // From API 30 the width and height come from the window's current bounds.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = windowManager.getCurrentWindowMetrics()
                    val bounds =
                        windowMetrics.getBounds()
                    displayMetrics.widthPixels = bounds.width()
                    displayMetrics.heightPixels = bounds.height()
                    displayMetrics.density = resources.displayMetrics.density
                    // Derived on the 160 dpi baseline: density 2.75 gives 440.
                    displayMetrics.densityDpi = (160 * displayMetrics.density).toInt()
                } else {
                    // Before API 30 the default display fills the metrics directly.
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics)
                }
                // Stored so that the next call with this key skips measuring.
                cache[key] = displayMetrics
            }
            return displayMetrics.widthPixels
        }

}
