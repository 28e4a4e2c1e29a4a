/*
 * One long Robolectric test starts at MainActivity through AppStart.toMain and works the account
 * features against the stub AppServer. Each screen it opens is picked up with AppStart.follow and
 * saved with AppStart.screen. The small helpers read toasts, tap or read views by id, and switch
 * to the Mine tab. The steps depend on their order. The cache file written at the start gives the
 * 2.0KB and later 0B readings, login must come before the logged-in checks and feedback, and
 * logout comes last.
 */
package com.brivenor.zbqstcps

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import app.core.MmkvStore
import com.brivenor.zbqstcps.ui.main.MainActivity
import com.fentetix.common.ui.FragmentHostActivity
import com.fentetix.common.ui.UninstallDialogActivity
import com.fentetix.common.ui.WebBrowerActivity
import com.fentetix.common.ui.login.LoginActivity
import com.fentetix.common.ui.mine.AboutUsActivity
import com.fentetix.common.ui.mine.AdHelpActivity
import com.fentetix.common.ui.mine.ConnectUsActivity
import com.fentetix.common.ui.mine.FeedbackActivity
import com.fentetix.common.ui.mine.PrivateZxActivity
import com.fentetix.common.ui.setting.AhfwSettingActivity
import com.fentetix.common.ui.splash.fragment.DeviceFragment
import com.fentetix.common.ui.splash.fragment.SplashAdFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import stubserver.AppServer
import java.io.File

