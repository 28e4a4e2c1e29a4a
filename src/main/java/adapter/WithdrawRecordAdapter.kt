/*
 * Lists withdrawal records with an amount, a time and a status badge. The badge's drawable, text
 * color, tint and label follow the status code. Taps reach `listener` through
 * WithdrawRecordViewHolder, which reads `items` at click time.
 */
package adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ItemOrderBinding
import com.brivenor.zbqstcps.feature.wallet.WithdrawRecordActivity
import com.brivenor.zbqstcps.model.WithdrawRecordBean

class WithdrawRecordAdapter(
    val activity: WithdrawRecordActivity,
    var items: List<WithdrawRecordBean>,
    val listener: WithdrawItemListener,
) : RecyclerView.Adapter<WithdrawRecordViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WithdrawRecordViewHolder {
        val binding: ItemOrderBinding = ItemOrderBinding.inflate(LayoutInflater.from(activity))
        // The row comes from item_withdraw_record, inflated against `parent` without attaching it.
        return WithdrawRecordViewHolder(this, LayoutInflater.from(activity).inflate(R.layout.item_withdraw_record, parent, false))
    }

    override fun onBindViewHolder(holder: WithdrawRecordViewHolder, position: Int) {
        val item = items[position]

        // The amount always gets a plus sign, whatever its value.
        holder.itemView.findViewById<TextView>(R.id.tv_amount)!!.setText("+" + item.amount)
        holder.itemView.findViewById<TextView>(R.id.tv_date)!!.setText(item.expandTime)

        val stateView = holder.itemView.findViewById<TextView>(R.id.tv_status)!!
        // Status 0 and 1 each have a badge, and any other code, negative ones included, gets the
        // third.
        when (item.status) {
            0 -> {
                stateView.setBackgroundResource(R.drawable.shape_order_status_conduct_btn_bg)
                stateView.setTextColor(Color.parseColor("#FF991C"))
                // The tint applies to the drawable set just above, so it must follow
                // setBackgroundResource.
                stateView.background.setTint(Color.parseColor("#FFEEDA"))
                stateView.text = "待审核"
            }
            1 -> {
                stateView.setBackgroundResource(R.drawable.shape_order_status_end_btn_bg)
                stateView.setTextColor(Color.parseColor("#1FBF5F"))
                stateView.background.setTint(Color.parseColor("#DBF5E5"))
                stateView.text = "已通过"
            }
            else -> {
                stateView.setBackgroundResource(R.drawable.shape_order_status_error_btn_bg)
                stateView.setTextColor(Color.parseColor("#FC3838"))
                stateView.background.setTint(Color.parseColor("#FEDFDF"))
                stateView.text = "未通过"
            }
        }
    }
}
