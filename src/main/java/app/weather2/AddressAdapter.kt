/*
 * Shows AddressItem rows in a RecyclerView. update replaces the whole list and redraws everything,
 * onBindViewHolder fills in the text fields, and a row tap sends the item and its position to the
 * optional callback.
 */
package app.weather2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.AddressViewHolder
import com.brivenor.zbqstcps.databinding.ItemSelectAddressBinding

class AddressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<AddressItem>()
    var callback: ((AddressItem, Int) -> Unit)? = null

    /**
     * 替换列表数据
     */
    fun update(newList: List<AddressItem>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AddressViewHolder(
            ItemSelectAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always creates an AddressViewHolder.
        val holder = viewHolder as AddressViewHolder
        val item = items[position]
        holder.binding.run {
            tvTitle.text = item.title
            tvSubTitle.text = item.subTitle
            // A null distance leaves the distance text empty.
            val distance = item.distanceMeters
            // Under 1000 m the distance is shown in metres, under 10 km with one decimal, and
            // otherwise rounded. For example, 850 gives "850m", 2345 gives "2.3km", 12600 gives
            // "13km", and 9999 gives "10.0km" because the rounding happens after the branch is
            // chosen.
            tvDistance.text = if (distance == null) {
                ""
            } else if (distance < 1000) {
                "${distance}m"
            } else if (distance / 1000 < 10) {
                "%.1fkm".format(distance / 1000)
            } else {
                "%.0fkm".format(distance / 1000)
            }
            // The position is captured at bind time. update rebinds every row, so it stays valid
            // after a refresh.
            root.setOnClickListener { callback?.invoke(item, position) }
        }
    }
}
