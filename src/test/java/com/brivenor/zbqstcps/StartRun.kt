package com.brivenor.zbqstcps

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import java.io.File

// The README's start command: the app as a user starts it, from the launcher through the privacy
// dialog and the splash into MainActivity and each of its tabs. With -DstartRun it also writes a
// PNG of each screen to target/screens/ and prints the screen's visible texts.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRun {
    private val show = System.getProperty("startRun") != null

    private fun screen(name: String, vararg views: View) {
        if (!show) return
        val root = views[0]
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (v in views) {
            // a dialog's window is drawn centred over the screen below it
            canvas.save()
            canvas.translate((root.width - v.width) / 2f, (root.height - v.height) / 2f)
            v.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = views.flatMap { texts(it) }
        println("== $name (${file.path}): ${texts.joinToString(" | ")}")
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown || !v.getGlobalVisibleRect(Rect()) -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        AppStart.pointAtServer()
        val intent = AppStart.launcher()
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        val privacy = ShadowDialog.getLatestDialog()
        screen("1-privacy", splash.window.decorView, privacy.window!!.decorView)
        privacy.findViewById<View>(R.id.tv_agree)!!.performClick()
        val next = AppStart.waitFor { shadowOf(splash).nextStartedActivity }
        screen("2-splash", splash.window.decorView)
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = listOf("3-home", "4-orders", "5-tools", "6-mine")
        for (i in tabs.indices) {
            main.mBinding.bottomTab.getChildAt(i).performClick()
            AppStart.waitFor { main.mViewModel.fragments[i].takeIf { it.isResumed } }
            assertEquals(i, main.mBinding.viewPager.currentItem)
            // lets the pages' first requests come back before the screen is drawn
            repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
            screen(tabs[i], main.window.decorView)
        }
        // the header switch to the rider's side: the rider home, then the Orders tab as the grab hall
        main.mBinding.bottomTab.getChildAt(0).performClick()
        main.findViewById<View>(R.id.tv_qsd)!!.performClick()
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        screen("7-rider-home", main.window.decorView)
        main.mBinding.bottomTab.getChildAt(1).performClick()
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        screen("8-grab-hall", main.window.decorView)
    }
}
