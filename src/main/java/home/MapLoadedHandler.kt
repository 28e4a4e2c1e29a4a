/*
 * Runs once an AMap map finishes loading, and the kind chosen at construction decides how target
 * is cast. Kind 0 expects a HomeKehuFragment, and every other kind expects an
 * OrderDetailKeHuActivity. For the fragment, it hides llLocation and requests location permission
 * while that permission is missing, and shows llLocation once it is granted. For the activity, it
 * asks for permission only while clMap is visible.
 */
package home

import androidx.core.view.isVisible
import app.order2.PermissionCheckFunction
import com.amap.api.maps.AMap
import permission.PermissionRequester
import com.brivenor.zbqstcps.ui.order.OrderDetailKeHuActivity
import permission.PermissionUtils
import utils.ViewUtils

class MapLoadedHandler (
    private val kind: Int,
    private val target: Any
) : AMap.OnMapLoadedListener {
    override fun onMapLoaded() {
        when(kind) {
            0 -> {
                val fragment = target as HomeKehuFragment
                if (!PermissionUtils.hasPermissions(fragment.requireContext(), fragment.locationPermissions.toList())) {
                    // isLocating is set before the request, so repeated map loads do not stack
                    // requests. Nothing here resets the flag.
                    if (!fragment.isLocating) {
                        fragment.isLocating = true
                        ViewUtils.hide(fragment.mBinding.llLocation)
                        PermissionRequester.request(
                            fragment,
                            fragment.locationPermissions.toList(),
                            "定位权限使用说明：用于选择取货地",
                            PermissionCheckFunction(6),
                            PermissionCheckFunction(7),
                            PickerAction(fragment,4)
                        )
                    }
                } else {
                    ViewUtils.show(fragment.mBinding.llLocation)
                }
            }
            else -> {
                val activity = target as OrderDetailKeHuActivity
                if (activity.mBinding.clMap.isVisible)  {
                    activity.requestLocationPermission()
                }

            }
        }
    }
}
