/*
 * Sends a tap on the row's item_main view to the adapter's listener with the current position and
 * record. A position of -1 ends the tap with no call.
 */
package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivenor.zbqstcps.R

class WithdrawRecordViewHolder(val adapter: WithdrawRecordAdapter, view: View)
    : RecyclerView.ViewHolder(view), View.OnClickListener {

    init {
        itemView.findViewById<View>(R.id.item_main)!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        val on = adapterPosition;
        if (on == -1) {
            return
        }
        adapter.listener.onItemClick(on, adapter.items[on])
    }
}
