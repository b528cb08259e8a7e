/* Replacement for rangedatepicker (not served): builds the content of a day cell. */
package com.savvi.rangedatepicker;

public interface DayViewAdapter {
    /** Adds the cell's views and hands its day-of-month TextView to setDayOfMonthTextView. */
    void makeCellView(CalendarCellView parent);
}
