/*
 * Receives location fixes for SelectAddressActivity. A fix with errorCode 0 copies longitude,
 * latitude and city into the activity, shows the city in tvCity and saves all three under the keys
 * cityName, longitude and latitude. A failed fix puts the locate prompt in tvCity and leaves the
 * stored values as they were.
 */
package app.click

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import app.core.MmkvStore
import com.brivenor.zbqstcps.feature.SelectAddressActivity

class SelectAddressLocationListener(
    private val activity: SelectAddressActivity,
    private val action: Int
) : AMapLocationListener {
    override fun onLocationChanged(location: AMapLocation) {
        // Both action branches run identical steps, so the action value does not change the
        // outcome.
        when (action) {
            0 -> {
                if (location.errorCode == 0) {
                    activity.longitude = location.longitude
                    activity.latitude = location.latitude
                    // cityName is set on the activity first because the text view and the saved
                    // value both read it back from there.
                    activity.cityName = location.city
                    activity.mBinding.tvCity.text = activity.cityName
                    MmkvStore.putString("cityName", activity.cityName)
                    MmkvStore.putDouble("longitude", location.longitude)
                    MmkvStore.putDouble("latitude", location.latitude)
                } else {
                    activity.mBinding.tvCity.text = "点击进行定位"
                }
            }

            else -> {
                if (location.errorCode == 0) {
                    activity.longitude = location.longitude
                    activity.latitude = location.latitude
                    activity.cityName = location.city
                    activity.mBinding.tvCity.text = activity.cityName
                    MmkvStore.putString("cityName", activity.cityName)
                    MmkvStore.putDouble("longitude", location.longitude)
                    MmkvStore.putDouble("latitude", location.latitude)
                } else {
                    activity.mBinding.tvCity.text = "点击进行定位"
                }
            }

        }
    }

}
