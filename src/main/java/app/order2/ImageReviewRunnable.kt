/*
 * Applies the outcome of an image review to one of two activities. Type 0 casts the activity to
 * OrderDetailQiShouActivity and any other type casts it to OrderListQiShouDetailActivity, so a
 * mismatched pair throws ClassCastException. On a pass the URL is stored on the activity, then the
 * callback runs, then a toast shows. On a fail only a toast with failReason shows.
 */
package app.order2

import com.fentetix.common.base.AhfwBaseActivity
import com.brivenor.zbqstcps.ui.order.OrderDetailQiShouActivity
import com.brivenor.zbqstcps.ui.qishou.OrderListQiShouDetailActivity
import app.toast.ToastUtils
import utils.ViewUtils

class ImageReviewRunnable(
    val reviewPassed: Boolean,
    val activity: AhfwBaseActivity<*, *>,
    val imageUrl: String,
    val callback: Function1<String, Unit>,
    val failReason: String,
    val type: Int,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val activity = activity as OrderDetailQiShouActivity
                if (reviewPassed) {
                    // QiShouActionCallback type 5 reads this field and refuses to submit while it
                    // is empty, so it is set before the callback runs.
                    activity.pendingImageUrls = imageUrl
                    callback(imageUrl)
                    ToastUtils.show("图片审核通过")
                } else {
                    ViewUtils.showToast("图片审核未通过：$failReason，请重新上传")
                }
            }

            else -> {
                val activity = activity as OrderListQiShouDetailActivity
                if (reviewPassed) {
                    activity.pendingPath = imageUrl
                    callback(imageUrl)
                    ToastUtils.show("图片审核通过")
                } else {
                    ViewUtils.showToast("图片审核未通过：$failReason，请重新上传")
                }
            }
        }
    }
}
