/*
 * One test walks the launch flow. It points the app at AppServer, captures the privacy dialog over
 * the splash and agrees, then builds the MainActivity that the splash started. It clicks each
 * bottom tab and then the rider switch, drawing every step with AppStart.screen. The fixed
 * qualifiers give 360x640 dp at xhdpi, so each picture is 720x1280 px on every run.
 */
package com.brivenor.zbqstcps

import android.view.View
import com.brivenor.zbqstcps.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

// The README's start command: the app as a user starts it, from the launcher through the privacy
// dialog and the splash into MainActivity and each of its tabs. With -DstartRun it also writes a
// PNG of each screen to target/screens/ and prints the screen's visible texts. The jobs' own runs
// (StartRun*.kt) go on from MainActivity the same way.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRun {
    @Test
    fun start() {
        AppStart.pointAtServer()
        val splash = AppStart.launch()
        // Taken right after launch; if no dialog was shown, the test fails at window!! below.
        val privacy = ShadowDialog.getLatestDialog()
        AppStart.screen("1-privacy", splash.window.decorView, privacy.window!!.decorView)
        privacy.findViewById<View>(R.id.tv_agree)!!.performClick()
        // MainActivity is started only after the agreement, so this polls until that intent
        // appears.
        val next = AppStart.waitFor { shadowOf(splash).nextStartedActivity }
        AppStart.screen("2-splash", splash.window.decorView)
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        // Robolectric records started activities without creating them, so the intent is replayed
        // into a new controller.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = listOf("3-home", "4-orders", "5-tools", "6-mine")
        for (i in tabs.indices) {
            // Tabs are clicked by position, so index i must match both the pager page and the
            // fragment list.
            main.mBinding.bottomTab.getChildAt(i).performClick()
            // Waits until the tab's fragment is resumed, that is, until the pager has switched to
            // it.
            AppStart.waitFor { main.mViewModel.fragments[i].takeIf { it.isResumed } }
            assertEquals(i, main.mBinding.viewPager.currentItem)
            assertEquals(i, main.mBinding.bottomTab.selectedIndex)
            // lets the pages' first requests come back before the screen is drawn
            AppStart.settle()
            AppStart.screen(tabs[i], main.window.decorView)
        }
        // the header switch to the rider's side: the rider home, then the Orders tab as the grab hall
        main.mBinding.bottomTab.getChildAt(0).performClick()
        main.findViewById<View>(R.id.tv_qsd)!!.performClick()
        AppStart.settle()
        AppStart.screen("7-rider-home", main.window.decorView)
        main.mBinding.bottomTab.getChildAt(1).performClick()
        AppStart.settle()
        AppStart.screen("8-grab-hall", main.window.decorView)
    }
}
