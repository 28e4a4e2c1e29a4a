/*
 * Result callback for a multiple-permission request that either starts a one-shot location fix on
 * the weather screen or shows a toast.
 */
package permission

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.brivenor.zbqstcps.ui.weather.WeatherActivity

/**
 * Location permission result of the weather screen (kind 8): with a grant the phone is located once
 * and the fix goes to the screen, else a toast says the permission is needed.
 */
class PermissionResultCallback(val kind: Int, val target: Any) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // target must be a WeatherActivity; any other object makes this cast throw.
        val activity = target as WeatherActivity
        // One granted entry is enough; for example, coarse granted and fine denied still starts
        // location.
        if (result.containsValue(true)) {
            // The client is stored on the activity, which is also its location listener.
            activity.locationClient = AMapLocationClient(activity).apply {
                setLocationListener(activity)
                setLocationOption(AMapLocationClientOption().apply {
                    setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                    setOnceLocation(true)
                    setNeedAddress(true)
                })
                startLocation()
            }
        } else {
            Toast.makeText(activity, "需要位置权限才能获取当前位置", Toast.LENGTH_SHORT).show()
        }
    }
}
