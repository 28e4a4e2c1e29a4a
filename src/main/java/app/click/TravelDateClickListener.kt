/*
 * Confirms a date chosen in a dialog. Mode 0 writes it into a TextView, and mode 1 pushes it into
 * TravelBillActivity and reloads its list; both then dismiss the dialog.
 */
package app.click

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.brivenor.zbqstcps.feature.TravelBillActivity

class TravelDateClickListener : View.OnClickListener {
    val mode: Int
    /**
     * Typed as KeyEvent.Callback because both a TextView and an Activity implement it; mode
     * decides which cast onClick uses.
     */
    val target: KeyEvent.Callback?
    val years: IntArray
    /**
     * As with years and days, only element 0 is read, and only at click time.
     */
    val months: IntArray
    val days: IntArray
    val dialog: Dialog

    constructor(
        activity: TravelBillActivity,
        years: IntArray,
        months: IntArray,
        days: IntArray,
        dialog: Dialog
    ) {
        this.mode = 1
        this.target = activity
        this.years = years
        this.months = months
        this.days = days
        this.dialog = dialog
    }

    constructor(
        years: IntArray,
        months: IntArray,
        days: IntArray,
        textView: TextView?,
        dialog: Dialog
    ) {
        this.mode = 0
        this.years = years
        this.months = months
        this.days = days
        this.target = textView
        this.dialog = dialog
    }

    public override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                run {
                    val tv = target as TextView?
                    val dateStr = String.format("%d-%02d-%02d", years[0], months[0], days[0])
                    // A null TextView skips the text, but the dialog is still dismissed.
                    tv?.setText(dateStr)
                    dialog.dismiss()
                    return
                }
            }

            else -> {
                run {
                    val activity = target as TravelBillActivity
                    // The month and the full date are stored before refreshBookkeepList runs.
                    // Months of 3 and days of 5 are padded to 03 and 05.
                    activity.selectedMonth = String.format("%d-%02d", years[0], months[0])
                    val dateStr = String.format("%d-%02d-%02d", years[0], months[0], days[0])
                    activity.selectedDate = dateStr
                    val formatted: String = TravelBillActivity.formatDate(dateStr)
                    activity.binding.tvMonth.setText(formatted)
                    activity.refreshBookkeepList()
                    dialog.dismiss()
                    return
                }
            }
        }
    }
}
