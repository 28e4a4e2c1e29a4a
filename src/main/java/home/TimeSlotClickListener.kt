/*
 * Handles clicks on time-slot TextViews inside the dialog's llTimes row. It resets every TextView
 * child to the normal color, highlights the clicked one, and passes its String tag to onSelected,
 * with false for type 0 and true for any other type. Children that are not TextViews are skipped,
 * and a clicked view that is not a TextView, or a tag that is not a String, throws.
 */
package home

import android.view.View
import android.widget.TextView
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.DialogTimeSelectBinding

class TimeSlotClickListener(private val binding: DialogTimeSelectBinding,private val home: HomeKehuFragment,private val onSelected: (String, Boolean) -> Unit,private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type){
            0->{
                // Resetting every child before highlighting leaves only one slot highlighted after
                // each click.
                for (i in 0 until binding.llTimes.getChildCount()) {
                    val child = binding.llTimes.getChildAt(i)
                    if (child is TextView) {
                        child.setTextColor(home.resources.getColor(R.color.color_333333))
                    }
                }
                val tv = v as TextView
                tv.setTextColor(tv.resources.getColor(R.color.color_025DFA))
                onSelected(tv.tag as String, false)
            }
            else ->{
                for (i in 0 until binding.llTimes.getChildCount()) {
                    val child = binding.llTimes.getChildAt(i)
                    if (child is TextView) {
                        child.setTextColor(home.resources.getColor(R.color.color_333333))
                    }
                }
                val tv = v as TextView
                tv.setTextColor(tv.resources.getColor(R.color.color_025DFA))
                onSelected(tv.tag as String, true)
            }
        }

    }
}
