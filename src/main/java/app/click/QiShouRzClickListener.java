/*
 * Handles the rider certification screen's three actions. Action 0 closes it, action 1 opens
 * SelfInfoActivity with the activity's reviewStatus as the "newtype" extra and closes this screen,
 * and any other action opens ExamSet1Activity while leaving this screen open.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.brivenor.zbqstcps.feature.ExamSet1Activity;
import com.brivenor.zbqstcps.feature.QiShouRzActivity;
import com.brivenor.zbqstcps.feature.SelfInfoActivity;

public final class QiShouRzClickListener implements View.OnClickListener {
    public final QiShouRzActivity activity;
    public final int action;

    public QiShouRzClickListener(QiShouRzActivity qiShouRzActivity, int i) {
        this.action = i;
        this.activity = qiShouRzActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = QiShouRzActivity.defaultValue;
                this.activity.finish();
                break;
            case 1:
                int i2 = QiShouRzActivity.defaultValue;
                // reviewStatus is read at click time, so the next screen gets whatever value is
                // current when the user taps.
                this.activity.startActivity(new Intent(this.activity, SelfInfoActivity.class).putExtra("newtype", this.activity.reviewStatus));
                this.activity.finish();
                break;
            default:
                int i3 = QiShouRzActivity.defaultValue;
                this.activity.startActivity(new Intent(this.activity, ExamSet1Activity.class));
                break;
        }
    }
}
