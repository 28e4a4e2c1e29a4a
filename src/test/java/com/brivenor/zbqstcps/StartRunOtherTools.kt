/*
 * Opens each tool screen straight through Robolectric.buildActivity with an explicit intent, after
 * toMain has brought up the main screen. Each screen gets the input the platform would give:
 * sensor events, a dialer entry in the package manager, a last known location, and real elapsed
 * time. The helpers hold no state. Each input is set up before the activity that reads it is
 * built: the sensors before the compass, the dialer before the hotlines, and the location and
 * permissions before the weather screen.
 */
package com.brivenor.zbqstcps

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.brivenor.zbqstcps.feature.CompassActivity
import com.brivenor.zbqstcps.feature.EvnCxbjqAcctivity
import com.brivenor.zbqstcps.feature.ExpressActivity
import com.brivenor.zbqstcps.feature.KdcxActivity
import com.brivenor.zbqstcps.feature.TimeActiivty
import com.brivenor.zbqstcps.ui.weather.WeatherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

// The other tools, each opened by an explicit intent from MainActivity; the host plays sensors, dialer, location.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRunOtherTools {
    /**
     * setup() runs the activity through create, start and resume, then returns it.
     */
    private fun <T : Activity> open(main: Activity, cls: Class<T>): T =
        Robolectric.buildActivity(cls, Intent(main, cls)).setup().get()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    /**
     * over adds extra roots, such as a popup window's content, to the screenshot.
     */
    private fun shot(name: String, a: Activity, vararg over: View) {
        AppStart.settle()
        AppStart.screen("tools2-$name", a.window.decorView, *over)
    }

    @Test
    fun otherTools() {
        val main = AppStart.toMain()
        val app = main.application

        // compass: phone upright, the field (40 µT level, 20 down) swinging across north, then east
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        // Both sensors are added to the shadow SensorManager before CompassActivity is built, so
        // they exist when it registers.
        val accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        val magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { sensors.addSensor(it) }
        val compass = open(main, CompassActivity::class.java)
        // Builds one event for the sensor and sends it to every listener registered on it.
        fun feed(s: Sensor, vararg v: Float) =
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s).setValues(v).build())
        // Gravity along the y axis alone: the phone stands upright.
        feed(accel, 0f, 9.8f, 0f)
        // With y up, −20 is the downward part, and x and z give a horizontal 40 µT (√(0.698² +
        // 39.994²) ≈ 40.0). Flipping x by ±0.698 swings it about 1° either side of north for 20
        // samples.
        repeat(10) { for (x in floatArrayOf(0.698f, -0.698f)) feed(magnet, x, -20f, -39.994f) }
        shot("1-compass-north", compass)
        // Despite the ±1° swing, the screen shows 0° and 北.
        assertEquals("0°", text(compass, R.id.tv_direction))
        assertEquals("北", text(compass, R.id.tv_direction2))
        // The field now lies entirely along −x, with nothing along z; after 40 samples, the
        // direction reads 东.
        repeat(40) { feed(magnet, -40f, -20f, 0f) }
        shot("2-compass-east", compass)
        assertEquals("东", text(compass, R.id.tv_direction2))

        // calculator: 1 + 2 + 3 =
        val calc = open(main, EvnCxbjqAcctivity::class.java)
        for (key in intArrayOf(R.id.btnOne, R.id.btnAdd, R.id.btnTwo, R.id.btnAdd, R.id.btnThree, R.id.btnEquals))
            calc.findViewById<View>(key)!!.performClick()
        shot("3-calculator", calc)
        // The sum 1 + 2 + 3 shows as the double 6.0.
        assertEquals("6.0", text(calc, R.id.resultTextView))
        // a point with no digit reads as 0.: . × 4 =
        for (key in intArrayOf(R.id.btnDecimal, R.id.btnMultiply, R.id.btnFour, R.id.btnEquals))
            calc.findViewById<View>(key)!!.performClick()
        // A lone point reads as 0, so 0 × 4 gives 0.0.
        assertEquals("0.0", text(calc, R.id.resultTextView))

        // express tracking: carriers popup, a known number, then one the carrier doesn't know
        val kdcx = open(main, KdcxActivity::class.java)
        val k = kdcx.binding
        // The carrier list must be loaded before the popup is opened, or it would show no rows.
        AppStart.waitFor { kdcx.classList.takeIf { it.isNotEmpty() } }
        k.relatPop1.performClick()
        // The first row of the popup's list; the lambda returns null until it is laid out.
        val carrier = AppStart.waitFor { kdcx.popupBinding.myRecyclerview.getChildAt(0) }
        shot("4-carriers", kdcx, kdcx.popupWindow.contentView.rootView)
        carrier.performClick()
        assertEquals("顺丰速运", k.tvPercentageValue.text.toString())
        k.edNumber.setText("SF1000000001")
        k.tvNext.performClick()
        // A known number yields three tracking entries; the unknown one below yields none.
        AppStart.waitFor { k.myRecyclerview.adapter?.takeIf { it.itemCount == 3 } }
        shot("5-tracking", kdcx)
        k.edNumber.setText("SF9999999999")
        k.tvNext.performClick()
        AppStart.waitFor { k.myRecyclerview.adapter?.takeIf { it.itemCount == 0 } }
        shot("6-tracking-unknown", kdcx)

        // hotlines: the host has a dialer; a tap on 顺丰速运 hands it the number
        val dialer = ComponentName("com.android.dialer", "Dialer")
        // Adds a dialer activity with a DEFAULT-category ACTION_DIAL filter for tel: URIs, so the
        // dial intent resolves to something.
        shadowOf(app.packageManager).apply { addActivityIfNotPresent(dialer) }.addIntentFilterForActivity(dialer,
            IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        val express = open(main, ExpressActivity::class.java)
        shot("7-hotlines", express)
        // The third row's tap starts the dial intent, checked by its action and tel number.
        express.binding.myRecyclerview.getChildAt(2).performClick()
        val dial = shadowOf(express).nextStartedActivity
        assertEquals("${Intent.ACTION_DIAL} tel:95338", "${dial.action} ${dial.dataString}")

        // weather: the host is in Guangzhou and allows location; a tap on the city locates the phone
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 23.1291; longitude = 113.2644 })
        // Built after the permission and location are set, so the locate tap below finds them.
        val weather = open(main, WeatherActivity::class.java)
        shot("8-weather-stored-city", weather)
        weather.findViewById<View>(R.id.tv_weather_localtion)!!.performClick()
        shot("9-weather-located", weather)
        // The located city replaces the stored one shown before the tap.
        assertEquals("广州市", text(weather, R.id.tv_weather_localtion))
        assertEquals("阵雨", text(weather, R.id.tv_weather_type))

        // clock: a second later the next tick shows the new time
        val clock = open(main, TimeActiivty::class.java)
        val second = text(clock, R.id.tv_second)
        // Real time moves on by sleep and the main looper by idleFor, so the next tick sees a
        // later second, whichever clock it reads.
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shot("10-clock", clock)
        assertNotEquals(second, text(clock, R.id.tv_second))
    }
}
