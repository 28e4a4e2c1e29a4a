/*
 * Handles the two controls of the answered-questions list: action 0 just closes the list, and any
 * other action leaves the exam flow for the main screen.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.brivenor.zbqstcps.feature.AnswerQuestionsListActivity;
import com.brivenor.zbqstcps.ui.main.MainActivity;

import app.state.RiderStateHolder;

public final class AnswerQuestionsClickListener implements View.OnClickListener {
    public final AnswerQuestionsListActivity activity;
    public final int action;

    public AnswerQuestionsClickListener(AnswerQuestionsListActivity answerQuestionsListActivity, int i) {
        this.action = i;
        this.activity = answerQuestionsListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = AnswerQuestionsListActivity.DEFAULT_CODE;
                this.activity.finish();
                break;
            // Goes back to MainActivity with index 0 and clears the exam answers, then finishes
            // this screen.
            default:
                int i2 = AnswerQuestionsListActivity.DEFAULT_CODE;
                // "index" 0 is put as an int extra, so MainActivity must read it as an int.
                this.activity.startActivity(new Intent(this.activity, MainActivity.class).putExtra("index", 0));
                // RiderStateHolder.mQuestionsLiveData is shared static state, so clearing it here
                // affects every observer of it, not just this screen.
                RiderStateHolder.mQuestionsLiveData.setValue(null);
                this.activity.finish();
                break;
        }
    }
}
