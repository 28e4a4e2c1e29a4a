/*
 * Opens the rider's order detail screen for an order a customer has paid for, with the rider
 * logged in and certified first. One test grabs the order with the screen's main button and reads
 * the server's copy. The other moves the order to status 3 through the API, reloads the screen,
 * then enters the pick code in the four-field dialog, first wrong, then right. Server state is
 * read through Riders.order after each step, so the checks cover more than the labels.
 */
package com.brivenor.zbqstcps.ui.order

import android.app.Application
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.brivenor.zbqstcps.AppStart
import com.brivenor.zbqstcps.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.AppServer
import stubserver.Riders

// The rider's order screen as the grab hall opens it (extra order_no): grabbing, and delivering with the pick code.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDetailQiShouActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Login and certification happen before the activity is built, so its first load runs as a
     * certified rider.
     */
    private fun open(rider: Int, no: String): OrderDetailQiShouActivity {
        AppServer.login(app, rider)
        Riders.certify(rider)
        val intent = Intent(app, OrderDetailQiShouActivity::class.java).putExtra("order_no", no)
        return Robolectric.buildActivity(OrderDetailQiShouActivity::class.java, intent).setup().get()
    }

    @Test
    fun grabMovesTheOrderToTheRider() {
        val no = Riders.paidOrder(5101, 1)
        val screen = open(5102, no)
        // The button only reads "接单" once the paid order has loaded, so the click below acts on
        // it.
        AppStart.waitUntil { screen.mBinding.btnPay.text.toString() == "接单" }
        screen.mBinding.btnPay.performClick()
        AppStart.waitUntil { screen.mBinding.tvTitle.text.toString() == "订单详情-待取货" }
        val order = Riders.order(5102, no)
        // Status 2 is the state the screen titles 待取货.
        assertEquals(2, order["order_status"].asInt)
        assertEquals("李四", order["driver_name"].asString)
    }

    @Test
    fun onlyTheRightPickCodeDelivers() {
        val no = Riders.paidOrder(5201, 2)
        val screen = open(5202, no)
        // Grab and pickup are done through the API, behind the screen's back, so it has to be
        // reloaded to show them.
        AppServer.call("/api/delivery/orderGrab", "user_id" to 5202, "order_no" to no)
        AppServer.call("/api/delivery/deOrderStatusChange", "user_id" to 5202, "order_no" to no, "status" to 3, "img_list" to "p.jpg")
        screen.loadOrderDetail()
        // Once the order is at status 3, the same button reads "送达" and opens the code dialog.
        AppStart.waitUntil { screen.mBinding.btnPay.text.toString() == "送达" }
        val code = Riders.order(5202, no)["pick_code"].asString
        // Adds one modulo 10000 and pads to four digits, so it always differs from code: "0042"
        // gives "0043", and "9999" gives "0000".
        val wrong = ((code.toInt() + 1) % 10000).toString().padStart(4, '0')

        enterCode(screen, wrong)
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // A refused code leaves the order at status 3.
        assertEquals(3, Riders.order(5202, no)["order_status"].asInt)

        enterCode(screen, code)
        AppStart.waitUntil { screen.mBinding.tvTitle.text.toString() == "订单详情-已完成" }
        assertEquals(4, Riders.order(5202, no)["order_status"].asInt)
    }

    /**
     * Clicks the main button to open the dialog, puts one character of code into each of the four
     * fields, submits, and waits for the dialog to close. code must have at least four characters.
     */
    private fun enterCode(screen: OrderDetailQiShouActivity, code: String) {
        screen.mBinding.btnPay.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        listOf(R.id.et_code1, R.id.et_code2, R.id.et_code3, R.id.et_code4).forEachIndexed { i, id ->
            dialog.findViewById<EditText>(id)!!.setText(code.substring(i, i + 1))
        }
        dialog.findViewById<android.view.View>(R.id.btn_submit)!!.performClick()
        // Waiting for the dialog to close makes the next toast or status read follow the
        // submission.
        AppStart.waitUntil { !dialog.isShowing }
    }
}
