/*
 * Helpers that the Robolectric runs share. pointAtServer writes AppServer's URL into every stored
 * endpoint and into RequestClient2, and toMain calls it before launch so the endpoints are in
 * place before the launcher activity is created. follow, dialog, waitUntil and settle pump the
 * main looper until what a test waits for appears, and screen draws views to a PNG only when
 * startRun is set.
 */
package com.brivenor.zbqstcps

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.MmkvStore
import app.http.RequestClient2
import com.brivenor.zbqstcps.ui.main.MainActivity
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.AppServer
import java.io.File

// Tests and the start command's runs that run the app's own App: point it at the shared stub server
// after App.onCreate read its settings, wait for what its requests bring back to the main thread, and
// (with -DstartRun) write a PNG of each screen to target/screens/ with its visible texts.
object AppStart {
    /**
     * Any value of the property, even an empty one, turns screens on; it is read once.
     */
    val show = System.getProperty("startRun") != null

    fun pointAtServer() {
        val url = AppServer.server.baseUrl()
        MmkvStore.putString("baseUrl", url)
        MmkvStore.putString("funcBaseUrl", url)
        MmkvStore.putString("ossEndpoint", url)
        // Derived URLs strip the base's trailing slash and then add their own, so a base ending in
        // / gains express/ with a single slash between.
        MmkvStore.putString("baiduOcrBaseUrl", url.trimEnd('/') + "/rest/2.0/image-classify/v1/")
        MmkvStore.putString("jisuBaseUrl", url.trimEnd('/') + "/express/")
        // RequestClient2's two URL properties are set directly as well as being stored.
        RequestClient2.baseUrl = url
        RequestClient2.funcBaseUrl = url
    }

    /** The manifest's launcher activity, started as the system starts the app. */
    fun launch(): Activity {
        // The launcher class comes from the package manager's launch intent and is loaded by name.
        val intent = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** From the launcher through the privacy dialog and the splash to MainActivity, as a user starts the app. */
    fun toMain(): MainActivity {
        pointAtServer()
        // a new app process: Robolectric's clock starts again, so the picker's static double-tap guard does too
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000)
        val splash = launch()
        // With no dialog showing, the chain stops at null and nothing is clicked.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tv_agree)?.performClick()
        return follow(splash, MainActivity::class.java).get()
    }

    /** The activity that [from] started last, set up as the system starts it. */
    fun <A : Activity> follow(from: Activity, cls: Class<A>): ActivityController<A> {
        // nextStartedActivity hands each recorded start out once, so a started activity can be
        // followed only once.
        val intent = waitFor { shadowOf(from).nextStartedActivity }
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The dialog showing now. */
    fun dialog(): Dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

    fun <T> waitFor(what: () -> T?): T {
        // 400 rounds with 20 ms sleeps, about 8 s of sleeping before the timeout.
        repeat(400) {
            // Runs everything queued on the main looper, so posted results land before each check.
            shadowOf(Looper.getMainLooper()).idle()
            // The return leaves waitFor itself, because repeat's lambda is inline.
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * takeIf turns false into null, so waitFor keeps polling until done holds.
     */
    fun waitUntil(done: () -> Boolean) = waitFor { done().takeIf { it } }

    /** Lets requests come back and the main thread settle before a screen is read or drawn. */
    fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** With -DstartRun: the screen (and dialogs over it) as target/screens/<name>.png, and its visible texts. */
    fun screen(name: String, vararg views: View) {
        if (!show) return
        // The first view sets the bitmap size, so at least one view is required; any others are
        // overlays.
        val root = views[0]
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (v in views) {
            // a dialog's window is drawn centred over the screen below it
            canvas.save()
            // A 600 px wide dialog over a 720 px screen starts at x 60.
            canvas.translate((root.width - v.width) / 2f, (root.height - v.height) / 2f)
            v.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        // The quality value of 100 is ignored for lossless PNG.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name (${file.path}): ${views.flatMap { texts(it) }.joinToString(" | ")}")
    }

    private fun texts(v: View): List<String> = when {
        // A hidden view, or one with no part on screen, adds nothing, children included.
        !v.isShown || !v.getGlobalVisibleRect(Rect()) -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        // Children are visited in index order, so the texts follow the view tree.
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
