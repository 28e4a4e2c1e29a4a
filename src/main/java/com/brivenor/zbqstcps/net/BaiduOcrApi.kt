/*
 * Declares Retrofit calls for four image-classification endpoints and one token endpoint, each
 * returning an RxJava Single. The four classify calls share one shape: the access token goes in
 * the query string, while the image and two limits go as form fields. The token call sends only
 * query parameters. Which host a call reaches depends on the base URL of the Retrofit instance
 * that creates the interface.
 */
package com.brivenor.zbqstcps.net

import com.brivenor.zbqstcps.model.OcrBran
import com.brivenor.zbqstcps.model.OcrResultBean
import com.brivenor.zbqstcps.model.SessionBean

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface BaiduOcrApi {
    @FormUrlEncoded
    @POST("animal")
    fun ocrAnimal(
        @Query("access_token") accessToken: String,
        @Field("image") image: String,
        @Field("top_num") top_num: Int = 6,
        @Field("baike_num") baike_num: Int = 1
    ): Single<OcrResultBean<OcrBran>>

    @FormUrlEncoded
    @POST("classify/ingredient")
    fun ocrFruitsVegetables(
        @Query("access_token") accessToken: String,
        @Field("image") image: String,
        @Field("top_num") top_num: Int = 6,
        @Field("baike_num") baike_num: Int = 1
    ): Single<OcrResultBean<OcrBran>>

    @FormUrlEncoded
    @POST("car")
    fun ocrCar(
        @Query("access_token") accessToken: String,
        @Field("image") image: String,
        @Field("top_num") top_num: Int = 6,
        @Field("baike_num") baike_num: Int = 1
    ): Single<OcrResultBean<OcrBran>>

    @FormUrlEncoded
    @POST("plant")
    fun ocrPlant(
        @Query("access_token") accessToken: String,
        @Field("image") image: String,
        @Field("top_num") top_num: Int = 6,
        @Field("baike_num") baike_num: Int = 1
    ): Single<OcrResultBean<OcrBran>>


    @POST("token")
    fun getAccessToken(
        @Query("grant_type") grantType: String,
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String
    ): Single<SessionBean>
}
