/*
 * Same behaviour as EmptyInfoWindowAdapter: an AMap info window adapter returning null for window
 * and contents.
 */
package app.order2

import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker

class NullInfoWindowAdapter : AMap.InfoWindowAdapter {
    override fun getInfoContents(marker: Marker): View? = null
    override fun getInfoWindow(marker: Marker): View? = null
}
