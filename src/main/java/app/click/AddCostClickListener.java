/*
 * Drives the add-cost screen's date picker and its save button, and the action number picks which.
 * Action 0 inflates a calendar layout into a cancelable dialog and hands both the activity and the
 * dialog to a CalendarDateListener that reacts to date changes. Any other action validates the
 * category, amount and date held on the activity, then builds a CostRecord, inserts it through the
 * activity's repository, shows a success toast and closes the screen.
 */
package app.click;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.listener.CalendarDateListener;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brivenor.zbqstcps.R;
import com.brivenor.zbqstcps.feature.AddCostActivity;
import com.brivenor.zbqstcps.model.CostRecord;

public final class AddCostClickListener implements View.OnClickListener {

    public final int action;
    public final AddCostActivity activity;

    public AddCostClickListener(AddCostActivity addCostActivity, int i) {
        this.action = i;
        this.activity = addCostActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = AddCostActivity.DEFAULT_CODE;
                AddCostActivity addCostActivity = this.activity;
                LayoutInflater from = LayoutInflater.from(addCostActivity);
                View inflate = from.inflate(R.layout.dialog_calendar_picker, null);
                MaterialCalendarView materialCalendarView2 = (MaterialCalendarView) inflate.findViewById(R.id.mcv_calendar);
                // re-applies the calendar's current state
                materialCalendarView2.state().edit().commit();
                // The dialog can be closed by back or by an outside tap without picking a date,
                // and the save checks below catch a still-empty selectedDate.
                Dialog dialog = new Dialog(addCostActivity, R.style.TransparentDialog);
                dialog.setContentView(inflate);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // The listener is set before show(), so the first date tap in the calendar is
                // already delivered to it.
                materialCalendarView2.setOnDateChangedListener(new CalendarDateListener(addCostActivity, dialog));
                dialog.show();
                break;
            default:
                // Checks run in order: cost type, amount present, amount above zero, then
                // selectedDate. The first failure shows a toast and stops, so nothing is
                // saved.
                if (TextUtils.isEmpty(this.activity.defaultCostType)) {
                    Toast.makeText(this.activity, "请选择费用类型", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    // Whitespace is trimmed before both the empty check and the parse, so an input
                    // made only of spaces counts as missing.
                    String obj = this.activity.binding.edMoney.getText().toString().trim();
                    String str = obj;
                    if (TextUtils.isEmpty(str)) {
                        Toast.makeText(this.activity, "请输入金额", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        double parseDouble;
                        try {
                            parseDouble = Double.parseDouble(obj);
                        } catch (NumberFormatException e) {
                            Toast.makeText(this.activity, "请输入金额", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // Zero and negative amounts stop here: "0" or "-5" parse without error but
                        // end at this toast.
                        if (parseDouble <= 0.0d) {
                            Toast.makeText(this.activity, "金额必须大于0", Toast.LENGTH_SHORT).show();
                            break;
                        } else if (TextUtils.isEmpty(this.activity.selectedDate)) {
                            Toast.makeText(this.activity, "请选择日期", Toast.LENGTH_SHORT).show();
                            break;
                        } else {
                            // The amount is stored negated as an expense. For example, entering 25
                            // saves -25.0, with selectedDate as the third argument.
                            CostRecord item2 = new CostRecord(this.activity.defaultCostType, -parseDouble, this.activity.selectedDate);
                            // The insert happens before finish(), so the record is handed over
                            // while the activity is still alive.
                            this.activity.repository.insertCost(item2);
                            Toast.makeText(this.activity, "添加成功", Toast.LENGTH_SHORT).show();
                            this.activity.finish();
                            break;
                        }
                    }
                }
        }
    }
}
