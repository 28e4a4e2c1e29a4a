/*
 * Builds AhfwSettingActivity as a sample head activity, with MMKV ready. The test checks three
 * things: the shared head shows its title, the activity's own root sits inside the head's content
 * frame, and the back icon finishes the activity.
 */
package com.fentetix.common.base

import android.app.Application
import android.widget.TextView
import com.brivenor.zbqstcps.R
import com.fentetix.common.ui.setting.AhfwSettingActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A head activity shows its own layout inside activity_base_head, with its title; the back icon closes it
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AhfwBaseHeadActivityTest {
    @Test
    fun titleInTheHeadAndBackCloses() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // use closes the controller when the block ends, so the activity is torn down even when an
        // assert fails.
        Robolectric.buildActivity(AhfwSettingActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            assertEquals("配置页面", activity.findViewById<TextView>(R.id.tv_title)!!.text.toString())
            // indexOfChild returns -1 for a view that is not a direct child, so any index of 0 or
            // more shows the content was placed inside flContent.
            assertTrue(activity.headBinding.flContent.indexOfChild(activity.mBinding.root) >= 0)
            activity.findViewById<android.view.View>(R.id.iv_back)!!.performClick()
            assertTrue(activity.isFinishing)
        }
    }
}
