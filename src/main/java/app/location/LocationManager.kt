package app.location

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.brivenor.zbqstcps.App

object LocationManager {

    var app: App? = null

    var locationClient: AMapLocationClient? = null

    lateinit var locationOption: AMapLocationClientOption

    var lastLocation: AMapLocation? = null

    @JvmField
    var useCache: Boolean = true


    /**
     * With a cached result and useCache on, the listener is called immediately and no fix is
     * requested. Otherwise the listener is wrapped as kind 0, so the next result gets cached.
     * Nothing happens if locationClient is null.
     */
    fun requestLocation(listener: AMapLocationListener) {
        val lastLocation = lastLocation
        if (lastLocation != null && useCache) {
            listener.onLocationChanged(lastLocation)
            return
        }

        locationClient?.setLocationListener(LocationDispatcher(0, listener))
    }

    fun enableOnceLocation() {
        if (locationClient != null) {
            // locationOption must be initialized before this call, or it throws
            // UninitializedPropertyAccessException.
            locationOption.setOnceLocation(true)
            locationClient!!.setLocationOption(locationOption)
        }
    }

    /**
     * Sends the next result that carries a location to callback; a null result is dropped.
     */
    fun startLocation(callback: (AMapLocation) -> Unit) {
        requestLocation { location -> location?.let(callback) }
        startLocation()
    }

    fun stopLocation() {
        locationClient?.stopLocation()
    }

    fun startLocation() {
        // This starts when no location is cached or useCache is off, and the client exists.
        if ((lastLocation == null || !useCache) && locationClient != null) {
            locationClient!!.startLocation()
        }
    }

}
