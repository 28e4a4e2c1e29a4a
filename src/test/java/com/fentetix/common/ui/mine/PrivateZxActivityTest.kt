/*
 * Stores a logged-in user in MMKV, opens the cancellation screen and taps its delete button. It
 * then presses OK in the DialogX confirm dialog. Afterwards the phone and token must read as
 * empty, userId as 0 and isLogin as false, so the login is removed locally.
 */
package com.fentetix.common.ui.mine

import android.app.Application
import android.os.Looper
import android.view.View
import app.core.MmkvStore
import com.brivenor.zbqstcps.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Account cancellation is local: once confirmed, the login and the user's data leave the store.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivateZxActivityTest {
    @Test
    fun confirmedCancellationClearsTheLogin() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        MmkvStore.put("userId", 1001)
        MmkvStore.putNonEmpty("userTokenId", "t")
        MmkvStore.putNonEmpty("loginPhone", "13800001111")
        MmkvStore.putBoolean("isLogin", true)
        val activity = Robolectric.buildActivity(PrivateZxActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_delete_account)!!.performClick()
        // The dialog is posted to the main looper, so the looper is run until idle before its
        // button can be found.
        shadowOf(Looper.getMainLooper()).idle()
        // the DialogX confirm dialog's OK ("确认注销")
        activity.window.decorView.findViewById<View>(com.kongzue.dialogx.R.id.btn_selectPositive)!!.performClick()
        // The cancellation is handled on the main looper as well, so it has to run before the
        // store is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", MmkvStore.getLoginPhone())
        assertEquals("", MmkvStore.getToken())
        assertEquals(0, MmkvStore.getInt("userId"))
        assertEquals(false, MmkvStore.getBoolean("isLogin", false))
    }
}
