/*
 * Applies the result of an image upload and review to one screen, chosen by kind: 0 for
 * GoodsDetailActivity, 1 for HomeKehuFragment and any other value for AuthenticationActivity. It
 * only touches views and adapters, so it must run on the thread allowed to update the UI. On
 * failure, every kind shows the same retry toast with message; url is used only on success.
 */
package app.click

import android.view.View
import app.core.AppLog
import app.toast.ToastUtils
import com.brivenor.zbqstcps.feature.GoodsDetailActivity
import com.brivenor.zbqstcps.ui.qishou.AuthenticationActivity
import home.HomeKehuFragment
import utils.ViewUtils

class ImageUploadResultRunnable(
    private val success: Boolean,
    private val target: Any,
    private val url: String,
    private val message: String,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as GoodsDetailActivity
                if (success) {
                    val adapter = activity.imageAdapter
                    val images = adapter.images
                    images.add(url)
                    // The url is appended first, so the new item's position is size minus one;
                    // with two images already present, it lands at index 2.
                    adapter.notifyItemInserted(images.size - 1)
                    ToastUtils.show("图片审核通过")
                } else {
                    ViewUtils.showToast("图片审核未通过：$message，请重新上传")
                }
            }
            1 -> {
                val fragment = target as HomeKehuFragment
                if (success) {
                    val adapter = fragment.imageAdapter
                    val images = adapter.images
                    images.add(url)
                    adapter.notifyItemInserted(images.size - 1)
                    ToastUtils.show("图片审核通过")
                } else {
                    ViewUtils.showToast("图片审核未通过：$message，请重新上传")
                }
            }
            else -> {
                val activity = target as AuthenticationActivity
                if (success) {
                    // imageUrl is set before loadImage, which reads it for the preview.
                    activity.imageUrl = url
                    AppLog.debug("上传成功: $url")
                    // On success the upload button is hidden and the preview row is shown,
                    // replacing the upload control with the image.
                    ViewUtils.hide(activity.mBinding.btnUpload)
                    activity.mBinding.llPreview.visibility = View.VISIBLE
                    ViewUtils.loadImage(activity.mBinding.ivPreview, activity.imageUrl, 0, 0)
                    ToastUtils.show("图片审核通过")
                } else {
                    ViewUtils.showToast("图片审核未通过：$message，请重新上传")
                }
            }
        }
    }
}
