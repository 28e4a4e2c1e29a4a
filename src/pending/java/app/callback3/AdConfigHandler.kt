/*
 * Handles the ad-config response. On code 200 it stores each ad as JSON, plus the app info and
 * flags, in MmkvStore. It then either finishes init at once or configures and starts the ad SDK. A
 * non-200 code or a Throwable goes to listener.onInitError. The listener's target must be an
 * InitConfigHost and its context a Context, or the casts throw.
 */
package app.callback3

import android.content.Context
import android.os.SystemClock
import app.adcontroller.AdCustomController
import app.admanager.AdManagerHolder
import app.ads2.AdSdkHelper
import app.callback2.CallbackHolder
import app.core.AppLog
import app.core.MmkvStore
import app.calralin.InitConfigHost
import com.fentetix.common.model.AdData
import com.fentetix.common.model.ResultBean
import com.lorradex.av.s_2
import com.lorradex.fgj.wk
import j6.c0_2
import j6.d0_2
import j6.f0_2
import j6.m_2

// Mode 0 handles the ad config result, any other mode the request error.
internal class AdConfigHandler(
    private val callback: AdSdkHelper,
    private val listener: CallbackHolder,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                val data = result as ResultBean<AdData>
                if (data != null && data.code == 200) {
                    // Each ad is keyed by its scene_alias, so a later entry with the same alias
                    // overwrites an earlier one.
                    data.data?.let { adData ->
                        adData.adList.forEach { ad ->
                            MmkvStore.put(ad.scene_alias, MmkvStore.getGson().toJson(ad))
                        }
                        adData.appInfo?.let { appInfo ->
                            MmkvStore.putNonEmpty("adAppId", appInfo.csjAppId.toString())
                            MmkvStore.putNonEmpty("adAppName", appInfo.appName)
                        }
                        // Unlike the block above, this also runs when appInfo is null, and then
                        // writes null under appInfo.
                        adData.appInfo.let { info ->
                            if (info == null) {
                                MmkvStore.put("appInfo", null)
                            } else {
                                MmkvStore.put("appInfo", MmkvStore.getGson().toJson(info))
                            }
                        }
                        MmkvStore.put("isBlack", adData.isBlack)
                        MmkvStore.putBoolean("isShowAllAd", adData.adAllStatus)
                        AppLog.debugTagged("PreConfigFactory", "data:${data.data}")
                        AppLog.infoTagged("InitConfig", "get_codeConfig_succ")
                        // appStatus 1 overrides the server: isShowAllAd is forced to false in
                        // storage and locally. Otherwise the value just stored from adAllStatus is
                        // read back, so appStatus 0 with adAllStatus true gives true.
                        var isAllShowAd = MmkvStore.getInt("appStatus") == 1
                        if (isAllShowAd) {
                            MmkvStore.putBoolean("isShowAllAd", false)
                            isAllShowAd = false
                        } else {
                            isAllShowAd = MmkvStore.getBoolean("isShowAllAd", false)
                        }
                        val isInitAd = adData.isInitAd == true
                        AppLog.infoTagged("InitConfig", "isEnableInitAd:$isInitAd")
                        // Init is finished at once with code 2 only when both flags are false. If
                        // either is true, the ad SDK branch runs.
                        if (!isAllShowAd && !isInitAd) {
                            InitConfigHost.finishInit(listener.target as InitConfigHost, 2)
                        } else {
                            val host = listener.target as InitConfigHost
                            val context = listener.context as Context
                            val holder = host.adManager as AdManagerHolder
                            // The callback is set even when the SDK was already started, so every
                            // response replaces it.
                            holder.ttinitCallBack = AdManagerHolder(7, host)
                            // The ad SDK is configured and started only once.
                            if (!AdManagerHolder.inited) {
                                val appId = MmkvStore.getString("adAppId", "")
                                val appName = MmkvStore.getString("adAppName", "")
                                // Reads the isShowAllAd value stored above, which becomes
                                // config.b.
                                val useMediation = MmkvStore.getBoolean("isShowAllAd", true)
                                AdManagerHolder.isAdGetAppList = MmkvStore.getBoolean("isAdGetAppList", true)
                                AppLog.infoTagged("TTAdManagerHolder", "isUseMed $useMediation")
                                // The elapsed time before and after wk.bm is recorded in extra
                                // under csj_b_st_ts and csj_c_i_ts. That same map becomes
                                // config.a, which is read back below for live_init.
                                val startTime = SystemClock.elapsedRealtime()
                                val networkTypes = intArrayOf(4, 6)
                                val controller = AdCustomController()
                                val extra = HashMap<String, Any>()
                                extra["csj_b_st_ts"] = startTime
                                val config = m_2(0)
                                config.c = appId
                                config.d = appName
                                config.e = networkTypes
                                config.f = controller
                                config.b = useMediation
                                config.a = extra
                                wk.bm(context)
                                extra["csj_c_i_ts"] = SystemClock.elapsedRealtime()
                                d0_2.a = config
                                val current = d0_2.a
                                    ?: throw IllegalArgumentException("TTAdConfig is null, please check.")
                                f0_2.g(context)
                                // live_init is forwarded only when g_2.bm() returns false and the
                                // entry exists and is a Map.
                                if (!com.lorradex.ks.g_2.bm()) {
                                    val extras = current.a
                                    if (extras != null) {
                                        val liveInit = extras["live_init"]
                                        if (liveInit is Map<*, *>) {
                                            s_2.instance().setLiveInitExtra(liveInit as Map<String, Any>)
                                        }
                                    }
                                }
                                AppLog.infoTagged("TTAdManagerHolder", "start: ")
                                // Success is reported to the host's initCallback and inited is set
                                // before c0_2.a.bm is called, so any later response skips this
                                // block.
                                val startedCallback = holder.ttinitCallBack as AdManagerHolder
                                val startedHost = startedCallback.ttinitCallBack as InitConfigHost
                                AppLog.infoTagged("InitConfig", "init start")
                                startedHost.initCallback.onInitSuccess()
                                AdManagerHolder.inited = true
                                // An AdManagerHolder with code 5 wrapping the holder is the
                                // callback handed to the start call.
                                val startCallback = AdManagerHolder(5, holder)
                                if (d0_2.a == null) {
                                    throw IllegalArgumentException("TTAdConfig is null, please exec TTAdSdk.init before TTAdSdk.start.")
                                }
                                c0_2.a.bm(f0_2.d(), d0_2.a, startCallback)
                            }
                            AppLog.infoTagged("InitConfig", "initTTAdConfig")
                        }
                    }
                } else {
                    // Any code other than 200 ends init through onInitError with the server
                    // message.
                    val msg = data.msg
                    AppLog.infoTagged("PreConfigFactory", "请求失败: $msg")
                    val errorMsg = msg
                    listener.onInitError(errorMsg)
                }
            }
            else -> {
                val e = result as Throwable
                AppLog.debugTagged("PreConfigFactory", "data: $e")
                // A failed request reports the Throwable's text through the same onInitError path.
                listener.onInitError(e.toString())
            }
        }
    }
}
