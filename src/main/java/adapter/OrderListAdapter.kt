/*
 * Binds the delivery orders of one status page, mapping order_status 0 to 5 to its Chinese label
 * and showing a pay countdown for unpaid orders. countdownMap is keyed by order_no and read only
 * at bind time, so the caller must replace it and rebind rows for the countdown to move. Clicks go
 * out through a ClickHandler built with the adapter, order, position and kind 3.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.ClickHandler
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ItemOrderListNewBinding
import com.brivenor.zbqstcps.model.DeliveryOrderListItem

/**
 * Rows of one order-status page. An unpaid order with an entry in `countdownMap` shows the
 * seconds left to pay; a click goes to `listener` through ClickHandler kind 3.
 */
class OrderListAdapter : RecyclerView.Adapter<OrderItemViewHolder>() {

    val items = ArrayList<DeliveryOrderListItem>()
    var listener: ((DeliveryOrderListItem) -> Unit)? = null
    /**
     * Seconds left per order_no; an order missing from the map shows no countdown even when
     * unpaid.
     */
    var countdownMap: Map<String, Int> = emptyMap()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder =
        OrderItemViewHolder(this, ItemOrderListNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.run {
            ivType.setImageResource(if (item.delivery_type == 2) R.mipmap.tc46 else R.mipmap.tc45)
            tvStartPlace.text = if (item.delivery_type == 2 && item.start_place.isEmpty()) "就近购买" else item.start_place
            tvEndPlace.text = item.end_place
            tvFee.text = "￥" + item.order_fee
            // Status codes outside 0 to 5 leave the label blank rather than failing.
            tvStarts.text = when (item.order_status) {
                0 -> "待付款"
                1 -> "待接单"
                2 -> "待取货"
                3 -> "配送中"
                4 -> "已完成"
                5 -> "已取消"
                else -> ""
            }
            // 125 seconds left shows "剩余支付时间 02:05".
            val seconds = countdownMap[item.order_no]
            // A map entry left for an order whose status is no longer 0 is ignored.
            if (item.order_status == 0 && seconds != null) {
                tvDjs.visibility = View.VISIBLE
                tvDjs.text = String.format("剩余支付时间 %02d:%02d", seconds / 60, seconds % 60)
            } else {
                // GONE is set explicitly because a recycled row may still show the countdown of an
                // order bound to it earlier.
                tvDjs.visibility = View.GONE
            }
            root.setOnClickListener(ClickHandler(this@OrderListAdapter, item, position, 3))
        }
    }
}
