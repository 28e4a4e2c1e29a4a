/*
 * The calendar widget calls this when a day is picked; the handler formats the day, stores it,
 * shows it and closes the dialog. It writes the activity's selectedDate and binding directly, so
 * the binding must exist before the dialog is opened.
 */
package app.listener;

import android.app.Dialog;

import com.brivenor.zbqstcps.feature.AddCostActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Locale;

/**
 * Writes the picked day as yyyy-MM-dd into the cost form (selectedDate holds the date that
 * AddCostClickListener saves) and closes the calendar dialog.
 */
public final class CalendarDateListener implements OnDateSelectedListener {
    public final AddCostActivity activity;
    public final Dialog dialog;

    public CalendarDateListener(AddCostActivity addCostActivity, Dialog dialog) {
        this.activity = addCostActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Month and day are zero-padded to two digits, so month 3 and day 5 become -03-05. The
        // fixed locale keeps the digits the same whatever the device locale is.
        String text = String.format(Locale.CHINA, "%d-%02d-%02d", date.getYear(), date.getMonth(), date.getDay());
        this.activity.selectedDate = text;
        this.activity.binding.tvDate.setText(text);
        // Dismissing comes last, so the date is already stored and shown when the dialog closes.
        this.dialog.dismiss();
    }
}
