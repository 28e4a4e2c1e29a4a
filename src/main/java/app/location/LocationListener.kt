/*
 * Implementers override only onLocationResult; AMap's onLocationChanged has a default body here
 * that forwards every call to it.
 */
package app.location

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener

/**
 * Location listener that hands each result, null included, to onLocationResult.
 */
interface LocationListener : AMapLocationListener {
    fun onLocationResult(location: AMapLocation?)

    override fun onLocationChanged(location: AMapLocation?) {
        onLocationResult(location)
    }
}
