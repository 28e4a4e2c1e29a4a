/*
 * Two click behaviours share one class, and the constructor that was called picks between them.
 * The question constructor sets type 0: a tap stores the 1-based option number as the question's
 * choice, reports the question id and choice to the adapter's listener if one is set, and then
 * refreshes the whole list. The order-detail constructor sets type 1: a tap opens the image
 * preview with every image string and the tapped index.
 */
package adapter;

import android.content.Intent;
import android.view.View;

import com.brivenor.zbqstcps.model.QuestionsBean;
import com.brivenor.zbqstcps.ui.order.ImagePreviewActivity;
import com.brivenor.zbqstcps.ui.order.OrderDetailKeHuActivity;

import exam.answer.AnswerDialogAction;

import java.util.ArrayList;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Fixed by the constructor: 0 means a question option, 1 means an order image. subject and
     * payload change type to match.
     */
    public final int type;
    public final int position;
    public final Object subject;
    public final Object payload;

    public MultiClickListener(int i, QuestionsBean questionsBean, QuestionAnswerAdapter questionAnswerAdapter) {
        this.type = 0;
        this.position = i;
        this.subject = questionsBean;
        this.payload = questionAnswerAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String valueOf;
        switch (this.type) {
            case 0:
                QuestionsBean questionsBean = (QuestionsBean) this.subject;
                QuestionAnswerAdapter questionAnswerAdapter = (QuestionAnswerAdapter) this.payload;
                // Positions are 0-based but choices are 1-based; position 0 becomes "1" and
                // position 2 becomes "3".
                valueOf = String.valueOf(this.position + 1);
                questionsBean.setChoiceResult(valueOf);
                AnswerDialogAction answerDialogAction = questionAnswerAdapter.listener;
                if (answerDialogAction != null) {
                    answerDialogAction.invoke(questionsBean.getId(), valueOf);
                }
                // A full refresh rebinds every row, so all options of the question show the newly
                // stored choice.
                questionAnswerAdapter.notifyDataSetChanged();
                return;
            default:
                OrderDetailKeHuActivity orderDetailKeHuActivity = (OrderDetailKeHuActivity) this.subject;
                ArrayList arrayList = (ArrayList) this.payload;
                int i = this.position;
                Intent intent = new Intent(orderDetailKeHuActivity, ImagePreviewActivity.class);
                // The list is copied into a String array, so every element must be a String; any
                // other element makes toArray throw ArrayStoreException.
                intent.putExtra("images", (String[]) arrayList.toArray(new String[0]));
                intent.putExtra("position", i);
                orderDetailKeHuActivity.startActivity(intent);
                return;
        }
    }

    public MultiClickListener(OrderDetailKeHuActivity orderDetailKeHuActivity, ArrayList arrayList, int i) {
        this.type = 1;
        this.subject = orderDetailKeHuActivity;
        this.payload = arrayList;
        this.position = i;
    }
}
