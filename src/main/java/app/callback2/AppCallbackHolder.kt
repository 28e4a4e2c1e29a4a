/*
 * One class implements three callback interfaces, and the type given at construction decides how
 * target and extra are read. For OAID delivery target is a String array and extra a
 * CountDownLatch. For payments target is the screen and extra the order number or id. For photo
 * picking target is the rider's detail screen and extra the callback that receives the result.
 * Pairing a type with arguments of other types throws ClassCastException.
 */
package app.callback2

import app.toast.ToastUtils
import app.core.MmkvStore
import app.order2.OrderDetailCallback
import com.brivenor.zbqstcps.feature.GoodsDetailActivity
import com.brivenor.zbqstcps.net.RequestClient
import com.brivenor.zbqstcps.ui.order.OrderDetailKeHuActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import app.ui.handlers.DialogInvoker
import com.brivenor.zbqstcps.ui.qishou.OrderListQiShouDetailActivity
import com.fentetix.aliyun.manger.AliyunManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import payment.PaymentCallback

/**
 * The kinds of CallbackHolder that the app's own code constructs: 1 takes an OAID into a one-slot
 * array and counts a latch down, 11 and 15 take the Alipay outcome of the goods page and of the
 * customer's order detail, 16 uploads the photo picked on the rider's order page. CallbackHolder's
 * other kinds are library internals.
 */
class AppCallbackHolder(@JvmField val type: Int, @JvmField var target: Any?, @JvmField var extra: Any?) :
    PaymentCallback, (String) -> Unit, OnResultCallbackListener<LocalMedia> {

    /** Kind 16: the first picked image with a real path is uploaded, then checked by moderation. */
    override fun onResult(result: ArrayList<LocalMedia>) {
        val activity = target as OrderListQiShouDetailActivity
        @Suppress("UNCHECKED_CAST")
        val callback = extra as (String) -> Any?
        val path = result.mapNotNull { it.realPath }.firstOrNull() ?: return
        // DialogInvoker 6 gets true and the URL only when the upload succeeds.
        AliyunManager.uploadFile(filePath = path, onSuccess = { url -> DialogInvoker(6, activity, callback).invoke(true, url) })
    }

    override fun onCancel() {
    }

    override fun onResultInfo(resultInfo: String) {
        ToastUtils.show(resultInfo)
    }

    /**
     * Type 11 hands the order number to the goods page, and any other type reports the order
     * status change for the extra order id.
     */
    override fun onPaySuccess(string: String) {
        when (type) {
            11 -> {
                ToastUtils.show("支付成功")
                val goodsDetailActivity = target as GoodsDetailActivity
                goodsDetailActivity.changeOrderStatus(extra as String)
            }

            else -> {
                ToastUtils.show("支付成功")
                val orderDetailActivity = target as OrderDetailKeHuActivity
                // Sends the change for the stored userId, which reads as 0 when missing, with the
                // fixed argument "1"; the result arrives on the main thread in OrderDetailCallback
                // kind 1.
                RequestClient.serviceApi
                    .deOrderStatusChange(MmkvStore.getInt("userId").toString(), extra as String, "1", "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(OrderDetailCallback(orderDetailActivity, 1))
            }
        }
    }

    override fun onPayCancel() {
        ToastUtils.show("已取消支付")
    }

    /**
     * The value is written before the latch counts down, so a thread waiting on the latch reads it
     * from slot 0 of the array.
     */
    override fun invoke(value: String) {
        (target as Array<String?>)[0] = value
        (extra as CountDownLatch).countDown()
    }
}
