package app.weather2

import androidx.recyclerview.widget.RecyclerView
import com.brivenor.zbqstcps.databinding.ItemProvinceSelectBinding

/**
 * Holds the inflated province item binding for one grid cell.
 */
class ProvinceViewHolder(val binding: ItemProvinceSelectBinding) : RecyclerView.ViewHolder(binding.root)
