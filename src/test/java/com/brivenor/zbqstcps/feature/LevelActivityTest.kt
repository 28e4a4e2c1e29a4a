/*
 * Registers a shadow gravity sensor before the level activity starts, lays out the page, and sends
 * one gravity reading tilted 30° forward. It then checks the bubble position and the angle text
 * that result.
 */
package com.brivenor.zbqstcps.feature

import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

// The level moves its bubble from the centre by sin(tilt) of its free radius.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LevelActivityTest {
    @Test
    fun aForwardTiltOf30DegreesMovesTheBubbleHalfwayDown() {
        val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        val gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY)
        // The sensor must be added before setup, so the activity finds it when it registers.
        shadowOf(sensors).addSensor(gravity)
        val page = Robolectric.buildActivity(LevelActivity::class.java).setup().get()
        // Running the main looper lets the view lay out, so that radius and centre are set before
        // any reading arrives.
        shadowOf(Looper.getMainLooper()).idle()
        val level = page.levelView
        assertTrue(level.radius > 0)

        // 9.81·sin 30° = 4.905 goes on y and 9.81·cos 30° = 8.496 on z, a 30° forward tilt with no
        // sideways part.
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(gravity).setValues(floatArrayOf(0f, 4.905f, 8.496f)).build())
        val free = level.radius - level.bubbleRadius
        // With x at 0, the bubble does not move sideways.
        assertEquals(level.centerX, level.bubbleX, 0.01f)
        // sin 30° = 0.5, so the bubble sits half the free radius below the centre, within half a
        // pixel.
        assertEquals(level.centerY + free / 2, level.bubbleY, 0.5f)
        // The 30° tilt is shown in xAngleText with one decimal.
        assertEquals("X: 30.0°", page.xAngleText.text.toString())
    }
}
