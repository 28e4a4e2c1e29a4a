package app.weather2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivenor.zbqstcps.R

/**
 * findViewById runs once here. A missing id fails at construction because the fields are non-null.
 */
class WeatherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val itemMain: LinearLayout = itemView.findViewById<LinearLayout>(R.id.item_main)!!
    val weekText: TextView = itemView.findViewById<TextView>(R.id.tv_weather_week)!!
    val weatherIcon: ImageView = itemView.findViewById<ImageView>(R.id.image_1)!!
    val temperatureText: TextView = itemView.findViewById<TextView>(R.id.tv_feature_temperature_start)!!
}
