/* Replacement for AndroidPicker (not served): date wheels and time wheels side by side; the range
 * limits the date part. */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;

public class DatimeWheelLayout extends LinearLayout {
    private final DateWheelLayout dateLayout;
    private final TimeWheelLayout timeLayout;

    public DatimeWheelLayout(Context context) {
        this(context, null);
    }

    public DatimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        dateLayout = new DateWheelLayout(context);
        timeLayout = new TimeWheelLayout(context);
        // Both halves get weight 3, so date and time wheels share the width evenly.
        addView(dateLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
        addView(timeLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
    }

    public DateWheelLayout getDateWheelLayout() {
        return dateLayout;
    }

    public TimeWheelLayout getTimeWheelLayout() {
        return timeLayout;
    }

    public void setDateMode(int dateMode) {
        dateLayout.setDateMode(dateMode);
    }

    public void setTimeMode(int timeMode) {
        timeLayout.setTimeMode(timeMode);
    }

    public void setRange(DatimeEntity start, DatimeEntity end) {
        // Only the dates of start and end are used; the times set no limit, unlike AndroidPicker,
        // which also limits the time wheels at the range ends.
        dateLayout.setRange(start.getDate(), end.getDate());
    }

    public void setDefaultValue(DatimeEntity value) {
        dateLayout.setDefaultValue(value.getDate());
        timeLayout.setDefaultValue(value.getTime());
    }

    public void setDateLabel(String year, String month, String day) {
        dateLayout.setDateLabel(year, month, day);
    }

    public void setTimeLabel(String hour, String minute, String second) {
        timeLayout.setTimeLabel(hour, minute, second);
    }

    public void setTextSize(float px) {
        dateLayout.setTextSize(px);
        timeLayout.setTextSize(px);
    }

    public void setSelectedTextSize(float px) {
        dateLayout.setSelectedTextSize(px);
        timeLayout.setSelectedTextSize(px);
    }

    public TextView getYearLabelView() {
        return dateLayout.getYearLabelView();
    }

    public TextView getMonthLabelView() {
        return dateLayout.getMonthLabelView();
    }

    public TextView getDayLabelView() {
        return dateLayout.getDayLabelView();
    }

    public TextView getHourLabelView() {
        return timeLayout.getHourLabelView();
    }

    public TextView getMinuteLabelView() {
        return timeLayout.getMinuteLabelView();
    }

    public TextView getSecondLabelView() {
        return timeLayout.getSecondLabelView();
    }
}
