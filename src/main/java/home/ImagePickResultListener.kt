package home

import androidx.camera.video.internal.DispatchRunnable
import app.ui.handlers.DialogInvoker
import com.fentetix.aliyun.manger.AliyunManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 首页选图结果：逐张上传，上传后的地址经图片审核再加入物品图片（DialogInvoker kind 3）
 */
class ImagePickResultListener(private val fragment: HomeKehuFragment) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        for (path in result.mapNotNull { it.realPath }) {
            AliyunManager.uploadFile(filePath = path, onSuccess = { url ->
                Thread(DispatchRunnable(11, url, DialogInvoker(3, fragment, url))).start()
            })
        }
    }

    override fun onCancel() {
    }
}
