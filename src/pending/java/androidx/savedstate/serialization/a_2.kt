package androidx.savedstate.serialization

import androidx.lifecycle.viewmodel.CreationExtrasKt
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.core.AppLog
import com.fentetix.common.model.ResultBean
import com.fentetix.common.ui.login.LoginActivity
import com.fentetix.common.ui.splash.AhfwSplashActivity
import dc.q_2
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kb.f
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import okio.internal.ZipFilesKt
import zb.i_2
import hb.v_2

/**
 * The constructor's second argument is discarded. Any index not listed returns whether the
 * argument is null.
 */
class a_2(val index: Int) : Function1<Any?, Any?> {

	constructor(index: Int, value: Any?) : this(index)

	override fun invoke(it: Any?): Any? {
		return when (index) {
			0 -> SavedStateConfigurationKt.a(it as List<*>)
			1 -> SavedStateConfiguration_androidKt.a(it as List<*>)
			2 -> LoginActivity.handleSubmitError(it as Throwable)
			3 -> AhfwSplashActivity.onRefreshOaid(it as String)
			4 -> {
				val element = it as f
				// Returns null instead of throwing when the element is not a q_2.
				element as? q_2
			}
			5 -> CreationExtrasKt.a(it as MutableCreationExtras)
			6 -> ResourceFileSystem.a(it as ZipEntry)
			7 -> ZipFilesKt.b(it as ZipEntry)
			8 -> {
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
				val pair = it as gb.f
				"${pair.a}=${pair.b}"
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
			21 -> {
				val classes = it as i_2
				classes.iterator()
			}
			22 -> {
				val name = it as v_2
				name.b
			}
			else -> it == null
		}
	}
}
