/*
 * Holds a native feed ad together with the screen and container that show it, and observes that
 * screen's lifecycle. After rendering, the render handler puts the ad view into flContent and
 * calls bindDislike. bindDislike attaches a dislike dialog built from the ad's filter words. When
 * the lifecycle reaches ON_DESTROY, the ad is destroyed.
 */
package ads.show

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ads.dialog.DislikeDialog
import ads.sdk.NativeAd
import ads.state.ExpressState
import ads2.AdLoadCallback
import app.core.AppLog
import app.support.AppServices

class FeedAdHolder : LifecycleObserver {

    var feedState: AppServices? = null
    var activity: AppCompatActivity? = null
    /**
     * Must be set before bindDislike runs, because the dialog is built on it. Reading it while
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var context: AppCompatActivity
    var codeId: String? = null
    var feedAd: NativeAd? = null
    lateinit var adLoadCallBack: AdLoadCallback
    lateinit var flContent: FrameLayout
    var dislikeCallback: ((Any?) -> Unit)? = null
    var feedRenderHandler: FeedRenderSuccessHandler? = null

    fun bindDislike(feedAd: NativeAd?) {
        AppLog.infoTagged("MedFeedShow", "bindDislike: 开始绑定不感兴趣逻辑")
        if (feedAd == null) return
        val dislikeInfo = (feedAd as NativeAd).dislikeInfo
        // If the dislike info is missing, or its word list is null or empty, the ad gets no
        // dialog.
        if (dislikeInfo == null || dislikeInfo.filterWords.isNullOrEmpty()) {
            AppLog.infoTagged("MedFeedShow", "bindDislike: 无不感兴趣选项数据")
            return
        }
        val dialog = DislikeDialog(context, dislikeInfo)
        dialog.dislikeListener = ExpressState(this, feedAd)
        feedAd.setDislikeDialog(dialog)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onStateChanged(owner: LifecycleOwner?, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_CREATE) {
            AppLog.infoTagged("MedFeedShow", "on_start")
        } else if (event === Lifecycle.Event.ON_RESUME) {
            AppLog.debugTagged("MedFeedShow", "onStateChanged: resume: ")
        } else if (event === Lifecycle.Event.ON_PAUSE) {
            AppLog.debugTagged("MedFeedShow", "onStateChanged: pause")
        } else if (event === Lifecycle.Event.ON_DESTROY) {
            AppLog.debugTagged("MedFeedShow", "feed onDestroy")
            if (feedAd != null) {
                feedAd!!.destroy()
            }
        }
    }
}
