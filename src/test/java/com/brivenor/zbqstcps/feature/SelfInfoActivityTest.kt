/*
 * Each test opens the certification screen the way the rider hub does, with its own rider id. open
 * logs the rider in, taps relat1 on the hub and builds the screen from the intent the hub started.
 * The steps are gated: step one needs a name and ID number before step two shows. Each photo slot
 * starts a picker, and the picked file is uploaded before the next slot is tried. The last two
 * next buttons submit, and the server's review_status for the rider must become 1.
 */
package com.brivenor.zbqstcps.feature

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.brivenor.zbqstcps.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.AppServer
import java.io.File

// Certification as the rider hub opens it: name and ID number, three checked and uploaded photos, then review.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfInfoActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun open(rider: Int): SelfInfoActivity {
        AppServer.login(app, rider)
        val hub = Robolectric.buildActivity(QiShouRzActivity::class.java).setup().get()
        hub.findViewById<View>(com.brivenor.zbqstcps.R.id.relat1)!!.performClick()
        // Building the screen from the hub's intent gives it the same extras the hub passes.
        return Robolectric.buildActivity(SelfInfoActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
    }

    @Test
    fun missingIdNumberStopsCertification() {
        val screen = open(5801)
        screen.binding.edName.setText("王五")
        screen.binding.textNext.performClick()
        // Leaving the ID number empty gives this toast and keeps the first step.
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, screen.binding.line1.visibility)
        // line1 stays visible and line2 hidden, so the screen has not moved on.
        assertEquals(View.GONE, screen.binding.line2.visibility)
    }

    @Test
    fun certifiesWithNameIdAndThreePhotos() {
        val screen = open(5802)
        // Camera and image-read permissions are granted, so picking a photo is not stopped by a
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        screen.binding.edName.setText("王五")
        // The ID number is typed into edPhone.
        screen.binding.edPhone.setText("34010219900101123X")
        screen.binding.textNext.performClick()
        val photo = File(app.cacheDir, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        // Each image view is paired with the flag that becomes true once its photo has been
        // uploaded.
        val slots = listOf(screen.binding.imageZm to { screen.frontUploaded }, screen.binding.imageFm to { screen.backUploaded },
            screen.binding.imageZs1 to { screen.vehicleUploaded })
        for ((slot, uploaded) in slots) {
            slot.performClick()
            // Waits until the slot has started its picker for a result.
            val picker = AppStart.waitFor { shadowOf(screen).nextStartedActivityForResult }
            // Returns the 20×20 JPEG as the picked image's uri.
            shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            // Each upload must finish before the next slot is tapped.
            AppStart.waitUntil { uploaded() }
        }
        screen.binding.textNext2.performClick()
        screen.binding.textNext3.performClick()
        // Submitting is confirmed on the server once this rider's review_status reads 1.
        AppStart.waitUntil {
            AppServer.call("/api/delivery/getDeUserInfo", "user_id" to 5802)["review_status"].asInt == 1
        }
    }
}
