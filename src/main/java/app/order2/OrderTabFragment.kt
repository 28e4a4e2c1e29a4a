/*
 * Hosts two child fragments in one container and shows exactly one of them. The choice depends on
 * the tab type from PermissionUtils. OrderListFragment is shown for "1", and
 * OrderListQiShouFragment for anything else, including null. The choice is made again on each
 * resume. Fragments are found by tag, or created, and then hidden or shown, so a tab-type change
 * switches the view without adding a duplicate.
 */
package app.order2

import com.fentetix.common.base.AhfwBaseFragment
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.FragmentOrderListBinding
import com.brivenor.zbqstcps.ui.order.vm.OrderDetailViewModel
import permission.PermissionUtils

class OrderTabFragment :
    AhfwBaseFragment<FragmentOrderListBinding, OrderDetailViewModel>(
        OrderListBindingInflater,
        OrderDetailViewModel::class.java,
    ) {

    /**
     * Cached references; they are null until first found by tag or created in showTab.
     */
    var listFragment: OrderListFragment? = null
    var qiShouFragment: OrderListQiShouFragment? = null

    override fun initView() {
        // initView sets the first tab, and onResume re-checks it in case the tab type changed
        // while away.
        val status = PermissionUtils.getTabType()
        showTab(status == "1")
    }

    override fun onResume() {
        super.onResume()
        val status = PermissionUtils.getTabType()
        showTab(status == "1")
    }

    override fun initData() {
    }

    fun showTab(isDispatcher: Boolean) {
        // After recreation the cached fields are null, but the fragment manager may still hold the
        // fragments. Looking them up by tag first prevents adding a second copy.
        if (listFragment == null) {
            listFragment = childFragmentManager.findFragmentByTag("order_tab_list") as? OrderListFragment
        }
        if (qiShouFragment == null) {
            qiShouFragment = childFragmentManager.findFragmentByTag("order_tab_detail") as? OrderListQiShouFragment
        }

        val ft = childFragmentManager.beginTransaction()

        // Both fragments are hidden first, then only the chosen one is shown or added, in the same
        // transaction.
        listFragment?.let {
            ft.hide(it)
        }
        qiShouFragment?.let {
            ft.hide(it)
        }
        if (isDispatcher) {
            if (listFragment == null) {
                listFragment = OrderListFragment()
                ft.add(R.id.fl_order_list_fragment_content, listFragment!!, "order_tab_list")
            } else {
                ft.show(listFragment!!)
            }

        } else {
            if (qiShouFragment == null) {
                qiShouFragment = OrderListQiShouFragment()
                ft.add(R.id.fl_order_list_fragment_content, qiShouFragment!!, "order_tab_detail")
            } else {
                ft.show(qiShouFragment!!)
            }
        }
        // This commit does not throw if the state is already saved; a transaction made then can be
        // lost on restore.
        ft.commitAllowingStateLoss()
    }
}
