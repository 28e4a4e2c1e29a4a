/*
 * Bundles order requests and local estimates. createOrder launches createOrderCoroutine in
 * viewModelScope, tying it to the view model's lifetime, while createAlipayOrder runs an RxJava
 * request on the IO scheduler and delivers results on the main thread. estimateFee and
 * estimateTimeRange make no network calls and work from straight-line distance.
 */
package home

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.callback3.ForwardingConsumer
import app.config.AppConfig
import app.core.AppLog
import app.core.MmkvStore
import com.fentetix.common.base.AhfwViewModel
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.brivenor.zbqstcps.net.RequestClient
import com.brivenor.zbqstcps.ui.order.vm.OrderResultCallback
import format.TimeFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.launch

class OrderViewModel : AhfwViewModel() {

    fun createOrder(
        context: Context,
        start_address_id: String,
        end_address_id: String,
        deliveryType: Int,
        order_end_time: String,
        comment: String,
        goodsType: String,
        goodsPrice: Double,
        goodsWeight: String,
        perhaps_time: String,
        goods: String,
        isRiderChoice: String,
        delivery_time: String,
        goodsDesc: String,
        goods_imgs: String,
        orderFee: Double,
        callback: (String?) -> Unit
    ) {
        viewModelScope.launch {
            createOrderCoroutine(
                context, start_address_id, end_address_id, deliveryType,
                goods, order_end_time, comment, goodsType,
                goodsPrice, goodsWeight, perhaps_time, isRiderChoice,
                delivery_time, goodsDesc, goods_imgs, orderFee, callback
            )
        }
    }

    fun createAlipayOrder(orderNo: String, context: Context, amount: String, callback: ((String?) -> Any?)?) {
        val oaid = MmkvStore.getString("OAID", "")
        // Each call signs with a fresh UUID stripped of dashes and upper-cased, giving 32 hex
        // characters.
        var sign = UUID.randomUUID().toString()
        sign = sign.replace("-", "").uppercase()
        val userId = MmkvStore.getInt("userId").toString()
        val pkgName = context.packageName
        val channel = AppConfig.getChannelName(context)
        // A non-numeric amount becomes 0.0, so "abc" is sent as "0.00"; Locale.US keeps a dot as
        // separator, so "12.5" becomes "12.50" whatever the device locale.
        val amountFormatted = String.format(Locale.US, "%.2f", amount.toDoubleOrNull() ?: 0.0)
        AppLog.w(
            "AlipayOrder",
            "userId=$userId, pkgName=$pkgName, channel=$channel, oaid=$oaid, amount=$amountFormatted, sign=$sign"
        )
        RequestClient.serviceApi
            .createAlipayOrder(
                userId,
                pkgName,
                channel,
                oaid,
                amountFormatted,
                "商品支付",
                "APP_TCPTSS_PRODUCT",
                2,
                orderNo,
                sign
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ForwardingConsumer(0, OrderResultCallback(2, callback)),
                ForwardingConsumer(1, OrderResultCallback(3, callback))
            )
    }

    /**
     * Returns whole yuan: 10 base, 3 per kilometre past 5, 2 per kilogram past 10. Example: 8 km
     * and 12.5 kg give 10 + 9 + 5 = 24; noDeliverTime true drops the distance part.
     */
    fun estimateFee(
            lng1: Double,
            lat1: Double,
            lng2: Double,
            lat2: Double,
            goodsWeight: Double,
            noDeliverTime: Boolean
    ): Int {
        var deliverTimeMin = 0
        var goodsWeightMin = 0
        if (!noDeliverTime) {
            var distance = 0
            try {
                val start = LatLng(lat1, lng1)
                // calculateLineDistance gives metres; dividing by 1000 then toInt truncates, so
                // 5999 m counts as 5 km and adds nothing, and a thrown error leaves distance at 0.
                distance = (AMapUtils.calculateLineDistance(start, LatLng(lat2, lng2)) / 1000).toInt() // 转换为公里
            } catch (e: Exception) {
                AppLog.errorWithException("估算骑行时间失败", e)
            }
            // 前5公里不计费，超出部分每公里3元
            deliverTimeMin = if (distance > 5) {
                (distance - 5) * 3
            } else {
                0
            }
        }

        // 10公斤以内不加价，超出部分每公斤2元
        if (goodsWeight > 10) {
            goodsWeightMin = ((goodsWeight - 10) * 2).toInt()
        }

        // 基础费用10元 + 距离加价 + 重量加价
        val estimateFee = 10 + deliverTimeMin + goodsWeightMin

        return estimateFee
    }

    fun estimateTimeRange(
        distance1: Double,
        latt1: Double,
        lngg1: Double,
        latt2: Double
    ): String {
        var distance3 = 0
        try {
            // distance1 is used as the start longitude and lngg1 as the end longitude.
            val start = LatLng(latt1, distance1)
            distance3 = (AMapUtils.calculateLineDistance(start, LatLng(latt2, lngg1)) / 1000).toInt() // 转换为公里
        } catch (e: Exception) {
            AppLog.errorWithException("估算骑行时间失败", e)
        }
        // Adds 5 minutes per whole kilometre to a 15 to 25 minute window: 4 km gives 35 to 45,
        // each formatted by TimeFormatter.formatMinutes and joined with " ~ "; a failed distance
        // yields 15 to 25.
        val time = 5 * distance3
        val time_min = 15 + time
        val time_max = 25 + time
        val time_range = TimeFormatter.formatMinutes(time_min) + " ~ " + TimeFormatter.formatMinutes(time_max)
        return time_range
    }

}
