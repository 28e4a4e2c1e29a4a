/*
 * Creates an empty collection chosen by kind when Gson asks for one, and handles the result of an
 * app-info request by logging failures or storing the returned status and ICP number. The callback
 * methods ignore kind.
 */
package app.oaid

import com.fentetix.common.model.AppInfoBean
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor

import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap

import app.core.AppLog
import app.core.MmkvStore as KeyValueStore
import app.callback3.ResultCallback

// One handler type for several roles; the behaviour is selected by kind.
public class MultiTypeHandler(public val kind: Int) : ObjectConstructor<Any>, ResultCallback {

    @Override
    override fun construct(): Any {
        // Kind 2 gives a sorted set, kind 3 a concurrent sorted map, and any other value a
        // LinkedTreeMap.
        return when (this.kind) {
            2 -> TreeSet<Any>()
            3 -> ConcurrentSkipListMap<Any, Any>()
            else -> LinkedTreeMap<Any, Any>(true)
        }
    }

    @Override
    override fun onError(error: String) {
        AppLog.log("InitConfig", "getAppInfo error: " + error)
    }

    @Override
    override fun onFinish(data: Any?) {
        // The cast throws if data is null or not an AppInfoBean, so nothing is stored then.
        val bean = data as AppInfoBean
        val appStatus = bean.app_status
        KeyValueStore.putInt("appStatus", appStatus)
        val appIcpNum = bean.app_icp_num
        KeyValueStore.putString("appIcpNum", appIcpNum)
        // Logged only after both values are stored.
        AppLog.log("InitConfig", "getAppInfo success")
    }
}
