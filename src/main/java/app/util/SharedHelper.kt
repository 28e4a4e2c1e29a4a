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
import java.io.IOException

/**
 * One object serves the callback roles that the app constructs: kind 9 is the recognition result
 * of OcrDetailsActivity (payload the activity, extra the photo's Uri), kind 13 the picked photo of
 * OrderDetailQiShouActivity (payload the activity, extra the callback of the uploaded URL), kind 12
 * the hex decoder of util.hex.HexUtil. The other roles R8 had merged in (Gson, Glide, dom4j and
 * database copies, reward-ad and payment callbacks) were constructed by no code of the app and are
 * not kept.
 */
class SharedHelper : RequestCallback<Any?>, OnResultCallbackListener<LocalMedia> {
    var payload: Any? = null
    var extra: Any? = null

    // Hex alphabet and its reverse lookup table, used by hexDecode.
    constructor() {
        kind = 12
        payload = byteArrayOf(48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102)
        // There are 128 entries indexed by character code. Any entry left at -1 marks a character
        // that is not a hex digit.
        val table = ByteArray(128)
        extra = table
        for (i in table.indices) {
            table[i] = -1
        }
        val alphabet = payload as ByteArray
        for (i in alphabet.indices) {
            table[alphabet[i].toInt()] = i.toByte()
        }
        // Upper-case hex digits decode like their lower-case forms.
        table['A'.code] = table['a'.code]
        table['B'.code] = table['b'.code]
        table['C'.code] = table['c'.code]
        table['D'.code] = table['d'.code]
        table['E'.code] = table['e'.code]
        table['F'.code] = table['f'.code]
    }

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
     * kind is fixed at construction: 9, 12 or 13.
     */
    val kind: Int

    // Decodes the first [length] characters of [hex]; [length] must be even.
    fun hexDecode(length: Int, hex: String): ByteArray {
        val table: ByteArray = extra as ByteArray
        // The requested length must be non-negative and no longer than the string.
        if (length < 0 || hex.length - length < 0) {
            throw IndexOutOfBoundsException("invalid offset and/or length specified")
        } else if (length and 1 != 0) {
            throw IOException("a hexadecimal encoding must have an even number of characters")
        } else {
            val size: Int = length ushr 1
            val out = ByteArray(size)
            var index = 0
            for (i in 0 until size) {
                // Only codes below 128 have an entry. Any other character throws
                // ArrayIndexOutOfBoundsException, not IOException.
                val high = table[hex[index].code]
                val low = table[hex[index + 1].code]
                index += 2
                // A -1 in either nibble makes the combined int negative. For example, "ff" gives
                // 15 shl 4 or 15 = 255, which is stored as the byte -1.
                val value = low.toInt() or (high.toInt() shl 4)
                if (value < 0) {
                    throw IOException("invalid characters encountered in Hex string")
                }
                out[i] = value.toByte()
            }
            return out
        }
    }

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
                androidx.savedstate.serialization.LogCallback(17),
                { url -> invoker(true, url) },
                { reason -> invoker(false, reason) }
            )
        } catch (e: Throwable) {
            // Upload failures are logged and not rethrown to the picker.
            e.printStackTrace()
        }
    }
}
