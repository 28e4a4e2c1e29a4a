/*
 * Robolectric tests of the rider grab hall, run against the stub server. The first logs in through
 * AppServer.login, seeds two paid orders with Riders.paidOrder and calls the order-list API once
 * per tab. The second skips login, hosts OrderListQiShouFragment inside FragmentHostActivity and
 * checks that the hall stays empty.
 */
package app.order2

import android.app.Application
import android.content.Intent
import android.view.View
import app.config.AppConfig
import com.brivenor.zbqstcps.AppStart
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.net.RequestClient
import com.fentetix.common.ui.FragmentHostActivity
import com.tencent.mmkv.MMKV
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

// The grab hall's list request as OrderListQiShouFragment sends it: the tab index 0/1/2 is the delivery_type.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GrabHallFilterTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Always asks for page 1 with page size 20 and sends the tab as a string; blockingGet waits
     * for the single response, and data!! throws if the server answers without data.
     */
    private fun hall(tab: Int) = RequestClient.serviceApi.getOrderList("5302", 1, 20, tab.toString(), app.packageName,
        AppConfig.getChannelName(app)).blockingGet().data!!.list

    @Test
    fun theTabPicksTheDeliveryType() {
        AppServer.login(app, 5302)
        // The second argument, 1 or 2, is the delivery_type that the tabs 1 and 2 are later
        // checked against.
        val send = Riders.paidOrder(5301, 1)
        val buy = Riders.paidOrder(5301, 2)
        val bangsong = hall(1)
        assertTrue(bangsong.all { it.delivery_type == 1 } && bangsong.any { it.order_no == send })
        val bangmai = hall(2)
        assertTrue(bangmai.all { it.delivery_type == 2 } && bangmai.any { it.order_no == buy })
        // Tab 0 mixes both types; filtering to the two seeded orders means other orders on the
        // server cannot affect this, and the order seeded second must come first.
        assertEquals(listOf(buy, send), hall(0).map { it.order_no }.filter { it == send || it == buy })
    }

    // With no user logged in the hall shows its empty view and lists nothing, though paid orders wait.
    @Test
    fun withNoUserTheHallIsEmpty() {
        // MMKV and the server address are set up by hand because this test does not go through
        // AppServer.login, which the first test relies on.
        MMKV.initialize(app)
        AppStart.pointAtServer()
        Riders.paidOrder(5303, 1)
        val intent = Intent(app, FragmentHostActivity::class.java)
            .putExtra(FragmentHostActivity.EXTRA_FRAGMENT_CLASS_NAME, OrderListQiShouFragment::class.java.name)
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        val hall = host.supportFragmentManager.findFragmentById(R.id.fragment_container) as OrderListQiShouFragment
        // The 500 ms pause comes before settle so that both assertions see the hall after its load
        // attempt rather than before it.
        Thread.sleep(500)
        AppStart.settle()
        assertEquals(View.VISIBLE, hall.mBinding.mEmpty.visibility)
        assertTrue(hall.adapter.items.isEmpty())
    }
}
