package home

import android.content.Context
import app.config.AppConfig
import app.core.MmkvStore
import com.fentetix.common.model.ResultBean
import com.brivenor.zbqstcps.model.CreateOrderData
import com.brivenor.zbqstcps.net.RequestClient

/**
 * Creates a delivery order for the stored user, tagged with this app's package name and channel.
 * passengerCount is sent as a string, while distance and extraAmount stay numeric.
 */
suspend fun createDeliveryOrderCoroutine(
    context: Context,
    startAddressId: String,
    endAddressId: String,
    passengerCount: Int,
    orderEndTime: String,
    estimatedTime: String,
    deliveryTime: String,
    goodsImages: String,
    distance: Double,
    remark: String,
    contactName: String,
    contactPhone: String,
    goodsName: String,
    payAmount: String,
    extraInfo: String,
    extraAmount: Double
): ResultBean<CreateOrderData> {
    // Arguments are positional, so their order must match the service method's parameter list
    // exactly.
    return RequestClient.serviceApi.createDeliveryOrder(
        MmkvStore.getInt("userId").toString(),
        context.packageName,
        AppConfig.getChannelName(context),
        startAddressId,
        endAddressId,
        passengerCount.toString(),
        orderEndTime,
        estimatedTime,
        deliveryTime,
        goodsImages,
        distance,
        remark,
        contactName,
        contactPhone,
        goodsName,
        payAmount,
        extraInfo,
        extraAmount
    )
}
