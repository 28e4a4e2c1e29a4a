/*
 * Marks one day as selected on the travel bill screen. The activity first highlights the given
 * container and summary view, and then the day number is written to index 0 of a one-element
 * array, so any code holding that same array sees the day that was tapped last.
 */
package app.click;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivenor.zbqstcps.feature.TravelBillActivity;

public final class TravelBillClickListener implements View.OnClickListener {
    public final TravelBillActivity activity;
    public final LinearLayout container;
    public final int[] result;
    public final TextView summaryView;
    public final int day;

    public TravelBillClickListener(TravelBillActivity activity, LinearLayout container, TextView summaryView, int[] result, int day) {
        this.activity = activity;
        this.container = container;
        this.summaryView = summaryView;
        this.result = result;
        this.day = day;
    }

    @Override
    public final void onClick(View view) {
        int i = TravelBillActivity.DEFAULT_VALUE;
        this.activity.highlightSelectedDay(this.container, this.summaryView);
        this.result[0] = this.day;
    }
}
