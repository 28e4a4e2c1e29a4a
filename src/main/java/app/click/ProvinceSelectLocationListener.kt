/*
 * When a location fix succeeds (errorCode 0), shows the province on btnMyCity and saves it under
 * the currentCity key; a failed fix changes nothing.
 */
package app.click

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import app.core.MmkvStore
import com.brivenor.zbqstcps.feature.ProvinceSelectActivity

class ProvinceSelectLocationListener(private val activity: ProvinceSelectActivity) : AMapLocationListener {
    override fun onLocationChanged(loc: AMapLocation) {
        if (loc.errorCode == 0) {
            activity.binding.btnMyCity.text = loc.province
            // 存储到 MMKV
            MmkvStore.putString("currentCity", loc.province)
        }
    }
}
