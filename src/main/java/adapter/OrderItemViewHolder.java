/*
 * Keeps the order list row binding, whose root is the item view, and a reference to the order
 * adapter that created it.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivenor.zbqstcps.databinding.ItemOrderListNewBinding;

public final class OrderItemViewHolder extends RecyclerView.ViewHolder {
    public final OrderListAdapter presenter;
    public final ItemOrderListNewBinding binding;

    public OrderItemViewHolder(OrderListAdapter orderListAdapter, ItemOrderListNewBinding itemOrderListNewBinding) {
        super(itemOrderListNewBinding.getRoot());
        this.presenter = orderListAdapter;
        this.binding = itemOrderListNewBinding;
    }
}
