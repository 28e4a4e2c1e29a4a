/*
 * Calls the list endpoint directly through RequestClient as rider 5302, blocking on each reply,
 * after one paid order of each delivery type is created.
 */
package app.order2

import android.app.Application
import app.config.AppConfig
import com.brivenor.zbqstcps.net.RequestClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.AppServer
import stubserver.Riders

// The grab hall's list request as OrderListQiShouFragment sends it: the tab index 0/1/2 is the delivery_type.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GrabHallFilterTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * RxJava's blockingGet waits on this thread, so no looper idling is needed; data!! fails the
     * test when the reply carries no data.
     */
    private fun hall(tab: Int) = RequestClient.serviceApi.getOrderList("5302", 1, 20, tab.toString(), app.packageName,
        AppConfig.getChannelName(app)).blockingGet().data!!.list

    @Test
    fun theTabPicksTheDeliveryType() {
        AppServer.login(app, 5302)
        // User 5301 places both orders, and the second argument picks the delivery type, 1 or 2.
        val send = Riders.paidOrder(5301, 1)
        val buy = Riders.paidOrder(5301, 2)
        val bangsong = hall(1)
        assertTrue(bangsong.all { it.delivery_type == 1 } && bangsong.any { it.order_no == send })
        val bangmai = hall(2)
        assertTrue(bangmai.all { it.delivery_type == 2 } && bangmai.any { it.order_no == buy })
        // Tab 0 returns both types, and the expected order puts buy, created second, ahead of
        // send; the filter drops any other orders in the list.
        assertEquals(listOf(buy, send), hall(0).map { it.order_no }.filter { it == send || it == buy })
    }
}
