/*
 * Creates and holds the service objects for the app server, the image-classification host, its
 * token host and an express API. Each base URL has a default that a stored MmkvStore value can
 * replace. The init block runs first: it chooses the server URL and builds a body-logging OkHttp
 * client, and instance uses both. The lazy services are built by RequestClient2 only on first
 * access.
 */
package com.brivenor.zbqstcps.net

import app.core.MmkvStore

import app.http.RequestClient2

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RequestClient {
    private val baseUrl: String
    private val okHttpClient: OkHttpClient

    /**
     * Passes RequestClient2.logTag, which init sets to the chosen server URL, in the argument slot
     * where the other services pass a base URL.
     */
    val serviceApi: ServerAPI by lazy {
        RequestClient2.createService(
            ServerAPI::class.java,
            RequestClient2.logTag
        )
    }

    val baiduOcrApi: BaiduOcrApi by lazy {
        RequestClient2.createService(
            BaiduOcrApi::class.java,
            MmkvStore.getString("baiduOcrBaseUrl", "https://aip.baidubce.com/rest/2.0/image-classify/v1/")
        )
    }

    /**
     * Uses the same interface as baiduOcrApi but is a separate instance, so the relative path
     * token is resolved against the OAuth base URL.
     */
    val baiduTokenApi: BaiduOcrApi by lazy {
        RequestClient2.createService(
            BaiduOcrApi::class.java,
            MmkvStore.getString("baiduTokenBaseUrl", "https://aip.baidubce.com/oauth/2.0/")
        )
    }

    init {
        var baseUrl = "https://server.example/"
        // Set before the stored value is checked, so logTag keeps the default when nothing is
        // saved.
        RequestClient2.logTag = baseUrl

        // a base URL saved in storage replaces the default one
        val saved = MmkvStore.getString("baseUrl", "")
        if (saved.isNotEmpty()) {
            baseUrl = saved
            RequestClient2.logTag = baseUrl
        }
        this.baseUrl = baseUrl

        okHttpClient = OkHttpClient.Builder()
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // BODY logs headers and full bodies of every call made through instance.
                    level = HttpLoggingInterceptor.Level.BODY
                }).build()
    }

    /**
     * Needs baseUrl and okHttpClient from init. Gson is registered before Scalars, so Gson is
     * tried first for each type.
     */
    val instance: ServerAPI by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ServerAPI::class.java)
    }

    /**
     * Calls createService and rereads jisuBaseUrl on every call, instead of caching the result
     * like the lazy properties.
     */
    fun getServiceApi2(): JisuAPI {
        return RequestClient2.createService(JisuAPI::class.java, MmkvStore.getString("jisuBaseUrl", "https://api.jisuapi.com/express/"))
    }
}
