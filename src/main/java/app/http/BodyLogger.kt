/*
 * Pretty-prints a JSON object or array body with four-space indents and logs it line by line under
 * a title; a null body or one that fails to parse is logged raw on a single line instead.
 */
package app.http

import app.core.AppLog
import org.json.JSONArray
import org.json.JSONObject

object BodyLogger {
    @JvmStatic
    fun logFormatted(title: String?, body: String?) {
        try {
            var formatted: String? = body
            // Only the first character is checked, so a body with leading whitespace skips
            // formatting and is logged as it is.
            if (body!!.startsWith("{")) {
                val obj = JSONObject(body)
                formatted = obj.toString(4)
            } else if (body.startsWith("[")) {
                val array = JSONArray(body)
                formatted = array.toString(4)
            }

            // 缩进显示
            AppLog.debugTagged("NetworkLog", "\uD83D\uDCE6 $title:")
            for (line in formatted!!.split("\n")) {
                AppLog.debugTagged("NetworkLog", "   $line")
            }
        } catch (e: Exception) {
            AppLog.debugTagged("NetworkLog", "\uD83D\uDCE6 $title (原始数据): $body")
        }
    }
}
