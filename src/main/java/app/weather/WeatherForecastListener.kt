/*
 * Turns an AMap weather forecast result into WeatherForecast items in the activity's forecasts
 * list, then refreshes the adapter and the header views. The list belongs to the activity and is
 * rebuilt in place, so the adapter has to read that same list for notifyDataSetChanged to show new
 * data. Live weather results are ignored.
 */
package app.weather

import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.brivenor.zbqstcps.model.WeatherForecast
import com.brivenor.zbqstcps.ui.weather.WeatherActivity

/**
 * 天气预报搜索监听器
 */
class WeatherForecastListener(val activity: WeatherActivity) : WeatherSearch.OnWeatherSearchListener {
    
    override fun onWeatherLiveSearched(weatherLiveResult: LocalWeatherLiveResult?, rCode: Int) {
    }
    
    override fun onWeatherForecastSearched(weatherForecastResult: LocalWeatherForecastResult?, rCode: Int) {
        val forecasts = activity.forecasts
        // Any code other than 1000, or a null result, returns without touching the list, so the
        // previous forecast stays on screen.
        if (rCode == 1000) {
            if (weatherForecastResult != null) {
                // Clearing first keeps days from piling up across repeated searches: two searches
                // returning four days each leave four items, not eight.
                forecasts.clear()
                val mWeatherforecast = weatherForecastResult.forecastResult.weatherForecast
                mWeatherforecast.forEach { item ->
                    forecasts.add(
                        WeatherForecast(
                            item.date,
                            item.week,
                            item.dayWeather,
                            item.nightTemp,
                            item.dayTemp
                        )
                    )
                }
                // Runs only after every item is added, so the adapter sees the complete new list
                // before the first item is selected.
                activity.weatherAdapter.notifyDataSetChanged()
                
                if (forecasts.isNotEmpty()) {
                    // 默认选中第一项
                    activity.weatherAdapter.selectItem(0, false)
                    
                    // 更新顶部天气显示
                    val binding = activity.binding
                    if (forecasts.size >= 1) {
                        binding.tvTemperature.text = "${forecasts[0].tempMax}℃"
                        // A missing bound falls back to 0, so tempMin null and tempMax 30 give
                        // 0℃~30℃.
                        binding.text1.text = "${forecasts[0].tempMin ?: "0"}℃~${forecasts[0].tempMax ?: "0"}℃"
                        binding.tvWeatherType.text = forecasts[0].weather
                    }
                    
                    // 更新第二项
                    if (forecasts.size >= 2) {
                        // Days two and three fill fixed slots, and each block runs only if the
                        // list is long enough, so a two-day result leaves the third slot holding
                        // its earlier text.
                        binding.ivTqContent.text = WeatherActivity.formatDateShort(forecasts[1].date.orEmpty())
                        binding.ivTqContent2.text = WeatherActivity.getWeekdayName(activity, forecasts[1].week.orEmpty())
                        binding.ivTqContent3.text = "${forecasts[1].tempMin}~${forecasts[1].tempMax}℃"
                        binding.ivTqContent4.text = forecasts[1].weather
                    }
                    
                    // 更新第三项
                    if (forecasts.size >= 3) {
                        binding.ivTqContent5.text = WeatherActivity.formatDateShort(forecasts[2].date.orEmpty())
                        binding.ivTqContent6.text = WeatherActivity.getWeekdayName(activity, forecasts[2].week.orEmpty())
                        binding.ivTqContent7.text = "${forecasts[2].tempMin}~${forecasts[2].tempMax}℃"
                        binding.ivTqContent8.text = forecasts[2].weather
                    }
                }
            }
        }
    }
}
