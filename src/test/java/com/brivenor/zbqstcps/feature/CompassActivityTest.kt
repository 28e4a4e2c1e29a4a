package com.brivenor.zbqstcps.feature

import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import com.brivenor.zbqstcps.R
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

// Headings that swing between 359° and 1° around north average to north, not to south.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompassActivityTest {
    @Test
    fun headingsAroundNorthAverageToNorth() {
        val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        val accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        shadowOf(sensors).addSensor(accel)
        shadowOf(sensors).addSensor(magnet)
        val page = Robolectric.buildActivity(CompassActivity::class.java).setup().get()

        // phone upright; the field of 40 µT horizontal (and 20 down) gives heading 359° or 1°
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accel).setValues(floatArrayOf(0f, 9.8f, 0f)).build())
        repeat(10) {
            for (x in floatArrayOf(0.698f, -0.698f)) {
                shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(magnet).setValues(floatArrayOf(x, -20f, -39.994f)).build())
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("北", page.findViewById<TextView>(R.id.tv_direction2)!!.text.toString())
        assertEquals("0°", page.findViewById<TextView>(R.id.tv_direction)!!.text.toString())
    }
}
