package com.brivenor.zbqstcps.feature

import android.app.Application
import android.view.View
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// Certification as the rider hub opens it: a missing ID number keeps the rider on the first step.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfInfoActivityTest {
    @Test
    fun missingIdNumberStopsCertification() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val hub = Robolectric.buildActivity(QiShouRzActivity::class.java).setup().get()
        hub.findViewById<View>(com.brivenor.zbqstcps.R.id.relat1)!!.performClick()
        val next = shadowOf(hub).nextStartedActivity
        val screen = Robolectric.buildActivity(SelfInfoActivity::class.java, next).setup().get()
        screen.binding.edName.setText("王五")
        screen.binding.textNext.performClick()
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, screen.binding.line1.visibility)
        assertEquals(View.GONE, screen.binding.line2.visibility)
    }
}
