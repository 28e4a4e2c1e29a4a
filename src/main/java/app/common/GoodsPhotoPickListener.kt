/*
 * Handles picker results on the goods page by starting one upload per picked file, with all
 * uploads reporting to a single SwitchLambda.
 */
package app.common

import app.text.SwitchLambda
import com.brivenor.zbqstcps.feature.GoodsDetailActivity
import com.fentetix.aliyun.manger.AliyunManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Picker result of the goods page (kind 21): each picked photo is uploaded, and SwitchLambda kind 4
 * gets (uploaded, url) to send it to moderation.
 */
class GoodsPhotoPickListener(val kind: Int, val target: Any) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        val activity = target as GoodsDetailActivity
        val callback = SwitchLambda(4, activity)
        result.forEach {
            val path = it.realPath ?: return@forEach
            // A failure reports false with an empty URL, so the receiver must check the flag
            // before using the URL; a success with url u gives (true, u).
            AliyunManager.uploadFile(activity, path, onSuccess = { url -> callback(true, url) }, onFailure = { callback(false, "") })
        }
    }

    override fun onCancel() {}
}
