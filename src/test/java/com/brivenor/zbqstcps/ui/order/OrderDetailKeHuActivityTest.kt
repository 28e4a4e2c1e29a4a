/*
 * Builds two orders for customer 660 on the stub server and drives the second one to delivery
 * through the server's API. Rider 661 submits a review and gets approved, grabs the order, reports
 * status 3 with a photo and status 4 with the pick code that the server issued. The open helper
 * then shows each order on the customer's detail screen and waits for its data. The unpaid order
 * is checked before and after the server marks it paid: loadOrderDetail is called by hand, because
 * nothing tells the screen of the change. The delivered order must hide the countdown, the cancel
 * button and the map, and show the server's pick code and the rider's name.
 */
package com.brivenor.zbqstcps.ui.order

import android.app.Application
import android.content.Intent
import android.view.View
import com.brivenor.zbqstcps.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.AppServer
import stubserver.Riders

// The customer's order detail renders each status as OrderDetailCallback says: an unpaid order
// offers payment with its countdown until it is paid, a delivered one shows the pick code and no
// map or payment.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDetailKeHuActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Passes the order number as the extra "order_no" and returns only once orderDetail is
     * non-null, so the callers' asserts see loaded data.
     */
    private fun open(orderNo: String): OrderDetailKeHuActivity {
        val page = Robolectric.buildActivity(OrderDetailKeHuActivity::class.java,
            Intent(app, OrderDetailKeHuActivity::class.java).putExtra("order_no", orderNo)).setup().get()
        AppStart.waitFor { page.orderDetail }
        return page
    }

    @Test
    fun anUnpaidAndADeliveredOrderRenderDifferently() {
        AppServer.login(app, 660)
        // The last argument is the fee: 12 is rendered as "¥12.00".
        val unpaid = Riders.newOrder(660, 1, 12)
        val delivered = Riders.paidOrder(660, 1, 12)
        // The rider must be reviewed and approved before the grab and the status changes below act
        // on his behalf.
        AppServer.call("/api/car/reviewSubmit", "user_id" to 661, "name" to "王骑手", "id_card" to "110101199001011234")
        AppServer.server.approveReview("661")
        AppServer.call("/api/delivery/orderGrab", "user_id" to 661, "order_no" to delivered)
        // Status 3 takes an image list. Here it is a URL on the stub server itself.
        AppServer.call("/api/delivery/deOrderStatusChange", "user_id" to 661, "order_no" to delivered, "status" to 3,
            "img_list" to AppServer.server.baseUrl() + "a.jpg")
        // The pick code is read back from the server, so the later assert compares against
        // whatever code it issued.
        val code = AppServer.call("/api/delivery/orderDetail", "order_no" to delivered)["pick_code"].asString
        // Status 4 needs that pick code, which makes the order delivered.
        AppServer.call("/api/delivery/deOrderStatusChange", "user_id" to 661, "order_no" to delivered, "status" to 4,
            "pick_code" to code)

        open(unpaid).mBinding.run {
            assertEquals("订单详情-待付款", tvTitle.text.toString())
            assertEquals("待支付", tvPayType.text.toString())
            assertEquals(View.VISIBLE, btnPay.visibility)
            assertEquals(View.VISIBLE, llCountdown.visibility)
            assertEquals("¥12.00", tvFee.text.toString())
            // The countdown shows minutes and seconds between 14:00 and 15:59, e.g. "14:58" passes
            // and "13:59" fails.
            assertTrue(tvDjs.text.matches(Regex("1[45]:\\d\\d")))
            // paid meanwhile: reloaded, it offers no payment
            AppServer.server.markPaid(unpaid)
            (root.context as OrderDetailKeHuActivity).loadOrderDetail()
            // The new payment state arrives asynchronously, so the test waits for the label before
            // checking the button.
            AppStart.waitUntil { tvPayType.text.toString() == "已支付" }
            assertEquals(View.GONE, btnPay.visibility)
        }
        // Opening a second activity here gives a fresh screen for the delivered order.
        open(delivered).mBinding.run {
            assertEquals("订单详情-已完成", tvTitle.text.toString())
            assertEquals("已支付", tvPayType.text.toString())
            assertEquals(View.GONE, llCountdown.visibility)
            assertEquals(View.GONE, btnCancel.visibility)
            assertEquals(View.GONE, clMap.visibility)
            assertEquals(code, tvPickCode.text.toString())
            assertEquals("王骑手", tvRiderName.text.toString())
        }
    }
}
