/*
 * Draws the first ride route returned by an AMap route search onto the order-detail map. Earlier
 * polylines kept in the activity's list are removed, one orange line is built from every step's
 * points, stored in that list, and then the view zooms to the markers.
 */
package app.auth

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.WalkRouteResult
import com.amap.api.services.route.RouteSearch
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.ui.qishou.OrderListQiShouDetailActivity
import app.toast.ToastUtils

class RideRouteListener(
    val activity: OrderListQiShouDetailActivity
) : RouteSearch.OnRouteSearchListener {
    override fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int) {
        // Only code 1000 with at least one path counts as success; anything else toasts and leaves
        // the previous route drawn.
        if (errorCode != 1000 || result == null || result.paths.isNullOrEmpty()) {
            ToastUtils.show("路线规划失败，使用默认路线")
            return
        }
        // 清除已绘制的旧路线
        for (oldPolyline in activity.polylines) {
            oldPolyline.remove()
        }
        activity.polylines.clear()
        // Only the first path is drawn; its steps are flattened in order into a single polyline.
        val ridePath = result.paths[0]
        val polylineOptions = PolylineOptions()
            .color(activity.resources.getColor(R.color.orange, null))
            .width(10f)
        for (step in ridePath.steps) {
            for (point in step.polyline) {
                polylineOptions.add(LatLng(point.latitude, point.longitude))
            }
        }
        // With no map nothing is stored, yet zoomToMarkers still runs.
        val polyline = activity.map?.addPolyline(polylineOptions)
        if (polyline != null) activity.polylines.add(polyline)
        activity.zoomToMarkers()
    }

    /**
     * Bus, drive and walk results are ignored.
     */
    override fun onBusRouteSearched(result: BusRouteResult?, errorCode: Int) {}
    override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int) {}
    override fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int) {}
}
