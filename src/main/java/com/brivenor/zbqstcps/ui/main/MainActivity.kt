/*
 * Runs the main screen: a ViewPager2 of tab pages driven by a bottom tab bar, plus setup of the
 * location client kept on LocationManager. initView builds the tab views from MainViewModel's
 * parallel icon and title lists. handleIntent runs from initData and again from onNewIntent, and
 * moves pager and tab bar to the same index so they stay in sync.
 */
package com.brivenor.zbqstcps.ui.main

import android.content.Intent
import app.core.AppLog
import app.core.PermissionHelper
import app.location.LocationManager
import app.callback.CallbackDispatcher
import com.fentetix.common.base.AhfwBaseMainActivity
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.brivenor.zbqstcps.databinding.ActivityMainBinding
import com.brivenor.zbqstcps.ui.main.vm.MainViewModel
import com.brivenor.zbqstcps.view.BottomTabView
import ui.ActivityMainBindingInflater
import ui.MultiPageAdapter

class MainActivity : AhfwBaseMainActivity<ActivityMainBinding, MainViewModel>(ActivityMainBindingInflater, MainViewModel::class.java)
{
	companion object
	{
		/**
		 * 默认 Tab 索引
		 */
		const val defaultTabIndex = 0
	}

	override fun initData()
	{
		super.initData()
		PermissionHelper.requestPermission(this, 18)
		// 处理 Intent 跳转参数
		handleIntent(intent)
	}

	override fun initView()
	{
		super.initView()
		// 初始化 ViewPager2
		val adapter = MultiPageAdapter(this, this, 0)
		mBinding.viewPager.setAdapter(adapter)
		// Keeping as many offscreen pages as there are fragments (four here) means no tab page is
		// torn down when the user switches away from it.
		mBinding.viewPager.setOffscreenPageLimit(mViewModel.fragments.size)
		// With swiping off, the page moves only when code sets it, as handleIntent does.
		mBinding.viewPager.setUserInputEnabled(false)
		// 初始化底部 Tab - 直接配置数据
		val bottomTab: BottomTabView = mBinding.bottomTab
		val normalIcons = mViewModel.unSelectTabImage
		val selectedIcons = mViewModel.selectTabImage
		val titles = mViewModel.tabTextList
		// Tab i uses normalIcons[i], selectedIcons[i] and titles[i], so a size mismatch throws
		// IllegalArgumentException here rather than an index error later.
		require(normalIcons.size == titles.size && selectedIcons.size == titles.size) {
			"normalIcons, selectedIcons and titles size must be equal"
		}
		bottomTab.icons = normalIcons
		bottomTab.selectedIcons = selectedIcons
		bottomTab.titles = titles
		// Clearing first keeps a repeated initView from appending a second set of tabs.
		bottomTab.removeAllViews()
		for (i in titles.indices)
		{
			bottomTab.addView(bottomTab.createTabView(i, titles[i]))
		}
		bottomTab.updateTabColors()
		mBinding.bottomTab.onTabSelected = CallbackDispatcher(12, this)
		// 初始化定位
		val locationAp = LocationManager.app
		// 隐式同意隐私政策
		AMapLocationClient.updatePrivacyAgree(locationAp, true)
		// Both privacy flags are set on the same context before the client is constructed on the
		// next line.
		AMapLocationClient.updatePrivacyShow(locationAp, true, true)
		LocationManager.locationClient = AMapLocationClient(locationAp)
		LocationManager.locationOption = AMapLocationClientOption().also {
			it.setNeedAddress(true)
		}
		LocationManager.locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
		LocationManager.locationClient?.setLocationOption(LocationManager.locationOption)
		AppLog.logAppInfo(this)
	}

	override fun onNewIntent(intent: Intent)
	{
		super.onNewIntent(intent)
		handleIntent(intent)
	}

	/**
	 * 处理 Intent 传递的跳转参数
	 * 支持的参数：
	 * - index: 目标 Tab 索引
	 * - navigateToOrder: 是否跳转到订单页面
	 */
	fun handleIntent(intent: Intent)
	{
		val index = intent.getIntExtra("index", defaultTabIndex)
		val navigateToOrder = intent.getBooleanExtra("navigateToOrder", false)
		// navigateToOrder overrides index: index=3 with navigateToOrder=true opens tab 1, and with
		// neither extra the default 0 is used.
		val targetIndex = if (navigateToOrder) 1 else index
		mBinding.viewPager.setCurrentItem(targetIndex, false)
		mBinding.bottomTab.setTabs(targetIndex)
	}
}
