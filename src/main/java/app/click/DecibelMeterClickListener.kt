/*
 * Handles the two decibel meter buttons. Type 0 closes the activity. Any other type starts
 * recording when microphone permission is already granted, or else shows an explaining banner and
 * requests the activity's required permissions.
 */
package app.click

import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.brivenor.zbqstcps.feature.AcDecibelMeterActivity
import data.PermissionBanner

class DecibelMeterClickListener(private val activity: AcDecibelMeterActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                AcDecibelMeterActivity.DEFAULT_STATE
                activity.finish()
            }

            else -> {
                AcDecibelMeterActivity.DEFAULT_STATE
                // Only RECORD_AUDIO is checked here, while the launcher below asks for the whole
                // requiredPermissions array.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                    activity.startRecording()
                } else {
                    // The banner is stored in activity.permissionBanner, replacing any earlier
                    // reference, before it is shown.
                    PermissionBanner(activity, activity.binding.root).also {
                        activity.permissionBanner = it
                    }.show("申请麦克风权限，用于获取当前分贝大小")
                    activity.permissionLauncher.launch(activity.requiredPermissions)
                }
            }
        }
    }
}
