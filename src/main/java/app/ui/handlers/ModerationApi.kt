/*
 * moderateImage posts the image address as a form field and wraps the HTTP status and the parsed
 * body. evaluateResult turns a body into a pass flag and a message. Neither method catches
 * exceptions.
 */
package app.ui.handlers

import app.core.MmkvStore
import app.http.RequestClient2
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Image moderation: moderateImage blocks, so it runs on a background thread.
 */
object ModerationApi {
    class Response(val statusCode: Int?, val body: Body?)

    class Body(val code: Int?, val msg: String?, val data: Data?)

    /** risk_level "none" means the image passed. */
    class Data(@SerializedName("risk_level") val riskLevel: String?, val reason: String?)

    class Verdict(val flag: Boolean, val text: String)

    interface Service {
        @FormUrlEncoded
        @POST("moderation/image")
        fun moderate(@Field("image_url") imageUrl: String): Call<Body>
    }

    fun moderateImage(imageUrl: String): Response? {
        // moderationBaseUrl is used when it is stored; otherwise the lookup falls back to the
        // general baseUrl.
        val baseUrl = MmkvStore.getString("moderationBaseUrl", MmkvStore.getString("baseUrl", ""))
        // execute() blocks and throws IOException on network failure. For a non-2xx reply, body()
        // is null, but the status code is still returned.
        val response = RequestClient2.createService(Service::class.java, baseUrl).moderate(imageUrl).execute()
        return Response(response.code(), response.body())
    }

    fun evaluateResult(body: Body): Verdict {
        val passed = body.data?.riskLevel == "none"
        // A missing data block fails the check. Any level other than none with a null reason gives
        // false and the fixed fallback message.
        return Verdict(passed, if (passed) "审核通过" else body.data?.reason ?: "审核未通过")
    }
}
