/*
 * Callback of the goods page whose kind chooses between removing a picked image and carrying on
 * after order creation. Kind 0 removes the image at the given position from imageAdapter and
 * refreshes the rows after it. Other kinds record the returned order number and then start
 * payment, on either the test path or the real one.
 */
package app.click

import app.core.MmkvStore
import app.toast.ToastUtils
import com.brivenor.zbqstcps.feature.GoodsDetailActivity

/**
 * kind 0 expects an Int position, and any other kind a String order number or null.
 */
class GoodsDetailCallback(
    private val activity: GoodsDetailActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val position = value as Int
                val adapter = activity.imageAdapter
                val images = adapter.images
                // An out-of-range position throws IndexOutOfBoundsException before any notify
                // call.
                images.removeAt(position)
                adapter.notifyItemRemoved(position)
                // Rebinds items after the removed one so their positions shift. Removing 2 of 5
                // leaves 4 items, rebinding 2 starting at 2.
                adapter.notifyItemRangeChanged(
                    position,
                    images.size - position
                )
            }
            else -> {
                // null: the order was not created, so it may be submitted again.
                val orderNo = value as? String ?: return run { activity.isSubmitting = false }
                // The processing flag is cleared before either payment path starts.
                activity.isProcessing = false
                // orderNo is set before either payment call, so both start with it already on the
                // activity.
                activity.orderNo = orderNo
                // A login phone equal to testAccount takes the test payment path instead of the
                // real one.
                if (MmkvStore.getLoginPhone() == activity.testAccount) {
                    ToastUtils.show("测试账号，跳过支付流程")
                    activity.startTestPayment(orderNo)
                } else {
                    activity.startPayment(orderNo)
                }
            }
        }
    }
}
