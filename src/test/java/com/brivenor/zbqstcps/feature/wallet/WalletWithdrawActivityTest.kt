package com.brivenor.zbqstcps.feature.wallet

import android.app.Application
import android.view.View
import android.widget.TextView
import app.support.AppContext
import com.brivenor.zbqstcps.AppStart
import org.junit.Assert.assertEquals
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
import stubserver.Riders

// The rider's wallet: the income of a delivered errand, a withdrawal through the withdraw page, and
// the amount rule that stops an amount with three decimals before anything is sent.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletWithdrawActivityTest {
    companion object {
        var lastUser = 900
    }

    private val app = RuntimeEnvironment.getApplication()
    private val rider = ++lastUser

    @Before
    fun login() {
        AppServer.login(app, rider)
        AppContext.context = app
        // a customer's errand with a fee of 20 that this rider grabs and delivers
        Riders.delivered(rider + 5000, rider, 20)
    }

    private fun balanceShown(root: View) = root.findViewWithTag<TextView>("binding_5").text.toString()

    private fun withdraw(money: String): WalletWithdrawActivity {
        val page = Robolectric.buildActivity(WalletWithdrawActivity::class.java).setup().get()
        AppStart.waitUntil { balanceShown(page.binding.root) == "20.00" }
        page.binding.etMoney.setText(money)
        page.binding.etAccount.setText("13800138000")
        page.binding.root.findViewWithTag<View>("binding_7").performClick()
        return page
    }

    private fun withdrawals() = AppServer.call("/api/car/cashList", "user_id" to rider)["list"].asJsonArray

    @Test
    fun anAmountWithThreeDecimalsIsRefused() {
        withdraw("12.345")
        assertEquals("金额仅支持数字和小数点，且小数点后最多两位", ShadowToast.getTextOfLatestToast())
        assertEquals(0, withdrawals().size())
    }

    @Test
    fun aWithdrawalLowersTheBalance() {
        withdraw("5")
        AppStart.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(WithdrawRecordActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(5.0, withdrawals()[0].asJsonObject["amount"].asDouble, 0.0)

        val wallet = Robolectric.buildActivity(MineWalletActivity::class.java).setup().get()
        AppStart.waitUntil { balanceShown(wallet.binding.root) == "15.00" && wallet.binding.recyclerView.adapter!!.itemCount == 2 }
        assertEquals("15.00", balanceShown(wallet.binding.root))
        assertEquals(2, wallet.binding.recyclerView.adapter!!.itemCount)
    }
}
