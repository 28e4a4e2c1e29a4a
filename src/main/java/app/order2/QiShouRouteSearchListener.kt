/*
 * Draws a ride route on the map of OrderDetailQiShouActivity when a route search returns. Bus,
 * drive and walk results are ignored. On success, each old polyline is removed from the map and
 * the list is emptied. The first path's step points are then joined into one orange line of width
 * 10, which is recorded in activity.polylines, and the markers are fitted into view.
 */
package app.order2

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RidePath
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.WalkRouteResult
import com.amap.api.services.route.RouteSearch
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.ui.order.OrderDetailQiShouActivity
import app.toast.ToastUtils

/**
 * 路线规划回调监听器
 */
class QiShouRouteSearchListener(val activity: OrderDetailQiShouActivity) : RouteSearch.OnRouteSearchListener {
    override fun onBusRouteSearched(p0: BusRouteResult?, p1: Int) = Unit

    override fun onDriveRouteSearched(p0: DriveRouteResult?, p1: Int) = Unit

    override fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int) {
        val activity = activity

        // 1000 是高德接口的成功码
        if (errorCode == 1000 && result?.paths?.isNotEmpty() == true) {
            // 清除之前的路线
            activity.polylines.forEach { (it as Polyline).remove() }
            // Each element must be a Polyline, or the cast above throws. Clearing after removal
            // keeps the list to lines still on the map.
            activity.polylines.clear()

            // 绘制新路线
            val path = result.paths[0] as RidePath
            // Only the first path is used, and the guard above ensures one exists.
            val polylineOptions =
                PolylineOptions().color(activity.resources.getColor(R.color.orange, null)).width(10f)

            val steps = path.steps
            // The steps are joined in order, so every point lands on one continuous line.
            for (step in steps) {
                val points = step.polyline
                for (point in points) {
                    polylineOptions.add(LatLng(point.latitude, point.longitude))
                }
            }

            // If aMap is null, no line is drawn or recorded, but the view is still fitted.
            val polyline = activity.aMap?.addPolyline(polylineOptions)
            polyline?.let { activity.polylines.add(it) }

            // 更新地图视野
            activity.fitMarkersInView()
        } else {
            // On failure the old lines stay on the map and only a toast appears.
            ToastUtils.show("路线规划失败，使用默认路线")
        }
    }

    override fun onWalkRouteSearched(p0: WalkRouteResult?, p1: Int) = Unit
}
