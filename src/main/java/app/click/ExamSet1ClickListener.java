/*
 * Handles the exam intro screen's buttons: action 0 closes the screen, and any other action opens
 * AnswerQuestionsActivity.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.brivenor.zbqstcps.feature.ExamSet1Activity;
import com.brivenor.zbqstcps.ui.qishou.exam.AnswerQuestionsActivity;

public final class ExamSet1ClickListener implements View.OnClickListener {
    public final ExamSet1Activity activity;
    public final int action;

    public ExamSet1ClickListener(ExamSet1Activity examSet1Activity, int i) {
        this.action = i;
        this.activity = examSet1Activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = ExamSet1Activity.DEFAULT_CODE;
                this.activity.finish();
                break;
            default:
                int i2 = ExamSet1Activity.DEFAULT_CODE;
                // This screen is not finished, so going back from the question screen returns to
                // it.
                this.activity.startActivity(new Intent(this.activity, AnswerQuestionsActivity.class));
                break;
        }
    }
}
