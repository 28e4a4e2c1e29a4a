/*
 * Handles AMap location updates for HomeKehuFragment. A successful fix within 50 metres recentres
 * the map at zoom 18, moves cameraMarker there and hides llLocation. It also stores the city and
 * coordinates in MmkvStore and turns off the map's my-location layer.
 */
package home

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.CameraUpdateFactory
import app.core.MmkvStore
import utils.ViewUtils
import com.amap.api.maps.model.LatLng
import app.toast.ToastUtils

/**
 * 高德地图定位回调监听，负责精度检查、保存定位信息及更新地图与界面状态。
 *
 * @property onLocated 收到定位结果后回调的闭包方法
 */
class HomeLocationListener(
    val onLocated: (AMapLocation) -> Unit,
    val owner: HomeKehuFragment
) : AMapLocationListener {

    override fun onLocationChanged(location: AMapLocation) {

        // onLocated runs before any check, so it also receives failed and low-accuracy fixes.
        onLocated(location)

        // errorCode 0 is AMap's success code. A fix with accuracy above 50 only shows a retry
        // toast and leaves the map, the marker and the stored values unchanged.
        if (location.errorCode == 0) {
            if (location.accuracy <= 50.0f) {
                val latLng = LatLng(location.latitude, location.longitude)

                owner.map?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(latLng, 18f)
                )

                owner.cameraMarker?.position = latLng

                ViewUtils.hide(owner.mBinding.llLocation)

                MmkvStore.putNonEmpty("cityName", location.city)

                MmkvStore.put("longitude", location.longitude)
                MmkvStore.put("latitude", location.latitude)

                owner.map?.isMyLocationEnabled = false

                // 父 Fragment 为首页时读取城市名称
                val parentFragment = owner.parentFragment
                if (parentFragment is HomeFragment) {
                    val cityName: String = location.city
                }

            } else {
                ToastUtils.show("定位精度较低，正在尝试重新定位...")
            }
        } else {
            ViewUtils.showToast("定位失败: ${location.errorInfo}")
        }
    }
}
