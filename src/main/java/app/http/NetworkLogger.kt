/*
 * Receives each line that OkHttp's logging interceptor emits and relogs it by kind: request start
 * lines by method, selected headers, JSON bodies through BodyLogger, form data, and response
 * status lines graded by their text. Branches are tested top to bottom and the first match wins,
 * so their order decides the tag, level and title a line gets.
 */
package app.http

import app.core.AppLog
import okhttp3.logging.HttpLoggingInterceptor

private const val TAG = "NetworkLog"

/*
*     Http请求接口调用日志
* */
class NetworkLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        when {
            // 请求开始
            message.startsWith("--> POST") -> {
                // substring(8) cuts the 8-character "--> POST" prefix and leaves a space before
                // the URL; GET and PUT also cut at index 8, past their space, and DELETE cuts its
                // 10 characters.
                AppLog.infoTagged(TAG, "\uD83D\uDFE1 POST 请求: " + message.substring(8))
            }

            message.startsWith("--> GET") -> {
                AppLog.infoTagged(TAG, "\uD83D\uDD35 GET 请求: " + message.substring(8))
            }

            message.startsWith("--> PUT") -> {
                AppLog.infoTagged(TAG, "\uD83D\uDFE0 PUT 请求: " + message.substring(8))
            }

            message.startsWith("--> DELETE") -> {
                AppLog.infoTagged(TAG, "\uD83D\uDD34 DELETE 请求: " + message.substring(10))
            }

            message.startsWith("Content-Type:") -> {
                AppLog.printChunked(2, "\uD83D\uDCC4 $message", TAG, null)
            }

            message.startsWith("Content-Length:") -> {
                AppLog.printChunked(2, "\uD83D\uDCCF $message", TAG, null)
            }

            message.startsWith("Authorization:") -> {
                // 只保留前20个字符，保护隐私
                val maskedToken = message.substring(0, minOf(20, message.length)) + "..."
                AppLog.printChunked(2, "\uD83D\uDD10 $maskedToken", TAG, null)
            }

            // A body starting with { or [ at index 0 matches here and gets the request title,
            // before the trimmed check further down, so only lines with leading whitespace reach
            // the response-data branch.
            message.startsWith("{") || message.startsWith("[") -> {
                // 请求体
                BodyLogger.logFormatted("请求参数", message)
            }
            // 表单数据
            message.startsWith("Form") -> {
                AppLog.debugTagged(TAG, "\uD83D\uDCCB $message")
            }

            // 响应状态
            message.startsWith("<--") -> {
                // These tests search the whole status line, in this order: the text 200, then any
                // digit 4, then any digit 5.
                if (message.contains("200")) {
                    AppLog.infoTagged(TAG, "✅ 请求成功: $message")
                } else if (message.contains("4")) {
                    AppLog.printChunked(5, "❌ 客户端错误: $message", TAG, null)
                } else if (message.contains("5")) {
                    AppLog.errorTagged(TAG, "\uD83D\uDEA8 服务器错误: $message")
                } else {
                    AppLog.infoTagged(TAG, "\uD83D\uDCE1 响应: $message")
                }
            }
            // 响应体(JSON)，不单独记录
            message.startsWith("Response Body:") -> {
            }
            // 检查是否是JSON响应体
            message.trim().startsWith("{") || message.trim()
                .startsWith("[") -> {
                BodyLogger.logFormatted("响应数据", message.trim())
            }

            else -> {
                // 其他OkHttp日志
                AppLog.debugTagged(TAG, message)
            }
        }
    }
}
