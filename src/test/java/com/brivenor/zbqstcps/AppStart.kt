package com.brivenor.zbqstcps

import android.content.Intent
import android.os.Looper
import app.core.MmkvStore
import app.http.RequestClient2
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.AppServer

// Tests that run the app's own App: point it at the shared stub server after App.onCreate read its
// settings, and wait for what its requests bring back to the main thread.
object AppStart {
    fun pointAtServer() {
        val url = AppServer.server.baseUrl()
        MmkvStore.putString("baseUrl", url)
        MmkvStore.putString("funcBaseUrl", url)
        RequestClient2.baseUrl = url
        RequestClient2.funcBaseUrl = url
    }

    /** The intent the system starts the app with: the manifest's launcher. */
    fun launcher(): Intent = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }

    fun <T> waitFor(what: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
