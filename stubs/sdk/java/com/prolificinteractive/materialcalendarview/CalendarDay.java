// Stand-in for material-calendarview's CalendarDay (its AndroidX builds are not served): a date, month 1-12.
package com.prolificinteractive.materialcalendarview;

/**
 * Lacks the library's equals, so equal dates compare unequal.
 */
public final class CalendarDay {
    private final int year;
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
