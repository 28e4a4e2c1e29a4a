/*
 * One listener class serves four click targets, and each instance is bound to a fixed position,
 * kind and target. onClick casts target according to kind, so a mismatched pair throws
 * ClassCastException.
 */
package app.tab

import adapter.GoodsTypeAdapter
import adapter.ImageSelectAdapter
import android.view.View
import app.weather2.WeatherAdapter
import com.brivenor.zbqstcps.view.BottomTabView

/**
 * Click on the row or tab at position; kind tells what target is: 0 the bottom tab bar, 1 the
 * goods type list, 2 the delete badge of a picked image, 3 the forecast list.
 */
class ItemClickListener(private val position: Int, private val kind: Int, private val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The index is set before recolouring, so updateTabColors sees the new tab; the
            // optional callback runs last.
            0 -> (target as BottomTabView).run {
                selectedIndex = position
                updateTabColors()
                onTabSelected?.invoke(position)
            }
            1 -> (target as GoodsTypeAdapter).run {
                selectedPosition = position
                // Every row is redrawn because both the old and the new selection change their
                // look.
                notifyDataSetChanged()
                listener?.onGoodsTypeClick(items[position], position)
            }
            2 -> (target as ImageSelectAdapter).onRemoveClick?.invoke(position)
            else -> (target as WeatherAdapter).selectItem(position, true)
        }
    }
}
