/*
 * Shows balance records as rows with a type icon, a title, a signed amount and a date. Taps on a
 * row reach `listener` through BalanceExpandViewHolder, which reads `items` and the holder's
 * position at click time.
 */
package adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ItemOrderBinding
import com.brivenor.zbqstcps.feature.wallet.MineWalletActivity
import com.brivenor.zbqstcps.model.BalanceExpandBean

class BalanceExpandAdapter(
    val activity: MineWalletActivity,
    var items: List<BalanceExpandBean>,
    val listener: BalanceItemListener,
) : RecyclerView.Adapter<BalanceExpandViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BalanceExpandViewHolder {
        val binding: ItemOrderBinding = ItemOrderBinding.inflate(LayoutInflater.from(activity))
        // The row comes from item_blance_expand, inflated against `parent` with attachToRoot
        // false, so the RecyclerView's layout params apply without attaching the view here.
        return BalanceExpandViewHolder(this, LayoutInflater.from(activity).inflate(R.layout.item_blance_expand, parent, false))
    }

    override fun onBindViewHolder(holder: BalanceExpandViewHolder, position: Int) {
        val item = items[position]
        // These views are looked up on every bind, and `!!` makes a layout missing any of these
        // ids throw at bind time.
        val iconView = holder.itemView.findViewById<ImageView>(R.id.iv_type)!!
        val titleView = holder.itemView.findViewById<TextView>(R.id.tv_title)!!
        val moneyView = holder.itemView.findViewById<TextView>(R.id.tv_money)!!

        // Type 1 and every type other than 2 get a plus sign, and type 2 gets a minus. For
        // example, amount "50" shows "+50" for types 1 or 3 and "-50" for type 2.
        when (item.type) {
            1 -> {
                titleView.text = "收入-" + item.orderNo
                titleView.setTextColor(Color.parseColor("#43CF7C"))
                moneyView.text = "+" + item.amount
                moneyView.setTextColor(Color.parseColor("#43CF7C"))
                iconView.setImageResource(R.mipmap.ic_wallte_income)
            }
            2 -> {
                // TextUtils.isEmpty treats null and "" alike, so a withdrawal without an order
                // number shows the bare label with no trailing dash.
                titleView.text = if (TextUtils.isEmpty(item.orderNo)) "提现" else "提现-" + item.orderNo
                titleView.setTextColor(Color.parseColor("#FC3838"))
                moneyView.text = "-" + item.amount
                moneyView.setTextColor(Color.parseColor("#FC3838"))
                iconView.setImageResource(R.mipmap.ic_wallet_pay)
            }
            else -> {
                titleView.text = "任务奖励"
                titleView.setTextColor(Color.parseColor("#43CF7C"))
                moneyView.text = "+" + item.amount
                moneyView.setTextColor(Color.parseColor("#43CF7C"))
                iconView.setImageResource(R.mipmap.ic_task_money)
            }
        }

        // The date is set after the branch because every type shows it the same way.
        holder.itemView.findViewById<TextView>(R.id.tv_date)!!.setText(item.recordDate)
    }
}
