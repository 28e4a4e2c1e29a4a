/*
 * Shows goods types as icon-and-name rows and marks the row at selectedPosition through the root's
 * selected state. Clicks go to an ItemClickListener holding the position, code 1 and this adapter.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tab.ItemClickListener
import com.brivenor.zbqstcps.R

class GoodsTypeAdapter(
    var items: List<GoodsTypeItem> = emptyList(),
) : RecyclerView.Adapter<GoodsTypeViewHolder>() {

    var selectedPosition = 0
    var listener: GoodsTypeListener? = null

    fun updateItems(newItems: List<GoodsTypeItem>) {
        items = newItems
        val size = items.size
        // Keeps the selection in range. For example, selectedPosition 5 with three new items
        // resets to 0, and an empty list also leaves 0.
        if (selectedPosition < 0 || selectedPosition >= size) {
            selectedPosition = 0
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsTypeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_goods_type, parent, false)
        return GoodsTypeViewHolder(view)
    }

    override fun onBindViewHolder(holder: GoodsTypeViewHolder, position: Int) {
        val entity = items[position]
        holder.icon.setImageResource(entity.iconRes)
        holder.name.text = entity.name
        val isSelected = position == selectedPosition
        // It is assigned on every bind, true or false, so recycled rows drop an old highlight.
        holder.itemRoot.isSelected = isSelected

        holder.itemView.setOnClickListener(
            ItemClickListener(
                position,
                1,
                this
            )
        )
    }
}
