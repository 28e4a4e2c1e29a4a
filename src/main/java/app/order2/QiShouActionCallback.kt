/*
 * Runs one rider action on OrderDetailQiShouActivity, picked by type. Types 1 and 5 start
 * view-model requests whose completions chain back into this class as types 3 and 8. Types 3, 4, 7
 * and 8 reload the order detail after a toast or bookkeeping. Types 2 and 6 open navigation in an
 * external map app. Any other type starts a single location fix.
 */
package app.order2

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.savedstate.serialization.LogCallback
import app.core.MmkvStore
import app.location.LocationDispatcher
import app.location.LocationManager
import app.toast.ToastUtils
import app.ui.handlers.DismissDialogClickListener
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.ui.order.OrderDetailQiShouActivity
import com.brivenor.zbqstcps.ui.order.vm.OrderDetailViewModel

class QiShouActionCallback(
    val activity: OrderDetailQiShouActivity,
    val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> activity.pickImages(LogCallback(16))

            5 -> {
                // The URL is set by ImageReviewRunnable type 0 after a passed review, so an empty
                // value means no approved photo yet.
                if (activity.pendingImageUrls.isNotEmpty()) {
                    val id = activity.orderNo
                    val value = activity.pendingImageUrls
                    // The request sends status "3" with the approved URLs, and on completion type
                    // 8 reloads the detail.
                    activity.mViewModel.deOrderStatusChange(
                        id,
                        "3",
                        value,
                        callBack = QiShouActionCallback(activity, 8),
                    )
                } else {
                    ToastUtils.show("请先拍照")
                }
            }

            7 -> {
                ToastUtils.show("订单已完成")
                // The fatigue alert is on unless the fatigue_enabled flag is stored as false, and
                // the order counter only advances while it is on.
                if (MmkvStore.getBoolean("fatigue_enabled", true)) {
                    val chainCount = MmkvStore.getInt("order_count") + 1
                    MmkvStore.put("order_count", chainCount)
                    // 每完成 5 单弹出一次疲劳提醒
                    if (chainCount % 5 == 0) {
                        val view = activity.layoutInflater.inflate(R.layout.dialog_fatigue_alert, null)
                        // Because the dialog is not cancelable, back and outside touches do not
                        // close it; the only handler wired here is on tv_confirm.
                        val dialog =
                            AlertDialog.Builder(activity).setView(view).setCancelable(false).create()
                        // The !! throws if the layout has no tv_confirm view.
                        view.findViewById<TextView>(R.id.tv_confirm)!!
                            .setOnClickListener(DismissDialogClickListener(dialog, 7))
                        dialog.show()
                    }
                }
                // The detail is reloaded whether or not the alert appeared.
                activity.loadOrderDetail()
            }

            8 -> activity.loadOrderDetail()

            4 -> {
                ToastUtils.show("接单成功")
                activity.loadOrderDetail()
            }

            3 -> activity.loadOrderDetail()

            // The order is cancelled, then type 3 reloads the detail when the call completes.
            1 -> (activity.mViewModel as OrderDetailViewModel).orderCancel(
                (activity.orderNo), QiShouActionCallback(activity, 3)
            )

            // 导航: 去取货点
            2 -> {
                try {
                    // The value is parsed as "longitude,latitude"; for example "120.15,30.28"
                    // gives dlat 30.28 and dlon 120.15. Any extra parts are ignored.
                    val routeStatus = activity.orderDetail?.start_place_lonlat

                    if (!routeStatus.isNullOrEmpty()) {
                        val parts = routeStatus.split(",")
                        if (parts.size >= 2) {
                            // A part that is not a number throws here and lands in the catch
                            // below, which shows the install-map toast.
                            val latitude = parts[1].toDouble()
                            val longitude = parts[0].toDouble()

                            // A coordinate that is exactly 0.0 counts as missing and falls through
                            // to the no-target toast.
                            if (latitude != 0.0 && longitude != 0.0) {
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("amapuri://route/plan/?dlat=$latitude&dlon=$longitude&dname=取货地点&dev=0&t=0"),
                                )
                                intent.addCategory(Intent.CATEGORY_DEFAULT)
                                // The package is set so that only the AMap app can take the
                                // intent; if it is missing, startActivity throws
                                // ActivityNotFoundException, which the catch below handles.
                                intent.setPackage("com.autonavi.minimap")
                                activity.startActivity(intent)
                                // The return skips the no-target toast that follows.
                                return
                            }
                        }
                    }
                    ToastUtils.show("无法获取导航目标位置")
                } catch (_: Exception) {
                    ToastUtils.show("请安装高德地图")
                }
            }

            // 导航: 去收货点
            6 -> {
                try {
                    // This mirrors type 2, but uses end_place_lonlat and labels the target as the
                    // delivery point.
                    val routeStatus = activity.orderDetail?.end_place_lonlat

                    if (!routeStatus.isNullOrEmpty()) {
                        val parts = routeStatus.split(",")
                        if (parts.size >= 2) {
                            val latitude = parts[1].toDouble()
                            val longitude = parts[0].toDouble()

                            if (latitude != 0.0 && longitude != 0.0) {
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("amapuri://route/plan/?dlat=$latitude&dlon=$longitude&dname=收货地点&dev=0&t=0"),
                                )
                                intent.addCategory(Intent.CATEGORY_DEFAULT)
                                intent.setPackage("com.autonavi.minimap")
                                activity.startActivity(intent)
                                return
                            }
                        }
                    }
                    ToastUtils.show("无法获取导航目标位置")
                } catch (_: Exception) {
                    ToastUtils.show("请安装高德地图")
                }
            }

            else -> {
                // Any type outside 0 to 8 comes here. The cache flag, the one-shot mode and the
                // LocationDispatcher are set before startLocation starts the request.
                LocationManager.useCache = true
                LocationManager.enableOnceLocation()
                LocationManager.requestLocation(LocationDispatcher(3, activity))
                LocationManager.startLocation()
            }
        }
    }
}
