/*
 * Logs user 1001 in and opens the feedback screen from the intent that FeedbackActivity.start
 * queues on the application. Each test types content and a phone, submits, and waits for a toast.
 * A valid 11-digit phone must add exactly one feedback record on the shared server, holding the
 * content, the phone and the app's package name, and the screen then finishes. A phone with a
 * letter in it must be refused with a toast, the screen stays open and no record is added.
 */
package com.fentetix.common.ui.mine

import android.app.Application
import com.brivenor.zbqstcps.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.AppServer

// Feedback from the Mine tab: the text and an 11-digit phone are stored on the server; any other
// phone is refused before anything is sent.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackActivityTest {
    private val server = AppServer.server
    private lateinit var activity: FeedbackActivity

    @Before
    fun init() {
        val app = RuntimeEnvironment.getApplication()
        // Login also initializes MMKV and the toast helper, which the screen needs.
        AppServer.login(app, 1001)
        // FeedbackActivity.start(context), as the Mine tab calls it
        FeedbackActivity.start(app)
        // start() only queues the intent on the application; this pulls it out so Robolectric can
        // build the activity from it.
        val intent = shadowOf(app).nextStartedActivity
        activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
    }

    private fun submit(content: String, mobile: String) {
        activity.mBinding.etEditText.setText(content)
        activity.mBinding.etMobile.setText(mobile)
        activity.mBinding.btnFbSubmit.performClick()
        // Both outcomes end in a toast, so waiting for one covers success and refusal alike.
        AppStart.waitFor { ShadowToast.getTextOfLatestToast() }
    }

    @Test
    fun feedbackIsStoredOnTheServer() {
        // The server is shared across tests, so only records added after this count are examined.
        val before = server.records("feedback").size
        submit("骑手送达很准时", "13800138000")
        assertEquals("已提交成功", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        // drop(before) removes older records, and single() fails unless exactly one new record
        // arrived.
        val stored = server.records("feedback").drop(before).single() as Map<*, *>
        assertEquals("骑手送达很准时", stored["content"])
        assertEquals("13800138000", stored["mobile"])
        assertEquals(activity.packageName, stored["pkg_name"])
    }

    @Test
    fun phoneMustBeElevenDigits() {
        val before = server.records("feedback").size
        // Eleven characters with a letter at the end, so the length alone does not pass the check.
        submit("骑手送达很准时", "1380013800a")
        assertEquals("请输入有效的11位手机号", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertEquals(before, server.records("feedback").size)
    }
}
