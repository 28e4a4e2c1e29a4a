/*
 * Logs a user in on AppServer, then makes two view model requests and polls the main looper
 * through AppStart.waitUntil until each outcome shows.
 */
package app.http

import android.app.Application
import com.brivenor.zbqstcps.AppStart
import com.brivenor.zbqstcps.ui.order.vm.OrderDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.AppServer

// The view model's requests: a success answer reaches the callback, a business error shows the
// server's message instead and the callback never runs
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultObserverTest {
    @Test
    fun successReachesTheCallbackAndAnErrorShowsTheMessage() {
        val app = RuntimeEnvironment.getApplication()
        AppServer.login(app, 731)
        val vm = OrderDetailViewModel()
        var info: Any? = null
        // The callback runs asynchronously; waitUntil idles the main looper until it has set info,
        // and fails after 400 tries.
        vm.getDeUserInfo(app) { info = it }
        AppStart.waitUntil { info != null }
        assertNotNull(info)

        var detail: Any? = null
        // An order number that AppServer doesn't know makes it answer with a business error.
        vm.getOrderDetail("no-such-order") { detail = it }
        // The test waits for the toast, since the failing request never sets detail.
        AppStart.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast())
        // Still null, so the callback was skipped on error.
        assertNull(detail)
    }
}
