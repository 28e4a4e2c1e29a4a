/*
 * Turns raw splash ad events, delivered as a SparseArray, into calls on the SplashShowListener
 * held in callback. apply parses the array, reads an action code and handles show, click and
 * close; any other code, or a null callback or array, is ignored. On show it logs and reports the
 * eCPM, then fires onStart. On close it marks the ad SHOWN, fires onAdFinish, clears the container
 * and releases the ad.
 */
package com.lorradex.splashcallback

import admanager.AdStatus
import admanager.SplashAdInfo
import android.util.SparseArray
import com.lorradex.annotation.ConfigAnnotation
import com.lorradex.event.AdEventParser
import com.lorradex.kwh.AdResultMapper
import com.lorradex.kwh.MediationAdWrapper
import app.core.AppLog
import listener.AccountkeepCallback
import app.deviceid.ReportClient
import splashlistener.SplashShowListener
import java.util.function.Function

@ConfigAnnotation(values = [0, 1, 92, 11])
open class SplashAdDispatcher(@JvmField val callback: AccountkeepCallback?) : Function<SparseArray<Any?>?, Any?> {

    /**
     * Each handled action casts callback to SplashShowListener, so any other callback type throws
     * ClassCastException.
     */
    override fun apply(launchQueue: SparseArray<Any?>?): Any? {
        if (callback != null) {
            launchQueue?.let {
                val event = AdEventParser.parse(it).toValueSet()
                // The action code comes from a fixed key of the parsed values; key 0 holds the ad
                // object and key 1 holds the close type.
                val action = event.intValue(-99999987)
                when (action) {
                    // 开屏广告展示
                    111101 -> {
                        val buffer = event.objectValue(0, Any::class.java)
                        val model = AdResultMapper.map(buffer)
                        val adWrapper = MediationAdWrapper(model)
                        val listener = callback as SplashShowListener
                        val splashInfo = listener.splashInfo
                        val tag = splashInfo.tag
                        AppLog.debugTagged(tag, splashInfo.adName + " splash show")
                        val mediationManager = adWrapper.mediationManager
                        // The report is sent only when the mediation manager has a shown-eCPM
                        // record. sdkName, ecpm and slotId must then be non-null, because the !!
                        // below throws otherwise.
                        if (mediationManager != null && mediationManager.showEcpm != null) {
                            val showEcpm = mediationManager.showEcpm
                            val ecpm = showEcpm.ecpm
                            val sdkName = showEcpm.sdkName
                            val slotId = showEcpm.slotId
                            val channel = showEcpm.channel
                            AppLog.debugTagged(tag, "\u5e7f\u544a\u7684\u4ee3\u7801\u4f4dID:$slotId")
                            AppLog.debugTagged(tag, "\u5c55\u793a\u5e7f\u544a\u7684adn\u540d\u79f0:$sdkName")
                            AppLog.debugTagged(tag, "\u5c55\u793a\u5e7f\u544a\u7684\u4ef7\u683c:$ecpm")
                            AppLog.debugTagged(tag, "\u6e20\u9053:$channel")
                            // The eCPM, SDK name and slot are sent under the "splash" kind
                            // together with this ad's adId.
                            val reportClient = ReportClient(splashInfo.ctx, 14)
                            reportClient.reportEcpm("splash", sdkName!!, ecpm!!, slotId!!, splashInfo.adId)
                        }
                        val showRequest = listener.showRequest
                        // Tells the show request's AdListener that the ad started, after the
                        // report call has returned.
                        showRequest.listener.onStart()
                        AppLog.debugTagged(showRequest.manager.tag, showRequest.position + " start")
                    }

                    // 开屏广告点击
                    111102 -> {
                        val buffer = event.objectValue(0, Any::class.java)
                        val model = AdResultMapper.map(buffer)
                        MediationAdWrapper(model)
                        val listener = callback as SplashShowListener
                        val splashInfo = listener.splashInfo
                        AppLog.debugTagged(splashInfo.tag, splashInfo.adName + " splash click")
                        return null
                    }

                    // 开屏广告关闭，closeType：1 跳过，2 倒计时结束，3 点击跳转
                    111103 -> {
                        val buffer = event.objectValue(0, Any::class.java)
                        val model = AdResultMapper.map(buffer)
                        val adWrapper = MediationAdWrapper(model)
                        // Values outside 1 to 3 skip the logs below but still go through every
                        // finish step.
                        val closeType = event.intValue(1)
                        val listener = callback as SplashShowListener
                        val splashInfo = listener.splashInfo
                        val tag = splashInfo.tag
                        if (closeType == 1) {
                            AppLog.debugTagged(tag, splashInfo.adName + ":\u5f00\u5c4f\u5e7f\u544a\u70b9\u51fb\u8df3\u8fc7")
                        } else if (closeType == 2) {
                            AppLog.debugTagged(tag, splashInfo.adName + " \u5f00\u5c4f\u5e7f\u544a\u70b9\u51fb\u5012\u8ba1\u65f6\u7ed3\u675f")
                        } else if (closeType == 3) {
                            AppLog.debugTagged(tag, splashInfo.adName + " \u70b9\u51fb\u8df3\u8f6c")
                        }
                        // The ad is marked SHOWN before the listener runs, so code reacting to
                        // onAdFinish already sees it as used.
                        splashInfo.status = AdStatus.SHOWN
                        val showRequest = listener.showRequest
                        AppLog.debugTagged(showRequest.manager.tag, showRequest.position + " finish")
                        // The listener hears about the finish before the container is emptied and
                        // the ad released. For example, closeType 2 is logged, passed to
                        // onAdFinish, and only then are the views removed.
                        showRequest.listener.onAdFinish(closeType)
                        showRequest.container.removeAllViews()
                        SplashAdInfo.releaseAd(adWrapper)
                        return null
                    }
                }
            }
        }
        // Reached by the show action, unknown codes, a null callback or a null array; every path
        // through apply returns null.
        return null
    }
}
