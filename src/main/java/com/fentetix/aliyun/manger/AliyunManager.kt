/*
 * A new OSS client is built for every upload from the credentials and endpoint read from MmkvStore
 * at call time, so changed settings take effect on the next call. The file goes to a fixed bucket
 * under a random key. The SDK's progress, success and failure callbacks are relayed to the
 * caller's lambdas through main. init must run before any call that passes no context, because the
 * client then falls back to app.
 */
package com.fentetix.aliyun.manger

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.core.MmkvStore
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import java.io.File
import java.util.UUID

/**
 * 阿里云 OSS 上传。地址取设置 ossEndpoint（桶在路径里：<endpoint>/<bucket>/<key>），
 * 密钥取设置 ossAccessKeyId / ossAccessKeySecret。回调都在主线程。
 */
object AliyunManager {
    private const val BUCKET = "app-upload"
    private lateinit var app: Application
    /**
     * Posting through this handler is what moves every SDK callback onto the main thread.
     */
    private val main = Handler(Looper.getMainLooper())

    fun init(app: Application) {
        this.app = app
    }

    /** 上传一个文件：进度按百分比回调，成功回调文件的 URL，失败回调原因 */
    fun uploadFile(
        context: Context? = null,
        filePath: String,
        onProgress: (Long) -> Any? = {},
        onSuccess: (String) -> Any?,
        onFailure: (String) -> Any? = {},
    ) {
        val conf = ClientConfiguration()
        conf.isPathStyleAccessEnable = true
        val credentials = OSSPlainTextAKSKCredentialProvider(
            MmkvStore.getString("ossAccessKeyId", "none"),
            MmkvStore.getString("ossAccessKeySecret", "none")
        )
        val endpoint = MmkvStore.getString("ossEndpoint", "https://oss-cn-hangzhou.aliyuncs.com")
        val client = OSSClient(context ?: app, endpoint, credentials, conf)
        // The random UUID prefix stops uploads with the same file name under image/ from
        // overwriting one another.
        val key = "image/" + UUID.randomUUID() + "_" + File(filePath).name
        val request = PutObjectRequest(BUCKET, key, filePath)
        // The percentage uses Long integer division, so 512 of 2048 bytes posts 25. A zero total
        // is skipped to avoid dividing by zero.
        request.setProgressCallback { _, current, total ->
            if (total > 0) main.post { onProgress(current * 100 / total) }
        }
        client.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                val url = client.presignPublicObjectURL(BUCKET, key)
                main.post { onSuccess(url) }
            }

            override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                // The client error wins when both are present, and a fixed fallback text is sent
                // when neither carries a message.
                val reason = (clientException ?: serviceException)?.message ?: "upload failed"
                main.post { onFailure(reason) }
            }
        })
    }
}
