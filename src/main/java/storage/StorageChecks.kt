/*
 * Only MEDIA_MOUNTED counts, so a read-only mount gives false.
 */
package storage

import android.os.Environment

/**
 * Whether files on external storage can be read and written.
 */
object StorageChecks {
    fun canAccessExternalStorage(): Boolean =
        Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}
