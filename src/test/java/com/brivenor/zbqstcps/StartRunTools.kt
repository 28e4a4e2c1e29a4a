/*
 * Drives the Tools tab of the main screen end to end under Robolectric, faking the device through
 * shadows: a gravity sensor, an AudioRecord source, camera "0", a camera app and permission
 * grants. Every section taps a tile on the one shared main activity, takes the activity it started
 * through open, feeds fake input, checks the result and saves a named screenshot with
 * AppStart.screen. The sections run in a fixed order because they share state. The sensor and
 * camera are registered before any tool opens. The meter is torn down before the next tool starts.
 * The capture intent is cleared before the later started-activity checks.
 */
package com.brivenor.zbqstcps

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import com.brivenor.zbqstcps.feature.*
import com.brivenor.zbqstcps.view.ProtractorView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.*

// Tools tab: each tile opens its tool; the host plays the device (gravity sensor, microphone, back
// camera with torch, a camera app) and the stub server answers recognition.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRunTools {
    // Returns the controller from AppStart.follow only after AppStart.settle has run, so the
    // caller can read a settled screen through get() or drive its lifecycle later.
    private fun <T : Activity> open(from: Activity, cls: Class<T>) = AppStart.follow(from, cls).also { AppStart.settle() }

    // the user allows the permission that the screen asked for
    private fun allow(a: Activity) = shadowOf(a).lastRequestedPermission.let {
        // Grants every permission of the activity's last request on the application first, so that
        // permission checks made from the callback pass. It then answers the request with its own
        // code and one result of 0, which is PackageManager.PERMISSION_GRANTED.
        shadowOf(a.application).grantPermissions(*it.requestedPermissions)
        a.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, intArrayOf(0))
    }

    // Sends three events at the same x with time 0: action 0 (ACTION_DOWN) at y0, then 2
    // (ACTION_MOVE) to y1, then 1 (ACTION_UP) at y1.
    private fun drag(v: View, x: Float, y0: Float, y1: Float) = listOf(0 to y0, 2 to y1, 1 to y1)
        .forEach { v.dispatchTouchEvent(MotionEvent.obtain(0, 0, it.first, x, it.second, 0)) }

    @Test
    fun tools() {
        val main = AppStart.toMain()
        val app = main.application
        fun tap(id: Int) = main.findViewById<View>(id)!!.performClick()
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        // The gravity sensor is added before any screen opens, so the level finds it when it
        // registers its listener.
        val gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY).also { sensors.addSensor(it) }
        val cameras = shadowOf(app.getSystemService(CameraManager::class.java))
        cameras.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        // The child at index 2 of the bottom tab bar is the tab that shows the tool tiles.
        main.mBinding.bottomTab.getChildAt(2).performClick()
        AppStart.settle()
        AppStart.screen("tools-1-tab", main.window.decorView)

        // level: tilted 30° to the right, the bubble moves right by half its free radius
        tap(R.id.iv_spy)
        val level = open(main, LevelActivity::class.java).get()
        // The values split 9.81 between x and z: 9.81·sin 30° = 4.905 on x and 9.81·cos 30° =
        // 8.496 on z, which is a 30° roll to the right.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gravity).setValues(floatArrayOf(4.905f, 0f, 8.496f)).build())
        // sin 30° = 0.5, so bubbleX must be centerX plus half of (radius − bubbleRadius), within
        // half a pixel.
        level.levelView.run { assertEquals(centerX + (radius - bubbleRadius) / 2, bubbleX, 0.5f) }
        AppStart.screen("tools-2-level", level.window.decorView)

        // decibel meter: the microphone hears a square wave of ±3162, 70 dB
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, off: Int, size: Int, blocking: Boolean): Int {
                // Each 44-sample period holds 22 samples of +3162 and 22 of −3162, so the mean
                // square is 3162² ≈ 9,998,000 and 10·log10 of it is 69.999, which shows as "70.0".
                for (i in 0 until size) data[off + i] = if (i % 44 < 22) 3162 else -3162
                // Reports every requested sample as read.
                return size
            }
        })
        tap(R.id.iv_fby)
        val meterC = open(main, AcDecibelMeterActivity::class.java)
        // Clicking binding.tvHqfb is what makes the meter request the microphone permission, which
        // allow then answers.
        val meter = meterC.get().apply { binding.tvHqfb.performClick() }
        allow(meter)
        // takeIf gives null until the text is exactly "70.0", so waitFor keeps polling until then.
        AppStart.waitFor { meter.binding.dbValueText.text.takeIf { it == "70.0" } }
        AppStart.screen("tools-3-decibel", meter.window.decorView)
        meter.binding.ivBack.performClick()
        // The meter's controller is taken through pause, stop and destroy so that it does not stay
        // alive while the later tools run.
        meterC.pause().stop().destroy()

        // camera ruler: start asks for the camera; a drag of the top line to the top lengthens it
        tap(R.id.iv_zc)
        val ruler = open(main, ProtractorCameraActivity::class.java).get().apply { btnStart.performClick() }
        allow(ruler)
        val rv = ruler.rulerView
        // Drags the top line at x = 100 from a quarter of the view height up to y = 0.
        drag(rv, 100f, rv.height / 4f, 0f)
        // Turns the length back into pixels: ×10 gives millimetres, and × xdpi / 25.4 gives
        // pixels. The result must equal 0.75 of the view height within 1 px.
        assertEquals(rv.height * 0.75f, rv.length * 10 * rv.resources.displayMetrics.xdpi / 25.4f, 1f)
        AppStart.screen("tools-4-ruler", ruler.window.decorView)

        // protractor: a drag straight up from the centre sets the free arm to 90°
        tap(R.id.iv_ljq)
        val pro = open(main, ProtractorCameraActivity2::class.java).get()
        val pv = pro.findViewById<ProtractorView>(R.id.protractorView)!!
        // The touch stays on the top edge, on the vertical line through the centre, which is
        // straight up from it.
        drag(pv, pv.width / 2f, 0f, 0f)
        assertEquals(90f, pv.angle, 0.5f)
        AppStart.screen("tools-5-protractor", pro.window.decorView)

        // flashlight: the button turns the host's torch on
        tap(R.id.iv_sdt)
        val flash = open(main, FlashActivity::class.java).get().apply { binding.acivOpen.performClick() }
        assertEquals(true, cameras.getTorchMode("0"))
        AppStart.screen("tools-6-flash", flash.window.decorView)

        // animal recognition: the camera app writes its photo to the uri it was given
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        tap(R.id.iv_dwsb)
        // The capture intent is taken and the queue is cleared, so that the next started activity
        // that open and later checks see is the one started after the result.
        val shot = shadowOf(main).nextStartedActivityForResult.also { shadowOf(main).clearNextStartedActivities() }
        // Stands in for the camera app by writing a 320×240 JPEG to the EXTRA_OUTPUT uri that the
        // app passed.
        app.contentResolver.openOutputStream(shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!
            .use { Bitmap.createBitmap(320, 240, Bitmap.Config.RGB_565).apply { eraseColor(-0x777778) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The data intent is null because, with EXTRA_OUTPUT, the photo is already at the uri.
        shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, null)
        val ocr = open(main, OcrDetailsActivity::class.java).get()
        // Waits until the progress bar is GONE, so the name is read only after recognition has
        // ended.
        AppStart.waitFor { ocr.binding.progressBar.takeIf { it.visibility == View.GONE } }
        assertEquals("非动物", ocr.binding.tvName.text.toString())
        AppStart.screen("tools-7-recognition", ocr.window.decorView)

        // the three documents, each with its title and pages; back returns to the tab
        val docs = listOf(R.id.iv_ptfwxy to "平台服务协议", R.id.iv_sfmxbz to "收费明细标准", R.id.ll_jyqd to "货品禁运清单及说明")
        for ((i, doc) in docs.withIndex()) {
            tap(doc.first)
            val req = shadowOf(main).nextStartedActivityForResult
            val pdf = open(main, PdfViewActivity::class.java).get()
            // Waits for the PDF to report at least one page and prints the count.
            println("${doc.second}: ${AppStart.waitFor { pdf.pdfView.pageCount.takeIf { it > 0 } }} pages")
            assertEquals(doc.second, pdf.binding.tbHead.tvTitle.text.toString())
            // The screenshots are named tools-8-pdf to tools-10-pdf, following the seven tool
            // shots.
            AppStart.screen("tools-${8 + i}-pdf", pdf.window.decorView)
            pdf.onBackPressed()
            shadowOf(main).receiveResult(req.intent, Activity.RESULT_OK, shadowOf(pdf).resultIntent)
            // After the result comes back, main must start nothing else: it stays on the tab.
            assertEquals(null, shadowOf(main).nextStartedActivity)
        }
    }
}
