/*
 * Logs rider 5502 in, sets the tab type to "2" and records one order he delivered for 5501. It
 * then opens his order list, switches to the completed tab and waits until the adapter holds that
 * order and the list has laid out one row. The row's status label is checked, and a tap must start
 * the detail screen. That screen is built from the captured intent and must load the same order
 * number.
 */
package com.brivenor.zbqstcps.ui.qishou

import android.app.Application
import android.widget.TextView
import adapter.DeliveryOrderAdapter
import com.brivenor.zbqstcps.AppStart
import com.brivenor.zbqstcps.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionUtils
import stubserver.AppServer
import stubserver.Riders

// The rider's own orders: the 已完成 tab lists what he delivered, and a row opens it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QiShouMyOrderListActivityTest {
    @Test
    fun completedTabListsTheDeliveredOrder() {
        AppServer.login(RuntimeEnvironment.getApplication(), 5502)
        // The stored tab type is set to "2" before the screen is built, which reads it at startup.
        PermissionUtils.setTabType("2")
        val no = Riders.delivered(5501, 5502)
        val screen = Robolectric.buildActivity(QiShouMyOrderListActivity::class.java).setup().get()
        screen.mBinding.tabCompleted.performClick()
        // The adapter comes from the screen's LiveData-style holder, and its orders list is what
        // the RecyclerView draws.
        val adapter = screen.adapter.value as DeliveryOrderAdapter
        AppStart.waitUntil { adapter.orders.any { it.order_no == no } }
        // Exactly one order is listed, and it has status 4.
        assertEquals(listOf(4), adapter.orders.map { it.order_status })
        // Data and layout are separate steps: the row exists only after the RecyclerView lays it
        // out.
        AppStart.waitUntil { screen.mBinding.rvOrderList.childCount == 1 }
        val row = screen.mBinding.rvOrderList.getChildAt(0)
        assertEquals("已完成", row.findViewById<TextView>(R.id.tv_starts)!!.text.toString())

        // A tap opens the rider's order screen (extra orderNo) on that order.
        row.performClick()
        // The tap starts the detail screen for a result, so the intent is taken from
        // nextStartedActivityForResult and replayed into a real activity.
        val detail = Robolectric.buildActivity(OrderListQiShouDetailActivity::class.java,
            shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
        AppStart.waitUntil { detail.mBinding.tvTitle.text.toString() == "订单详情-已完成" }
        assertEquals(no, detail.mBinding.tvOrderNo.text.toString())
    }
}
