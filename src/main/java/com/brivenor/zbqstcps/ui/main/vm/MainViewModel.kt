/*
 * Holds the bottom-tab setup as four parallel lists, where position i in each list describes the
 * same tab. MainActivity requires the icon lists and the title list to be the same size.
 */
package com.brivenor.zbqstcps.ui.main.vm

import androidx.fragment.app.Fragment
import com.fentetix.common.base.AhfwViewModel
import com.brivenor.zbqstcps.R
import app.order2.OrderTabFragment
import home.CameraUtilsFragment
import home.HomeFragment
import home.MineFragment

class MainViewModel : AhfwViewModel()
{
	val unSelectTabImage = listOf(
		R.mipmap.ic_tab_unselect_1,
		R.mipmap.ic_tab_unselect_2,
		R.mipmap.ic_tab_unselect_3,
		R.mipmap.ic_tab_unselect_4
	)
	val selectTabImage = listOf(
		R.mipmap.ic_tab_select_1,
		R.mipmap.ic_tab_select_2,
		R.mipmap.ic_tab_select_3,
		R.mipmap.ic_tab_select_4
	)
	val tabTextList = listOf(
		"首页",
		"订单",
		"工具",
		"我的"
	)
	/**
	 * The fragment instances are created once for each ViewModel instance.
	 */
	var fragments: List<Fragment> = listOf(
		HomeFragment(),
		OrderTabFragment(),
		CameraUtilsFragment(),
		MineFragment()

	)
}
