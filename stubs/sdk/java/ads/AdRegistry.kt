// Stand-in for the app's ad layer (the ad SDKs are not served): no ad is ever filled, so every
// callback hears "no ad" at once and the screen's flow goes on.
package ads

import adcallback.AdCallback
import android.app.Activity
import android.widget.FrameLayout
import reward.RewardCallback

object AdRegistry {
    const val NO_AD = "no ad"

    /** 激励视频：没有广告，不发奖励 */
    @JvmStatic
    fun showReward(activity: Activity, sceneAlias: String, callback: RewardCallback) {
        callback(false)
    }

    /** 插屏：没有广告，直接结束 */
    @JvmStatic
    fun showInteraction(activity: Activity, adType: String, mode: AdMode, callback: AdCallback?) {
        callback?.onError(NO_AD)
    }

    @JvmStatic
    fun showInteractionDefault(activity: Activity, adType: String) {
        showInteraction(activity, adType, AdMode.PRELOAD_REUSE, null)
    }

    /** Banner：容器保持为空 */
    @JvmStatic
    fun showBanner(activity: Activity, container: FrameLayout, sceneAlias: String) {
        container.removeAllViews()
    }

    /** 信息流：容器保持为空，回调 false */
    @JvmStatic
    fun showFeed(activity: Activity, container: FrameLayout, sceneAlias: String, callback: (Boolean) -> Unit) {
        container.removeAllViews()
        callback(false)
    }
}
