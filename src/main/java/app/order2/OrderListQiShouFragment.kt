/*
 * Shows the QiShou order list with three tabs. Each tab click goes to a TabClickListener with that
 * tab's index, and selectedTab and pageNum are the values loadOrders sends to the server.
 * loadOrders also runs on every onResume, so the list is fetched again whenever the fragment
 * returns to the front. Request results go to ResultCallback(5, this) on the main thread.
 */
package app.order2

import android.content.Intent
import android.view.View
import app.click.ResultCallback
import app.config.AppConfig
import app.core.MmkvStore
import app.support.InsetsAndResultListener
import app.touch.ScreenTouchListener
import app.ui.dispatch.CallbackDispatcher
import adapter.GrabOrderAdapter
import com.fentetix.common.base.AhfwBaseFragment
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.FragmentOrderListQiShouBinding
import com.brivenor.zbqstcps.net.RequestClient
import com.brivenor.zbqstcps.ui.order.vm.OrderDetailViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import utils.ViewUtils

/**
 * 骑手端订单列表，带 tab 切换
 */
class OrderListQiShouFragment : AhfwBaseFragment<FragmentOrderListQiShouBinding, OrderDetailViewModel>(
    FragmentOrderListQiShouBinding::inflate, OrderDetailViewModel::class.java
) {
    /**
     * Index of the highlighted tab, 0 to 2; loadOrders sends it as text, so tab 1 is sent as "1".
     */
    var selectedTab = 0
    var downX = 0f
    var downY = 0f
    var dragged = false
    // 订单列表适配器
    val adapter: GrabOrderAdapter by lazy { GrabOrderAdapter() }
    // 分页参数
    var pageNum = 1

    override fun initData() {

    }

    /**
     * 界面初始化操作
     */
    override fun initView() {
        // 设置设备ID
        mBinding.tvDeviceId.text = MmkvStore.getDeviceId()

        // Each listener carries the index that selectTab matches in its when cases.
        mBinding.tabAll.setOnClickListener(TabClickListener(this, 0))
        mBinding.tabBangSong.setOnClickListener(TabClickListener(this, 1))
        mBinding.tabBangMai.setOnClickListener(TabClickListener(this, 2))

        mBinding.llOrderList.adapter = adapter
        adapter.listener = InsetsAndResultListener(this)
        mBinding.tvTitle.setOnClickListener(NoOpClickListener())

        mBinding.swipeRefreshLayout.setOnRefreshListener(CallbackDispatcher<Any>(20, this))
        mBinding.ivFloatMyOrder.setOnTouchListener(ScreenTouchListener(3, this))
    }

    /**
     * Resets all three tabs to grey text on white, then paints only the chosen tab white on the
     * main colour. An index outside 0..2 leaves no tab highlighted. TabClickListener reloads the
     * list after it.
     */
    fun selectTab(tabIndex: Int) {
        selectedTab = tabIndex
        mBinding.run {
            tabAll.setTextColor(requireContext().getColor(R.color.color_777777))
            tabBangSong.setTextColor(requireContext().getColor(R.color.color_777777))
            tabBangMai.setTextColor(requireContext().getColor(R.color.color_777777))

            tabAll.shapeDrawableBuilder.setSolidColor(resources.getColor(R.color.white)).intoBackground()
            tabBangSong.shapeDrawableBuilder.setSolidColor(resources.getColor(R.color.white)).intoBackground()
            tabBangMai.shapeDrawableBuilder.setSolidColor(resources.getColor(R.color.white)).intoBackground()

            when (tabIndex) {
                0 -> {
                    tabAll.setTextColor(requireContext().getColor(R.color.white))
                    tabAll.shapeDrawableBuilder.setSolidColor(resources.getColor(R.color.feature_main)).intoBackground()
                }
                1 -> {
                    tabBangSong.setTextColor(requireContext().getColor(R.color.white))
                    tabBangSong.shapeDrawableBuilder.setSolidColor(resources.getColor(R.color.feature_main)).intoBackground()
                }
                2 -> {
                    tabBangMai.setTextColor(requireContext().getColor(R.color.white))
                    tabBangMai.shapeDrawableBuilder.setSolidColor(resources.getColor(R.color.feature_main)).intoBackground()
                }
            }
        }
    }

    /**
     * Fetches the orders for the current tab and page, but only when MmkvStore holds a userId
     * above 0.
     */
    fun loadOrders() {
        // 未登录时显示空视图
        if (MmkvStore.getInt("userId") <= 0) {
            mBinding.mEmpty.visibility = View.VISIBLE
            ViewUtils.hide(mBinding.llOrderList)
            return
        }
        // The request carries userId as text, pageNum, a fixed 20, selectedTab as text, the
        // package name and the channel name from AppConfig.
        RequestClient.serviceApi.getOrderList(
            MmkvStore.getInt("userId").toString(),
            pageNum,
            20,
            selectedTab.toString(),
            requireContext().packageName,
            AppConfig.getChannelName(requireContext())
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs after success or error, so the pull-to-refresh spinner always
                // stops.
                mBinding.swipeRefreshLayout.isRefreshing = false
            }
            .subscribe(ResultCallback(5, this))
    }

    /**
     * 返回时展示插屏广告
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        showInteractionAd("detailBackInsert")
    }
    override fun onResume() {
        super.onResume()

        // When the fragment returns from another activity, onActivityResult runs before this, so
        // the ad call happens before the reload.
        loadOrders()
    }
}
