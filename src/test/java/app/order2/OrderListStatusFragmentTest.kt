/*
 * Hosts OrderListStatusFragment for status 1 inside FragmentHostActivity after seeding three
 * orders, then waits for its adapter to fill and checks which orders appear.
 */
package app.order2

import android.app.Application
import android.content.Intent
import com.brivenor.zbqstcps.AppStart
import com.brivenor.zbqstcps.R
import com.fentetix.common.ui.FragmentHostActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.AppServer
import stubserver.Riders

// A page of the Orders tab (待付款, status 1) lists, from getUserOrderList, the user's unpaid orders only.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderListStatusFragmentTest {
    @Test
    fun aStatusPageListsOnlyThatStatus() {
        val app = RuntimeEnvironment.getApplication()
        AppServer.login(app, 670)
        val unpaid = Riders.newOrder(670, 1)
        // A paid order of the same user, which the status 1 page must leave out.
        Riders.paidOrder(670, 1)
        // An unpaid order of another user, left out because the list belongs to the logged-in
        // user.
        Riders.newOrder(671, 1)
        val intent = Intent(app, FragmentHostActivity::class.java)
            .putExtra(FragmentHostActivity.EXTRA_FRAGMENT_CLASS_NAME, OrderListStatusFragment::class.java.name)
            .putExtra("status", 1)
        // setup runs the lifecycle through create, start and resume, so the fragment is attached
        // before the wait.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        val page = host.supportFragmentManager.findFragmentById(R.id.fragment_container) as OrderListStatusFragment
        AppStart.waitUntil { page.adapter.items.isNotEmpty() }
        assertEquals(listOf(unpaid), page.adapter.items.map { it.order_no })
        // The listed order's order_status is 0 although the page asked for status 1, so page
        // status and order status are numbered differently.
        assertEquals(0, page.adapter.items.single().order_status)
    }
}
