/*
 * Maps SparseArray events from the reward video layer onto RewardShowListener callbacks. apply
 * parses the array and reads the event code; show, close, reward and skip reach the holder's
 * adLoadCallBack.loader.listener, and show also logs and reports the eCPM of the ad on screen.
 * Other codes are only logged or read without effect, and apply always returns null.
 */
package com.lorradex.reward

import android.os.Bundle
import android.util.SparseArray
import com.lorradex.annotation.ConfigAnnotation
import com.lorradex.bridge.AdEventParser
import app.core.AppLog
import app.core.MmkvStore
import listener.StatTracker
import report.EcpmReporter
import ads.show.RewardShowListener
import java.util.function.Function

@ConfigAnnotation(values = [0, 1, 2342, 11])
class RewardAdCallback(@JvmField val rewardAd: StatTracker?) :
    Function<SparseArray<Any?>, Any?> {
    override fun apply(array: SparseArray<Any?>): Any? {
        if (rewardAd == null) return null
        val valueSet = AdEventParser.of(array).build()
        // the event code selects which callback is delivered
        when (valueSet.intValue(-99999987)) {
            121101 -> {
                // rewardAd is typed as StatTracker but must be a RewardShowListener here, or the
                // cast throws.
                val holder = (rewardAd as RewardShowListener).holder
                AppLog.debug("MedRewardShow", "onAdShow")
                // The eCPM block runs only when both the mediation manager and its showEcpm are
                // present; otherwise the show event only logs.
                val mediationManager = holder.rewardVideoAd?.mediationManager
                if (mediationManager != null && mediationManager.showEcpm != null) {
                    val showEcpm = mediationManager.showEcpm
                    val ecpm = showEcpm.ecpm
                    val sdkName = showEcpm.sdkName
                    val slotId = showEcpm.slotId
                    val channel = showEcpm.channel
                    AppLog.infoTagged("MedRewardShow", "\u5e7f\u544a\u7684\u4ee3\u7801\u4f4dID:" + slotId)
                    AppLog.infoTagged("MedRewardShow", "\u5c55\u793a\u5e7f\u544a\u7684adn\u540d\u79f0:" + sdkName)
                    AppLog.infoTagged("MedRewardShow", "\u5c55\u793a\u5e7f\u544a\u7684\u4ef7\u683c:" + ecpm)
                    AppLog.infoTagged("MedRewardShow", "\u6e20\u9053:" + channel)
                    // The listener receives the eCPM first, then the report is sent under the type
                    // "reward"; a null sdkName, ecpm or slotId makes the !! throw before
                    // reporting.
                    holder.adLoadCallBack.loader.listener.onShowEcpm(ecpm)
                    EcpmReporter(holder.context, 14).report("reward", sdkName!!, ecpm!!, slotId!!, holder.codeId)
                }
            }

            121102 -> AppLog.debug("MedRewardShow", "onAdVideoBarClick")

            121103 -> {
                val holder = (rewardAd as RewardShowListener).holder
                AppLog.debug("MedRewardShow", "onAdClose")
                // Closing the ad reaches the listener as onFinish.
                holder.adLoadCallBack.loader.listener.onFinish()
            }

            121104 -> AppLog.debug("MedRewardShow", "onVideoComplete")

            121105 -> AppLog.debug("MedRewardShow", "onVideoError")

            121106 -> {
                // reward verification values are read but not used
                valueSet.booleanValue(0)
                valueSet.intValue(1)
                valueSet.stringValue(2)
                valueSet.intValue(3)
                valueSet.stringValue(4)
            }

            121107 -> {
                valueSet.booleanValue(0)
                valueSet.intValue(1)
                val bundle = valueSet.objectValue(
                    2,
                    Bundle::class.java
                )
                val holder = (rewardAd as RewardShowListener).holder
                // The flag is stored under onRewardArrived before the listener is notified, so it
                // is already set when the listener's onRewardArrived runs.
                MmkvStore.putBoolean("onRewardArrived", true)
                AppLog.debug("MedRewardShow", "onRewardArrived, extra: " + bundle?.toString())
                holder.adLoadCallBack.loader.listener.onRewardArrived()
            }

            121108 -> {
                val holder = (rewardAd as RewardShowListener).holder
                AppLog.debug("MedRewardShow", "onSkippedVideo")
                // Skipping reaches the listener as onSkipped, separate from the close event.
                holder.adLoadCallBack.loader.listener.onSkipped()
            }
        }
        return null
    }
}
