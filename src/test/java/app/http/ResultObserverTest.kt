package app.http

import android.app.Application
import android.os.Looper
import com.brivenor.zbqstcps.ui.order.vm.OrderDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.AppServer

// The view model's requests: a success answer reaches the callback, a business error shows the
// server's message instead and the callback never runs
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultObserverTest {
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun successReachesTheCallbackAndAnErrorShowsTheMessage() {
        val app = RuntimeEnvironment.getApplication()
        AppServer.login(app, 731)
        val vm = OrderDetailViewModel()
        var info: Any? = null
        vm.getDeUserInfo(app) { info = it }
        waitFor { info != null }
        assertNotNull(info)

        var detail: Any? = null
        vm.getOrderDetail("no-such-order") { detail = it }
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast())
        assertNull(detail)
    }
}
