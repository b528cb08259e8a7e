/* Replacement for rangedatepicker (not served): one month of the calendar list: its title (the
 * month formatted with the picker's month-name format), a weekday header and a grid of day cells
 * (cell -> week row -> grid -> MonthView). */
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;

public class MonthView extends LinearLayout {
    private final TextView title;

    MonthView(Context context, CalendarPickerView picker, Calendar month) {
        super(context);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, (int) (12 * density), 0, (int) (8 * density));
        title.setText(picker.monthNameFormat.format(month.getTime()));
        addView(title);

        Calendar cal = (Calendar) month.clone();
        int firstDayOfWeek = cal.getFirstDayOfWeek();
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        LinearLayout header = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            TextView day = new TextView(context);
            day.setGravity(Gravity.CENTER);
            day.setText(weekdays[(firstDayOfWeek - 1 + i) % 7 + 1]);
            header.addView(day, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(header);

        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        int leading = (cal.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        int rowHeight = (int) (48 * density);
        LinearLayout row = null;
        for (int i = 0; i < leading + days || i % 7 != 0; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(context);
                grid.addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            }
            CalendarCellView cell = new CalendarCellView(context);
            row.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            boolean inMonth = i >= leading && i < leading + days;
            cell.setCurrentMonth(inMonth);
            if (picker.dayViewAdapter != null) {
                picker.dayViewAdapter.makeCellView(cell);
            } else {
                TextView text = new TextView(context);
                text.setGravity(Gravity.CENTER);
                text.setDuplicateParentStateEnabled(true);
                cell.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                cell.setDayOfMonthTextView(text);
            }
            if (!inMonth) {
                continue;
            }
            cal.set(Calendar.DAY_OF_MONTH, i - leading + 1);
            Date date = cal.getTime();
            boolean selectable = picker.isSelectable(date);
            int state = picker.selectionState(date);
            cell.setEnabled(selectable);
            cell.setSelected(state != 0);
            // These colors are fixed here, where the library styles cells from the picker's
            // attributes.
            cell.setBackgroundColor(state == 1 ? 0xFF3D7EFF : state == 2 ? 0x333D7EFF : Color.TRANSPARENT);
            if (picker.dayViewAdapter == null) {
                cell.getDayOfMonthTextView().setTextColor(state == 1 ? Color.WHITE : selectable ? 0xFF333333 : 0xFFBBBBBB);
            }
            cell.getDayOfMonthTextView().setText(String.valueOf(i - leading + 1));
            if (selectable) {
                cell.setOnClickListener(v -> picker.onDateClicked(date));
            }
        }
    }
}
