/*
 * Shows picked images plus a trailing add tile while fewer than maxCount are held. View type 0 is
 * the add tile and 1 an image, and both use one layout. The add tile's click goes to a
 * ClickWrapperListener with code 11, and each delete icon goes to an ItemClickListener with its
 * position and code 2.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tab.ItemClickListener
import app.ui.dispatch.ClickWrapperListener
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ItemImageSelectBinding
import utils.ViewUtils

class ImageSelectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val images = ArrayList<String>()
    val maxCount = 3
    var onAddClick: (() -> Unit)? = null
    var onRemoveClick: ((Int) -> Unit)? = null

    /**
     * With 2 images the count is 3, two images and the add tile. With 3 images it stays 3 and no
     * add tile shows.
     */
    override fun getItemCount(): Int = if (images.size < maxCount) images.size + 1 else images.size

    override fun getItemViewType(position: Int): Int {
        // The add tile takes the slot just past the last image, for example position 2 when two
        // images are held.
        return if (position == images.size && images.size < maxCount) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemImageSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return if (viewType == 0) {
            ImageSelectViewHolder(this, binding)
        } else {
            ImageSelectItemViewHolder(this, binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageSelectViewHolder) {
           holder.binding.run {
               ivImage.setImageResource(R.mipmap.pt_img5)
               ivDelete.visibility = View.GONE
               root.setOnClickListener(ClickWrapperListener(11, holder.adapter))
           }
        } else if (holder is ImageSelectItemViewHolder) {
            val url = images[position]
            holder.binding.run {
                ViewUtils.loadImage(ivImage, url, 0, 0)
                ivDelete.visibility = View.VISIBLE
                ivDelete.setOnClickListener(ItemClickListener(position, 2, holder.adapter))
            }
        }
    }

}
