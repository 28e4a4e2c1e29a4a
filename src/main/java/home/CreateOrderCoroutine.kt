/*
 * Runs the delivery-order request on the IO dispatcher and reports the outcome through a callback
 * instead of a return value. The callback gets the order number on success, or null after a toast
 * shows the server message or the exception text.
 */
package home

import android.content.Context
import app.core.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.ViewUtils

suspend fun createOrderCoroutine(
    context: Context, start_address_id: String, end_address_id: String, deliveryType: Int,
    goods: String, order_end_time: String, comment: String, goodsType: String,
    goodsPrice: Double, goodsWeight: String, perhaps_time: String, isRiderChoice: String,
    delivery_time: String, goodsDesc: String, goods_imgs: String, orderFee: Double,
    callback: (String?) -> Unit
) {
    try {
        val res = withContext(Dispatchers.IO) {
            createDeliveryOrderCoroutine(
                context, start_address_id, end_address_id, deliveryType, goods,
                order_end_time, comment, goodsType, goodsPrice, goodsWeight, perhaps_time,
                isRiderChoice, delivery_time, goodsDesc, goods_imgs, orderFee
            )
        }
        // Only code 200 with data counts as success; any other answer calls back with null, so
        // the caller can let the order be submitted again.
        if (res.code == 200) {
            // On code 200 the value passed can still be null when data or order_no is absent, so
            // callers handle null on this path too.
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
