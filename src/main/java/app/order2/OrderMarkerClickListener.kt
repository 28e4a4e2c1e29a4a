/*
 * Handles marker clicks on three different map screens, picked by type, which must match the
 * activity class or the cast throws. Each branch compares the clicked marker with that activity's
 * marker fields. It returns true for a known marker and false for any other. Only the store marker
 * (type 1) and the merchant marker (other types) trigger extra work.
 */
package app.order2

import com.fentetix.common.base.AhfwBaseActivity
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import permission.PermissionUtils
import com.brivenor.zbqstcps.ui.order.OrderDetailKeHuActivity
import com.brivenor.zbqstcps.ui.order.OrderDetailQiShouActivity
import com.brivenor.zbqstcps.ui.qishou.OrderListQiShouDetailActivity

class OrderMarkerClickListener(val activity: AhfwBaseActivity<*, *>, val type: Int) :
    AMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker?): Boolean {
        var b: Boolean
        // The markers are compared by equality, so a null marker matches the first branch whose
        // marker field is also null.
        when (type) {

            // Type 0 claims the customer, shop and route markers without doing anything else.
            0 -> {
                val activity = activity as OrderDetailKeHuActivity
                b = when (marker) {
                    activity.customerMarker -> {
                        true
                    }

                    activity.shopMarker -> {
                        true
                    }

                    activity.routeMarker -> {
                        true
                    }

                    else -> {
                        false
                    }
                }
                return b
            }

            // Type 1: only the store marker starts a location request for navigation; the rider's
            // own marker and the center marker are just claimed.
            1 -> {
                val activity = activity as OrderDetailQiShouActivity
                when (marker) {
                    activity.myLocationMarker -> {
                        return true
                    }

                    activity.centerMarker -> {
                        return true
                    }

                    activity.storeMarker -> {
                        activity.requestLocationForNavigation()
                        return true
                    }

                    else -> {
                        return false
                    }
                }
            }

            else -> {
                // Any type other than 0 or 1 expects OrderListQiShouDetailActivity.
                val activity = activity as OrderListQiShouDetailActivity
                return when (marker) {
                    activity.deliveryMarker -> {
                        true
                    }

                    activity.myLocationMarker -> {
                        true
                    }

                    activity.merchantMarker -> {
                        // The route retry runs only when the tab type is exactly "2"; in every
                        // other case the click is still claimed.
                        if (PermissionUtils.getTabType() == "2") {
                            activity.requestRouteLocationRetry()
                        }
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
        }
    }
}
