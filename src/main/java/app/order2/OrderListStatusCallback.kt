/*
 * Turns order-list results and row clicks from OrderListStatusFragment into view updates and
 * navigation. kind picks the branch: 0 handles a response, 1 a failed request, and any other value
 * a tapped DeliveryOrderListItem. Kind 0 also rebuilds the fragment's countdowns map.
 */
package app.order2

import android.content.Intent
import android.view.View
import com.fentetix.common.model.ResultBean
import com.brivenor.zbqstcps.databinding.FragmentOrderListStatusBinding
import com.brivenor.zbqstcps.model.DeliveryOrderListData
import com.brivenor.zbqstcps.model.DeliveryOrderListItem
import com.brivenor.zbqstcps.ui.order.OrderDetailKeHuActivity
import com.brivenor.zbqstcps.ui.order.OrderDetailQiShouActivity
import permission.PermissionUtils

/**
 * 订单列表请求结果与条目点击的回调，按 kind 分派。
 */
class OrderListStatusCallback(private val fragment: OrderListStatusFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
            // A value that is not a ResultBean throws ClassCastException here.
            val response = value as ResultBean<DeliveryOrderListData>
            if (response.code == 200 && response.data != null) {
                val orders = response.data?.list ?: emptyList()
                // The items are replaced rather than appended, so each response shows only its own
                // orders.
                fragment.adapter.items.clear()
                fragment.adapter.items.addAll(orders)
                fragment.adapter.notifyDataSetChanged()

                // Only orders with order_status 0 and a payment_countdown above 0 get an entry,
                // keyed by order_no, so a later duplicate order_no overwrites an earlier one.
                fragment.countdowns.clear()
                orders.forEach { order ->
                    if (order.order_status == 0 && order.payment_countdown > 0) {
                        fragment.countdowns[order.order_no] = order.payment_countdown
                    }
                }
                if (orders.isEmpty()) {
                    fragment.mBinding.emptyView.visibility = View.VISIBLE
                    fragment.mBinding.recyclerView.visibility = View.GONE
                } else {
                    fragment.mBinding.recyclerView.visibility = View.VISIBLE
                    fragment.mBinding.emptyView.visibility = View.GONE
                }
            } else {
                // A code other than 200 or null data shows the empty view but leaves the old
                // adapter items in place.
                fragment.mBinding.emptyView.visibility = View.VISIBLE
                fragment.mBinding.recyclerView.visibility = View.GONE
            }
            }
            1 -> {
                // 请求失败
                fragment.mBinding.emptyView.visibility = View.VISIBLE
                fragment.mBinding.recyclerView.visibility = View.GONE
            }

            else -> {
            // 条目点击跳转到订单详情
            val item = value as DeliveryOrderListItem
            // Tab type "2" opens OrderDetailQiShouActivity; any other value opens
            // OrderDetailKeHuActivity.
            val cls = if (PermissionUtils.getTabType() == "2") {
                OrderDetailQiShouActivity::class.java
            } else {
                OrderDetailKeHuActivity::class.java
            }
            val intent = Intent(fragment.requireContext(), cls)
            intent.putExtra("order_no", item.order_no)
            fragment.startActivityForResult(intent, 100)
            }
        }
    }
}
