/*
 * Turns the result of a function-config request into stored flags and a callback on AdSdkHelper. A
 * Throwable's text goes to onError. A ResultBean with code 200 stores every list item's state and
 * then calls onSuccess.
 */
package app.callback3

import android.util.Log
import app.ads2.AdSdkHelper
import com.fentetix.common.model.FuncData
import com.fentetix.common.model.ResultBean

// Mode 0 handles a request error, any other mode the function config result.
internal class PreConfigResultHandler(
    private val callback: AdSdkHelper,
    private val reporter: AdSdkHelper,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                val e = result as Throwable
                Log.d("PreConfigFactory", "data: $e")
                callback.onError(e.toString())
            }
            else -> {
                val data = result as ResultBean<FuncData>
                if (data != null && data.code == 200) {
                    data.data?.list?.forEach { item ->
                        val isEnable = item.status == 1
                        // Each item is written under two keys: its bare sceneAlias and the same
                        // alias prefixed with func_. Both get true only when status is 1, so alias
                        // x with status 2 sets x and func_x to false.
                        app.core.MmkvStore.putBoolean(item.sceneAlias, isEnable)
                        "func_${item.sceneAlias}".let { key ->
                            app.core.MmkvStore.putBoolean(key, isEnable)
                        }
                    }
                    callback.onSuccess()
                } else {
                    // Reached for any code other than 200; the server message is passed to onError
                    // unchanged.
                    val msg = data.msg
                    Log.i("PreConfigFactory", "请求失败: $msg")
                    val errorMsg = msg
                    callback.onError(errorMsg)
                }
            }
        }
    }
}
