/*
 * Sizes are summed over every regular file under the internal and external cache directories, and
 * a directory is removed together with its contents.
 */
package app.cache

import android.content.Context
import java.io.File

/**
 * Size and removal of the app's cache directories (internal and external).
 */
object CacheUtils {
    /** Total size of both cache directories, e.g. "0B", "12.5KB", "3.2MB". */
    fun getCacheSize(context: Context?): String {
        val bytes = size(context?.cacheDir) + size(context?.externalCacheDir)
        return when {
            // Units step by 1024: 1536 bytes gives 1.5KB, while 1023 stays 1023B.
            bytes < 1024 -> "${bytes}B"
            bytes < 1024 * 1024 -> String.format("%.1fKB", bytes / 1024.0)
            bytes < 1024 * 1024 * 1024 -> String.format("%.1fMB", bytes / 1024.0 / 1024)
            else -> String.format("%.1fGB", bytes / 1024.0 / 1024 / 1024)
        }
    }

    /** Deletes dir with everything in it; true when it is gone. */
    fun deleteDir(dir: File?): Boolean = dir != null && dir.deleteRecursively()

    /**
     * A null context or a missing external directory counts as 0.
     */
    private fun size(file: File?): Long = file?.walkBottomUp()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
}
