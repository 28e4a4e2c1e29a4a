/*
 * Declares two GET calls, each sending the app key as a query parameter. getKdcxClass lists
 * carriers, and a carrier's type is then passed to getKdcxdetail with the tracking number and
 * phone. Each call returns an Observable.
 */
package com.brivenor.zbqstcps.net

import com.brivenor.zbqstcps.model.KdcxClassBean
import com.brivenor.zbqstcps.model.KdcxDetailBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Express tracking API; paths are relative to its base URL (see RequestClient.getServiceApi2).
 */
interface JisuAPI {
    @GET("query")
    fun getKdcxdetail(
        @Query("appkey") appkey: String,
        @Query("type") type: String,
        @Query("number") number: String,
        @Query("mobile") mobile: String
    ): Observable<KdcxDetailBean>

    @GET("type")
    fun getKdcxClass(@Query("appkey") appkey: String): Observable<KdcxClassBean>
}
