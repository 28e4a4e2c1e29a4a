package com.brivenor.zbqstcps.feature

import android.app.Application
import app.core.MmkvStore
import com.brivenor.zbqstcps.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.AppServer

// Tracking a known number lists its steps; a number the carrier does not know empties the list.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KdcxActivityTest {
    @Test
    fun anUnknownNumberEmptiesTheList() {
        AppServer.login(RuntimeEnvironment.getApplication(), 991)
        MmkvStore.putString("jisuBaseUrl", AppServer.server.baseUrl().trimEnd('/') + "/express/")
        val page = Robolectric.buildActivity(KdcxActivity::class.java).setup().get()
        AppStart.waitUntil { page.classList.isNotEmpty() }
        page.binding.relatPop1.performClick()
        AppStart.waitUntil { page.popupBinding.myRecyclerview.childCount > 0 }
        page.popupBinding.myRecyclerview.getChildAt(0).performClick()
        assertEquals("顺丰速运", page.binding.tvPercentageValue.text.toString())

        page.binding.edNumber.setText("SF1000000001")
        page.binding.tvNext.performClick()
        AppStart.waitUntil { page.serviceList.size == 3 }
        page.binding.edNumber.setText("SF9999999999")
        page.binding.tvNext.performClick()
        AppStart.waitUntil { page.serviceList.isEmpty() }
        assertEquals(0, page.binding.myRecyclerview.adapter!!.itemCount)
    }
}
