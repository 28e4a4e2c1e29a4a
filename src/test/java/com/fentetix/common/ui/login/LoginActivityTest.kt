/*
 * Each test starts from an empty MMKV store, points the app at the stub server, and opens
 * LoginActivity with the checkbox ticked. The main test enters a phone and asks for a code. It
 * waits for the code the server issued, then tries a different code, which the server refuses, and
 * finally the right one. Only the right code finishes the activity and stores the phone, a
 * positive user id, a token and the login flag. Exactly one LoginEvent(true) is posted on the
 * event bus. The second test submits a code with no phone and checks the local refusal toast, with
 * no phone stored.
 */
package com.fentetix.common.ui.login

import android.app.Application
import android.content.Intent
import app.core.MmkvStore
import app.events.Events
import app.events.LoginEvent
import app.toast.ToastUtils
import com.brivenor.zbqstcps.AppStart
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.AppServer

// SMS login against the stub server: the code it issued logs in, a wrong one is refused with the
// server's message, and an empty phone never reaches the server.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginActivityTest {
    private val server = AppServer.server
    private lateinit var activity: LoginActivity

    @Before
    fun init() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        // Clearing the store makes the empty token and phone asserts depend only on this test's
        // actions.
        MmkvStore.clearAll()
        AppStart.pointAtServer()
        // The toast helper needs an application before any toast can show.
        ToastUtils.application = app
        // as the Mine tab and the home form start it
        activity = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        // The checkbox is ticked up front so that the phone and code alone drive each outcome
        // below.
        activity.mBinding.cbCheck.isChecked = true
    }

    @Test
    fun serverCodeLogsInAfterAWrongCodeIsRefused() {
        val events = ArrayList<Any>()
        // Events posted from now on are collected, so the final assert sees everything the login
        // emitted.
        val subscription = Events.events.subscribe { events.add(it) }
        val phone = "13800001111"
        activity.mBinding.phoneInput.setText(phone)
        activity.mBinding.getCodeButton.performClick()
        // The test asks the stub for the code it generated for this phone and polls until one
        // exists.
        val code = AppStart.waitFor { server.smsCode(phone) }

        // Picks a six-digit code that cannot equal the issued one: "111111" if the server issued
        // "000000", else "000000".
        activity.mBinding.codeInput.setText(if (code == "000000") "111111" else "000000")
        activity.mBinding.loginButton.performClick()
        AppStart.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast())
        // The refused code must leave no token behind.
        assertEquals("", MmkvStore.getToken())

        activity.mBinding.codeInput.setText(code)
        activity.mBinding.loginButton.performClick()
        AppStart.waitUntil { activity.isFinishing }
        // Disposing before the asserts keeps later events out of the list.
        subscription.dispose()
        assertTrue(activity.isFinishing)
        assertEquals(phone, MmkvStore.getLoginPhone())
        assertTrue(MmkvStore.getInt("userId") > 0)
        assertTrue(MmkvStore.getToken().isNotEmpty())
        assertEquals(true, MmkvStore.getBoolean("isLogin", false))
        // One success event and nothing else, so the refused attempt posted no event.
        assertEquals(listOf<Any>(LoginEvent(true)), events)
    }

    @Test
    fun emptyPhoneIsRefused() {
        activity.mBinding.codeInput.setText("123456")
        activity.mBinding.loginButton.performClick()
        AppStart.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("手机号或验证码不能为空", ShadowToast.getTextOfLatestToast())
        assertEquals("", MmkvStore.getLoginPhone())
    }
}
