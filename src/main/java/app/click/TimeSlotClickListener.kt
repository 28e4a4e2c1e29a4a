/*
 * Handles a tap on one date in the time-select dialog, for either GoodsDetailActivity or
 * HomeKehuFragment. The secondary constructor that is used sets kind (0 for the activity, 1 for
 * the fragment) and stores shared Ref holders for the chosen date, index and time. On click it
 * recolours every TextView in llDates so only the tapped index is marked, and writes the date text
 * and index into the holders. It then asks the owner to show time choices, passing a callback that
 * writes the picked time into selectedTime.
 */
package app.click

import android.view.View
import android.widget.TextView
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.DialogTimeSelectBinding
import com.brivenor.zbqstcps.feature.GoodsDetailActivity
import home.HomeKehuFragment
import home.SlotSetter
import kotlin.jvm.internal.Ref

/**
 * The private no-argument constructor exists only for the public ones to delegate to, and those
 * set every lateinit field before any click.
 */
class TimeSlotClickListener private constructor() : View.OnClickListener {
    constructor(
        binding: DialogTimeSelectBinding,
        idx: Int,
        tvDate: TextView,
        activity: GoodsDetailActivity,
        selectedDate: Ref.ObjectRef<String>,
        dateText: String,
        selectedIndex: Ref.IntRef,
        selectedTime: Ref.ObjectRef<String>
    ) : this() {
        this.binding = binding
        this.idx = idx
        this.tvDate = tvDate
        this.activity = activity
        this.selectedDate = selectedDate
        this.dateText = dateText
        this.selectedIndex = selectedIndex
        this.selectedTime = selectedTime
        this.kind = 0
    }
    constructor(
        binding: DialogTimeSelectBinding,
        idx: Int,
        tvDate: TextView,
        selectedDate: Ref.ObjectRef<String>,
        dateText: String,
        selectedIndex: Ref.IntRef,
        activity: HomeKehuFragment,
        selectedTime: Ref.ObjectRef<String>
    ) : this() {
        this.binding = binding
        this.idx = idx
        this.tvDate = tvDate
        this.selectedDate = selectedDate
        this.dateText = dateText
        this.selectedIndex = selectedIndex
        this.activity = activity
        this.selectedTime = selectedTime
        this.kind = 1
    }
    private lateinit var binding: DialogTimeSelectBinding
    private var idx: Int = 0
    private lateinit var tvDate: TextView
    private lateinit var selectedDate: Ref.ObjectRef<String>
    private lateinit var dateText: String
    private lateinit var selectedIndex: Ref.IntRef
    /**
     * Typed as Any because it holds either owner; onClick casts it according to kind.
     */
    private lateinit var activity: Any
    private lateinit var selectedTime: Ref.ObjectRef<String>
    private var kind: Int = 0
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val fragment = activity as HomeKehuFragment
                // Highlight the chosen date, reset the others
                for (j in 0 until binding.llDates.childCount) {
                    val v2 = binding.llDates.getChildAt(j)
                    // Children that are not TextViews are left untouched, but they still count
                    // toward the index, so idx must match child positions.
                    if (v2 is TextView) {
                        if (j == idx) {
                            v2.setTextColor(tvDate.resources.getColor(R.color.color_025DFA))
                            // The fragment path uses plain colour resources as backgrounds, while
                            // the activity path below uses drawable backgrounds and a different
                            // highlight colour.
                            v2.background = tvDate.context?.getDrawable(R.color.white)
                        } else {
                            v2.setTextColor(tvDate.resources.getColor(R.color.color_333333))
                            v2.background = tvDate.context?.getDrawable(R.color.color_f1f1f1)
                        }
                    }
                }
                selectedDate.element = dateText
                selectedIndex.element = idx

                fragment.showTimePicker(binding, idx, SlotSetter(selectedTime, fragment, 1))
                // The return stops the activity path below from running and from casting the
                // fragment to GoodsDetailActivity.
                return
            }
        }
        val activity = activity as GoodsDetailActivity
        val binding = binding

        // Highlight the chosen date, reset the others
        for (i in 0 until binding.llDates.childCount) {
            val view = binding.llDates.getChildAt(i)
            if (view is TextView) {
                if (i == idx) {
                    view.setTextColor(tvDate.resources.getColor(R.color.color_FD6902))
                    view.background = activity.getDrawable(R.drawable.bg_time_selected)
                } else {
                    view.setTextColor(tvDate.resources.getColor(R.color.color_333333))
                    view.background = activity.getDrawable(R.drawable.bg_time_unselected)
                }
            }
        }

        selectedDate.element = dateText
        selectedIndex.element = idx

        // SlotSelectFunction with action 1 writes the slot it is given into selectedTime.
        activity.showTimeSlots(binding, idx, SlotSelectFunction(selectedTime, activity, 1))
    }
}
