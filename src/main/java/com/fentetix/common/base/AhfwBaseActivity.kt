/*
 * Base activity that inflates a ViewBinding, obtains a ViewModel scoped to the activity, and
 * applies status-bar styling. It then calls the subclass hooks initView and initData, in that
 * order. During onCreate it also creates a CompositeDisposable for the activity, stores it in
 * DisposableRegistry keyed by the activity, and attaches an ActivityDisposer observer to its
 * lifecycle. The remaining methods forward ad and toast requests to AdRegistry and ToastUtils,
 * with this activity as the context.
 */
package com.fentetix.common.base

import adcallback.AdCallback
import ads.AdMode
import ads.AdRegistry
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.callback.ActivityDisposer
import app.callback.DisposableRegistry
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.disposables.CompositeDisposable
import reward.RewardCallback
import app.toast.ToastUtils

/**
 * 通用基础 Activity：统一处理 ViewBinding、ViewModel 创建、沉浸式初始化。
 */
abstract class AhfwBaseActivity<VB : ViewBinding, VM : ViewModel>(
    private val vbInflate: (LayoutInflater) -> VB,
    private val vmClass: Class<VM>
) : AppCompatActivity() {

    /**
     * Both fields are assigned in onCreate before any hook runs; reading them earlier throws
     * because they are lateinit.
     */
    lateinit var mBinding: VB
    lateinit var mViewModel: VM

    /** 是否启用沉浸式全屏；默认启用，子类可覆写控制。 */
    open fun isImmersion(): Boolean = true

    /**
     * 状态栏颜色，默认白色，支持子类覆写。
     */
    @ColorRes
    open fun statusBarColorRes(): Int = android.R.color.white

    /** 返回 true 时不自动调用 setContentView。 */
    open fun beforeCreateView(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated even when beforeCreateView returns true, so a subclass that sets
        // its own content view can still use mBinding.
        mBinding = vbInflate(layoutInflater)
        // ViewModelProvider(this) scopes the view model to this activity, so the same instance
        // survives configuration changes.
        mViewModel = ViewModelProvider(this).get(vmClass)
        if (!beforeCreateView()) {
            setContentView(mBinding.root)
        }
        initImmersionBar()
        val disposable = CompositeDisposable()
        // The disposable is registered and observed before initView and initData run.
        DisposableRegistry.disposables[this] = disposable
        lifecycle.addObserver(ActivityDisposer(disposable, this))

        initView()
        initData()
    }

    private fun initImmersionBar() {
        // 全屏
        if(isImmersion()) {
            ImmersionBar.with(this).apply {
                statusBarDarkFont(true)
                init()
            }

        }else{
            ImmersionBar.with(this).apply {
                statusBarDarkFont(true)
                //修改状态栏颜色
                statusBarColorInt(ContextCompat.getColor(this@AhfwBaseActivity, statusBarColorRes()))
                fitsSystemWindows(true)
                init()
            }

        }
    }

    /** 简化初始化 View 的方法。 */
    abstract fun initView()

    /** 加载初始数据或注册监听。 */
    abstract fun initData()

    /** 显示激励视频。 */
    fun showRewardAd(sceneAlias: String, callback: (Boolean) -> Unit) {
        AdRegistry.showReward(this, sceneAlias, callback as RewardCallback)
    }

    /** 展示插屏并指定模式和可选回调。 */
    fun showInteractionAd(adType: String,mode: AdMode = AdMode.PRELOAD_REUSE,
                          callback: AdCallback? = null) {
        AdRegistry
            .showInteraction(this, adType,mode, callback)
    }

    /**
     * 展示插屏
     *
     * @param adType 广告类型标识
     */
    fun showInteractionAd(adType: String) {
        AdRegistry
            .showInteractionDefault(this, adType)
    }

    /** 展示 Banner 。 */
    fun showBannerAd(sceneAlias: String,fragmentLayout : FrameLayout) {
        AdRegistry
            .showBanner(this, fragmentLayout,sceneAlias)

    }
    /** 展示信息流 。 */
    fun showFeedAd(sceneAlias: String,fragmentLayout : FrameLayout,callback:(Boolean) -> Unit) {
        AdRegistry
            .showFeed(this, fragmentLayout,sceneAlias,callback)
    }

    /**
     * 展示 Toast 的封装
     */
    fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }

}
