/*
 * Row holder for question answer options. It keeps the item binding, whose root is the row view,
 * and the owning adapter for the bind and click code.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivenor.zbqstcps.databinding.ItemAnswerQuestionBinding;

public final class AnswerViewHolder extends RecyclerView.ViewHolder {
    public final QuestionAnswerAdapter adapter;
    public final ItemAnswerQuestionBinding binding;

    public AnswerViewHolder(QuestionAnswerAdapter questionAnswerAdapter, ItemAnswerQuestionBinding itemAnswerQuestionBinding) {
        super(itemAnswerQuestionBinding.getRoot());
        this.adapter = questionAnswerAdapter;
        this.binding = itemAnswerQuestionBinding;
    }
}
