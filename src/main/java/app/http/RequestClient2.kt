/*
 * Holds shared settings and one lazily built CommonApi for the app, and builds Retrofit services
 * on demand. getClient creates that instance on its first call from baseUrl as it stands at that
 * moment, so baseUrl must be set before then; later changes to baseUrl do not reach the cached
 * instance.
 */
package app.http

import com.fentetix.common.base.AhfwApplication
import app.config.AppConfig
import app.core.AppLog
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RequestClient2 {
    var application: AhfwApplication? = null
    @JvmField
    var baseUrl: String = ""
    var funcBaseUrl: String = ""
    var logTag: String = ""

    fun getClient(): CommonApi = clientLazy.value


    /**
     * Kotlin's default lazy is synchronized, and if createService throws, nothing is cached and
     * the next getClient call tries again.
     */
    private val clientLazy: Lazy<CommonApi> =
        lazy { createService(CommonApi::class.java, this.baseUrl) }

    /**
     * Each call builds a new OkHttpClient, and bodies are logged through NetworkLogger only when
     * AppConfig.debugFlag is set. Retrofit throws if baseUrl does not parse as an HTTP URL.
     * Scalars is added before Gson, so plain strings and primitives are converted by it before
     * Gson is tried.
     */
    @JvmStatic
    fun <T> createService(serviceClass: Class<T>, baseUrl: String): T {
        AppLog.infoTagged("BaseRequestClient", "baseUrl:" + baseUrl)

        // 构建OkHttpClient
        val level = if (AppConfig.debugFlag) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        val httpLoggingInterceptor: HttpLoggingInterceptor =
            HttpLoggingInterceptor(NetworkLogger()).also { it.level = level }

        val clientBuilder = OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)

        // 构建Retrofit
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(clientBuilder.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(serviceClass)
    }
}
