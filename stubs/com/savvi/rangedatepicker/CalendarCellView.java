/* Replacement for rangedatepicker (not served): one day cell of a MonthView. */
package com.savvi.rangedatepicker;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CalendarCellView extends FrameLayout {
    private boolean currentMonth;
    private TextView dayOfMonthTextView;
    private TextView subTitleTextView;

    public CalendarCellView(Context context) {
        super(context);
    }

    /** False for the blank cells that fill the grid before and after the month's days. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public TextView getDayOfMonthTextView() {
        return dayOfMonthTextView;
    }

    public void setDayOfMonthTextView(TextView textView) {
        dayOfMonthTextView = textView;
    }

    public void setSubTitleTextView(TextView textView) {
        subTitleTextView = textView;
    }
}
