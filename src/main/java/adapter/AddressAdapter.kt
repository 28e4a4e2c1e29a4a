/*
 * Shows saved delivery addresses one per row, with address joined to detail as the title and the
 * name and mobile, two spaces apart, as the subtitle. Taps are forwarded to the two nullable
 * callbacks, so a row does nothing until the caller sets them.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivenor.zbqstcps.databinding.ItemSelectAddressBinding
import com.brivenor.zbqstcps.model.DeliveryAddressItem

/**
 * Rows of the saved-address dialog: a tap picks the address (`selectCallback`), the "编辑" text
 * opens it for editing (`editCallback`).
 */
class AddressAdapter : RecyclerView.Adapter<AddressViewHolder>() {

    /**
     * Filled by the caller; changes show only once the adapter is notified.
     */
    val items = ArrayList<DeliveryAddressItem>()
    var editCallback: ((DeliveryAddressItem) -> Unit)? = null
    var selectCallback: ((DeliveryAddressItem) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder =
        AddressViewHolder(ItemSelectAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val item = items[position]
        holder.binding.run {
            tvTitle.text = item.address + item.detail
            tvSubTitle.text = item.name + "  " + item.mobile
            tvDistance.text = "编辑"
            // Each bind sets fresh listeners that capture this row's item, so a recycled row never
            // reports the address it showed before.
            tvDistance.setOnClickListener { editCallback?.invoke(item) }
            root.setOnClickListener { selectCallback?.invoke(item) }
        }
    }
}
