/*
 * Receives native ad events and video media callbacks from the ad SDK in one object and forwards
 * the ones it handles to the owning GdtNativeAd. Exposure, click, video click, start, pause,
 * resume, completion and video error each call a matching handler on the owner. The remaining
 * callbacks have empty bodies, so they reach the owner only if code is added here.
 */
package ad.bridge;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

public final class AdEventListener implements NativeADEventListener, NativeADMediaListener {

    /**
     * Holder that receives every forwarded event; it is fixed at construction.
     */
    public final GdtNativeAd owner;

    /**
     * 构造
     *
     * @param o 提供的持有者
     */
    public AdEventListener(GdtNativeAd o) {
        owner = o;
    }

    /**
     * 广告曝光回调
     */
    @Override
    public void onADExposed() {
        owner.handleExposure();
    }

    /**
     * 广告点击回调
     */
    @Override
    public void onADClicked() {
        owner.handleClick();
    }

    @Override
    public void onADError(AdError error) {
    }

    @Override
    public void onADStatusChanged() {
    }

    /**
     * 视频被点击回调
     */
    @Override
    public void onVideoClicked() {
        // Video clicks go to the same handleClick as ad clicks, so the owner cannot tell the two
        // apart.
        owner.handleClick();
    }

    /**
     * 视频播放完成的回调
     */
    @Override
    public void onVideoCompleted() {
        owner.handleVideoComplete();
    }

    /**
     * 视频播放失败回调
     *
     * @param err 错误信息
     */
    @Override
    public void onVideoError(AdError err) {
        if (err != null) {
            // The SDK's own code and message are passed through unchanged.
            owner.handleError(err.getErrorCode(), err.getErrorMsg());
        } else {
            // A null error still reaches the owner, with the fixed code 80004, so every video
            // failure is reported.
            owner.handleError(80004, "error is null");
        }
    }

    /**
     * 视频结束加载的回调
     */
    @Override
    public void onVideoLoaded(int duration) {
    }

    /**
     * 视频加载中的回调
     */
    @Override
    public void onVideoLoading() {
    }

    /**
     * 视频暂停的回调
     */
    @Override
    public void onVideoPause() {
        owner.handlePause();
    }

    /**
     * 视频处于可播放状态的回调
     */
    @Override
    public void onVideoReady() {
    }

    /**
     * 视频恢复播放的回调
     */
    @Override
    public void onVideoResume() {
        owner.handleResume();
    }

    /**
     * 视频开始播放的回调
     */
    @Override
    public void onVideoStart() {
        owner.handleStart();
    }

    @Override
    public void onVideoStop() {
    }

    @Override
    public void onVideoInit() {
    }
}
