/*
 * Fills ItemQiShouMyOrderListBinding rows from the mutable `orders` list. Each row shows places,
 * goods, weight, fee, distance, note, price, pickup time and a status label. Callers change
 * `orders` directly and must notify the adapter. A row click goes to a ClickHandler built from
 * this adapter, the item, its position and code 2.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.support.InsetsAndResultListener
import app.text.StringUtils2
import app.ui.handlers.ClickHandler
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ItemQiShouMyOrderListBinding
import com.brivenor.zbqstcps.model.DeliveryOrderListItem

class DeliveryOrderAdapter() : RecyclerView.Adapter<QiShouMyOrderViewHolder>() {

    val orders = ArrayList<DeliveryOrderListItem>();
    @JvmField
    var listener: InsetsAndResultListener? = null;

    override fun getItemCount(): Int {
        return orders.size;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QiShouMyOrderViewHolder {
        val binding = ItemQiShouMyOrderListBinding.inflate(LayoutInflater.from(parent.context), parent, false);
        return QiShouMyOrderViewHolder(binding);
    }

    override fun onBindViewHolder(holder: QiShouMyOrderViewHolder, position: Int) {
        val item = orders[position]

        holder.binding.run {
            // Type 2 has its own icon, while 1 and every other value share one.
            ivType.setImageResource(if (item.delivery_type == 1) R.mipmap.tc45 else if (item.delivery_type == 2) R.mipmap.tc46 else R.mipmap.tc45);
            // Only type 2 swaps an empty start place for a fixed label.
            tvStartPlace.setText(if (item.delivery_type == 2 && StringUtils2.isEmpty(item.start_place)) "就近购买" else item.start_place);
            tvEndPlace.setText(item.end_place);
            // The goods label falls back from goods_type to goods, then to fixed text when both
            // are empty.
            var goodsType = item.goods_type;
            if (StringUtils2.isEmpty(goodsType)) {
                goodsType = item.goods;
                if (StringUtils2.isEmpty(goodsType)) {
                    goodsType = "其他";
                }
            }
            tvWplx.setText(goodsType);
            tvYgzl.setText(item.goods_weight + "kg");
            tvFee.setText("￥" + item.order_fee);
            tvZlc.setText(item.distance + "km");
            tvNote.setText(item.comment);
            tvPrice.setText(item.goods_price);
            tvQhTime.setText("取货时间：" + item.delivery_time);
            // Codes 0 to 5 map to labels, and any other code sets empty text, so a recycled row
            // keeps no stale status.
            tvStarts.setText(when (item.order_status) {
                0 -> "待付款";
                1 -> "待接单";
                2 -> "待取货";
                3 -> "配送中";
                4 -> "已完成";
                5 -> "已取消";
                else -> ""
            })

            root.setOnClickListener(ClickHandler(this@DeliveryOrderAdapter, item, position, 2))
        }
    }
}
