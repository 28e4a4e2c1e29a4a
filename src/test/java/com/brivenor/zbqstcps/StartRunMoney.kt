/*
 * Runs rider 7301's money screens against the stub server. Two server-side deliveries first seed
 * the fees, then the test drives the wallet, a refused and an accepted withdrawal, the record, the
 * travel bill and the cost entry screen. The wallet's ActivityController is kept, so the wallet
 * can be stopped while the withdrawal runs and restarted afterwards to reload. Text views without
 * ids are reached by tag. The bill's day and month picks are made relative to today, so the totals
 * hold on any date.
 */
package com.brivenor.zbqstcps

import android.app.*
import android.os.SystemClock
import android.view.*
import android.widget.*
import app.core.MmkvStore
import com.brivenor.zbqstcps.feature.*
import com.brivenor.zbqstcps.feature.wallet.*
import com.fentetix.common.ui.WebBrowerActivity
import home.MineFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.*
import org.robolectric.shadows.*
import stubserver.AppServer
import stubserver.Riders
import java.util.Calendar

// Rider money from the start command: the wallet from the Mine tab, a refused and a valid withdrawal,
// its record, contact service; the travel bill from the rider home; the cost entry screen.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRunMoney {
    /**
     * Rider id for login and cash queries; the customer of both deliveries is rider + 5000, that
     * is 12301.
     */
    private val rider = 7301

    /**
     * With no index, clicks the view with that id. With i ≥ 0, the id must be a LinearLayout and
     * its i-th child is clicked. A missing view fails with a NullPointerException.
     */
    private fun Dialog.click(id: Int, i: Int = -1) =
        (if (i < 0) findViewById<View>(id) else findViewById<LinearLayout>(id)!!.getChildAt(i))!!.performClick()
    /**
     * Settles first, then captures the activity and, when given, the dialog window above it, under
     * a name prefixed money-.
     */
    private fun shot(name: String, a: Activity, d: Dialog? = null) {
        AppStart.settle()
        AppStart.screen("money-$name", *listOfNotNull(a.window.decorView, d?.window?.decorView).toTypedArray())
    }
    /**
     * findViewWithTag returns null when no view carries the tag.
     */
    private fun View.tagged(tag: String) = findViewWithTag<TextView>(tag)
    /**
     * Lists a view and all its descendants depth-first; a view that is not a ViewGroup adds only
     * itself.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

    @Test
    fun money() {
        AppServer.login(RuntimeEnvironment.getApplication(), rider)
        // the rest of what the app's login stores
        MmkvStore.putString("loginPhone", "13800138000")
        MmkvStore.putBoolean("isLogin", true)
        // two errands delivered by the rider: the server pays their fees to him
        Riders.delivered(rider + 5000, rider, 20)
        Riders.delivered(rider + 5000, rider, "8.5")

        val main = AppStart.toMain()
        main.findViewById<View>(R.id.tv_qsd)!!.performClick()
        main.mBinding.bottomTab.getChildAt(3).performClick()
        val mine = AppStart.waitFor { (main.mViewModel.fragments[3] as MineFragment).takeIf { it.isResumed } }
        shot("1-mine", main)
        mine.mBinding.ivQiShouMyMoney.performClick()
        // The controller is kept so the wallet's lifecycle can be driven by hand below.
        val walletCtl = AppStart.follow(main, MineWalletActivity::class.java)
        val wallet = walletCtl.get()
        // Two records, one for each delivery seeded above.
        AppStart.waitFor { wallet.binding.recyclerView.adapter!!.itemCount.takeIf { it == 2 } }
        shot("2-wallet", wallet)
        assertEquals("28.50", wallet.binding.root.tagged("binding_5").text)

        wallet.binding.tvLxkf.performClick()
        val web = AppStart.follow(wallet, WebBrowerActivity::class.java).get()
        shot("3-service", web)

        wallet.binding.root.tagged("binding_6").performClick()
        // Pausing and stopping the wallet stands for the withdrawal screen covering it; restarting
        // it below is what makes it reload.
        walletCtl.pause().stop()
        val page = AppStart.follow(wallet, WalletWithdrawActivity::class.java).get()
        AppStart.waitFor { page.binding.root.tagged("binding_5").text.takeIf { it == "28.50" } }
        page.binding.etAccount.setText("13800138000")
        // 12.345 has three decimals and is refused with a toast; the server's cash list stays
        // empty, so no request went out.
        page.binding.etMoney.setText("12.345")
        page.binding.root.tagged("binding_7").performClick()
        assertEquals("金额仅支持数字和小数点，且小数点后最多两位", ShadowToast.getTextOfLatestToast())
        assertEquals(0, AppServer.call("/api/car/cashList", "user_id" to rider)["list"].asJsonArray.size())
        shot("4-refused", page)
        // 5 passes the check, the request is sent and the record screen opens.
        page.binding.etMoney.setText("5")
        page.binding.root.tagged("binding_7").performClick()
        val records = AppStart.follow(page, WithdrawRecordActivity::class.java).get()
        AppStart.waitFor { records.binding.recyclerView.adapter!!.itemCount.takeIf { it == 1 } }
        shot("5-records", records)
        val held = AppServer.call("/api/car/cashList", "user_id" to rider)["list"].asJsonArray
        // The held amount is exactly 5.0, a delta of 0.
        assertEquals(5.0, held[0].asJsonObject["amount"].asDouble, 0.0)
        // Restarting and resuming the wallet reloads it: a third row for the withdrawal and a
        // balance of 28.50 − 5 = 23.50.
        walletCtl.restart().start().resume()
        AppStart.waitFor { wallet.binding.recyclerView.adapter!!.itemCount.takeIf { it == 3 } }
        shot("6-wallet-after", wallet)
        assertEquals("23.50", wallet.binding.root.tagged("binding_5").text)

        // the travel bill from the rider home's 骑手记账: 12.5 today, 3 on another day picked in the date dialog
        main.mBinding.bottomTab.getChildAt(0).performClick()
        main.findViewById<View>(R.id.relat_qsjz)!!.performClick()
        val bill = AppStart.follow(main, TravelBillActivity::class.java).get()
        // Read once; both the day pick and the month pick are made relative to it.
        val today = Calendar.getInstance()
        for (amount in listOf("12.5", "3")) {
            bill.binding.imgCalculate.performClick()
            val input = AppStart.dialog()
            input.findViewById<EditText>(R.id.et_amount)!!.setText(amount)
            // Only the 3 entry opens the date dialog; 12.5 keeps the default date, which the today
            // total of 12.50 confirms.
            if (amount == "3") {
                input.click(R.id.ll_date)
                val days = AppStart.dialog()
                // Child 0 is used except on the first of the month, when child 1 is used, so the 3
                // falls on another day of the same month: this month 15.50, today 12.50.
                days.click(R.id.ll_day, if (today.get(Calendar.DAY_OF_MONTH) == 1) 1 else 0)
                shot("7-bill-day", bill, days)
                days.click(R.id.tv_confirm)
                shot("8-bill-input", bill, input)
            }
            input.click(R.id.btn_confirm)
        }
        shot("9-bill", bill)
        assertEquals("15.50", bill.binding.tvThisMonthMoney.text)
        assertEquals("12.50", bill.binding.tvMrhfNum.text.toString())

        // a long press on the 3 元 row asks before it deletes
        val rows = bill.binding.rvList
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_price)!!.text == "3元" }.performLongClick()
        // The row is picked among the list's attached children by its price text; a long press
        // opens this confirmation.
        val confirm = AppStart.dialog()
        shot("10-delete", bill, confirm)
        confirm.click(R.id.btn_confirm)
        shot("11-deleted", bill)
        assertEquals("12.50", bill.binding.tvThisMonthMoney.text)
        // After the delete, only the 12.5 entry is left: 12.50 and one item.
        assertEquals(1, bill.bookkeepAdapter.itemCount)

        // the month picker: another month has no records
        bill.binding.tvMonth.performClick()
        val months = AppStart.dialog()
        // Calendar.MONTH is zero-based, so (MONTH + 1) % 12 is the index after the current month,
        // wrapping 11 to 0; in March (2), child 3 is clicked.
        months.click(R.id.ll_month, (today.get(Calendar.MONTH) + 1) % 12)
        shot("12-month", bill, months)
        months.click(R.id.tv_confirm)
        shot("13-other-month", bill)
        assertEquals("0.00", bill.binding.tvThisMonthMoney.text)

        // nothing in the app starts AddCostActivity: the host starts it from the manifest, its clock set to
        // today (the framework's calendar reads the device clock, which Robolectric starts in 1970)
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val cost = Robolectric.buildActivity(AddCostActivity::class.java).setup().get()
        // This selection yields the category 餐饮支出 that is checked in the saved record.
        cost.binding.relatSelect2.performClick()
        cost.binding.edMoney.setText("25")
        cost.binding.tvDate.performClick()
        val cal = AppStart.dialog()
        shot("14-calendar", cost, cal)
        // a tap on the middle of the shown month's third week (six rows of 40dp under a 70dp header)
        val month = all(cal.window!!.decorView).first { it.javaClass.simpleName == "SimpleMonthView" && it.left == 0 }
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // y = 170/310 of the height: 70 + 2 × 40 + 20 = 170 out of 70 + 6 × 40 = 310, the
            // middle of the third row.
            month.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, month.width / 2f, month.height * 170f / 310f, 0))
        shot("15-add-cost", cost)
        cost.binding.btnAddCost.performClick()
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        // Reads back what the add stored. The expense is saved as −25.0, and its date equals the
        // text the date field shows.
        val saved = cost.getSharedPreferences("cost_records", 0).getString("costs", "")!!
        assertTrue(saved.contains("\"餐饮支出\",\"amount\":-25.0,\"date\":\"${cost.binding.tvDate.text}\""))
    }
}
