/*
 * Lists daily forecasts in a RecyclerView and tracks one selected row. Binding turns each
 * forecast's week number, weather text and temperatures into a weekday label, an icon and a range,
 * and gives only the selected row its layout background. selectItem moves the selection and asks
 * both affected rows to rebind. It can also copy the chosen forecast into the activity's header
 * views.
 */
package app.weather2

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tab.ItemClickListener
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.model.WeatherForecast
import com.brivenor.zbqstcps.ui.weather.WeatherActivity

class WeatherAdapter(private val weatherList: ArrayList<WeatherForecast>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var activity: WeatherActivity? = null
    // 默认选中第一项
    var selectedPosition: Int = 0

    fun selectItem(position: Int, updateHeader: Boolean) {
        // Reselecting the current row or passing an index outside the list does nothing, so no
        // rebind or header update happens.
        if (position == selectedPosition || position < 0 || position >= weatherList.size) return

        val oldPosition = selectedPosition
        selectedPosition = position
        // Both the old and new rows must rebind so onBindViewHolder clears one background and
        // restores the other.
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)

        if (updateHeader) {
            // Without an attached activity, only the row highlight changes.
            val act = activity ?: return
            val item = weatherList[position]
            // 用当前选中的预报覆盖顶部主展示
            act.binding.tvTemperature.text = "${item.tempMax}℃"
            act.binding.text1.text = "${item.tempMin ?: "0"}℃~${item.tempMax ?: "0"}℃"
            act.binding.tvWeatherType.text = item.weather
        }
    }

    override fun getItemCount(): Int = weatherList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_weather, parent, false)
        return WeatherViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val weatherHolder = holder as WeatherViewHolder
        val weatherForecast = weatherList[position]

        // 周转换
        val weekDay = weatherForecast.week ?: ""
        val weekStr = try {
            // week is 1-based: "1" gives 周一 and "7" gives 周日, while "0", "8", empty or non-numeric
            // text gives 未知.
            val weekNumber = weekDay.toInt() - 1
            if (weekNumber in 0..6) arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")[weekNumber] else "未知"
        } catch (_: NumberFormatException) { "未知" }

        weatherHolder.weekText.text = weekStr
        val weatherType = weatherForecast.weather ?: ""
        val weatherCleanText = weatherType.trim()

        // Matched on trimmed text and exact only; 雨 shares the 小雨 icon and 雪 the 小雪 icon, and any
        // other text falls back to the 晴 icon.
        val iconRes = when (weatherCleanText) {
            "晴" -> R.mipmap.cxcgl_img96
            "阴" -> R.mipmap.cxcgl_img134
            "雨" -> R.mipmap.cxcgl_img138
            "雪" -> R.mipmap.cxcgl_img142
            "中雨" -> R.mipmap.cxcgl_img136
            "大雨" -> R.mipmap.cxcgl_img137
            "小雨" -> R.mipmap.cxcgl_img138
            "中雪" -> R.mipmap.cxcgl_img141
            "小雪" -> R.mipmap.cxcgl_img142
            "雾" -> R.mipmap.cxcgl_img135
            "雷阵雨" -> R.mipmap.cxcgl_img133
            "多云" -> R.mipmap.cxcgl_img139
            else -> R.mipmap.cxcgl_img96
        }
        weatherHolder.weatherIcon.setImageResource(iconRes)

        val tempMin = weatherForecast.tempMin ?: "0"
        val tempMax = weatherForecast.tempMax ?: "0"
        // Missing temperatures show as 0; for example, min null and max 30 gives 0°/30°.
        weatherHolder.temperatureText.text = "${tempMin}°/${tempMax}°"

        // Unselected rows are set transparent here; the selected row gets back the background its
        // layout gave it, kept on first bind.
        if (weatherHolder.itemMain.tag == null) {
            weatherHolder.itemMain.tag = weatherHolder.itemMain.background
        }
        if (selectedPosition != position) {
            weatherHolder.itemMain.setBackgroundResource(R.color.transparent)
        } else {
            weatherHolder.itemMain.background = weatherHolder.itemMain.tag as? Drawable
        }

        // The listener is replaced on every bind, so it carries the row's current position.
        weatherHolder.itemView.setOnClickListener(ItemClickListener(position, 3, this))
    }
}
