/*
 * Renders delivery orders for the rider's order hall: type icon, start and end places, goods type,
 * weight, fee, distance and pickup time, with units appended to the model's raw strings. Every
 * row's click goes to a ClickHandler built with the adapter, the order, its position and kind 4.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.support.InsetsAndResultListener
import app.ui.handlers.ClickHandler
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ItemOrderListQiShou2Binding
import com.brivenor.zbqstcps.model.DeliveryOrderListItem

/**
 * Rows of the rider's grab-order hall. `items` is filled from outside; a click opens the order
 * through ClickHandler kind 4, which reads the host fragment from `listener`.
 */
class GrabOrderAdapter : RecyclerView.Adapter<QiShouOrderViewHolder>() {

    /**
     * Mutable list that callers fill; changes show only once the adapter is notified.
     */
    val items = ArrayList<DeliveryOrderListItem>()
    var listener: InsetsAndResultListener? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QiShouOrderViewHolder =
        QiShouOrderViewHolder(ItemOrderListQiShou2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: QiShouOrderViewHolder, position: Int) {
        val item = items[position]
        holder.binding.run {
            // delivery_type 2 gets the tc46 icon; every other value, unknown ones included, falls
            // to tc45.
            ivType.setImageResource(if (item.delivery_type == 2) R.mipmap.tc46 else R.mipmap.tc45)
            // A buy order without a start place is bought wherever is nearest.
            tvStartPlace.text = if (item.delivery_type == 2 && item.start_place.isEmpty()) "就近购买" else item.start_place
            tvEndPlace.text = item.end_place
            // Goods type falls back to goods, then to 其他: goods_type "" with goods "Cake" shows
            // Cake, and both empty shows 其他.
            tvWplx.text = item.goods_type.ifEmpty { item.goods.ifEmpty { "其他" } }
            tvYgzl.text = item.goods_weight + "kg"
            tvFee.text = "￥" + item.order_fee
            tvZlc.text = item.distance + "km"
            tvQhTime.text = "取货时间：" + item.delivery_time
            root.setOnClickListener(ClickHandler(this@GrabOrderAdapter, item, position, 4))
        }
    }
}
