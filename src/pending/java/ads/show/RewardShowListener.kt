/*
 * Passes reward-video load errors to the RewardAdManager's load callback, then files an error
 * report tagged "reward" with the SDK code and message, sending an empty string when the message
 * is null.
 */
package ads.show

import ads.sdk.RewardVideoInteractionListener
import ads.sdk.RewardVideoLoadListener
import app.core.AppLog
import app.deviceid.ReportClient

class RewardShowListener(val owner: RewardAdManager) :
    RewardVideoLoadListener, RewardVideoInteractionListener {

    override fun onError(code: Int, msg: String?) {
        AppLog.infoTagged("MedRewardShow", "onError code = " + code + " msg = " + msg)
        owner.adLoadCallBack.onFailed(msg)

        ReportClient(owner.context, 14).reportError(
            code,
            "reward",
            msg ?: "",
            owner.codeId
        )
    }
}
