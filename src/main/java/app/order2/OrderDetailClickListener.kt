/*
 * Handles clicks on the customer order detail screen. The action number fixed at construction
 * picks the branch, and each branch calls back into OrderDetailKeHuActivity. Branches 3 to 5 read
 * the activity's orderDetail and do nothing while it is null.
 */
package app.order2

import android.content.Intent
import android.net.Uri
import android.view.View
import com.amap.api.maps.model.LatLng
import com.brivenor.zbqstcps.databinding.DialogCancelOrderBinding
import com.brivenor.zbqstcps.ui.main.MainActivity
import com.brivenor.zbqstcps.ui.order.OrderDetailKeHuActivity
import app.dialog.BindingDialog
import app.text.SwitchLambda
import app.text.StringUtils2
import utils.ViewUtils

/**
 * 客户订单详情页的点击事件，按 action 分派。
 */
class OrderDetailClickListener(private val activity: OrderDetailKeHuActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(listenerView: View) {
        when (action) {
            0 -> {
            activity.finish()
            }
            1 -> {
            activity.loadOrderDetail()
            }
            2 -> {
            // Action 2 builds the dialog from DialogCancelOrderBinding and sets onBindingReady
            // before show is called.
            val dialog = BindingDialog(DialogCancelOrderBinding::class.java)
            dialog.onBindingReady = SwitchLambda(2, activity)
            dialog.show(activity)
            }
            3 -> {
            activity.orderDetail?.let { order ->
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${order.driver_mobile}")
                activity.startActivity(intent)
            }
            }
            4 -> {
            activity.orderDetail?.let { order ->
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${order.driver_mobile}")
                activity.startActivity(intent)
            }
            }
            5 -> {
            // The hide and both clear calls run before any new marker or route is added.
            ViewUtils.hide(activity.mBinding.llLocation)
            activity.clearMarkers()
            activity.clearPolylines()
            activity.orderDetail?.let { order ->
                // 经纬度字符串格式为 "经度,纬度"
                val shopLatLng = LatLng(
                    StringUtils2.split(order.start_place_lonlat, arrayOf(",")).get(1).toDouble(),
                    StringUtils2.split(order.start_place_lonlat, arrayOf(",")).get(0).toDouble()
                )
                val deliveryLatLng = LatLng(
                    StringUtils2.split(order.end_place_lonlat, arrayOf(",")).get(1).toDouble(),
                    StringUtils2.split(order.end_place_lonlat, arrayOf(",")).get(0).toDouble()
                )
                activity.showShopMarker(shopLatLng)
                activity.showDeliveryMarker(deliveryLatLng)
                activity.zoomToMarkers()
                activity.planRideRoute(shopLatLng, deliveryLatLng)
            }
            }
            else -> {
            // Any action outside 0..5 starts MainActivity and finishes this screen.
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
            }
        }
    }
}
