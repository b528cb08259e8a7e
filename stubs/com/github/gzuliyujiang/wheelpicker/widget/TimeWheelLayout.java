/* Replacement for AndroidPicker (not served): hour / minute / second wheels (24-hour clock), each
 * followed by its label. */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.annotation.TimeMode;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class TimeWheelLayout extends LinearLayout {
    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    private final WheelView secondWheel;
    private final TextView hourLabel;
    private final TextView minuteLabel;
    private final TextView secondLabel;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourWheel = WheelLayouts.addWheel(this);
        hourLabel = WheelLayouts.addLabel(this);
        minuteWheel = WheelLayouts.addWheel(this);
        minuteLabel = WheelLayouts.addLabel(this);
        secondWheel = WheelLayouts.addWheel(this);
        secondLabel = WheelLayouts.addLabel(this);
        setDefaultValue(TimeEntity.now());
    }

    public void setDefaultValue(TimeEntity value) {
        WheelLayouts.fill(hourWheel, 0, 23, value.getHour());
        WheelLayouts.fill(minuteWheel, 0, 59, value.getMinute());
        WheelLayouts.fill(secondWheel, 0, 59, value.getSecond());
    }

    public void setTimeMode(int timeMode) {
        // Only the second wheel reacts to the mode here, and the hours always run 0 to 23 with no
        // AM/PM wheel. AndroidPicker's 12-hour modes switch the hour range and add a meridiem
        // wheel.
        int visibility = timeMode == TimeMode.HOUR_24_HAS_SECOND ? View.VISIBLE : View.GONE;
        secondWheel.setVisibility(visibility);
        secondLabel.setVisibility(visibility);
    }

    public void setTimeLabel(String hourText, String minuteText, String secondText) {
        hourLabel.setText(hourText);
        minuteLabel.setText(minuteText);
        secondLabel.setText(secondText);
    }

    /** Text size of the wheels, in pixels. */
    public void setTextSize(float px) {
        hourWheel.setTextSize(px);
        minuteWheel.setTextSize(px);
        secondWheel.setTextSize(px);
    }

    /** The wheels draw every item at one size, so this sets that size too (pixels). */
    public void setSelectedTextSize(float px) {
        setTextSize(px);
    }

    public TextView getHourLabelView() {
        return hourLabel;
    }

    public TextView getMinuteLabelView() {
        return minuteLabel;
    }

    public TextView getSecondLabelView() {
        return secondLabel;
    }

    public int getSelectedHour() {
        return WheelLayouts.selected(hourWheel);
    }

    public int getSelectedMinute() {
        return WheelLayouts.selected(minuteWheel);
    }

    public int getSelectedSecond() {
        return WheelLayouts.selected(secondWheel);
    }
}
