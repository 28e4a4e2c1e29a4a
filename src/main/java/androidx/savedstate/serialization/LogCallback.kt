/*
 * Single-argument callback whose index picks what to do with the value: log upload progress, log a
 * throwable under a fixed tag, log a failed ResultBean, or build key=value text from a Pair or a
 * map entry. Logging branches return what AppLog returns, the others Unit or the built string.
 * Every branch casts its argument first, so a value of the wrong type throws ClassCastException.
 */
package androidx.savedstate.serialization

import app.core.AppLog
import com.fentetix.common.model.ResultBean
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * The constructor's second argument is discarded. Any index not listed returns whether the
 * argument is null.
 */
class LogCallback(val index: Int) : Function1<Any?, Any?> {

	constructor(index: Int, value: Any?) : this(index)

	override fun invoke(it: Any?): Any? {
		return when (index) {
			8 -> {
				// Progress must arrive as a Long; a boxed Int fails the cast even for small
				// values.
				val fileSize = it as Long
				// Branches 8 and 9 log the same text, for example 42 gives "上传进度: 42%".
				AppLog.debug("上传进度: " + fileSize + "%")
			}
			9 -> {
				val progress = it as Long
				AppLog.debug("上传进度: $progress%")
			}
			10 -> {
				val error = it as Throwable
				Unit
			}
			11 -> {
				val result = it as ResultBean<*>
				Unit
			}
			12 -> {
				val error = it as Throwable
				AppLog.debugTagged("AdEvent", "adUploadError: " + error)
			}
			13 -> {
				val error = it as Throwable
				AppLog.debugTagged("AdEvent", "submitEventError: " + error)
			}
			14 -> {
				val result = it as ResultBean<*>
				// Only a code other than 200 is logged, and every result returns Unit.
				if (result.code != 200) AppLog.infoTagged("AppLog", "请求失败: " + result.msg)
				Unit
			}
			15 -> {
				val error = it as Throwable
				AppLog.debugTagged("AppLog", "time_error: " + error)
			}
			16 -> {
				val text = it as String
				Unit
			}
			17 -> {
				val value = it as Long
				Unit
			}
			18 -> {
				val pair = it as Pair<*, *>
				"${pair.first}=${pair.second}"
			}
			// Only the value is URL-encoded and the key is used as is. For example, key "q" and
			// value "a b" give "q=a+b". A value that is not a String throws ClassCastException.
			19 ->
				(it as Map.Entry<*, *>).key as String + "=" + URLEncoder.encode(
					it.value as String,
					StandardCharsets.UTF_8.name()
				)
			20 -> {
				val assetPath = it as String
				Unit
			}
			else -> it == null
		}
	}
}
