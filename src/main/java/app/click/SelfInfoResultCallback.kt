/*
 * Receives activity results for the identity screen, with the action code choosing how to read the
 * untyped result. Code 0 takes a picked image Uri, decodes it and saves the bitmap. Code 1 takes a
 * capture success flag and resets the image on failure. Any other code takes a permission map and
 * opens the photo picker only when every permission was granted.
 */
package app.click

import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.handlers.BookkeepHelper
import com.brivenor.zbqstcps.feature.SelfInfoActivity

class SelfInfoResultCallback(
    private val activity: SelfInfoActivity,
    private val action: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (action) {
            0 -> {
                val uri = result as Uri?
                if (!activity.isAlive) return
                if (uri != null) {
                    if (activity.isAlive) {
                        try {
                            // 先解析图片
                            val bitmap = activity.decodeBitmap(uri)
                            // A null bitmap and any exception during decoding or saving both show
                            // a toast and call resetImage.
                            if (bitmap != null) {
                                activity.saveBitmap(bitmap, uri)
                            } else {
                                // 解析失败，重置状态
                                showToast("图片解析失败，请重新选择")
                                activity.resetImage()
                            }
                        } catch (e: Exception) {
                            Log.e("SelfInfoActivity", "处理图片Uri失败", e)
                            showToast("图片处理失败")
                            activity.resetImage()
                        }
                    } else {
                        activity.resetImage()
                    }
                } else {
                    // A cancelled pick yields a null Uri; only a toast is shown here, and
                    // resetImage is not called.
                    showToast("未选择图片")
                }
            }
            1 -> {
                val success = result as Boolean
                if (!activity.isAlive) return
                // A true result needs no work here.
                if (!success) {
                    showToast("拍摄取消或失败")
                    activity.resetImage()
                }
            }
            else -> {
                val perms = result as Map<*, *>
                if (!activity.isAlive) return
                // all is true on an empty map, so when the result holds no permissions the picker
                // still opens.
                if (perms.values.all { it as Boolean }) {
                    if (activity.isAlive) {
                        val request = PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                            .build()
                        activity.pickImageLauncher.launch(request)
                    }
                    // The loading dialog is dismissed in both branches, right after the picker
                    // launch is requested.
                    activity.loadingDialog.dismiss()
                } else {
                    if (activity.isAlive) {
                        activity.loadingDialog.dismiss()
                        showToast("请授予相机和存储权限以上传图片")
                    }
                }
            }
        }
    }

    // Reuses one shared Toast so a new message replaces the current one
    private fun showToast(text: String) {
        val current = BookkeepHelper.toast
        if (current == null) {
            BookkeepHelper.toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT)
        } else {
            current.setText(text)
        }
        // The non-null assertion holds because the branch above has just ensured that a Toast is
        // stored.
        BookkeepHelper.toast!!.show()
    }
}
