/*
 * Each instance is bound to one action. Action 0 launches the activity's permission launcher for
 * fine and coarse location, so that launcher must be registered before the first click.
 */
package app.weather

import android.Manifest
import android.view.View
import com.brivenor.zbqstcps.ui.weather.WeatherActivity

/**
 * Action 0 (the city) asks for the location permission, whose result locates the phone; any other
 * value goes back.
 */
class WeatherClickListener(private val activity: WeatherActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.activityResultLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
            else -> activity.onBackPressed()
        }
    }
}
