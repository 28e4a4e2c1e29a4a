/*
 * Map info-window adapter that returns null for both the window and its contents, whatever the
 * marker.
 */
package app.auth

import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker

class NoInfoWindowAdapter : AMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker): View? = null
    override fun getInfoContents(marker: Marker): View? = null
}
