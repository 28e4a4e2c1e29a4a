/*
 * Looks up the row's root, icon and name views once per holder. Through `!!`, a layout missing any
 * of these ids throws at creation.
 */
package adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivenor.zbqstcps.R

class GoodsTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val itemRoot: LinearLayout = view.findViewById<LinearLayout>(R.id.item_main)!!
    val icon: ImageView = view.findViewById<ImageView>(R.id.iv_icon)!!
    val name: TextView = view.findViewById<TextView>(R.id.tv_name)!!
}
