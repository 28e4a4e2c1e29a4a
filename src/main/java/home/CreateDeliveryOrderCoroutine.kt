package home

import android.content.Context
import app.config.AppConfig
import app.core.MmkvStore
import com.fentetix.common.model.ResultBean
import com.brivenor.zbqstcps.model.CreateOrderData
import com.brivenor.zbqstcps.net.RequestClient

/**
 * Creates a delivery order for the stored user, tagged with this app's package name and channel.
 * deliveryType is sent as a string, while goodsPrice and orderFee stay numeric.
 */
suspend fun createDeliveryOrderCoroutine(
    context: Context,
    startAddressId: String,
    endAddressId: String,
    deliveryType: Int,
    goods: String,
    orderEndTime: String,
    comment: String,
    goodsType: String,
    goodsPrice: Double,
    goodsWeight: String,
    perhapsTime: String,
    isRiderChoice: String,
    deliveryTime: String,
    goodsDesc: String,
    goodsImgs: String,
    orderFee: Double
): ResultBean<CreateOrderData> {
    // Arguments are positional, so their order must match the service method's parameter list
    // exactly.
    return RequestClient.serviceApi.createDeliveryOrder(
        MmkvStore.getInt("userId").toString(),
        context.packageName,
        AppConfig.getChannelName(context),
        startAddressId,
        endAddressId,
        deliveryType.toString(),
        goods,
        orderEndTime,
        comment,
        goodsType,
        goodsPrice,
        goodsWeight,
        perhapsTime,
        isRiderChoice,
        deliveryTime,
        goodsDesc,
        goodsImgs,
        orderFee
    )
}
