/*
 * Shows live weather and a multi-day forecast for one city. onCreate first queries both for the
 * city saved in MmkvStore, then starts a one-shot location only if location permission is already
 * granted. When a fix arrives, its city is saved and both queries run again. If the fix has no
 * city, the coordinates go to a reverse-geocode request. Live results come back to this activity's
 * onWeatherLiveSearched, which fills the header views. Forecast results go to a separate
 * WeatherForecastListener. The horizontal list adapter is built over the forecasts list.
 */
package com.brivenor.zbqstcps.ui.weather

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.CallbackDispatcher
import app.core.MmkvStore
import app.ui.handlers.GridDividerDecoration
import app.weather.RegeocodeListener
import app.weather.WeatherClickListener
import app.weather.WeatherForecastListener
import app.weather2.WeatherAdapter
import ads.AdRegistry
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.gyf.immersionbar.ImmersionBar
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.FeatureActivityWeatherBinding
import com.brivenor.zbqstcps.model.WeatherForecast
import permission.PermissionResultCallback
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class WeatherActivity : AppCompatActivity(), WeatherSearch.OnWeatherSearchListener,
    AMapLocationListener {
    lateinit var binding: FeatureActivityWeatherBinding
    /**
     * Set after a successful fix; onCreate checks it before starting location.
     */
    private var hasLocated = false
    val TAG = WeatherActivity::class.java.simpleName
    lateinit var locationClient: AMapLocationClient

    lateinit var weatherAdapter: WeatherAdapter
    /**
     * onCreate replaces this initial value with the stored city, whose fallback when nothing is
     * stored is a different city name.
     */
    private var currentCity = "合肥"
    val forecasts = ArrayList<WeatherForecast>()
    init {
        // 默认使用北京的经纬度
        val lastLatitude = 39.9042  // 北京纬度
        val lastLongitude = 116.4074 // 北京经度
        val lastCenterPoint = LatLonPoint(lastLatitude, lastLongitude)
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity starts; results go to PermissionResultCallback.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultCallback(8, this)
    )

    /**
     * Each call builds a new WeatherSearch with this activity as listener, so the asynchronous
     * answer lands in onWeatherLiveSearched.
     */
    fun searchLiveWeather(cityName:String) {
        //创建 WeatherSearchQuery 对象
        val query = WeatherSearchQuery(cityName, WeatherSearchQuery.WEATHER_TYPE_LIVE)
        //创建 WeatherSearch 对象
        val weatherSearch = WeatherSearch(this)
        //设置查询结果监听器
        weatherSearch.setOnWeatherSearchListener(this)
        //设置查询条件
        weatherSearch.query = query
        //发起异步查询
        weatherSearch.searchWeatherAsyn()
    }

    /**
     * The result goes to WeatherForecastListener rather than this activity's
     * onWeatherForecastSearched, which stays empty.
     */
    fun searchForecastWeather(cityName: String) {
        // 创建天气查询对象
        val query = WeatherSearchQuery(cityName, WeatherSearchQuery.WEATHER_TYPE_FORECAST)

       // 创建天气搜索对象
        val weatherSearch = WeatherSearch(this).apply {
            // 设置监听器接收结果
            setOnWeatherSearchListener(WeatherForecastListener(this@WeatherActivity))
            // 设置查询条件
            this.query = query
            // 执行异步搜索
            searchWeatherAsyn()
        }
    }
    /**
     * Sets RESULT_OK with the incoming intent before finishing, so the caller receives it.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeatureActivityWeatherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 设置沉浸式状态栏
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }
        // 读取城市配置
        currentCity =   MmkvStore.getString(
            "currentCity", "北京"
        )
        binding.tvWeatherLocaltion.setText(currentCity)
binding.text2.setText("更新于2025-11-11")
        // Queries start right away with the stored city, so the screen fills before any location
        // fix arrives.
        searchLiveWeather(currentCity)
        searchForecastWeather(currentCity)

        // 检查定位权限
    if (
            (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED) && !hasLocated
        ) {
            // 已有权限，开始定位
            try {
                // If this constructor throws, the catch shows a toast and locationClient stays
                // uninitialized, which onDestroy checks for.
                locationClient = AMapLocationClient(this)
                locationClient.setLocationListener(this)

                val locationOption =
                    AMapLocationClientOption().apply {
                        setLocationMode(
                            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                        )
                        // One-shot mode asks for a single fix, and setNeedAddress requests the
                        // address fields, including the city read in onLocationChanged.
                        setOnceLocation(true)
                        setInterval(2000L)
                        setNeedAddress(true)
                    }

                locationClient.setLocationOption(locationOption)
                locationClient.startLocation()

            } catch (e: Exception) {
                Toast.makeText(
                    this,
                    "Location init failed: ${e.message}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.tvWeatherLocaltion.setOnClickListener(WeatherClickListener(this, 0))

        // The adapter gets a back-reference to this activity along with the shared forecasts list.
        weatherAdapter = WeatherAdapter(forecasts).also {
            it.activity = this
        }
        binding.rvWeatherMenu.apply {
            layoutManager = LinearLayoutManager(this@WeatherActivity, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            // Adds a 10 spacing divider in a translucent color between forecast items.
            addItemDecoration(GridDividerDecoration(this@WeatherActivity, 10, R.color.translucent))
            adapter = weatherAdapter
        }
        //开启交互
        AdRegistry.showInteractionDefault(this, "detailOpenInsert")
        binding.imageBack.setOnClickListener(WeatherClickListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // locationClient is lateinit and is only assigned when permission was already held, so
        // destroying it without this check could throw.
        if (::locationClient.isInitialized) {
            locationClient.onDestroy()
        }
    }

    override fun onLocationChanged(location: AMapLocation?) {
        // errorCode 0 is a successful fix; any other code or a null location is only logged.
        if (null != location && location.errorCode == 0) {
            hasLocated = true
            val centerPoint = LatLonPoint(
                location.latitude,
                location.longitude
            )
            // A non-empty city from the fix is used directly and saved, so the next onCreate
            // starts from it.
            if (location.city.isNotEmpty()) {
                val cityName=location.city ?: "合肥"
                binding.tvWeatherLocaltion.setText(cityName)
                MmkvStore.putNonEmpty(
                    "currentCity",
                    cityName
                )
                Log.d(TAG, "cityName:"+location.toStr())
                searchLiveWeather(cityName)
                searchForecastWeather(cityName)
            } else {
                val lat = location.latitude
                val lng = location.longitude
                // This branch has no city in the fix, so it reverse-geocodes the coordinates
                // within a 50 radius. RegeocodeListener handles the answer together with this
                // dispatcher.
                val dispatcher = CallbackDispatcher(
                    2,
                    this@WeatherActivity
                )

                val geocodeSearch = GeocodeSearch(this).apply {
                    setOnGeocodeSearchListener(
                        RegeocodeListener(
                            this@WeatherActivity,
                            dispatcher
                        )
                    )
                }

                val regeocodeQuery = RegeocodeQuery(
                    LatLonPoint(lat, lng),
                    50.0f,
                    GeocodeSearch.AMAP
                )
                geocodeSearch.getFromLocationAsyn(regeocodeQuery)
            }
        } else {
            val errorInfo = location?.errorInfo ?: "Unknown error"
            Log.e(TAG, "定位失败: $errorInfo")
        }
        // Runs after every callback, whether it succeeded or failed, so only one result is handled
        // per start.
        locationClient.stopLocation()
    }

    override fun onWeatherForecastSearched(result: LocalWeatherForecastResult?, rCode: Int) {

    }

    override fun onWeatherLiveSearched(result: LocalWeatherLiveResult?, rCode: Int) {
        Log.d(TAG, "rCode:"+rCode.toString())
        // 1000 is the AMap search success code. Any other code shows a toast and resets only the
        // update time, leaving the weather type and temperature as they were.
        if (rCode == 1000) {
            // 请求成功，检查result是否为空
            if (result != null && result.liveResult != null) {
                val liveResult = result.liveResult
                // 更新UI显示实时天气数据
                binding.text2.setText("更新时间：${liveResult.reportTime?:"暂无数据"}")
                binding.tvWeatherType.setText(liveResult.weather ?: "未知")
                binding.tvTemperature.setText(
                  "${liveResult.temperature ?: "0"} ℃"
                )
            } else {
                // 请求成功但未找到相关结果
                Log.d(TAG, "未找到结果")
                // 可以在这里显示默认值或提示信息
              binding.text2.setText("更新时间：暂无数据")
                binding.tvWeatherType.setText("未知")
                binding.tvTemperature.setText("0 ℃")
            }
        } else {
            // 请求失败，处理错误
            Log.d(TAG, "请求错误，错误码：$rCode")
            Toast.makeText(this, "天气数据请求失败", Toast.LENGTH_SHORT).show()
            // 可以在这里重试或显示错误信息
           binding.text2.setText("更新时间：暂无数据")
        }
    }
    companion object {
        @JvmStatic
        fun getWeekdayName(activity: WeatherActivity, dayOfWeek: String): String {
            val weekdays = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
            return try {
                val position = dayOfWeek.toInt() - 1
                if (position in 0..6)weekdays[position] else "未知"
            } catch (e: NumberFormatException) {
                "未知"
            }
        }
        // 格式化日期显示
        @JvmStatic
        fun formatDateShort(dateStr: String): String {
            // Converts yyyy-MM-dd to MM-dd. A blank input or any parse failure returns an empty
            // string, so callers never receive an exception.
            if (dateStr.isBlank()) return ""
            val inputFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val outputFormat = DateTimeFormatter.ofPattern("MM-dd")
            return try {
                LocalDate.parse(dateStr, inputFormat).format(outputFormat)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

    }


}
