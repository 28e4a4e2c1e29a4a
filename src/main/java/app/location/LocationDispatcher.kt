/*
 * Routes AMap location callbacks to one of several screens, chosen by the integer kind given at
 * construction, and casts target to that screen's type. Kind 0 stores the result in
 * LocationManager and then forwards it to a wrapped listener. Kind 1 updates a compass screen's
 * status text. Kinds 2, 3 and any other value redraw an order map: they hide the location prompt,
 * clear old map objects, parse the order's start and end coordinate strings, and then, by
 * order_status, place markers, fit the camera and plan a riding route. A target that does not
 * match its kind makes the cast throw ClassCastException.
 */
package app.location

import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.feature.CompassActivity
import com.brivenor.zbqstcps.ui.order.OrderDetailKeHuActivity
import com.brivenor.zbqstcps.ui.order.OrderDetailQiShouActivity
import com.brivenor.zbqstcps.ui.qishou.OrderListQiShouDetailActivity
import utils.ViewUtils

/**
 * kind and target are a pair: 0 needs an AMapLocationListener, 1 a CompassActivity, 2 an
 * OrderDetailKeHuActivity, 3 an OrderDetailQiShouActivity, and any other value an
 * OrderListQiShouDetailActivity.
 */
class LocationDispatcher(
    val kind: Int,
    val target: Any,
) : AMapLocationListener {

    override fun onLocationChanged(location: AMapLocation?) {
        when (kind) {
            0 -> {
                val listener = target as AMapLocationListener
                // The result is stored before it is forwarded, with no errorCode check. A non-null
                // failed result is therefore cached too, and LocationManager.requestLocation
                // replays it to later callers while useCache is true. A null result clears the
                // cache.
                LocationManager.lastLocation = location
                listener.onLocationChanged(location)
            }

            1 -> {
                val compassActivity = target as CompassActivity
                // A null result leaves the compass text unchanged. errorCode 0 is success: it
                // clears the message and hides tvGet. Any other code shows the error text.
                if (location != null) {
                    if (location.errorCode == 0) {
                        compassActivity.binding.tvEmpty.text = ""
                        compassActivity.binding.tvGet.visibility = View.GONE
                    } else {
                        compassActivity.binding.tvEmpty.text = "无法获取经纬度"
                    }
                }
            }

            2 -> {
                val orderDetailKeHuActivity = target as OrderDetailKeHuActivity
                // location!! throws NullPointerException on a null result. Any errorCode other
                // than success skips the whole redraw, so the prompt and the previous markers stay
                // as they were.
                if (location!!.errorCode == AMapLocation.LOCATION_SUCCESS) {
                    ViewUtils.hide(orderDetailKeHuActivity.mBinding.llLocation)
                    // Old markers and routes are cleared first, so repeated fixes do not stack
                    // duplicates on the map.
                    orderDetailKeHuActivity.clearMarkers()
                    orderDetailKeHuActivity.clearPolylines()

                    val latLng = LatLng(location.latitude, location.longitude)
                    val orderDetail = orderDetailKeHuActivity.orderDetail
                    if (orderDetail != null) {
                        val shopPosition =
                            orderDetail.start_place_lonlat.split(",")
                        val endParts = orderDetail.end_place_lonlat.split(",")
                        // Without a parsable end point nothing is drawn. A missing start point
                        // only leaves shopLatLng null.
                        if (endParts.size >= 2) {
                            val endLatLng = LatLng(endParts[1].toDouble(), endParts[0].toDouble())
                            val shopLatLng = if (shopPosition.size >= 2) {
                                LatLng(shopPosition[1].toDouble(), shopPosition[0].toDouble())
                            } else {
                                null
                            }

                            // Statuses 2 and 4 route from the shop to the delivery point. Status 3
                            // routes from the current fix. Any other status shows markers without
                            // a route.
                            when (orderDetail.order_status) {
                                2 -> {
                                    // If the shop point did not parse, this status draws nothing
                                    // at all, not even the delivery marker.
                                    shopLatLng?.let {
                                        orderDetailKeHuActivity.showShopMarker(it)
                                        orderDetailKeHuActivity.showDeliveryMarker(endLatLng)
                                        orderDetailKeHuActivity.zoomToMarkers()
                                        orderDetailKeHuActivity.planRideRoute(it, endLatLng)
                                    }
                                }

                                3 -> {
                                    // The previous position marker is removed before a new one is
                                    // added, so only one marker for the current fix exists. The
                                    // new marker is also tracked in markers alongside the others.
                                    orderDetailKeHuActivity.routeMarker?.remove()
                                    val bitmapDescriptor = orderDetailKeHuActivity.createMarkerIcon(
                                        R.mipmap.ic_map_qishou_logo,
                                        38
                                    )

                                    // aMap may be null; then addMarker is skipped, routeMarker
                                    // becomes null, and nothing is added to markers.
                                    orderDetailKeHuActivity.routeMarker =
                                        orderDetailKeHuActivity.aMap?.addMarker(
                                            MarkerOptions().position(latLng).icon(bitmapDescriptor)
                                                .title("我的位置").snippet("当前位置").anchor(0.5f, 0.5f)
                                        )
                                    orderDetailKeHuActivity.routeMarker?.let {
                                        orderDetailKeHuActivity.markers.add(
                                            it
                                        )
                                    }
                                    orderDetailKeHuActivity.showDeliveryMarker(
                                        endLatLng
                                    )
                                    orderDetailKeHuActivity.zoomToMarkers()
                                    orderDetailKeHuActivity.planRideRoute(latLng, endLatLng)
                                }

                                4 -> {
                                    shopLatLng?.let {
                                        orderDetailKeHuActivity.showShopMarker(it)
                                        orderDetailKeHuActivity.showDeliveryMarker(endLatLng)
                                        orderDetailKeHuActivity.zoomToMarkers()
                                        orderDetailKeHuActivity.planRideRoute(it, endLatLng)
                                    }
                                }

                                else -> {
                                    // The delivery marker appears here even when the shop point is
                                    // missing; no route is planned.
                                    shopLatLng?.let {
                                        orderDetailKeHuActivity.showShopMarker(it)
                                    }
                                    orderDetailKeHuActivity.showDeliveryMarker(endLatLng)
                                    orderDetailKeHuActivity.zoomToMarkers()
                                }
                            }
                        }
                    }
                }
            }

            3 -> {
                val orderDetailQishouActivity = target as OrderDetailQiShouActivity
                // Same null and error handling as kind 2: location!! throws on null, and a failed
                // fix leaves the map untouched.
                if (location!!.errorCode == AMapLocation.LOCATION_SUCCESS) {
                    val binding = orderDetailQishouActivity.mBinding
                    val markers = orderDetailQishouActivity.markers
                    ViewUtils.hide(binding.llLocation)
                    orderDetailQishouActivity.clearMarkers()
                    // Each polyline is taken off the map and the list is then emptied, so the next
                    // fix does not remove the same lines again. An element that is not a Polyline
                    // makes the cast throw.
                    for (polyline in orderDetailQishouActivity.polylines) {
                        (polyline as Polyline).remove()
                    }
                    orderDetailQishouActivity.polylines.clear()

                    val latLng = LatLng(location.latitude, location.longitude)
                    val orderDetail = orderDetailQishouActivity.orderDetail
                    if (orderDetail != null) {
                        val shopParts =
                            orderDetail.start_place_lonlat.split(",")
                        val endParts = orderDetail.end_place_lonlat.split(",")
                        // This screen needs both points; if either one fails to parse, nothing is
                        // drawn after the clear.
                        if (shopParts.size >= 2 && endParts.size >= 2) {
                            val shopLatLng = LatLng(shopParts[1].toDouble(), shopParts[0].toDouble())
                            val endLatLng = LatLng(endParts[1].toDouble(), endParts[0].toDouble())

                            // Only statuses 2 and 3 draw anything. Any other status leaves the map
                            // empty after the clear.
                            when (orderDetail.order_status) {
                                // Status 2 leads to pickup: it shows the current position and the
                                // shop, then routes from the current fix to the shop.
                                2 -> {
                                    orderDetailQishouActivity.addMyLocationMarker(latLng)
                                    // The old store marker is removed before it is replaced, so
                                    // repeated fixes keep a single shop marker.
                                    orderDetailQishouActivity.storeMarker?.remove()

                                    val bitmapDescriptor =
                                        orderDetailQishouActivity.createMarkerIcon(
                                            R.mipmap.ic_qishou_qu,
                                            38
                                        )
                                    orderDetailQishouActivity.storeMarker =
                                        orderDetailQishouActivity.aMap?.addMarker(
                                            MarkerOptions().position(shopLatLng)
                                                .icon(bitmapDescriptor).title("商家位置")
                                                .snippet("取货地点").anchor(0.5f, 0.5f)
                                        )
                                    orderDetailQishouActivity.storeMarker?.let { markers.add(it) }

                                    orderDetailQishouActivity.fitMarkersInView()
                                    orderDetailQishouActivity.planRideRoute(latLng, shopLatLng)
                                }

                                // Status 3 leads to the delivery address: it marks the end point
                                // and routes from the current fix to it.
                                3 -> {
                                    orderDetailQishouActivity.addMyLocationMarker(latLng)
                                    orderDetailQishouActivity.centerMarker?.remove()

                                    val bitmapDescriptor =
                                        orderDetailQishouActivity.createMarkerIcon(
                                            R.mipmap.ic_map_store,
                                            50
                                        )
                                    orderDetailQishouActivity.centerMarker =
                                        orderDetailQishouActivity.aMap?.addMarker(
                                            MarkerOptions().position(endLatLng)
                                                .icon(bitmapDescriptor).title("收货地址").snippet("终点")
                                                .anchor(0.5f, 0.5f)
                                        )
                                        // The end marker's info window is opened at once, so its
                                        // title and snippet show without a tap.
                                        orderDetailQishouActivity.centerMarker?.let {
                                            markers.add(it)
                                            it.showInfoWindow()
                                        }

                                    orderDetailQishouActivity.fitMarkersInView()
                                    orderDetailQishouActivity.planRideRoute(latLng, endLatLng)
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                val orderListQiShouDetailActivity = target as OrderListQiShouDetailActivity
                // location!! throws on a null result. Unlike kind 3, old polylines are not cleared
                // in this branch.
                if (location!!.errorCode == AMapLocation.LOCATION_SUCCESS) {
                    ViewUtils.hide(orderListQiShouDetailActivity.mBinding.llLocation)
                    orderListQiShouDetailActivity.clearMarkers()

                    val latLng = LatLng(location.latitude, location.longitude)
                    val orderDetail = orderListQiShouDetailActivity.orderDetail
                    if (orderDetail != null) {
                        val shopParts =
                            orderDetail.start_place_lonlat.split(",")
                        val endParts = orderDetail.end_place_lonlat.split(",")
                        // Only the end point is required. A missing shop point only changes what
                        // status 2 draws.
                        if (endParts.size >= 2) {
                            val endLatLng = LatLng(endParts[1].toDouble(), endParts[0].toDouble())
                            val shopLatLng = if (shopParts.size >= 2) {
                                LatLng(
                                    shopParts[1].toDouble(),
                                    shopParts[0].toDouble()
                                )
                            } else {
                                null
                            }

                            when (orderDetail.order_status) {
                                // Status 1 shows every known point but plans no route.
                                1 -> {
                                    orderListQiShouDetailActivity.showMyLocationMarker(latLng)
                                    shopLatLng?.let {
                                        orderListQiShouDetailActivity.showMerchantMarker(it)
                                    }
                                    orderListQiShouDetailActivity.showDeliveryMarker(endLatLng)
                                    orderListQiShouDetailActivity.zoomToMarkers()
                                }

                                // Status 2 routes to the merchant. When shopLatLng is null, the
                                // let block is skipped and the run block routes to the delivery
                                // point instead.
                                2 -> {
                                    orderListQiShouDetailActivity.showMyLocationMarker(latLng)
                                    shopLatLng?.let {
                                        orderListQiShouDetailActivity.showMerchantMarker(it)
                                        orderListQiShouDetailActivity.zoomToMarkers()
                                        orderListQiShouDetailActivity.planRide(latLng, it)
                                    } ?: run {
                                        orderListQiShouDetailActivity.showDeliveryMarker(endLatLng)
                                        orderListQiShouDetailActivity.zoomToMarkers()
                                        orderListQiShouDetailActivity.planRide(latLng, endLatLng)
                                    }
                                }

                                // Status 3 routes from the current fix straight to the delivery
                                // point.
                                3 -> {
                                    orderListQiShouDetailActivity.showMyLocationMarker(latLng)
                                    orderListQiShouDetailActivity.showDeliveryMarker(endLatLng)
                                    orderListQiShouDetailActivity.zoomToMarkers()
                                    orderListQiShouDetailActivity.planRide(latLng, endLatLng)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
