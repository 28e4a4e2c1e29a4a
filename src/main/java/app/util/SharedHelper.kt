package app.util

import android.net.Uri
import android.view.View
import android.widget.Toast
import com.fentetix.aliyun.manger.AliyunManager
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.brivenor.zbqstcps.feature.OcrDetailsActivity
import com.brivenor.zbqstcps.model.OcrBran
import com.brivenor.zbqstcps.net.RequestCallback
import com.brivenor.zbqstcps.ui.order.OrderDetailQiShouActivity
import app.ui.handlers.DialogInvoker

/**
 * One object serves the callback roles that the app constructs: kind 9 is the recognition result
 * of OcrDetailsActivity (payload the activity, extra the photo's Uri), kind 13 the picked photo of
 * OrderDetailQiShouActivity (payload the activity, extra the callback of the uploaded URL). The
 * other roles R8 had merged in (Gson, Glide, dom4j, Bouncy Castle and database copies, reward-ad and
 * payment callbacks) were constructed by no code of the app and are not kept.
 */
class SharedHelper : RequestCallback<Any?>, OnResultCallbackListener<LocalMedia> {
    var payload: Any? = null
    var extra: Any? = null

    constructor(
        k: Int,
        cache: Any?,
        decodeHelper: Any?
    ) {
        kind = k
        this.payload = cache
        extra = decodeHelper
    }

    /**
     * kind is fixed at construction: 9 or 13.
     */
    val kind: Int

    override fun onCancel() {
    }

    override fun onError(e: String?) {
        // Only kind 9 reaches here; payload is the OcrDetailsActivity.
        val mActivity = payload as OcrDetailsActivity
        mActivity.binding.progressBar.visibility = View.GONE
        Toast.makeText(mActivity, "未识别成功", Toast.LENGTH_SHORT).show()
    }

    override fun onFinish(data: Any?) {
        val result = data as List<*>
        val imageUri = extra as Uri
        val mActivity = payload as OcrDetailsActivity
        mActivity.binding.progressBar.visibility = View.GONE
        // An empty result only hides the progress bar and leaves the other views untouched.
        if (result.isNotEmpty()) {
            val ocrBran = result[0] as OcrBran
            mActivity.binding.tvName.text = ocrBran.name
            // Encyclopedia details are shown only above a 0.5 score. Otherwise the user's own
            // image and a generic description are shown.
            if (ocrBran.baike_info != null && ocrBran.score > 0.5) {
                if (ocrBran.baike_info.description.isEmpty()) {
                    mActivity.binding.tvDescription.text =
                        "图片识别出是${ocrBran.name}，暂无详细描述..."
                } else {
                    mActivity.binding.tvDescription.text =
                        ocrBran.baike_info.description
                }
                // An empty image_url falls back to the picked image.
                if (ocrBran.baike_info.image_url.isEmpty()) {
                    Glide.with(mActivity).load(imageUri).into(mActivity.binding.ivPhoto)
                } else {
                    Glide.with(mActivity).load(ocrBran.baike_info.image_url)
                        .into(mActivity.binding.ivPhoto)
                }
                if (ocrBran.baike_info.baike_url.isNotEmpty()) {
                    mActivity.binding.llAutoLink.visibility = View.VISIBLE
                    mActivity.binding.textViewAutoLink.text = ocrBran.baike_info.baike_url
                }
            } else {
                Glide.with(mActivity)
                    .load(imageUri)
                    .into(mActivity.binding.ivPhoto)
                mActivity.binding.tvDescription.text =
                    "图片识别出是${ocrBran.name}，暂无详细描述..."
            }
        }
    }

    override fun onResult(result: ArrayList<LocalMedia>) {
        val mContext = payload as OrderDetailQiShouActivity
        val unit = extra as Function1<*, *>
        // The upload reports (success, url or reason) to one invoker.
        val invoker = DialogInvoker(4, mContext, unit)
        try {
            AliyunManager.uploadFile(
                null,
                result.filter { o -> (o as LocalMedia?)?.realPath != null }
                    .map { o -> (o as LocalMedia?)?.realPath }
                    .firstOrNull().toString(),
                androidx.savedstate.serialization.a_2(17),
                { url -> invoker(true, url) },
                { reason -> invoker(false, reason) }
            )
        } catch (e: Throwable) {
            // Upload failures are logged and not rethrown to the picker.
            e.printStackTrace()
        }
    }
}
