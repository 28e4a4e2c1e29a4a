/*
 * Binds AccountkeepModel entries to inflated row views, showing the time and the price with 元
 * appended. Each bound row gets an AccountLongClickListener built from the adapter, the entry and
 * its position.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivenor.zbqstcps.databinding.LayoutAccountkeepItemBinding
import com.brivenor.zbqstcps.model.AccountkeepModel

/**
 * Rows of the bookkeeping list (date and amount). A long press hands the entry and its position
 * to `listener`.
 */
class AccountkeepAdapter(@JvmField val listener: (AccountkeepModel, Int) -> Any?) :
    RecyclerView.Adapter<AccountkeepViewHolder>() {

    var items: List<AccountkeepModel> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountkeepViewHolder =
        AccountkeepViewHolder(this, LayoutAccountkeepItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AccountkeepViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvTime.text = item.time
        holder.binding.tvPrice.text = item.price + "元"
        // The position is fixed at bind time, so it matches items only until the list changes and
        // the row is bound again.
        holder.binding.root.setOnLongClickListener(AccountLongClickListener(this, item, position))
    }
}
