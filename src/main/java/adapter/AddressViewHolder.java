/*
 * Holds the inflated address-selection row binding, whose root becomes the recycled item view.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivenor.zbqstcps.databinding.ItemSelectAddressBinding;

public final class AddressViewHolder extends RecyclerView.ViewHolder {
    public final ItemSelectAddressBinding binding;

    public AddressViewHolder(ItemSelectAddressBinding itemSelectAddressBinding) {
        super(itemSelectAddressBinding.getRoot());
        this.binding = itemSelectAddressBinding;
    }
}
