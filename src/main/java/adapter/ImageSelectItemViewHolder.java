/*
 * Row holder for the image picker list. It keeps the item binding, whose root is the row view, and
 * the owning adapter for bind code.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivenor.zbqstcps.databinding.ItemImageSelectBinding;

public final class ImageSelectItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageSelectAdapter adapter;
    public final ItemImageSelectBinding binding;

    public ImageSelectItemViewHolder(ImageSelectAdapter imageSelectAdapter, ItemImageSelectBinding itemImageSelectBinding) {
        super(itemImageSelectBinding.getRoot());
        this.adapter = imageSelectAdapter;
        this.binding = itemImageSelectBinding;
    }
}
