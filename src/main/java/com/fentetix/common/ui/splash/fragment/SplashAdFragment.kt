/*
 * Plays two splash ads in a row and then closes the app's task. initView creates one AdManager,
 * preloads both placements and shows the first ad in adFlFirst. An error or close on the first ad
 * leads to showSecondAd, which uses adFlSecond, and the second ad's end or error calls
 * finishAffinity. Each onStart hides the loading views.
 */
package com.fentetix.common.ui.splash.fragment

import adcallback.AdListener
import admanager.AdManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.core.AppLog
import com.fentetix.common.base.AhfwBaseFragment
import com.fentetix.common.base.AhfwViewModel
import com.fentetix.common.databinding.FragmentSplashAdBinding

class SplashAdFragment : AhfwBaseFragment<FragmentSplashAdBinding, AhfwViewModel>(
    FragmentSplashAdBinding::inflate,
    AhfwViewModel::class.java
) {
    /**
     * The same instance serves both ads; it is set in initView and destroyed in onDestroy.
     */
    private lateinit var splashManager: AdManager

    override fun initData() {
    }

    override fun initView() {
        // This throws if the fragment is not attached, so a detached call fails here before the
        // activity cast.
        requireContext()
        splashManager = AdManager(activity as AppCompatActivity)

        // 可在此 preload 广告位，加速后续展示
        splashManager.preload("exitSplashFirst")
        splashManager.preload("exitSplashSecond")
        // 弹出第一次开屏广告（退出开屏第一次）
        showAd()
    }

    private fun showAd() {
        // Both onError and onAdFinish move on to the second ad. onStart only hides the loading
        // views.
        splashManager.showSplashAd(mBinding.adFlFirst, "exitSplashFirst", object : AdListener {
            override fun onStart() {
                AppLog.infoTagged(TAG, "AdFirststart")
                //隐藏加载界面
                loadingDismiss()
            }

            fun onFinish() {
                AppLog.infoTagged(TAG, "showFirstAdsuccess")
            }

            override fun onError(s: String) {
                AppLog.infoTagged(TAG, "showFirstAdError:$s")
                //第一次开屏广告出错时，继续展示第二次开屏广告
                showSecondAd()
            }

            override fun onAdFinish(closeType: Int) {
                AppLog.infoTagged(TAG, "firstCloseType:$closeType")
                //第一次开屏广告点击倒计时结束或跳过广告时，继续展示第二次开屏广告
                showSecondAd()
            }
        })
    }


    /**
     * The first call to showSecondAd sets this flag. Any later call finishes the activities
     * instead of requesting again: for example, onError followed by onAdFinish gives one request
     * and then finishAffinity.
     */
    private var secondAdRequested = false
    private fun showSecondAd() {
        // 防止重复请求
        if (secondAdRequested) {
            // 已进入第二轮广告，直接关Activity
            activity?.finishAffinity()
            return
        }
        secondAdRequested = true
        splashManager.showSplashAd(mBinding.adFlSecond, "exitSplashSecond", object : AdListener {
            override fun onStart() {
                AppLog.infoTagged(TAG, "secondAdstart")
                //隐藏加载界面
                loadingDismiss()
            }

            fun onFinish() {
                AppLog.infoTagged(TAG, "showSecondAdsuccess")
                activity?.finishAffinity()
            }

            override fun onError(s: String) {
                AppLog.infoTagged(TAG, "showSecondAdError:$s")
                // Loading is hidden here too, because onStart may never have run when the second
                // ad fails.
                loadingDismiss()
                activity?.finishAffinity()
            }

            override fun onAdFinish(closeType: Int) {
                AppLog.infoTagged(TAG, "secondCloseType:$closeType")
                //第二次开屏广告点击倒计时结束或跳过广告时，关闭所有 Activity
                activity?.finishAffinity()
            }
        })
    }

    // 隐藏加载界面
    fun loadingDismiss(){
        mBinding.loading.visibility = View.GONE
        mBinding.progressBar.visibility = View.GONE
        mBinding.loadingText.visibility = View.GONE
    }

    override fun onDestroy() {
        splashManager.destroy()
        super.onDestroy()
    }
}
