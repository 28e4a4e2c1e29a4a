/*
 * Request callback on the OCR screen. On success it stores the key, sets it on the activity and
 * starts recognition with it right away. On failure it hides the progress bar and shows a toast,
 * leaving any earlier key untouched.
 */
package app.callback

import android.view.View
import android.widget.Toast
import app.core.MmkvStore
import com.brivenor.zbqstcps.feature.OcrDetailsActivity
import com.brivenor.zbqstcps.net.RequestCallback

/**
 * Access key of the recognition screen (kind 22): a key is kept under "accessKey" and the
 * recognition runs with it; without one the screen says that nothing was recognised.
 */
class AccessKeyCallback(val kind: Int, val target: Any) : RequestCallback<String> {
    override fun onFinish(data: String) {
        val activity = target as OcrDetailsActivity
        // Stored first, so the key is kept even if recognition then fails.
        MmkvStore.putString("accessKey", data)
        activity.accessKey = data
        activity.recognize(data)
    }

    override fun onError(e: String?) {
        val activity = target as OcrDetailsActivity
        activity.binding.progressBar.visibility = View.GONE
        Toast.makeText(activity, "未识别成功", Toast.LENGTH_SHORT).show()
    }
}
