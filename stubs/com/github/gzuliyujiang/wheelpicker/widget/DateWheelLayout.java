/* Replacement for AndroidPicker (not served): year / month / day wheels, each followed by its
 * label, limited to a date range; month and day wheels follow the chosen year and month. */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final TextView yearLabel;
    private final TextView monthLabel;
    private final TextView dayLabel;
    private DateEntity start;
    private DateEntity end;
    private int year;
    private int month;
    private int day;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheel = WheelLayouts.addWheel(this);
        yearLabel = WheelLayouts.addLabel(this);
        monthWheel = WheelLayouts.addWheel(this);
        monthLabel = WheelLayouts.addLabel(this);
        dayWheel = WheelLayouts.addWheel(this);
        dayLabel = WheelLayouts.addLabel(this);
        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            year = WheelLayouts.selected(yearWheel);
            refresh();
        });
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            month = WheelLayouts.selected(monthWheel);
            refresh();
        });
        dayWheel.setOnValueChangedListener((picker, oldVal, newVal) -> day = WheelLayouts.selected(dayWheel));
        DateEntity today = DateEntity.today();
        year = today.getYear();
        month = today.getMonth();
        day = today.getDay();
        setRange(DateEntity.target(year - 10, 1, 1), DateEntity.target(year + 10, 12, 31));
    }

    /** Limits the wheels to start..end (both included); the selected date is kept within it. */
    public void setRange(DateEntity startValue, DateEntity endValue) {
        start = startValue;
        end = endValue;
        refresh();
    }

    public void setDefaultValue(DateEntity value) {
        year = value.getYear();
        month = value.getMonth();
        day = value.getDay();
        refresh();
    }

    private void refresh() {
        long selected = DateEntity.target(year, month, day).toTimeInMillis();
        if (selected < start.toTimeInMillis()) {
            year = start.getYear();
            month = start.getMonth();
            day = start.getDay();
        } else if (selected > end.toTimeInMillis()) {
            year = end.getYear();
            month = end.getMonth();
            day = end.getDay();
        }
        year = WheelLayouts.fill(yearWheel, start.getYear(), end.getYear(), year);
        month = WheelLayouts.fill(monthWheel, year == start.getYear() ? start.getMonth() : 1,
                year == end.getYear() ? end.getMonth() : 12, month);
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = WheelLayouts.fill(dayWheel, year == start.getYear() && month == start.getMonth() ? start.getDay() : 1,
                year == end.getYear() && month == end.getMonth() ? end.getDay() : maxDay, day);
    }

    public void setDateMode(int dateMode) {
        int visibility = dateMode == DateMode.YEAR_MONTH ? View.GONE : View.VISIBLE;
        dayWheel.setVisibility(visibility);
        dayLabel.setVisibility(visibility);
    }

    public void setDateLabel(String yearText, String monthText, String dayText) {
        yearLabel.setText(yearText);
        monthLabel.setText(monthText);
        dayLabel.setText(dayText);
    }

    /** Text size of the wheels, in pixels. */
    public void setTextSize(float px) {
        yearWheel.setTextSize(px);
        monthWheel.setTextSize(px);
        dayWheel.setTextSize(px);
    }

    /** The wheels draw every item at one size, so this sets that size too (pixels). */
    public void setSelectedTextSize(float px) {
        setTextSize(px);
    }

    public TextView getYearLabelView() {
        return yearLabel;
    }

    public TextView getMonthLabelView() {
        return monthLabel;
    }

    public TextView getDayLabelView() {
        return dayLabel;
    }

    public int getSelectedYear() {
        return year;
    }

    public int getSelectedMonth() {
        return month;
    }

    public int getSelectedDay() {
        return day;
    }
}
