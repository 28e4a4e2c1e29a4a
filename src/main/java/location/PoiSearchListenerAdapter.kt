/*
 * Turns a POI search callback into a single list call; single-item results are ignored.
 */
package location

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2

/**
 * 关键词搜索结果回调：成功时交出本页地点，失败或无结果时交出空列表。
 */
class PoiSearchListenerAdapter(private val onResult: (List<PoiItemV2>) -> Unit) : PoiSearchV2.OnPoiSearchListener {
    override fun onPoiSearched(result: PoiResultV2?, rCode: Int) {
        // A null result or null pois also gives an empty list, so onResult never receives null.
        onResult(if (rCode == AMapException.CODE_AMAP_SUCCESS) result?.pois ?: emptyList() else emptyList())
    }

    override fun onPoiItemSearched(item: PoiItemV2?, rCode: Int) {}
}
