package com.brivenor.zbqstcps.feature

import android.app.Application
import android.os.Looper
import app.core.MmkvStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.AppServer

// Tracking a known number lists its steps; a number the carrier does not know empties the list.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KdcxActivityTest {
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun anUnknownNumberEmptiesTheList() {
        AppServer.login(RuntimeEnvironment.getApplication(), 991)
        MmkvStore.putString("jisuBaseUrl", AppServer.server.baseUrl().trimEnd('/') + "/express/")
        val page = Robolectric.buildActivity(KdcxActivity::class.java).setup().get()
        waitFor { page.classList.isNotEmpty() }
        page.binding.relatPop1.performClick()
        waitFor { page.popupBinding.myRecyclerview.childCount > 0 }
        page.popupBinding.myRecyclerview.getChildAt(0).performClick()
        assertEquals("顺丰速运", page.binding.tvPercentageValue.text.toString())

        page.binding.edNumber.setText("SF1000000001")
        page.binding.tvNext.performClick()
        waitFor { page.serviceList.size == 3 }
        page.binding.edNumber.setText("SF9999999999")
        page.binding.tvNext.performClick()
        waitFor { page.serviceList.isEmpty() }
        assertEquals(0, page.binding.myRecyclerview.adapter!!.itemCount)
    }
}
