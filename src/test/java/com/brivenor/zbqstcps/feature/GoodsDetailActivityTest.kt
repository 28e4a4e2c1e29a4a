/*
 * Tests the goods page that follows an order form. open builds it from the extras that form hands
 * over. Each test logs in its own fresh user, so the orders it reads from the server belong to
 * that test only. Addresses are created on the server first, so their ids can go into the extras.
 * The page's fee, its validation toast and the order it creates are checked against the server's
 * order list.
 */
package com.brivenor.zbqstcps.feature

import android.app.Application
import android.content.Intent
import com.brivenor.zbqstcps.AppStart
import com.brivenor.zbqstcps.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.AppServer

// The goods page of an errand: it checks the form, prices it, creates the order on the server and
// hands it to the payment, which answers unpaid here.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoodsDetailActivityTest {
    companion object {
        /**
         * Shared by every instance, and JUnit makes one instance per test, so each test takes the
         * next id (701, 702, …).
         */
        var lastUser = 700
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Incremented on construction, so the stub server's lists never hold another test's orders.
     */
    private val user = ++lastUser

    @Before
    fun login() = AppServer.login(app, user)

    /**
     * Saves an address for this user on the server and returns the id the server gave it as a
     * string.
     */
    private fun address(place: String, lonlat: String) = AppServer.call("/api/delivery/saveAddress", "user_id" to user,
        "address" to place, "detail" to "1号", "name" to "张三", "mobile" to "13800000001", "lonlat" to lonlat)["address_id"].asString

    /**
     * Lists this user's orders with user_type "1".
     */
    private fun orders() = AppServer.call("/api/delivery/getUserOrderList", "user_id" to user, "user_type" to "1")["list"].asJsonArray

    // the extras an order form hands over: addresses 10 km apart (north-south), fee and time
    private fun open(start: String, end: String) = Robolectric.buildActivity(GoodsDetailActivity::class.java,
        Intent(app, GoodsDetailActivity::class.java).putExtra("delivery_type", 1)
            .putExtra("start_address_id", start).putExtra("end_address_id", end).putExtra("fee_amount", "¥10")
            .putExtra("start_lat", 31.0).putExtra("start_lng", 121.0).putExtra("end_lat", 31.09).putExtra("end_lng", 121.0)
            .putExtra("eta_time", "40分钟 ~ 50分钟").putExtra("start_address", "人民广场").putExtra("end_address", "上海站")).setup().get()

    @Test
    fun createsTheOrderWhichStaysUnpaid() {
        val page = open(address("人民广场", "121.0,31.0"), address("上海站", "121.0,31.09"))
        page.mBinding.etGoodsWeight.setText("3")
        page.mBinding.etGoodsDesc.setText("两本书")
        page.mBinding.btnSubmit.performClick()
        // The submit ends in a dialog, so the order has been created by the time it shows.
        AppStart.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val order = orders().single().asJsonObject
        // The test picks no goods type, so 食品 is the type sent when none is chosen.
        assertEquals("食品", order["goods_type"].asString)
        assertEquals("3", order["goods_weight"].asString)
        assertEquals("两本书", order["goods"].asString)
        // 31.0 to 31.09 of latitude is 0.09° × 111.2 km ≈ 10.0 km. That gives 10 + 3 × (10 − 5) =
        // 25, and 3 kg is under 10 kg, so it adds nothing.
        assertEquals("25.00", order["order_fee"].asString)
        assertEquals(0, order["order_status"].asInt)

        // Tapping pay in the dialog starts the payment, which answers unpaid here.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_pay)!!.performClick()
        AppStart.waitUntil { ShadowToast.getTextOfLatestToast() == "已取消支付" }
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast())
        // The order stays at status 0 after the cancelled payment.
        assertEquals(0, orders().single().asJsonObject["order_status"].asInt)
    }

    @Test
    fun anEmptyWeightStopsTheOrder() {
        val page = open(address("人民广场", "121.0,31.0"), address("上海站", "121.0,31.09"))
        page.mBinding.etGoodsDesc.setText("两本书")
        page.mBinding.btnSubmit.performClick()
        AppStart.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请输入预估重量", ShadowToast.getTextOfLatestToast())
        // The missing weight stops the submit before any order reaches the server.
        assertTrue(orders().isEmpty)
    }

    // 10 yuan, plus 3 per whole km beyond 5, plus 2 per kg beyond 10
    @Test
    fun theFeeFollowsDistanceAndWeight() {
        // The address ids are empty because only the fee shown from the coordinates in the extras
        // is read.
        val page = open("", "")
        page.mBinding.etGoodsWeight.setText("8")
        // 8 kg is under 10 kg, so only distance counts: 10 + 3 × 5 = 25.
        assertEquals("¥25", page.mBinding.tvFeeAmount.text.toString())
        page.mBinding.etGoodsWeight.setText("12.5")
        // 12.5 kg is 2.5 kg over 10, and 2.5 × 2 = 5 gives 30. The weight is not cut to whole
        // kilograms, or the fee would be 29.
        assertEquals("¥30", page.mBinding.tvFeeAmount.text.toString())
    }
}
