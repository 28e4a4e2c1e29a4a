package home

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import app.core.MmkvStore
import com.brivenor.zbqstcps.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.AppServer

// The rider home's certification label follows the review status that getDeUserInfo answers.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeQishouFragmentTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun label(status: Int): String {
        MmkvStore.putInt("review_status", -1)
        val fragment = HomeQishouFragment()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        AppStart.waitUntil { MmkvStore.getInt("review_status") == status }
        return fragment.mBinding.tvQrz.text.toString()
    }

    @Test
    fun reviewStatusDrivesTheLabel() {
        AppServer.login(app, 5401)
        assertEquals("去认证", label(0))
        AppServer.call("/api/car/reviewSubmit", "user_id" to 5401, "name" to "李四", "id_card" to "34010219900101123X")
        assertEquals("审核中", label(1))
        AppServer.server.approveReview("5401")
        assertEquals("已认证", label(2))
    }
}
