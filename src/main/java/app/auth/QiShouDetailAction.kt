/*
 * Runs one of several detail-screen actions, chosen by an integer id fixed at construction,
 * against the order-detail activity. Ids 0 and 3 open AMap route planning to the pickup or
 * delivery coordinates, 1 opens the contact screen, and 2 starts image picking. Id 4 submits a
 * status change and passes a new instance with id 6 as its callback, so detail reloads once the
 * request answers. Ids 5 to 7 reload the details, 7 also counting orders for a fatigue reminder.
 * Any other id requests a one-off location fix.
 */
package app.auth

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.savedstate.serialization.LogCallback
import app.core.MmkvStore
import app.location.LocationDispatcher
import app.location.LocationManager
import app.ui.handlers.DismissDialogClickListener
import com.fentetix.common.ui.mine.ConnectUsActivity
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.ui.qishou.OrderListQiShouDetailActivity
import app.toast.ToastUtils

class QiShouDetailAction(
    val activity: OrderListQiShouDetailActivity,
    val id: Int
) : () -> Unit {
    override fun invoke() {
        val activity = activity
        when (id) {
            0 -> {
                try {
                    // A null or empty stored value stops here with a toast before any parsing.
                    val start = activity.orderDetail?.start_place_lonlat
                    if (start.isNullOrEmpty()) {
                        ToastUtils.show("无法获取导航目标位置")
                        return
                    }
                    // The second comma-separated part lands in dlat and the first in dlon, so
                    // "116.4,39.9" builds dlat=39.9&dlon=116.4, whatever the local names suggest.
                    val coord = start.split(",")
                    val lng = if (coord.size >= 2) coord[1].toDouble() else 0.0
                    val lat = if (coord.size >= 2) coord[0].toDouble() else 0.0
                    // Fewer than two parts yields 0.0 and ends here too; a part that is not a
                    // number throws instead and reaches the catch below.
                    if (lng == 0.0 || lat == 0.0) {
                        ToastUtils.show("无法获取导航目标位置")
                        return
                    }
                    val uri = Uri.parse("amapuri://route/plan/?dlat=$lng&dlon=$lat&dname=取货地点&dev=0&t=0")
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        uri
                    )
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    // Pinning the package means the intent resolves only to the AMap app; when it
                    // is absent, startActivity throws and the catch shows the install prompt.
                    intent.setPackage("com.autonavi.minimap")
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.show("请安装高德地图")
                }
            }
            1 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        ConnectUsActivity::class.java
                    )
                )
            }
            2 -> {
                activity.pickImage(LogCallback(20))
            }
            3 -> {
                try {
                    val end = activity.orderDetail?.end_place_lonlat
                    if (end.isNullOrEmpty()) {
                        ToastUtils.show("无法获取导航目标位置")
                        return
                    }
                    val coord = end.split(",")
                    val lng = if (coord.size >= 2) coord[1].toDouble() else 0.0
                    val lat = if (coord.size >= 2) coord[0].toDouble() else 0.0
                    if (lng == 0.0 || lat == 0.0) {
                        ToastUtils.show("无法获取导航目标位置")
                        return
                    }
                    val uri = Uri.parse("amapuri://route/plan/?dlat=$lng&dlon=$lat&dname=收货地点&dev=0&t=0")
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        uri
                    )
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.setPackage("com.autonavi.minimap")
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.show("请安装高德地图")
                }
            }
            4 -> {
                // A photo path must already be set; status "3" is sent together with it.
                if (activity.pendingPath.isNotEmpty()) {
                    activity.mViewModel.deOrderStatusChange(
                        activity.orderNo,
                        "3",
                        activity.pendingPath,
                        callBack = QiShouDetailAction(
                            activity,
                            id = 6
                        )
                    )
                } else {
                    ToastUtils.show("请先拍照")
                }
            }
            5 -> {
                ToastUtils.show("接单成功")
                activity.loadOrderDetail()
            }
            6 -> {
                activity.loadOrderDetail()
            }
            7 -> {
                // 疲劳提醒：每5单累计提醒一次
                val enabled = MmkvStore.getBoolean("fatigue_enabled", true)
                if (enabled) {
                    // The counter rises on every call while the reminder is on, so a stored 9
                    // becomes 10 and shows the dialog, while 11 does not.
                    val c = MmkvStore.getInt("order_count") + 1
                    MmkvStore.put("order_count", c)
                    if (c % 5 == 0) {
                        val dialogView = activity.layoutInflater.inflate(R.layout.dialog_fatigue_alert, null)
                        val dialog = AlertDialog.Builder(activity)
                            .setView(dialogView)
                            .setCancelable(false)
                            .create()
                        // The dialog is not cancelable, so this listener is its only way to close;
                        // the !! throws if the layout lacks tv_confirm.
                        dialogView.findViewById<TextView>(R.id.tv_confirm)!!
                            .setOnClickListener(DismissDialogClickListener(dialog, 8))
                        dialog.show()
                    }
                }
                // The reload runs whether or not the reminder is on or shown.
                activity.loadOrderDetail()
            }
            else -> {
                // The cache and one-shot flags are set before the request and start, so the fix
                // delivered to LocationDispatcher(4, activity) follows them.
                LocationManager.useCache = true
                LocationManager.enableOnceLocation()
                LocationManager.requestLocation(LocationDispatcher(4, activity))
                LocationManager.startLocation()
            }
        }
    }
}
