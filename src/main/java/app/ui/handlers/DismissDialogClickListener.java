/*
 * Click handler that closes the AlertDialog given to its constructor. The action code only selects
 * a switch branch. Every branch, including default for codes outside 0 to 9, ends with
 * dialog.dismiss(), so a click always closes the dialog whatever code was passed.
 */
package app.ui.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brivenor.zbqstcps.feature.TravelBillActivity;
import com.brivenor.zbqstcps.ui.order.OrderDetailQiShouActivity;
import com.brivenor.zbqstcps.ui.qishou.OrderListQiShouDetailActivity;
import com.brivenor.zbqstcps.ui.qishou.exam.AnswerQuestionsActivity;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final int action;

    public DismissDialogClickListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0 -> dialog.dismiss();
            case 1 -> dialog.dismiss();
            case 2 -> dialog.dismiss();
            case 3 -> dialog.dismiss();
            // Cases 4, 7, 8, 9 and default first copy a static int from an activity class into a
            // local variable before dismissing. The copied value plays no part in what the click
            // does.
            case 4 -> {
                int DEFAULT_VALUE = TravelBillActivity.DEFAULT_VALUE;
                dialog.dismiss();
            }
            case 5 -> dialog.dismiss();
            case 6 -> dialog.dismiss();
            case 7 -> {
                int ZERO_INDEX = OrderDetailQiShouActivity.ZERO_INDEX;
                dialog.dismiss();
            }
            case 8 -> {
                int defaultTag = OrderListQiShouDetailActivity.defaultTag;
                dialog.dismiss();
            }
            case 9 -> {
                int INITIAL_INDEX = AnswerQuestionsActivity.INITIAL_INDEX;
                dialog.dismiss();
            }
            default -> {
                int INITIAL_INDEX = AnswerQuestionsActivity.INITIAL_INDEX;
                dialog.dismiss();
            }
        }
    }
}
