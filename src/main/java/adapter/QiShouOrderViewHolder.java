/*
 * Wraps the rider order list item binding and uses its root as the row view.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivenor.zbqstcps.databinding.ItemOrderListQiShou2Binding;

public final class QiShouOrderViewHolder extends RecyclerView.ViewHolder {
    public final ItemOrderListQiShou2Binding binding;

    public QiShouOrderViewHolder(ItemOrderListQiShou2Binding itemOrderListQiShou2Binding) {
        super(itemOrderListQiShou2Binding.getRoot());
        this.binding = itemOrderListQiShou2Binding;
    }
}
