/*
 * Requests and shows one full-screen video ad for a code id. Progress is tracked in adState, and
 * the last failure message is kept for later show() calls. requestAd sets LOADING and either loads
 * right away when the SDK is ready or posts a ShowTimeoutChecker that polls until the SDK is ready
 * or the wait times out. show() needs fullScreenAd to be set and its mediation manager to be
 * ready. ON_DESTROY clears the callback, any pending poll and the ad.
 */
package ads.show

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ads.sdk.AdRequest
import ads.sdk.LoadStatus
import ads.sdk.SlotConfig
import ads2.AdLoadCallback
import app.core.AppLog
import com.adsdk.video.FullScreenVideoAd

class InterstitialAdManager(var codeId: String) : LifecycleObserver {

    /**
     * The ad is shown in activity. context is used to create the ad loader and for error reports.
     * Both must be set before loadAd or show runs.
     */
    lateinit var activity: AppCompatActivity
    lateinit var context: AppCompatActivity

    var adRequest: SlotConfig? = null
    var callback: AdLoadCallback? = null
    var fullScreenAd: FullScreenVideoAd? = null
    var adListener: InterstitialLoadListener? = null
    var errorMessage: String? = null
    var isShowingAd = false

    var adState = AdState.IDLE
    var logTag: String = ""

    /**
     * This main-looper handler runs the timeout checker, which reposts itself through it. The
     * posted checker is kept in timeoutTask so it can be removed later.
     */
    val handler = Handler(Looper.getMainLooper())
    var timeoutTask: ShowTimeoutChecker? = null

    fun loadAd() {
        // The code id is copied to a local first, because inside the apply block the name codeId
        // refers to the SlotConfig's own property.
        val id = codeId
        adRequest = SlotConfig().apply {
            codeId = id
            adCount = 1
            supportDeepLink = true
            supportRenderControl = false
            imageWidth = 640
            imageHeight = 320
            expressViewWidth = 0.0F
            expressViewHeight = 0.0F
            rewardName = null
            userId = "defaultUser"
            orientation = 1
            autoPlay = true
            mediaExtra = null
            rewardAmount = 0
            extraParams = null
            adId = null
            creativeId = null
            extInfo = null
            nativeAdType = 0
            bidAdm = null
            userData = null
            loadType = LoadStatus.LOAD
            mediationSlot = null
            durationSlotType = 0
        }
        val fullScreenVideoAdNative = AdRequest.instance.adManager().createAdNative(context)
        val adLoadCallBack = InterstitialLoadListener(this)
        adListener = InterstitialLoadListener(this)

        fullScreenVideoAdNative?.loadFullScreenVideoAd(adRequest, adLoadCallBack)
        AppLog.debugTagged("MedInterShow", "$logTag 加载插屏广告 into")
    }

    fun requestAd(tag: String) {
        adState = AdState.LOADING
        errorMessage = null
        AppLog.debugTagged("MedInterShow", "type:$tag")
        if (AdRequest.instance.isSdkReady()) {
            loadAd()
        } else {
            val startTime = SystemClock.elapsedRealtime()
            // Removing any earlier checker before posting a new one keeps repeated requests from
            // running two polling loops. The recorded start time begins the 5-second wait measured
            // by the checker.
            timeoutTask?.let(handler::removeCallbacks)
            timeoutTask = null
            AppLog.infoTagged("MedInterShow", "广告SDK未Ready，等待初始化完成后再请求广告")
            val task = ShowTimeoutChecker(this, startTime)
            timeoutTask = task
            handler.post(task)
        }
    }

    fun show() {
        if (fullScreenAd == null) {
            AppLog.infoTagged("MedInterShow", "请先加载广告或等待广告加载完毕后再调用show方法")
            // With no ad loaded, a stored failure message is passed to the callback again. If no
            // message is stored, the call only logs.
            errorMessage?.let { message ->
                callback?.onFailed(message)
            }
            return
        }
        // If the ad is loaded but not ready, the state stays as it is and the call only logs, so
        // the caller can call show() again later.
        if (fullScreenAd!!.mediationManager.isReady) {
            adState = AdState.SHOWING
            isShowingAd = false
            fullScreenAd!!.setFullScreenVideoAdInteractionListener(adListener)
            fullScreenAd!!.showFullScreenVideoAd(activity)
        } else {
            AppLog.infoTagged("MedInterShow", "video is not ready")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onStateChanged(owner: LifecycleOwner?, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_CREATE) {
            AppLog.infoTagged("MedInterShow", "on_start")
        } else if (event === Lifecycle.Event.ON_RESUME) {
            AppLog.debugTagged("MedInterShow", "onStateChanged: resume")
        } else if (event === Lifecycle.Event.ON_PAUSE) {
            AppLog.debugTagged("MedInterShow", "onStateChanged: pause")
        } else if (event === Lifecycle.Event.ON_DESTROY) {
            AppLog.debugTagged("MedInterShow", "interstitial onDestroy")
            isShowingAd = false
            callback = null
            errorMessage = null
            timeoutTask?.let(handler::removeCallbacks)
            timeoutTask = null

            if (fullScreenAd != null && fullScreenAd!!.mediationManager != null) {
                fullScreenAd!!.mediationManager.destroy()
            }
            fullScreenAd = null
            // A show that is in progress stays SHOWING; any other state is reset to IDLE.
            if (adState != AdState.SHOWING) {
                adState = AdState.IDLE
            }
        }
    }
}
