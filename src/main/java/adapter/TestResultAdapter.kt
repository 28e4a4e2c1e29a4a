/*
 * Lists answered questions in the platform's two-line list item, numbering them from 1 and showing
 * the correct and the chosen option as letters.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivenor.zbqstcps.model.QuestionsBean

/**
 * Rows of the exam review: each question with the right option and the one picked (1 = A).
 */
class TestResultAdapter : RecyclerView.Adapter<TestResultAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    @JvmField
    val items = ArrayList<QuestionsBean>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(android.R.id.text1)?.text = "${position + 1}. ${item.question}"
        holder.itemView.findViewById<TextView>(android.R.id.text2)?.text =
            "正确答案：${letter(item.answer)}  我的答案：${letter(item.choiceResult)}"
    }

    /**
     * Turns an option number into a letter: "2" gives B, while null, non-numeric text or a number
     * outside 1 to 4 such as "0" or "5" gives -.
     */
    private fun letter(option: String?): String = option?.toIntOrNull()?.let { "ABCD".getOrNull(it - 1)?.toString() } ?: "-"
}
