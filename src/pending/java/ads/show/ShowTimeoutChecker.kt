/*
 * Polls every 100 ms on the manager's handler while an interstitial request waits for the SDK. It
 * stops quietly once the manager is no longer LOADING, and loads the ad once the SDK is ready.
 * After 5000 ms it marks the request FAILED, notifies the callback and reports error code -1.
 */
package ads.show

import android.os.SystemClock
import ads.sdk.AdRequest
import app.core.AppLog
import app.deviceid.ReportClient

class ShowTimeoutChecker(
    val owner: InterstitialAdManager,
    val startTime: Long
) : Runnable {
    override fun run() {
        if (owner.adState != AdState.LOADING) {
            owner.timeoutTask = null
            return
        }

        if (AdRequest.instance.isSdkReady()) {
            owner.timeoutTask = null
            AppLog.infoTagged("MedInterShow", "广告SDK已Ready，开始请求插屏广告")
            owner.loadAd()
            return
        }

        // For a start time of 1000 ms, a run at 6000 ms times out, while a run at 5999 ms posts
        // itself again.
        if (SystemClock.elapsedRealtime() - startTime >= 5_000L) {
            owner.timeoutTask = null

            AppLog.infoTagged("MedInterShow", "广告SDK未Ready，等待初始化超时")

            owner.adState = AdState.FAILED
            owner.errorMessage = "广告SDK未Ready，等待初始化超时"
            owner.isShowingAd = false

            owner.callback?.onFailed(
                "广告SDK未Ready，等待初始化超时"
            )

            ReportClient(owner.context, 14).reportError(
                -1,
                "interstitial",
                "广告SDK未Ready，等待初始化超时",
                owner.codeId
            )

            return
        }

        owner.handler.postDelayed(this, 100L)
    }
}
