/*
 * Serves HomeKehuFragment in two roles. As the goods-type listener, it stores the tapped item in
 * selectedGoodsType. As the media-picker result listener, it uploads each picked file through
 * AliyunManager and appends the value returned by each upload callback to imageAdapter's images,
 * refreshing the whole list each time.
 */
package home

import adapter.GoodsTypeItem
import adapter.GoodsTypeListener
import com.fentetix.aliyun.manger.AliyunManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.util.ArrayList

class MediaPickCallback(val fragment: HomeKehuFragment) : GoodsTypeListener, OnResultCallbackListener<LocalMedia> {
    override fun onGoodsTypeClick(item: GoodsTypeItem, position: Int) {
        fragment.selectedGoodsType = item
    }

    override fun onResult(result: ArrayList<LocalMedia>) {
        result.forEach {
            // Entries without a realPath are skipped, and the remaining files are still uploaded.
            val path = it?.realPath ?: return@forEach
            AliyunManager.uploadFile(context = null, path, androidx.savedstate.serialization.LogCallback(9), { fragment.imageAdapter.images.add(it); fragment.imageAdapter.notifyDataSetChanged() })
        }
    }

    override fun onCancel() {}
}
