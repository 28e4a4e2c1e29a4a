/*
 * Logs in user 990 and stores in MmkvStore the access key that the service does not know. It
 * writes a 64×48 JPEG to the cache directory and opens the recognition screen with that file's uri
 * as IMAGE_URI and state 1. The test then waits for the progress bar to go GONE and checks that
 * the name and description are still empty.
 */
package com.brivenor.zbqstcps.feature

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.core.MmkvStore
import com.brivenor.zbqstcps.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.AppServer
import java.io.File

// Recognition with a key the classification service does not know: the service answers its error and
// no result, and the screen stops its progress (shown from the start) without showing a name.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrDetailsActivityTest {
    @Test
    fun anUnknownKeyShowsNoResult() {
        val app = RuntimeEnvironment.getApplication()
        AppServer.login(app, 990)
        // Recognition reads this key from the "accessKey" entry of MmkvStore.
        MmkvStore.putString("accessKey", "24.unknown")
        val photo = File(app.cacheDir, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        val page = Robolectric.buildActivity(OcrDetailsActivity::class.java, Intent(app, OcrDetailsActivity::class.java)
            .putExtra("IMAGE_URI", Uri.fromFile(photo)).putExtra("state", 1)).setup().get()
        // Polls until recognition has ended, whether it succeeded or not.
        AppStart.waitUntil { page.binding.progressBar.visibility == View.GONE }
        assertEquals(View.GONE, page.binding.progressBar.visibility)
        // Empty texts show that the error answer filled in nothing.
        assertEquals("", page.binding.tvName.text.toString())
        assertEquals("", page.binding.tvDescription.text.toString())
    }
}
