/*
 * Retrofit declares the common backend's endpoints here. Each method returns an RxJava Single or
 * Observable, so nothing is sent until it is subscribed, and the subscriber chooses the threads.
 * SMS, login, feedback, usage time, the two logs and the device id are POSTed with a body. The two
 * config reads are GETs with query parameters.
 */
package app.http

import com.fentetix.common.model.AppDevices
import com.fentetix.common.model.DeviceAppListBody
import com.fentetix.common.model.FeedbackConfigBean
import com.fentetix.common.model.FuncData
import com.fentetix.common.model.Login
import com.fentetix.common.model.ResultBean
import com.fentetix.common.model.ResultResBean
import com.fentetix.common.model.SmsCode
import com.fentetix.common.net.bean.AppTime
import com.fentetix.common.net.bean.ErrorLog
import com.fentetix.common.net.bean.EventLog
import com.fentetix.common.net.bean.Feedback
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit service of the common backend (RequestClient2.getClient()). Bodies are sent as JSON.
 */
interface CommonApi {
    /**
     * The only endpoint returning a Single: it yields one reply or one error, never a stream.
     */
    @POST("common/sms/send")
    fun sendSmsCode(@Body smsCode: SmsCode): Single<ResultBean<String>>

    /**
     * Answers with code 0 on success, not 200.
     */
    @POST("common/login")
    fun login(@Body login: Login): Observable<ResultResBean>

    /**
     * All three query values are non-null Strings, so a Kotlin caller must supply every one of
     * them.
     */
    @GET("common/feedback/config")
    fun getFeedbackConfig(
        @Query("pkg_name") packageName: String,
        @Query("channel") channel: String,
        @Query("oaid") oaid: String
    ): Observable<ResultBean<FeedbackConfigBean>>

    @POST("common/feedback")
    fun postFeedback(@Body feedback: Feedback): Observable<ResultBean<Any>>

    @POST("common/app/time")
    fun appTime(@Body appTime: AppTime): Observable<ResultBean<Any>>

    @POST("common/log/error")
    fun uploadErrorLog(@Body errorLog: ErrorLog): Observable<ResultBean<Any>>

    @POST("common/log/event")
    fun uploadEventLog(@Body eventLog: EventLog): Observable<ResultBean<Any>>

    /**
     * This is a POST, but the caller reads the reply: AppDevices comes back for the sent app-list
     * body.
     */
    @POST("common/device/id")
    fun getDeviceId(@Body body: DeviceAppListBody): Observable<ResultBean<AppDevices>>

    /**
     * Uses the same pkg_name and channel keys as getFeedbackConfig, but the third parameter is the
     * app version instead of oaid.
     */
    @GET("common/func/config")
    fun getFuncConfig(
        @Query("pkg_name") packageName: String,
        @Query("channel") channel: String,
        @Query("version") version: String
    ): Observable<ResultBean<FuncData>>
}
