/*
 * Info window adapter for an AMap map that returns null for both the window and its contents, for
 * every marker.
 */
package app.order2

import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker

/**
 * 空的 InfoWindow 适配器类
 */
class EmptyInfoWindowAdapter : AMap.InfoWindowAdapter {
    override fun getInfoContents(marker: Marker): View? = null
    override fun getInfoWindow(marker: Marker): View? = null
}
