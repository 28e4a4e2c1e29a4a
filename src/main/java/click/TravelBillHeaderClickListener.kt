/*
 * Handles three click roles on the travel bill screen, chosen by the kind passed in at
 * construction. Kind 0 closes the activity. Kind 1 builds a bottom-anchored year, month and day
 * picker whose choices live in three one-element int arrays shared by the item listeners and the
 * confirm listener. Every other kind opens an input dialog that wires its date row, close icon and
 * confirm button. Each click builds a fresh dialog, so nothing carries over from one click to the
 * next.
 */
package click

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.click.ActionClickListener
import app.click.DialogDismissListener
import app.click.TravelBillClickListener2
import app.click.TravelDateClickListener
import app.ui.handlers.ClickHandler
import app.ui.handlers.DismissDialogClickListener
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.DialogBookkeepInputBinding
import com.brivenor.zbqstcps.feature.TravelBillActivity
import java.util.Calendar

/**
 * The travel bill's clicks: kind 0 back, 1 the month picker (its confirm sets the month and
 * refreshes the list), 2 the dialog that adds a record.
 */
class TravelBillHeaderClickListener(private val activity: TravelBillActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                // The layout is inflated without a parent, so the layout_ attributes on its root
                // are ignored; the window's setLayout call below sets the size instead.
                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_date_picker, null)
                // The !! turns an id missing from dialog_date_picker into an immediate
                // NullPointerException.
                val llYear = view.findViewById<LinearLayout>(R.id.ll_year)!!
                val llMonth = view.findViewById<LinearLayout>(R.id.ll_month)!!
                val llDay = view.findViewById<LinearLayout>(R.id.ll_day)!!

                val dialog = Dialog(activity, R.style.TransparentDialog)
                dialog.setContentView(view)
                dialog.setCanceledOnTouchOutside(true)
                // Anchors the sheet to the bottom edge at full width and content height; this step
                // is skipped if the dialog has no window.
                dialog.window?.apply {
                    setGravity(Gravity.BOTTOM)
                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }

                // One-element arrays act as shared mutable cells: item listeners write into them
                // and the confirm listener reads them. Calendar.MONTH is zero-based, so the +1 is
                // needed; March reads as 2 and is stored as 3.
                val year = intArrayOf(Calendar.getInstance().get(Calendar.YEAR))
                val month = intArrayOf(Calendar.getInstance().get(Calendar.MONTH) + 1)
                val day = intArrayOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
                // 101 year items, 2000 to 2100 inclusive.
                for (y in 2000..2100) {
                    val tv = activity.createDayItemView("${y}年")
                    // Each item listener gets its own list, its item, its own cell and value, plus
                    // llDay and the other two cells; the final argument is 2 for years and 3 for
                    // months.
                    tv.setOnClickListener(TravelBillClickListener2(activity, llYear, tv, year, y, llDay, month, day, 2))
                    llYear.addView(tv)
                }
                for (m in 1..12) {
                    val tv = activity.createDayItemView("${m}月")
                    tv.setOnClickListener(TravelBillClickListener2(activity, llMonth, tv, month, m, llDay, year, day, 3))
                    llMonth.addView(tv)
                }
                // Fills the day column once from the starting year and month, passing in the day
                // cell.
                activity.fillDayButtons(llDay, year[0], month[0], day)

                view.findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener(DialogDismissListener(dialog, 2))
                // Confirm shares the same three arrays, so it reads whatever was picked last at
                // the moment it is tapped.
                view.findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener(TravelDateClickListener(activity, year, month, day, dialog))
                dialog.show()
            }
            else -> {
                val binding = DialogBookkeepInputBinding.inflate(LayoutInflater.from(activity))
                val dialog = AlertDialog.Builder(activity).setView(binding.root).create()
                // The date field starts from the activity's selectedDate; the date-row handler
                // receives tvDate so it can replace that text.
                binding.tvDate.text = activity.selectedDate
                binding.llDate.setOnClickListener(ClickHandler(5, activity, binding.tvDate))
                binding.ivClose.setOnClickListener(DismissDialogClickListener(dialog, 4))
                // Confirm receives the amount field and the date view rather than their current
                // values, so it reads them only when tapped.
                binding.btnConfirm.setOnClickListener(ActionClickListener(binding.etAmount, binding.tvDate, activity, dialog, 2))
                dialog.show()
            }
        }
    }
}
