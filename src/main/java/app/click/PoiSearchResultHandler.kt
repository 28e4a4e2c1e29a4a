package app.click

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItemV2
import com.brivenor.zbqstcps.feature.SelectAddressActivity
import app.weather2.AddressItem
import java.util.Locale

/**
 * Handles one page of POI results. loadMore appends to activity.results, otherwise the list is
 * replaced.
 */
class PoiSearchResultHandler(
    private val loadMore: Boolean,
    private val activity: SelectAddressActivity
) : (List<PoiItemV2>) -> Unit {
    override fun invoke(pois: List<PoiItemV2>) {
        val list = activity.results
        val filteredPois = pois.filter { poi ->
            val poiCity =
                poi.cityName.replace("市", "").replace(" ", "").lowercase(Locale.ROOT)
            val currentCity =
                activity.cityName.replace("市", "").replace(" ", "").lowercase(Locale.ROOT)
            val poiProvince =
                poi.provinceName.replace("省", "").replace("市", "").replace(" ", "").lowercase(Locale.ROOT)
            // Cities match when either name contains the other after removing 市 and spaces, e.g.
            // "北京市" and "北京"; a picked province (e.g. "广东") matches a POI whose province name, less
            // 省, 市 and spaces, contains it. POIs with no city are dropped. An empty current city lets
            // every POI with a city through.
            if (poiCity.isNotEmpty() && (poiCity.contains(currentCity) || currentCity.contains(poiCity) || poiProvince.contains(currentCity))) {
                true
            } else {
                false
            }
        }
        // Distance is the straight-line metres from the activity's last fix to the POI.
        val items = filteredPois.map { poi ->
            AddressItem(
                poi.title,
                "${poi.provinceName}${poi.cityName}${poi.adName}${poi.snippet}",
                AMapUtils.calculateLineDistance(
                    LatLng(
                        activity.latitude, activity.longitude
                    ), LatLng(poi.latLonPoint.latitude, poi.latLonPoint.longitude)
                ), poi.provinceName, poi.cityName, poi.adName, poi.latLonPoint.latitude, poi.latLonPoint.longitude
            )
        }
        // A first page where nothing matches still empties the old list.
        if (!loadMore) {
            list.clear()
        }
        if (items.isNotEmpty()) {
            list.addAll(items)
        } else {
            // 加载更多没有结果时页码回退，最小为1
            if (loadMore) {
                activity.pageNum--
                if (activity.pageNum < 1) {
                    activity.pageNum = 1
                }
            }
        }
        // The adapter refreshes and searching clears even with no results, so a new search can
        // start.
        activity.adapter.update(list)
        activity.searching = false
    }

}
