package com.brivenor.zbqstcps

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.core.MmkvStore
import com.brivenor.zbqstcps.feature.TravelBillActivity
import com.brivenor.zbqstcps.feature.wallet.MineWalletActivity
import com.brivenor.zbqstcps.feature.wallet.WalletWithdrawActivity
import com.brivenor.zbqstcps.feature.wallet.WithdrawRecordActivity
import com.fentetix.common.ui.WebBrowerActivity
import home.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.AppServer
import java.util.Calendar

// Rider money from the start command: the wallet from the Mine tab, a refused and a valid withdrawal,
// the withdrawal records, contact service; then the rider's travel bill from the rider home.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRunMoney {
    private val rider = 7301

    /** A customer's errand with this fee that the rider grabs and delivers: the server pays it into his balance. */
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

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> next(from: Activity, cls: Class<T>): ActivityController<T> {
        val intent = AppStart.waitFor { shadowOf(from).nextStartedActivity }
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    private fun text(root: View, tag: String) = root.findViewWithTag<TextView>(tag).text.toString()
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { AppStart.settle() }
    private fun pick(d: Dialog, list: Int, i: Int) = d.findViewById<LinearLayout>(list)!!.getChildAt(i).performClick()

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
        assertEquals("28.50", text(wallet.binding.root, "binding_5"))

        wallet.binding.tvLxkf.performClick()
        val web = next(wallet, WebBrowerActivity::class.java).get()
        AppStart.settle()
        if (AppStart.show) println("web viewer: " + web.intent.getStringExtra("url"))
        AppStart.screen("money-3-service", web.window.decorView)

        wallet.binding.root.findViewWithTag<View>("binding_6").performClick()
        walletCtl.pause().stop()
        val page = next(wallet, WalletWithdrawActivity::class.java).get()
        AppStart.waitFor { text(page.binding.root, "binding_5").takeIf { it == "28.50" } }
        page.binding.etAccount.setText("13800138000")
        page.binding.etMoney.setText("12.345")
        page.binding.root.findViewWithTag<View>("binding_7").performClick()
        assertEquals("金额仅支持数字和小数点，且小数点后最多两位", ShadowToast.getTextOfLatestToast())
        AppStart.screen("money-4-refused", page.window.decorView)
        page.binding.etMoney.setText("5")
        AppStart.screen("money-5-withdraw", page.window.decorView)
        page.binding.root.findViewWithTag<View>("binding_7").performClick()
        val records = next(page, WithdrawRecordActivity::class.java).get()
        AppStart.waitFor { records.binding.recyclerView.adapter!!.itemCount.takeIf { it == 1 } }
        AppStart.settle()
        AppStart.screen("money-6-records", records.window.decorView)
        val held = AppServer.call("/api/car/cashList", "user_id" to rider)["list"].asJsonArray
        assertEquals(5.0, held[0].asJsonObject["amount"].asDouble, 0.0)
        walletCtl.restart().start().resume()
        AppStart.waitFor { wallet.binding.recyclerView.adapter!!.itemCount.takeIf { it == 3 } }
        AppStart.settle()
        AppStart.screen("money-7-wallet-after", wallet.window.decorView)
        assertEquals("23.50", text(wallet.binding.root, "binding_5"))

        // the travel bill from the rider home's 骑手记账
        main.mBinding.bottomTab.getChildAt(0).performClick()
        AppStart.settle()
        main.findViewById<View>(R.id.relat_qsjz)!!.performClick()
        val bill = next(main, TravelBillActivity::class.java).get()
        val today = Calendar.getInstance()
        val otherDay = if (today.get(Calendar.DAY_OF_MONTH) == 1) 2 else 1
        for (amount in listOf("12.5", "3")) {
            bill.binding.imgCalculate.performClick()
            val input = dialog()
            input.findViewById<EditText>(R.id.et_amount)!!.setText(amount)
            if (amount == "3") {
                // the second on another day of this month, picked in the date dialog
                input.findViewById<View>(R.id.ll_date)!!.performClick()
                val days = dialog()
                pick(days, R.id.ll_day, otherDay - 1)
                AppStart.settle()
                AppStart.screen("money-8-bill-day", bill.window.decorView, days.window!!.decorView)
                days.findViewById<View>(R.id.tv_confirm)!!.performClick()
                AppStart.settle()
                AppStart.screen("money-9-bill-input", bill.window.decorView, input.window!!.decorView)
            }
            input.findViewById<View>(R.id.btn_confirm)!!.performClick()
        }
        AppStart.settle()
        AppStart.screen("money-10-bill", bill.window.decorView)
        assertEquals("15.50", bill.binding.tvThisMonthMoney.text.toString())
        assertEquals("12.50", bill.binding.tvMrhfNum.text.toString())

        // the month picker: another month has no records, then back to this month
        for (m in listOf((today.get(Calendar.MONTH) + 1) % 12, today.get(Calendar.MONTH))) {
            bill.binding.tvMonth.performClick()
            val months = dialog()
            pick(months, R.id.ll_month, m)
            AppStart.settle()
            if (m != today.get(Calendar.MONTH)) AppStart.screen("money-11-month", bill.window.decorView, months.window!!.decorView)
            months.findViewById<View>(R.id.tv_confirm)!!.performClick()
            AppStart.settle()
            if (m != today.get(Calendar.MONTH)) AppStart.screen("money-12-other-month", bill.window.decorView)
        }
        assertEquals(2, bill.bookkeepAdapter.itemCount)

        // a long press on the 3 元 row asks before it deletes
        val rows = bill.binding.rvList
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_price)!!.text == "3元" }.performLongClick()
        val confirm = dialog()
        AppStart.screen("money-13-delete", bill.window.decorView, confirm.window!!.decorView)
        confirm.findViewById<View>(R.id.btn_confirm)!!.performClick()
        AppStart.settle()
        AppStart.screen("money-14-deleted", bill.window.decorView)
        assertEquals("12.50", bill.binding.tvThisMonthMoney.text.toString())
        assertEquals(1, bill.bookkeepAdapter.itemCount)
    }
}
