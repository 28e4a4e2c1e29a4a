package app.support

import com.fentetix.aliyun.manger.AliyunManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.brivenor.zbqstcps.ui.qishou.AuthenticationActivity

/**
 * Holds the host of an adapter's clicks, and takes the picture picked on the authentication screen
 * (the window-insets role of this merged class was a library's and is gone).
 */
class InsetsAndResultListener() : OnResultCallbackListener<LocalMedia?> {

    var host: Any? = null

    constructor(host: Any?) : this() {
        this.host = host
    }

    override fun onCancel() {
        //取消
    }
    override fun onResult(result: ArrayList<LocalMedia?>) {
        val host = host as AuthenticationActivity?
        runCatching {
            val images = result.filter { it?.realPath != null }
            // Uploads the path of the first selected image
            AliyunManager.uploadFile(
                filePath = images.map { it?.realPath }.first().toString(),
                onFailure = {
                },
                onSuccess = {
                }
            )
        }
    }
}
