/*
 * Logs rider 5602 in against the stub server, records two orders he delivered for user 5601, then
 * opens the medals screen. Once its first progress bar reaches 2, the second bar must show the
 * same count, and tvNum must still read "0".
 */
package com.brivenor.zbqstcps.feature

import android.app.Application
import com.brivenor.zbqstcps.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.AppServer
import stubserver.Riders

// The medals screen counts the rider's delivered orders (getDeUserInfo's total_num).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XunZhangActivityTest {
    @Test
    fun progressCountsDeliveredOrders() {
        AppServer.login(RuntimeEnvironment.getApplication(), 5602)
        // Each call adds one order that the logged-in user 5602 delivered, so two calls make the
        // expected count 2.
        Riders.delivered(5601, 5602)
        Riders.delivered(5601, 5602)
        val screen = Robolectric.buildActivity(XunZhangActivity::class.java).setup().get()
        // The asserts run only after the bar reaches 2, so they read the loaded count and not the
        // initial one.
        AppStart.waitUntil { screen.binding.progressBar2.progress == 2 }
        assertEquals(2, screen.binding.progressBar3.progress)
        assertEquals("0", screen.binding.tvNum.text.toString())
    }
}
