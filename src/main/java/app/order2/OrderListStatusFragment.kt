/*
 * Lists the user's orders for the status passed in the arguments. initView sets up the
 * RecyclerView, its spacing and click callback, and the refresh listener, then posts countdownTask
 * to a main-thread Handler, and onDestroy removes that task. Each onResume fetches the list when a
 * userId is stored. fetchOrders sends success to OrderListStatusCallback kind 0 and errors to kind
 * 1.
 */
package app.order2

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback3.ForwardingConsumer
import app.config.AppConfig
import app.core.MmkvStore
import app.toast.CountdownTask
import adapter.OrderListAdapter
import com.fentetix.common.base.AhfwBaseFragment
import com.brivenor.zbqstcps.databinding.FragmentOrderListStatusBinding
import com.brivenor.zbqstcps.net.RequestClient
import com.brivenor.zbqstcps.ui.order.vm.OrderDetailViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import permission.PermissionUtils
import app.ui.dispatch.CallbackDispatcher
import utils.ViewUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * 按订单状态展示的订单列表。
 */
class OrderListStatusFragment : AhfwBaseFragment<FragmentOrderListStatusBinding, OrderDetailViewModel>(
    FragmentOrderListStatusBinding::inflate, OrderDetailViewModel::class.java
) {
    /**
     * Reading this before initView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: OrderListAdapter

    var countdownTask: CountdownTask? = null
    var status: Int  = -1
    var page = 1
    /**
     * Maps order_no to payment_countdown; OrderListStatusCallback kind 0 refills it.
     */
    val countdowns = ConcurrentHashMap<String, Int>()

    val handler = Handler(Looper.getMainLooper())

    override fun initData() {

    }

    /**
     * 界面初始化操作。
     */
    override fun initView() {
        // Bundle.getInt returns 0 when the key is absent, so -1 is used only when there are no
        // arguments at all.
        status = arguments?.getInt("status") ?: -1
        adapter = OrderListAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.addItemDecoration(OrderItemSpacingDecoration(this))
        adapter.listener = OrderListStatusCallback(this, 2)
        // 下拉刷新
        mBinding.swipeRefreshLayout.setOnRefreshListener(CallbackDispatcher<Any>(21, this))
        // 将任务投递到主线程执行
        countdownTask = CountdownTask(5, this)
        // The instance is kept in countdownTask so that onDestroy can remove it from this same
        // handler.
        countdownTask?.let { handler.post(it) }
    }

    /**
     * 返回时展示插屏广告。
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        showInteractionAd("detailBackInsert")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any still-pending post of the task from the main queue.
        countdownTask?.let {handler.removeCallbacks(it)}
    }

    override fun onResume() {
        super.onResume()
        // Without a stored userId above 0 the list is hidden and no request is sent.
        if (MmkvStore.getInt("userId") <= 0) {
            ViewUtils.hide(mBinding.recyclerView)
            ViewUtils.show(mBinding.emptyView)
            return
        }
        fetchOrders(false)
    }

    /**
     * 请求订单列表，showRefreshing 为 true 时显示刷新动画。
     */
    fun fetchOrders(showRefreshing: Boolean) {
        if (showRefreshing) {
            mBinding.swipeRefreshLayout.isRefreshing = true
        }
        // The request carries userId as text, the package name from AppConfig, page, a fixed 20,
        // the tab type and status.
        RequestClient.serviceApi.getUserOrderList(
            MmkvStore.getInt("userId").toString(),
            AppConfig.getPackageName2(requireContext()),
            page, 20, PermissionUtils.getTabType(),
            status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Runs after success or error, so the spinner stops whether or not this call
                // turned it on.
                mBinding.swipeRefreshLayout.isRefreshing = false
            }
            .subscribe(ForwardingConsumer(16, OrderListStatusCallback(this, 0)), ForwardingConsumer(17, OrderListStatusCallback(this, 1)))
    }
}
