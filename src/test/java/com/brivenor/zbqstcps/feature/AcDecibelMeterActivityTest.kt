/*
 * Grants RECORD_AUDIO, installs a microphone source that fills every read with the sample 1000,
 * and starts the meter activity. It then polls until the reading shows "60.0" and checks that the
 * text still holds after a pause. 1000² = 1,000,000, and 10·log10 of that is 60.
 */
package com.brivenor.zbqstcps.feature

import android.Manifest
import android.app.Application
import com.brivenor.zbqstcps.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord

// The meter turns each buffer the microphone gives into 10·log10 of its mean square: a steady
// amplitude of 1000 is 60 dB.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AcDecibelMeterActivityTest {
    /**
     * The AudioRecord source is static, so it is cleared after each test to keep it from feeding
     * other tests.
     */
    @After
    fun clear() = ShadowAudioRecord.clearSource()

    @Test
    fun aSteadyAmplitudeOf1000Reads60Decibels() {
        // The permission is granted before setup, so the meter can record without asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                // Fills only the requested slice, from offsetInShorts for sizeInShorts samples.
                audioData.fill(1000, offsetInShorts, offsetInShorts + sizeInShorts)
                return sizeInShorts
            }
        })
        val controller = Robolectric.buildActivity(AcDecibelMeterActivity::class.java).setup()
        val text = controller.get().binding.dbValueText
        AppStart.waitUntil { text.text.toString() == "60.0" }
        // Pausing first shows that the last reading stays on screen after the meter is paused.
        controller.pause()
        assertEquals("60.0", text.text.toString())
    }
}
