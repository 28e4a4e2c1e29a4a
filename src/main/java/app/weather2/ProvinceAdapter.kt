/*
 * Lists province names and marks a row selected when its name is in selectedProvinces. Taps report
 * the tapped name to the listener. The adapter never changes the set itself, so code that changes
 * it must notify the adapter for the highlight to update.
 */
package app.weather2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivenor.zbqstcps.databinding.ItemProvinceSelectBinding

// 适配器
class ProvinceAdapter(
    val provinces: List<String>,
    selectedProvinces: LinkedHashSet<String>,
    private val listener: ((String) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's set object itself, so changes made through the caller's reference show up
     * on the next bind.
     */
    private val selectedProvinces = selectedProvinces

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemProvinceSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ProvinceViewHolder(binding)
        return viewHolder
    }

    override fun getItemCount(): Int = provinces.size

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ProvinceViewHolder
        var curPlace = provinces[position]
        val isSelected = selectedProvinces.contains(curPlace)
        val tag = curPlace
        holder.binding.run {
            tvProvinceName.text = curPlace
            // Selection is shown only through the root view's selected state.
            root.isSelected = isSelected
            root.setOnClickListener {
                // Sends the province name rather than the position, so the listener does not
                // depend on row order.
                listener?.invoke(tag)
            }
        }
    }
}
