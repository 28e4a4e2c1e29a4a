/*
 * Starts one StubServer lazily and shares it for the whole run, so records and ids persist between
 * tests. login prepares a fresh app for a given user id: it initializes MMKV, points the app at
 * the server, stores the id with a token, and sets up toasts. call sends a POST as some other
 * party would, with every parameter URL-encoded in the query string. It returns the reply's data
 * object, or the whole body when data is not an object.
 */
package stubserver

import android.app.Application
import app.core.MmkvStore
import app.toast.ToastUtils
import com.brivenor.zbqstcps.AppStart
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

// One stub server for all tests that share a Robolectric sandbox: RequestClient fixes its base URL the
// first time the app uses it, so every test points the app at this same server.
object AppServer {
    /**
     * Started on first use and reused afterwards, so every test in the sandbox talks to the same
     * instance.
     */
    val server: StubServer by lazy { StubServer.start(0) }

    /** Points a fresh app at the server and logs userId in as the app stores it. */
    fun login(app: Application, userId: Int) {
        MMKV.initialize(app)
        AppStart.pointAtServer()
        MmkvStore.put("userId", userId)
        // The token is "t" followed by the id, e.g. "t1001" for user 1001.
        MmkvStore.putString("userTokenId", "t$userId")
        ToastUtils.application = app
    }

    /** A call as the back office or another user makes it; returns the answer's data. */
    fun call(path: String, vararg params: Pair<String, Any>): JsonObject {
        // Parameter values are encoded with toString, so numbers and strings travel alike:
        // "status" to 3 becomes status=3.
        val query = params.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second.toString(), "UTF-8") }
        // Paths start with "/", so a trailing slash on the base URL is trimmed to avoid a double
        // slash.
        val c = URL(server.baseUrl().trimEnd('/') + path + "?" + query).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        val body = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
        // When data is missing or is not an object, such as an array or a string, the whole body
        // is returned instead.
        return body.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: body
    }
}
