/*
 * Handles the compass screen's buttons: action 0 closes the screen, and any other code starts
 * location, first asking for fine location permission when it is missing.
 */
package app.click

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.core.MmkvStore
import data.PermissionBanner
import com.brivenor.zbqstcps.feature.CompassActivity

class CompassClickListener(
    private val activity: CompassActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }

            else -> {
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    val currentTime = System.currentTimeMillis()
                    // The banner and permission request appear at most once per 86,400,000 ms (24
                    // hours) after the stored permissionShowTime; e.g. a press one hour after that
                    // time only shows the denied toast.
                    if (currentTime > MmkvStore.getLong("permissionShowTime") + 86400000) {
                        activity.let { context ->
                            context.permissionBanner = PermissionBanner(activity, activity.binding.root).also {
                                it.show("申请位置信息权限，用于获取当前经纬度")
                            }
                        }
                        activity.permissionLauncher.launch(activity.locationPermissions)
                    } else {
                        Toast.makeText(activity, "位置信息权限被拒绝", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // With permission already granted, tvGet is hidden before location starts.
                    activity.binding.tvGet.isVisible = false
                    activity.startLocation()
                }
            }

        }
    }
}
