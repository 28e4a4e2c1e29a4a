/*
 * Holds the binding of one rider "my order" list row, whose root is the item view.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivenor.zbqstcps.databinding.ItemQiShouMyOrderListBinding;

public final class QiShouMyOrderViewHolder extends RecyclerView.ViewHolder {
    public final ItemQiShouMyOrderListBinding binding;

    public QiShouMyOrderViewHolder(ItemQiShouMyOrderListBinding itemQiShouMyOrderListBinding) {
        super(itemQiShouMyOrderListBinding.getRoot());
        this.binding = itemQiShouMyOrderListBinding;
    }
}
