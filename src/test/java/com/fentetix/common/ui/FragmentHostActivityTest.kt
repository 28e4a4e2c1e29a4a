/*
 * Starts FragmentHostActivity with a fragment class name in EXTRA_FRAGMENT_CLASS_NAME. The host
 * must put an instance of that class into fragment_container. DeviceFragment serves as the sample:
 * it must show the device id stored in MMKV before launch, which proves its view was bound and
 * initialized. Without the extra, the host finishes at once.
 */
package com.fentetix.common.ui

import android.app.Application
import android.content.Intent
import android.widget.TextView
import app.core.MmkvStore
import com.brivenor.zbqstcps.R
import com.fentetix.common.ui.splash.fragment.DeviceFragment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The fragment host builds the fragment named in its extra; the base fragment binds its view and runs initView
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentHostActivityTest {
    @Test
    fun hostsTheNamedFragmentWhichShowsTheDeviceId() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // The id is stored before the activity is built, so the fragment reads it when its view is
        // initialized.
        MmkvStore.putString("deviceId", "D00000007")
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity::class.java)
            .putExtra(FragmentHostActivity.EXTRA_FRAGMENT_CLASS_NAME, DeviceFragment::class.java.name)
        Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().use { controller ->
            val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container)
            assertTrue(fragment is DeviceFragment)
            // requireView throws if the fragment has no view, so reaching the lookup shows the
            // view was created.
            val text = fragment!!.requireView().findViewById<TextView>(R.id.tv_device_id)
            assertEquals("D00000007", text!!.text.toString())
        }
    }

    @Test
    fun finishesWithoutAFragmentName() {
        // The intent carries no fragment class name.
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity::class.java)
        Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().use { controller ->
            assertTrue(controller.get().isFinishing)
        }
    }
}
