package app.http

import com.fentetix.common.model.AdData
import com.fentetix.common.model.ResultBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit service of the ad configuration.
 */
interface AdRequest {
    @GET("ad/config")
    fun requestConfig(
        @Query("app_id") appId: String,
        @Query("channel") channel: String,
        @Query("version") version: String,
        @Query("device_id") deviceId: String,
        @Query("scene_alias") sceneAlias: String,
        @Query("token") token: String,
        @Query("user_id") userId: String,
        @Query("signature") signature: String
    ): Observable<ResultBean<AdData>>
}
