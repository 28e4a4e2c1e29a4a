/*
 * Receives reverse-geocoding results from the AMap GeocodeSearch and passes only the resolved city
 * name on to the CallbackDispatcher; forward geocoding results are ignored.
 */
package app.weather

import app.callback.CallbackDispatcher
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.brivenor.zbqstcps.ui.weather.WeatherActivity

/**
 * 反地理编码监听器
 */
class RegeocodeListener(
    activity: WeatherActivity,
    val callback: CallbackDispatcher
) : GeocodeSearch.OnGeocodeSearchListener {
    
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // The callback fires only for result code 1000 with an address present, so any other code
        // or a null result means the dispatcher is never called and the caller gets no failure
        // signal.
        if (rCode == 1000 && result != null && result.regeocodeAddress != null) {
            val regeocodeAddress = result.regeocodeAddress!!
            // 只有城市会被使用，其余地址字段仅被读取
            regeocodeAddress.province
            val city = regeocodeAddress.city
            regeocodeAddress.district
            regeocodeAddress.township
            regeocodeAddress.formatAddress
            regeocodeAddress.adCode
            regeocodeAddress.cityCode
            
            callback.invoke(city!!)
        }
    }
    
    /**
     * Forward geocoding is not used by this listener, so its results are dropped without any
     * effect.
     */
    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
    }
}
