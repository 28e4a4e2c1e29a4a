/*
 * Handles load errors for an InterstitialAdManager: marks it FAILED, stores the message for a
 * later show(), notifies the callback and sends an error report with the SDK's code.
 */
package ads.show

import ads.sdk.FullScreenVideoInteractionListener
import ads.sdk.FullScreenVideoLoadListener
import app.core.AppLog
import app.deviceid.ReportClient

class InterstitialLoadListener(val owner: InterstitialAdManager) :
    FullScreenVideoLoadListener, FullScreenVideoInteractionListener {

    override fun onError(code: Int, msg: String?) {
        AppLog.infoTagged("MedInterShow", "onError code = " + code + " msg = " + msg)
        owner.adState = AdState.FAILED
        owner.errorMessage = msg
        owner.isShowingAd = false

        owner.callback?.onFailed(msg)

        // A null message is reported as an empty string.
        ReportClient(owner.context, 14).reportError(
            code,
            "interstitial",
            msg ?: "",
            owner.codeId
        )
    }
}
