/*
 * Handles a tap on a day button in a TravelBillActivity picker by highlighting the tapped view,
 * storing its index in counts[0] and refilling listLayout. Types 0 and 2 pass the index first and
 * minValues[0] second. Type 1 and all other types pass minValues[0] first and the index second.
 */
package app.click

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brivenor.zbqstcps.feature.TravelBillActivity

class TravelBillClickListener2(
    private val activity: TravelBillActivity,
    private val layout: LinearLayout,
    private val view: TextView,
    private val counts: IntArray,
    private val index: Int,
    private val listLayout: LinearLayout,
    private val minValues: IntArray,
    private val maxValues: IntArray,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.highlightSelectedDay(layout, view)
                // counts is an array passed in by the caller, so the stored index outlives this
                // listener.
                counts[0] = index
                activity.fillDayButtons(listLayout, counts[0], minValues[0], maxValues)
            }
            1 -> {
                activity.highlightSelectedDay(layout, view)
                counts[0] = index
                activity.fillDayButtons(listLayout, minValues[0], counts[0], maxValues)
            }
            2 -> {
                activity.highlightSelectedDay(layout, view)
                counts[0] = index
                activity.fillDayButtons(listLayout, counts[0], minValues[0], maxValues)
            }
            else -> {
                activity.highlightSelectedDay(layout, view)
                counts[0] = index
                activity.fillDayButtons(listLayout, minValues[0], counts[0], maxValues)
            }
        }
    }
}
