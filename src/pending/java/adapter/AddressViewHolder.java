package adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivenor.zbqstcps.databinding.ItemAddressBinding;

/**
 * Holds the inflated address item binding for one row.
 */
public final class AddressViewHolder extends RecyclerView.ViewHolder {
    public final ItemAddressBinding binding;

    public AddressViewHolder(ItemAddressBinding itemAddressBinding) {
        super(itemAddressBinding.getRoot());
        this.binding = itemAddressBinding;
    }
}
