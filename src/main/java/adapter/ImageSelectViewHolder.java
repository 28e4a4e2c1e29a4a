/*
 * Holds an image-select item binding, whose root becomes the row view, together with the image
 * adapter that created it.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivenor.zbqstcps.databinding.ItemImageSelectBinding;

public final class ImageSelectViewHolder extends RecyclerView.ViewHolder {
    public final ImageSelectAdapter adapter;
    public final ItemImageSelectBinding binding;

    public ImageSelectViewHolder(ImageSelectAdapter imageSelectAdapter, ItemImageSelectBinding itemImageSelectBinding) {
        super(itemImageSelectBinding.getRoot());
        this.adapter = imageSelectAdapter;
        this.binding = itemImageSelectBinding;
    }
}
