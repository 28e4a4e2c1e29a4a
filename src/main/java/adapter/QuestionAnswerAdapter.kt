/*
 * Lists one question's options as tappable rows and marks the chosen one. getItemCount counts the
 * non-empty item1 to item4 fields. Binding maps positions 0 to 3 onto item1 to item4 with prefixes
 * A to D, and compares choiceResult as a 1-based string. A null question yields no rows.
 */
package adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivenor.zbqstcps.databinding.ItemAnswerQuestionBinding
import com.brivenor.zbqstcps.model.QuestionsBean
import exam.answer.AnswerDialogAction
import utils.ViewUtils

class QuestionAnswerAdapter() : RecyclerView.Adapter<AnswerViewHolder>() {

    var question: QuestionsBean? = null
    @JvmField
    var listener: AnswerDialogAction? = null

    private val options = listOf("A", "B", "C", "D")

    override fun getItemCount(): Int {
        // A local copy lets the null check smart-cast the mutable property.
        val question = question
        if (question == null) {
            return 0
        }
        // Rows are counted, not located. Position n always binds field n+1, so options must fill
        // item1 onward without gaps.
        var count = 0;
        if (question.item1.isNotEmpty()) {
            count++
        }
        if (question.item2.isNotEmpty()) {
            count++
        }
        if (question.item3.isNotEmpty()) {
            count++
        }
        if (question.item4.isNotEmpty()) {
            count++
        }
        return count;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val binding = ItemAnswerQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnswerViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val question = question
        if (question != null) {
            holder.binding.run {

                val adapter = holder.adapter

                // `options` holds four prefixes, which matches the cap of four rows from
                // getItemCount.
                val prefix = adapter.options[position]

                when (position) {
                    0 -> tvOption.setText(prefix + "  |  " + question.item1)
                    1 -> tvOption.setText(prefix + "  |  " + question.item2)
                    2 -> tvOption.setText(prefix + "  |  " + question.item3)
                    3 -> tvOption.setText(prefix + "  |  " + question.item4)
                }

                val choiceResult = question.choiceResult
                // A choiceResult of "2" marks position 1, option B. A null or unmatched choice
                // hides the icon on every row.
                if (choiceResult == (position + 1).toString()) {
                    ViewUtils.show(ivOptionState)
                } else {
                    ViewUtils.hide(ivOptionState)
                }

                // Both branches set fill and text color, so a recycled row never keeps an earlier
                // highlight.
                llRoot.shapeDrawableBuilder.run {
                    if (question.choiceResult == (position + 1).toString()) {
                        setSolidColor(Color.parseColor("#1A0550F8"))
                        tvOption.setTextColor(Color.parseColor("#0550F8"))
                    } else {
                        setSolidColor(Color.parseColor("#F5F5F5"))
                        tvOption.setTextColor(Color.parseColor("#777777"))
                    }
                    intoBackground()
                }

                // Records the tapped option as `choiceResult` (1-based) and reports it to `listener`.
                root.setOnClickListener(MultiClickListener(position, question, adapter))
            }
        }
    }
}