// The Mine tab's account job from the app's start: SMS login with the code the server issued, feedback,
// contact, about, the agreements, cache and logout; then the screens that nothing in the app starts.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRunAccount {
    /**
     * Waits until some toast has been shown, then resets the shadow so the next call cannot return
     * this same text again.
     */
    private fun toast(): String = AppStart.waitFor { ShadowToast.getTextOfLatestToast() }.also { ShadowToast.reset() }

    private fun tap(a: Activity, id: Int) = a.findViewById<View>(id)!!.performClick()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    /**
     * Child 3 of the bottom bar is the Mine tab; settling after the click lets its rows fill in
     * before they are read.
     */
    private fun mineTab(main: MainActivity) = main.mBinding.bottomTab.getChildAt(3).performClick().also { AppStart.settle() }

    @Test
    fun account() {
        var main = AppStart.toMain()
        val server = AppServer.server
        // the device: external storage mounted, and 2 KB in the app's cache
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // These 2048 bytes are what show as "2.0KB" at the size check and as "0B" once the cache
        // is cleared.
        File(main.cacheDir, "img.cache").writeBytes(ByteArray(2048))
        mineTab(main)
        AppStart.screen("account-1-mine", main.window.decorView)
        assertEquals("立即登录", text(main, R.id.tv_user_phone))
        tap(main, R.id.tv_user_phone)
        val login = AppStart.follow(main, LoginActivity::class.java).get()
        val b = login.mBinding
        // The agreement box is ticked first, and a code is entered while the phone stays empty, so
        // the login tap below fails on the empty-field check.
        b.cbCheck.performClick()
        b.cbCheck.jumpDrawablesToCurrentState() // the check animation a device plays: ended
        b.codeInput.setText("123456")
        b.loginButton.performClick()
        assertEquals("手机号或验证码不能为空", toast())
        val phone = "13800002222"
        b.phoneInput.setText(phone)
        b.getCodeButton.performClick()
        val code = AppStart.waitFor { server.smsCode(phone) }
        // Picks a code that cannot match the issued one: 111111 if the server issued 000000,
        // otherwise 000000.
        b.codeInput.setText(if (code == "000000") "111111" else "000000")
        b.loginButton.performClick()
        assertEquals("验证码错误或已过期", toast())
        AppStart.screen("account-2-login-wrong-code", login.window.decorView)
        b.codeInput.setText(code)
        b.loginButton.performClick()
        // A correct code starts a new MainActivity and finishes the login screen, so main is
        // reassigned and every later tap goes to the new instance.
        main = AppStart.follow(login, MainActivity::class.java).get()
        assertTrue(login.isFinishing)
        mineTab(main)
        AppStart.screen("account-3-mine-logged-in", main.window.decorView)
        assertEquals(phone, text(main, R.id.tv_user_phone))
        assertEquals("2.0KB", text(main, R.id.tv_cache_size))

        tap(main, R.id.actvFeedback)
        val feedback = AppStart.follow(main, FeedbackActivity::class.java).get().mBinding
        feedback.etEditText.setText("骑手送达很准时")
        feedback.etMobile.setText(phone)
        AppStart.screen("account-4-feedback", feedback.root)
        feedback.btnFbSubmit.performClick()
        assertEquals("已提交成功", toast())
        // The last feedback record the server stored must carry the mobile number typed into the
        // form.
        assertEquals(phone, (server.records("feedback").last() as Map<*, *>)["mobile"])

        // the Mine tab's contact row shows only when the ad config allows it; the Home header's 客服 is always there
        main.mBinding.bottomTab.getChildAt(0).performClick()
        tap(main, R.id.btn_ke_fu)
        val contact = AppStart.follow(main, ConnectUsActivity::class.java).get()
        AppStart.settle()
        AppStart.screen("account-5-contact", contact.window.decorView)
        assertEquals("客服电话：" + server.servicePhone, contact.mBinding.tvFeedbackPhone.text.toString())
        mineTab(main)

        tap(main, R.id.tvAboutUs)
        AppStart.screen("account-6-about", AppStart.follow(main, AboutUsActivity::class.java).get().window.decorView)
        // Each triple holds the screenshot number, the row to tap and the page path. Only the URL
        // prefix up to pkg_name= is checked, so the package value itself is not compared.
        for ((n, id, page) in listOf(Triple(7, R.id.tvPrivateZC, "privacy-policy"), Triple(8, R.id.tvUserXY, "privacy-agreement"))) {
            tap(main, id)
            val web = AppStart.follow(main, WebBrowerActivity::class.java).get()
            AppStart.screen("account-$n-$page", web.window.decorView)
            val view = web.mBinding.flWebContainer.getChildAt(0) as WebView
            assertTrue(shadowOf(view).lastLoadedUrl.startsWith(server.baseUrl() + page + "/app-client?pkg_name="))
        }

        // screens nothing in the app starts: opened from explicit intents
        val app = RuntimeEnvironment.getApplication()
        val host = Intent(app, FragmentHostActivity::class.java)
        // Two intents copy host and name a fragment in the extra, and four open activities
        // directly, six screens in all.
        for (i in listOf(DeviceFragment::class.java, SplashAdFragment::class.java).map { Intent(host).putExtra(FragmentHostActivity.EXTRA_FRAGMENT_CLASS_NAME, it.name) } +
                listOf(AhfwSettingActivity::class.java, PrivateZxActivity::class.java, AdHelpActivity::class.java, UninstallDialogActivity::class.java).map { Intent(app, it) }) {
            // The activity class is read back from the intent's component, so one loop can build
            // both the hosted fragments and the plain activities.
            val a = Robolectric.buildActivity(Class.forName(i.component!!.className).asSubclass(Activity::class.java), i).setup().get()
            AppStart.settle()
            // If a dialog is still showing after setup, its window joins the screenshot; otherwise
            // the list is empty.
            val dialog = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
            // Hosted fragments are named by the extra and the rest by their activity class, and
            // only the simple name after the last dot goes into the file name.
            val name = i.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT_CLASS_NAME) ?: i.component!!.className
            AppStart.screen("account-9-" + name.substringAfterLast('.'), a.window.decorView, *dialog.toTypedArray())
        }
        // turning the device rebuilds the ad help screen with its picture
        val help = Robolectric.buildActivity(AdHelpActivity::class.java).setup().recreate().get()
        AppStart.settle()
        assertTrue(help.findViewById<ImageView>(R.id.ad_help_img)!!.drawable != null)

        tap(main, R.id.tvClearCache)
        assertEquals("清理成功", toast())
        assertEquals("0B", text(main, R.id.tv_cache_size))
        AppStart.screen("account-10-cache-cleared", main.window.decorView)
        tap(main, R.id.actv_loginout)
        AppStart.settle()
        AppStart.screen("account-11-logged-out", main.window.decorView)
        assertEquals("立即登录", text(main, R.id.tv_user_phone))
        // Comparing the stored phone and token as a pair lets one assertion prove that logout
        // emptied both.
        assertEquals("" to "", MmkvStore.getLoginPhone() to MmkvStore.getToken())
    }
}
