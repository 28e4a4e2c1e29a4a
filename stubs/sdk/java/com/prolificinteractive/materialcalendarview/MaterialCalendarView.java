// Stand-in for material-calendarview's MaterialCalendarView (its AndroidX builds are not served): the framework CalendarView reporting picks as CalendarDay.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;

public class MaterialCalendarView extends CalendarView {
    private final State state = new State();

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public State state() {
        return state;
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        // Always reports selected as true; the library also reports a deselection, with false.
        setOnDateChangeListener(listener == null ? null
                : (view, year, month, dayOfMonth) -> listener.onDateSelected(this, CalendarDay.from(year, month + 1, dayOfMonth), true));
    }

    /** The calendar's settings; this stand-in has none to change. */
    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        public void commit() {
        }
    }
}
