package com.brivenor.zbqstcps

import android.app.Activity
import android.app.Dialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.core.MmkvStore
import com.brivenor.zbqstcps.feature.AddCostActivity
import com.brivenor.zbqstcps.feature.TravelBillActivity
import com.brivenor.zbqstcps.feature.wallet.*
import com.fentetix.common.ui.WebBrowerActivity
import home.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.AppServer
import java.util.Calendar

// Rider money from the start command: the wallet from the Mine tab, a refused and a valid withdrawal,
// its record, contact service; the travel bill from the rider home; the cost entry screen.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRunMoney {
    private val rider = 7301

    /** A customer's errand with this fee, grabbed and delivered by the rider: the server pays it to him. */
    private fun deliver(fee: Any) {
        val c = rider + 5000
        val end = AppServer.call("/api/delivery/saveAddress", "user_id" to c, "address" to "上海站", "name" to "张三",
            "mobile" to "13800000001", "lonlat" to "121.0,31.09")["address_id"].asString
        val no = AppServer.call("/api/delivery/createOrder", "user_id" to c, "delivery_type" to 2, "end_address_id" to end,
            "order_fee" to fee)["order_no"].asString
        AppServer.server.markPaid(no)
        AppServer.call("/api/delivery/orderGrab", "user_id" to rider, "order_no" to no)
        AppServer.call("/api/delivery/deOrderStatusChange", "user_id" to rider, "order_no" to no, "status" to 3, "img_list" to "p.jpg")
        val code = AppServer.call("/api/delivery/orderDetail", "order_no" to no)["pick_code"].asString
        AppServer.call("/api/delivery/deOrderStatusChange", "user_id" to rider, "order_no" to no, "status" to 4, "pick_code" to code)
    }

    private fun <T : Activity> next(from: Activity, cls: Class<T>) =
        Robolectric.buildActivity(cls, AppStart.waitFor { shadowOf(from).nextStartedActivity }).setup()

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { AppStart.settle() }
    private fun Dialog.click(id: Int, i: Int = -1) =
        (if (i < 0) findViewById<View>(id) else findViewById<LinearLayout>(id)!!.getChildAt(i))!!.performClick().also { AppStart.settle() }
    private fun View.tagged(tag: String) = findViewWithTag<TextView>(tag)
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

    @Test
    fun money() {
        AppServer.login(RuntimeEnvironment.getApplication(), rider)
        // the rest of what the app's login stores
        MmkvStore.putString("loginPhone", "13800138000")
        MmkvStore.putBoolean("isLogin", true)
        AppServer.call("/api/car/reviewSubmit", "user_id" to rider, "name" to "李四", "id_card" to "11010119900101123X")
        AppServer.server.approveReview("$rider")
        deliver(20)
        deliver("8.5")

        val main = AppStart.toMain()
        main.findViewById<View>(R.id.tv_qsd)!!.performClick()
        main.mBinding.bottomTab.getChildAt(3).performClick()
        val mine = AppStart.waitFor { (main.mViewModel.fragments[3] as MineFragment).takeIf { it.isResumed } }
        AppStart.settle()
        AppStart.screen("money-1-mine", main.window.decorView)
        mine.mBinding.ivQiShouMyMoney.performClick()
        val walletCtl = next(main, MineWalletActivity::class.java)
        val wallet = walletCtl.get()
        AppStart.waitFor { wallet.binding.recyclerView.adapter!!.itemCount.takeIf { it == 2 } }
        AppStart.settle()
        AppStart.screen("money-2-wallet", wallet.window.decorView)
        assertEquals("28.50", wallet.binding.root.tagged("binding_5").text)

        wallet.binding.tvLxkf.performClick()
        val web = next(wallet, WebBrowerActivity::class.java).get()
        AppStart.settle()
        AppStart.screen("money-3-service", web.window.decorView)

        wallet.binding.root.tagged("binding_6").performClick()
        walletCtl.pause().stop()
        val page = next(wallet, WalletWithdrawActivity::class.java).get()
        AppStart.waitFor { page.binding.root.tagged("binding_5").text.takeIf { it == "28.50" } }
        page.binding.etAccount.setText("13800138000")
        page.binding.etMoney.setText("12.345")
        page.binding.root.tagged("binding_7").performClick()
        assertEquals("金额仅支持数字和小数点，且小数点后最多两位", ShadowToast.getTextOfLatestToast())
        AppStart.screen("money-4-refused", page.window.decorView)
        page.binding.etMoney.setText("5")
        page.binding.root.tagged("binding_7").performClick()
        val records = next(page, WithdrawRecordActivity::class.java).get()
        AppStart.waitFor { records.binding.recyclerView.adapter!!.itemCount.takeIf { it == 1 } }
        AppStart.settle()
        AppStart.screen("money-5-records", records.window.decorView)
        val held = AppServer.call("/api/car/cashList", "user_id" to rider)["list"].asJsonArray
        assertEquals(5.0, held[0].asJsonObject["amount"].asDouble, 0.0)
        walletCtl.restart().start().resume()
        AppStart.waitFor { wallet.binding.recyclerView.adapter!!.itemCount.takeIf { it == 3 } }
        AppStart.settle()
        AppStart.screen("money-6-wallet-after", wallet.window.decorView)
        assertEquals("23.50", wallet.binding.root.tagged("binding_5").text)

        // the travel bill from the rider home's 骑手记账: 12.5 today, 3 on another day picked in the date dialog
        main.mBinding.bottomTab.getChildAt(0).performClick()
        AppStart.settle()
        main.findViewById<View>(R.id.relat_qsjz)!!.performClick()
        val bill = next(main, TravelBillActivity::class.java).get()
        val today = Calendar.getInstance()
        for (amount in listOf("12.5", "3")) {
            bill.binding.imgCalculate.performClick()
            val input = dialog()
            input.findViewById<EditText>(R.id.et_amount)!!.setText(amount)
            if (amount == "3") {
                input.click(R.id.ll_date)
                val days = dialog()
                days.click(R.id.ll_day, if (today.get(Calendar.DAY_OF_MONTH) == 1) 1 else 0)
                AppStart.screen("money-7-bill-day", bill.window.decorView, days.window!!.decorView)
                days.click(R.id.tv_confirm)
                AppStart.screen("money-8-bill-input", bill.window.decorView, input.window!!.decorView)
            }
            input.click(R.id.btn_confirm)
        }
        AppStart.screen("money-9-bill", bill.window.decorView)
        assertEquals("15.50", bill.binding.tvThisMonthMoney.text.toString())
        assertEquals("12.50", bill.binding.tvMrhfNum.text.toString())

        // a long press on the 3 元 row asks before it deletes
        val rows = bill.binding.rvList
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_price)!!.text == "3元" }.performLongClick()
        val confirm = dialog()
        AppStart.screen("money-10-delete", bill.window.decorView, confirm.window!!.decorView)
        confirm.click(R.id.btn_confirm)
        AppStart.screen("money-11-deleted", bill.window.decorView)
        assertEquals("12.50", bill.binding.tvThisMonthMoney.text.toString())
        assertEquals(1, bill.bookkeepAdapter.itemCount)

        // the month picker: another month has no records
        bill.binding.tvMonth.performClick()
        val months = dialog()
        months.click(R.id.ll_month, (today.get(Calendar.MONTH) + 1) % 12)
        AppStart.screen("money-12-month", bill.window.decorView, months.window!!.decorView)
        months.click(R.id.tv_confirm)
        AppStart.screen("money-13-other-month", bill.window.decorView)
        assertEquals("0.00", bill.binding.tvThisMonthMoney.text.toString())

        // nothing in the app starts AddCostActivity: the host starts it from the manifest, its clock set to
        // today (the framework's calendar reads the device clock, which Robolectric starts in 1970)
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val cost = Robolectric.buildActivity(AddCostActivity::class.java).setup().get()
        cost.binding.relatSelect2.performClick()
        cost.binding.edMoney.setText("25")
        cost.binding.tvDate.performClick()
        val cal = dialog()
        AppStart.screen("money-14-calendar", cost.window.decorView, cal.window!!.decorView)
        // a tap on the middle of the shown month's third week (six rows of 40dp under a 70dp header)
        val month = all(cal.window!!.decorView).first { it.javaClass.simpleName == "SimpleMonthView" && it.left == 0 }
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            month.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, month.width / 2f, month.height * 170f / 310f, 0))
        AppStart.settle()
        AppStart.screen("money-15-add-cost", cost.window.decorView)
        cost.binding.btnAddCost.performClick()
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        val saved = cost.getSharedPreferences("cost_records", 0).getString("costs", "")!!
        assertTrue(saved.contains("\"餐饮支出\",\"amount\":-25.0,\"date\":\"${cost.binding.tvDate.text}\""))
    }
}
