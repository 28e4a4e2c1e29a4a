package app.core

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 启动时请求定位权限；已授予的不再请求。
 */
object PermissionHelper {

    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    @JvmStatic
    fun requestPermission(activity: Activity, requestCode: Int) {
        val missing = locationPermissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isNotEmpty()) ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
    }

    @JvmStatic
    fun setup(activity: Activity) = requestPermission(activity, 18)

    @JvmStatic
    fun requestPermissions(activity: Activity) = requestPermission(activity, 18)
}
