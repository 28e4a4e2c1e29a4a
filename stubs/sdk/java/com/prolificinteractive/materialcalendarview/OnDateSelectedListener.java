// Stand-in for material-calendarview's OnDateSelectedListener (its AndroidX builds are not served).
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
