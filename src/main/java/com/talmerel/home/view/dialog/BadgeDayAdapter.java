/*
 * Builds the content of each date-picker cell: a bottom-aligned subtitle TextView plus a
 * RedPointTextView for the day number, both styled by CalendarCell themes and registered with the
 * cell so the picker fills them.
 */
package com.talmerel.home.view.dialog;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.TextView;

import com.talmerel.home.R;
import com.talmerel.home.view.RedPointTextView;
import com.savvi.rangedatepicker.CalendarCellView;
import com.savvi.rangedatepicker.DayViewAdapter;

/**
 * 自定义日期单元格：底部副标题 + 带红点的日期文字
 */
public class BadgeDayAdapter implements DayViewAdapter {

    @Override public void makeCellView(CalendarCellView parent) {
        Context context = parent.getContext();
        TextView subTitleTextView = new TextView(new ContextThemeWrapper(context, R.style.CalendarCell_SubTitle));
        // Duplicating parent state lets the cell's selected and enabled states drive the
        // state-based styling of these child views.
        subTitleTextView.setDuplicateParentStateEnabled(true);
        subTitleTextView.setGravity(Gravity.BOTTOM);
        parent.addView(subTitleTextView);
        TextView dayOfMonthTextView = new RedPointTextView(new ContextThemeWrapper(context, R.style.CalendarCell_CalendarDate));
        dayOfMonthTextView.setDuplicateParentStateEnabled(true);
        parent.addView(dayOfMonthTextView);
        // set references to text views
        parent.setDayOfMonthTextView(dayOfMonthTextView);
        parent.setSubTitleTextView(subTitleTextView);
    }

}
