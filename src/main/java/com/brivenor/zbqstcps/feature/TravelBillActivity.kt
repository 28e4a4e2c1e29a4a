/*
 * Shows the records for one month in a list, together with that month's total and the selected
 * day's total, starting from the current date. refreshBookkeepList reloads every record from
 * BookkeepHelper on each call. It filters them using selectedMonth and selectedDate, so code that
 * changes either field has to call it again afterwards. fillDayButtons and highlightSelectedDay
 * build the row of day buttons and restyle it. Day clicks go to TravelBillClickListener, and
 * header clicks go to TravelBillHeaderClickListener, picked by index.
 */
package com.brivenor.zbqstcps.feature

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import adapter.AccountkeepAdapter
import ads.AdRegistry
import app.text.SwitchLambda
import click.TravelBillHeaderClickListener
import app.click.TravelBillClickListener
import app.ui.handlers.BookkeepHelper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ActivityTravelBill2Binding
import sorting.RecordComparator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// region 模块：出行账单 TravelBillActivity.onCreate 出行账单页面入口动作，触发展示出行账单页面。
class TravelBillActivity : AppCompatActivity() {
    lateinit var binding: ActivityTravelBill2Binding
    lateinit var bookkeepAdapter: AccountkeepAdapter
    /**
     * selectedMonth uses the yyyy-MM form and is matched as a prefix of each record's time;
     * selectedDate uses yyyy-MM-dd and must equal it exactly.
     */
    var selectedMonth: String = "" // 当前选中的月份
    var selectedDate: String = ""  // 当前选中的日期

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * A string with three dash-separated parts a-b-c becomes a年b月c日. If there are fewer parts,
         * such as a month-only value, the index inside map throws. Result.map rethrows that, and
         * the outer catch returns the input unchanged.
         */
        fun formatDate(dateStr: String): String {
            return try {
                runCatching {
                    dateStr.split("-")
                }.map {
                    "${it[0]}年${it[1]}月${it[2]}日"
                }.getOrElse {
                    "${dateStr}"
                }
            } catch (e: Exception) {
                "${dateStr}"
            }
        }
    }

    // Helper: create a day TextView consistently
    fun createDayItemView(text: String): TextView {
        return TextView(this).apply {
            this.text = text
            setTextSize(16f)
            setTextColor(resources.getColor(R.color.black))
            // These padding values are raw pixels, not dp.
            setPadding(0, 55, 0, 55)
            gravity = Gravity.CENTER
        }
    }

    // Helper: refresh bookkeep list, month money and day money based on current selectedMonth/selectedDate
    fun refreshBookkeepList() {
        val poList = BookkeepHelper.getBookkeepList(this@TravelBillActivity)

        // list for the selected month
        val selectedMonthList = poList.filter { it.time.startsWith(selectedMonth) }
        // Only the adapter gets the sorted copy; the totals below sum the unsorted filtered list,
        // and order does not change a sum.
        val limoList = selectedMonthList.sortedWith(RecordComparator(6))

        //显示某月记录
        bookkeepAdapter.items = limoList
        bookkeepAdapter.notifyDataSetChanged()

        // month money; an unparsable price leaves the text empty
        binding.tvThisMonthMoney.text = run {
            var monthTotal = 0.0
            for (item in selectedMonthList) {
                try {
                    monthTotal += item.price.toDouble()
                } catch (e: NumberFormatException) {
                    // return@run leaves only this run block, so the method still goes on to the
                    // day total and the empty-view toggle.
                    return@run ""
                }
            }
            // For example, prices "12.5" and "7" give "19.50". String.format uses the device's
            // default locale for the decimal separator.
            String.format("%.2f", monthTotal)
        }

        // today money; an unparsable price leaves the text empty
        binding.tvMrhfNum.text = run {
            var dayTotal = 0.0
            for (item in poList) {
                // The day total scans all records, not just the month list, and counts only exact
                // matches on the full date string.
                if (item.time == selectedDate) {
                    try {
                        dayTotal += item.price.toDouble()
                    } catch (e: NumberFormatException) {
                        return@run ""
                    }
                }
            }
            String.format("%.2f", dayTotal)
        }

        // show/hide empty view
        if (selectedMonthList.isEmpty()) {
            binding.rvList.visibility = View.GONE
            binding.imgEmpty.visibility = View.VISIBLE
        } else {
            binding.rvList.visibility = View.VISIBLE
            binding.imgEmpty.visibility = View.GONE
        }
    }

    // Helper: populate day buttons for a given month and handle day selection
    fun fillDayButtons(lyt: LinearLayout, year: Int, month: Int, selectedDay: IntArray) {
        lyt.removeAllViews()
        val maxDays = when (month) {
            // month is 1-based. A year divisible by 4 but not by 100, or divisible by 400, gets 29
            // days; a year divisible by 100 but not 400 gets 28.
            2 -> if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) 29 else 28
            4, 6, 9, 11 -> 30
            else -> 31
        }
        // selectedDay is a one-element array shared with every TravelBillClickListener, so a click
        // can update it. Clamping it stops a chosen day from going past a shorter month; for
        // example, 31 becomes 30 for month 4.
        if (selectedDay[0] > maxDays) selectedDay[0] = maxDays
        for (day in 1..maxDays) {

            createDayItemView("${day}日").apply {
                setOnClickListener(TravelBillClickListener(this@TravelBillActivity, lyt, this, selectedDay, day))
                lyt.addView(this)
            }

        }
    }

    // Helper: update day item selection highlighting
    fun highlightSelectedDay(lyt: LinearLayout, selected: TextView) {
        for (j in 0 until lyt.childCount) {
            // The cast relies on every child being a TextView, which fillDayButtons ensures by
            // adding only views from createDayItemView.
            val child = lyt.getChildAt(j) as TextView
            if (child == selected) {
                child.setTextColor(resources.getColor(R.color.color_FD6902))
            } else {
                // Only unselected children get their background cleared; the selected child keeps
                // whatever background it already has.
                child.setBackgroundResource(0)
                child.setTextColor(resources.getColor(R.color.black))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTravelBill2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).init()//控制状态栏

        bookkeepAdapter = AccountkeepAdapter(SwitchLambda(6, this@TravelBillActivity))

        binding.imageBack.setOnClickListener(TravelBillHeaderClickListener(this, 0))

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = bookkeepAdapter
        // 初始化当前月份
        selectedMonth = SimpleDateFormat("yyyy-MM", Locale.CHINA).format(Date())
        selectedDate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

        // The header shows the full selected date, not just the month.
        binding.tvMonth.text = formatDate(selectedDate)

        refreshBookkeepList()


        binding.tvMonth.setOnClickListener(TravelBillHeaderClickListener(this, 1))

        binding.imgCalculate.setOnClickListener(TravelBillHeaderClickListener(this, 2))

        AdRegistry.showInteractionDefault(this, "detailOpenInsert")

    }




}


//endregion
