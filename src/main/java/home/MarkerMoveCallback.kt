/*
 * Camera-animation callback that puts cameraMarker at the given location and hides llLocation,
 * doing the same whether the animation finishes or is cancelled, so both outcomes leave the same
 * marker and layout state.
 */
package home

import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import utils.ViewUtils

class MarkerMoveCallback(val fragment: HomeKehuFragment, val location: AMapLocation) : AMap.CancelableCallback {
    override fun onFinish() {
        fragment.cameraMarker?.setPosition(LatLng(location.latitude, location.longitude))

        ViewUtils.hide(fragment.mBinding.llLocation)
    }

    override fun onCancel() {
        fragment.cameraMarker?.setPosition(LatLng(location.latitude, location.longitude))

        ViewUtils.hide(fragment.mBinding.llLocation)
    }
}
