/*
 * Click handler for the time-slot TextViews in llTimes of a time-select dialog. It restyles every
 * TextView child as unselected, marks the clicked one as selected and passes its tag to callback.
 * The two kinds run the same steps and differ only in the Boolean given to callback: false for
 * kind 0 and true for any other kind.
 */
package app.click

import android.view.View
import android.widget.TextView
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.DialogTimeSelectBinding
import com.brivenor.zbqstcps.feature.GoodsDetailActivity

class TimeSlotClickListener2(
    private val binding: DialogTimeSelectBinding,
    private val activity: GoodsDetailActivity,
    private val callback: (String, Boolean) -> Unit,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // 重置所有时间按钮状态
                for (i in 0 until binding.llTimes.childCount) {
                    val child = binding.llTimes.getChildAt(i)
                    // Children that are not TextViews are skipped. The reset also covers the
                    // clicked view, which is then restyled as selected just after the loop.
                    if (child is TextView) {
                        child.setBackground(activity.getDrawable(R.drawable.bg_time_unselected))
                        child.setTextColor(activity.resources.getColor(R.color.color_333333))
                    }
                }
                
                // 设置选中的时间按钮
                val selectedTv = view as TextView
                selectedTv.setBackground(activity.getDrawable(R.drawable.bg_time_selected))
                selectedTv.setTextColor(selectedTv.resources.getColor(R.color.color_FD6902))
                
                // 回调选中的时间
                callback(selectedTv.tag as String, false)
            }
            else -> {
                // 重置所有时间按钮状态
                for (i in 0 until binding.llTimes.childCount) {
                    val child = binding.llTimes.getChildAt(i)
                    if (child is TextView) {
                        child.setBackground(activity.getDrawable(R.drawable.bg_time_unselected))
                        child.setTextColor(activity.resources.getColor(R.color.color_333333))
                    }
                }
                
                // 设置选中的时间按钮
                val selectedTv = view as TextView
                // As in kind 0, the clicked view must be a TextView whose tag is a String, or
                // these casts throw ClassCastException.
                selectedTv.setBackground(activity.getDrawable(R.drawable.bg_time_selected))
                selectedTv.setTextColor(selectedTv.resources.getColor(R.color.color_FD6902))
                
                // 回调选中的时间
                callback(selectedTv.tag as String, true)
            }
        }
    }
}
