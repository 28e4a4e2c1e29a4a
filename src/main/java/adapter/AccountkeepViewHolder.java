/*
 * Row holder for the account list. The inflated item binding's root becomes the row view, and the
 * owning adapter is kept so bind code can reach it.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivenor.zbqstcps.databinding.LayoutAccountkeepItemBinding;

public final class AccountkeepViewHolder extends RecyclerView.ViewHolder {
    public final AccountkeepAdapter adapter;
    public final LayoutAccountkeepItemBinding binding;

    public AccountkeepViewHolder(AccountkeepAdapter accountkeepAdapter, LayoutAccountkeepItemBinding layoutAccountkeepItemBinding) {
        super(layoutAccountkeepItemBinding.getRoot());
        this.adapter = accountkeepAdapter;
        this.binding = layoutAccountkeepItemBinding;
    }
}
