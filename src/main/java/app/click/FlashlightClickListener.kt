/*
 * Handles the flashlight screen's buttons. Action 0 closes the activity. Any other action toggles
 * the torch through the activity's CameraManager, swaps the button image, and shows or hides the
 * light image.
 */
package app.click

import android.view.View
import android.widget.Toast
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.feature.FlashActivity

class FlashlightClickListener(
    private val activity: FlashActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The action is fixed at construction and selects what this instance does on click.
        when (action) {
            0 -> {
                activity.finish()
            }
            else -> {
                if (activity.isTorchOn) {
                    activity.binding.acivOpen.setBackgroundResource(R.mipmap.img_70)
                    activity.binding.ivLight.setVisibility(View.GONE)
                    try {
                        activity.cameraId?.let { id ->
                            activity.cameraManager.setTorchMode(id, false)
                            // The flag is set only after setTorchMode returns, so a null cameraId
                            // or a thrown exception leaves it as it was.
                            activity.isTorchOn = false
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    activity.binding.acivOpen.setBackgroundResource(R.mipmap.img_71)
                    activity.binding.ivLight.setVisibility(View.VISIBLE)
                    try {
                        activity.cameraId?.let { id ->
                            activity.cameraManager.setTorchMode(id, true)
                            activity.isTorchOn = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Only a failure to switch the torch on shows a toast; a failure to switch
                        // it off is only logged.
                        Toast.makeText(activity, "无法打开手电筒", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
