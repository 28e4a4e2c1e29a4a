package home

import android.content.Context
import app.core.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.ViewUtils

suspend fun createOrderCoroutine(
    context: Context, start_address_id: String, end_address_id: String, passengerCount: Int,
    orderEndTime: String, order_end_time: String, deliveryTime: String, goodsImages: String,
    distance: Double, remark: String, perhaps_time: String, contactPhone: String,
    delivery_time: String, payAmount: String, goods_imgs: String, extraAmount: Double,
    callback: (String?) -> Unit
) {
    // Only the request runs on IO. The result, toasts and callback are handled on the caller's
    // dispatcher.
    try {
        val res = withContext(Dispatchers.IO) {
            createDeliveryOrderCoroutine(
                context, start_address_id, end_address_id, passengerCount, orderEndTime,
                order_end_time, deliveryTime, goodsImages, distance, remark, perhaps_time,
                contactPhone, delivery_time, payAmount, goods_imgs, extraAmount
            )
        }
        // Only code 200 with data counts as success; any other answer calls back with null, so
        // the caller can let the order be submitted again.
        if (res.code == 200) {
            callback(res.data?.order_no)
        } else {
            ViewUtils.showToast(res.msg)
            callback(null)
        }
    } catch (e: Exception) {
        AppLog.w("createDeliveryOrder", "error: ${e.message}")
        ViewUtils.showToast("创建订单失败: ${e.message}")
        callback(null)
    }
}
