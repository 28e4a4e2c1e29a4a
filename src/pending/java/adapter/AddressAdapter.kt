package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivenor.zbqstcps.databinding.ItemAddressBinding
import com.brivenor.zbqstcps.model.DeliveryAddressItem

/**
 * Rows of the saved-address dialog: a tap picks the address (`selectCallback`), the edit icon
 * opens it for editing (`editDialog`).
 */
class AddressAdapter : RecyclerView.Adapter<AddressViewHolder>() {

    val items = ArrayList<DeliveryAddressItem>()
    var editDialog: ((DeliveryAddressItem) -> Unit)? = null
    var selectCallback: ((DeliveryAddressItem) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder =
        AddressViewHolder(ItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val item = items[position]
        holder.binding.run {
            tvAddress.text = item.address + item.detail
            tvContact.text = item.name + "  " + item.mobile
            ivEdit.setOnClickListener { editDialog?.invoke(item) }
            root.setOnClickListener { selectCallback?.invoke(item) }
        }
    }
}
