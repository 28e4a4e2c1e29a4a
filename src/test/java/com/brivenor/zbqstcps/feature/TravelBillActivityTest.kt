/*
 * add takes one record through the travel bill's input dialog: it opens the dialog, sets amount
 * and date, and confirms. The main looper runs after both the open and the confirm, so the dialog
 * exists and the totals are updated. The test adds three records: one on the selected date, one on
 * another day of the selected month and one in 2000-01. The month total, the total for the
 * selected date and the list size must count only the matching records.
 */
package com.brivenor.zbqstcps.feature

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brivenor.zbqstcps.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// The travel bill adds records through its input dialog and totals the records of the shown month.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TravelBillActivityTest {
    private fun add(page: TravelBillActivity, date: String, amount: String) {
        page.binding.imgCalculate.performClick()
        // The looper runs so that the dialog is showing before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_amount)!!.setText(amount)
        // The date is set straight on the dialog's tv_date text.
        dialog.findViewById<TextView>(R.id.tv_date)!!.text = date
        dialog.findViewById<View>(R.id.btn_confirm)!!.performClick()
        // The looper runs again so the confirmed record reaches the list and totals before the
        // next add.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theMonthTotalCountsTheRecordsOfTheMonth() {
        // MMKV is set up before the activity, which is built right after.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val page = Robolectric.buildActivity(TravelBillActivity::class.java).setup().get()
        // Picks another day of the shown month: day 02 when the selected date is the 1st, else day
        // 01, so it never equals selectedDate.
        val otherDay = page.selectedMonth + if (page.selectedDate.endsWith("-01")) "-02" else "-01"
        add(page, page.selectedDate, "12.5")
        add(page, otherDay, "3")
        add(page, "2000-01-01", "40")
        // 12.5 + 3 = 15.50 for the month, and the record from 2000-01-01 is left out.
        assertEquals("15.50", page.binding.tvThisMonthMoney.text.toString())
        // tvMrhfNum counts only the record on selectedDate, 12.50.
        assertEquals("12.50", page.binding.tvMrhfNum.text.toString())
        // The list holds the two records of the shown month.
        assertEquals(2, page.bookkeepAdapter.itemCount)
    }
}
