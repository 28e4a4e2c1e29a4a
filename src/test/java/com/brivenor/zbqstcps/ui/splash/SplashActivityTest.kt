/*
 * Launches the app's launcher activity, which must be SplashActivity, and taps a button in the
 * latest dialog. Agreeing must start MainActivity, finish the splash, store "1" under
 * isPrivacyPolicyAccepted and leave a non-empty device id. Disagreeing must finish the splash
 * without starting anything and leave the flag unset.
 */
package com.brivenor.zbqstcps.ui.splash

import android.view.View
import app.core.MmkvStore
import com.brivenor.zbqstcps.AppStart
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The launcher asks for consent first: agreeing stores it, takes the device id from the server and
// hands over to MainActivity; disagreeing closes the splash.
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Before
    fun settings() = AppStart.pointAtServer()

    @Test
    fun agreeingGoesOnToMainActivity() {
        val splash = AppStart.launch()
        assertTrue(splash is SplashActivity)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree)!!.performClick()
        // The next activity is started only after the agree step has finished its work, so the
        // test polls until one appears.
        val next = AppStart.waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        assertEquals("1", MmkvStore.getString("isPrivacyPolicyAccepted", ""))
        assertTrue(MmkvStore.getDeviceId().isNotEmpty())
    }

    @Test
    fun disagreeingClosesTheSplash() {
        val splash = AppStart.launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_disagree)!!.performClick()
        assertTrue(splash.isFinishing)
        // Nothing may have been started, so the splash closes without handing over.
        assertNull(shadowOf(splash).nextStartedActivity)
        // An empty result means the consent flag was never written.
        assertEquals("", MmkvStore.getString("isPrivacyPolicyAccepted", ""))
    }
}
