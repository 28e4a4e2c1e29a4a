/*
 * Builds the customer's tabbed order pager: the adapter comes from MultiPageAdapter, and
 * TabLayoutMediator labels each tab from tabTitles by its position. tabTypes and tabTitles are
 * parallel arrays, so index i of each describes the same tab.
 */
package app.order2

import app.core.MmkvStore
import com.fentetix.common.base.AhfwBaseFragment
import com.fentetix.common.base.AhfwViewModel
import com.brivenor.zbqstcps.databinding.FragmentOrderListKeHuBinding
import com.google.android.material.tabs.TabLayoutMediator
import ui.MultiPageAdapter

/**
 * 客户端订单列表：每个 tab 一页 OrderListStatusFragment，按 tabTypes 中的状态请求订单
 */
class OrderListFragment : AhfwBaseFragment<FragmentOrderListKeHuBinding, AhfwViewModel>(
    FragmentOrderListKeHuBinding::inflate, AhfwViewModel::class.java
) {
    /**
     * order_status sent by each page. 2, 3 and 4 are the groups the rider's order list also asks
     * for (ongoing, completed, cancelled).
     */
    val tabTypes = intArrayOf(0, 1, 2, 3, 4)
    /**
     * This array must stay the same length as tabTypes. The mediator indexes it by tab position,
     * so a page without a title would throw ArrayIndexOutOfBoundsException.
     */
    val tabTitles = arrayOf("全部", "待付款", "进行中", "已完成", "已取消")

    override fun initView() {
        mBinding.tvDeviceId.text = MmkvStore.getDeviceId()
        mBinding.viewPager.adapter = MultiPageAdapter(this)
        // attach() comes after the adapter is set because the mediator reads the adapter's page
        // count to create the tabs.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    override fun initData() {
    }
}
