/*
 * Opens wheel pickers on the activity returned by SystemUtils.getActivity. There are five:
 * date-time with seconds, date-time to the minute, date only, year-month, and hour-minute. Each
 * reports its pick as a java.util.Date through OnDatetimePickedListener. Every method follows the
 * same order: create the picker, attach a callback that builds a DatimeEntity from the picked
 * fields, configure mode, range, default and labels on the wheel layout, then show. When a picker
 * lacks a date part, it is filled from DateEntity.today(), and a missing time part from
 * TimeEntity.now(). As a result every reported Date holds a full timestamp.
 */
package com.talmerel.home.view.dialog;

import com.talmerel.home.utils.SystemUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.annotation.TimeMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

import java.util.Date;

public class DialogDatetime {

    /**
     * 精确到秒
     */
    public static void show(DatimeEntity entity, OnDatetimePickedListener onDatetimePickedListener){
        DatimePicker picker = new DatimePicker(SystemUtils.getActivity());
        DatimeWheelLayout wheelLayout = picker.getWheelLayout();
        // The callback is invoked without a null check, so onDatetimePickedListener must not be
        // null. The date and time parts are joined into one DatimeEntity and turned into epoch
        // milliseconds through toTimeInMillis.
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                DatimeEntity result = new DatimeEntity();
                DateEntity dateEntity = DateEntity.target(year, month, day);
                result.setDate(dateEntity);
                TimeEntity timeEntity = TimeEntity.target(hour,minute,second);
                result.setTime(timeEntity);
                onDatetimePickedListener.onDatetimePicked(new Date(result.toTimeInMillis()));
            }
        });
        // Year, month and day wheels plus 24-hour time including a seconds wheel, so every field
        // the callback receives is user-chosen.
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        wheelLayout.setTimeMode(TimeMode.HOUR_24_HAS_SECOND);
        // Selectable values are bounded by the entities yearOnFuture returns for -10 and 10. The
        // caller's default is applied after this range is set.
        wheelLayout.setRange(DatimeEntity.yearOnFuture(-10), DatimeEntity.yearOnFuture(10));
        wheelLayout.setDefaultValue(entity);
        // The labels are the Chinese unit words for year, month and day; the next line gives hour,
        // minute and second.
        wheelLayout.setDateLabel("年", "月", "日");
        wheelLayout.setTimeLabel("时", "分", "秒");
        // The wheel's setTextSize takes pixels, so 12sp is converted first. The label views below
        // are TextViews, whose setTextSize(float) reads its argument as sp, so the raw 12 matches
        // the wheel size.
        float sp2px = SizeUtils.sp2px(12f);
        wheelLayout.setTextSize(sp2px);
        wheelLayout.setSelectedTextSize(sp2px);
        wheelLayout.getYearLabelView().setTextSize(12);
        wheelLayout.getMonthLabelView().setTextSize(12);
        wheelLayout.getDayLabelView().setTextSize(12);
        wheelLayout.getHourLabelView().setTextSize(12);
        wheelLayout.getMinuteLabelView().setTextSize(12);
        wheelLayout.getSecondLabelView().setTextSize(12);
        picker.show();

    }


    /**
     * 精确到分钟
     */
    public static void showToMinutes(DatimeEntity entity, OnDatetimePickedListener onDatetimePickedListener){
        DatimePicker picker = new DatimePicker(SystemUtils.getActivity());
        DatimeWheelLayout wheelLayout = picker.getWheelLayout();
        // Same assembly as in show: the seconds argument supplied by the callback is passed to
        // TimeEntity.target unchanged, even though this picker shows no seconds wheel.
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                DatimeEntity result = new DatimeEntity();
                DateEntity dateEntity = DateEntity.target(year, month, day);
                result.setDate(dateEntity);
                TimeEntity timeEntity = TimeEntity.target(hour,minute,second);
                result.setTime(timeEntity);
                onDatetimePickedListener.onDatetimePicked(new Date(result.toTimeInMillis()));
            }
        });
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        // This mode is the only difference from show, using 24-hour time without seconds. The
        // seconds label and its text size are still set below.
        wheelLayout.setTimeMode(TimeMode.HOUR_24_NO_SECOND);
        wheelLayout.setRange(DatimeEntity.yearOnFuture(-10), DatimeEntity.yearOnFuture(10));
        wheelLayout.setDefaultValue(entity);
        wheelLayout.setDateLabel("年", "月", "日");
        wheelLayout.setTimeLabel("时", "分", "秒");
        float sp2px = SizeUtils.sp2px(12f);
        wheelLayout.setTextSize(sp2px);
        wheelLayout.setSelectedTextSize(sp2px);
        wheelLayout.getYearLabelView().setTextSize(12);
        wheelLayout.getMonthLabelView().setTextSize(12);
        wheelLayout.getDayLabelView().setTextSize(12);
        wheelLayout.getHourLabelView().setTextSize(12);
        wheelLayout.getMinuteLabelView().setTextSize(12);
        wheelLayout.getSecondLabelView().setTextSize(12);
        picker.show();

    }



    /**
     * 只有年月日
     */
    public static void show(DateEntity entity, OnDatetimePickedListener onDatetimePickedListener){
        DatePicker picker = new DatePicker(SystemUtils.getActivity());
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        // Only a date is picked, so the time of day comes from TimeEntity.now(). Picking a day at
        // 14:05:09 on the clock yields a Date of that day at 14:05:09.
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                DatimeEntity result = new DatimeEntity();
                DateEntity dateEntity = DateEntity.target(year, month, day);
                result.setDate(dateEntity);
                TimeEntity timeEntity = TimeEntity.now();
                result.setTime(timeEntity);
                onDatetimePickedListener.onDatetimePicked(new Date(result.toTimeInMillis()));
            }
        });
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        // The range runs from the entity dayOnFuture returns for -31 up to today, so days after
        // today cannot be chosen.
        wheelLayout.setRange(DateEntity.dayOnFuture(-31), DateEntity.today());
        wheelLayout.setDefaultValue(entity);
        wheelLayout.setDateLabel("年", "月", "日");
        float sp2px = SizeUtils.sp2px(12f);
        wheelLayout.setTextSize(sp2px);
        wheelLayout.setSelectedTextSize(sp2px);
        wheelLayout.getYearLabelView().setTextSize(12);
        wheelLayout.getMonthLabelView().setTextSize(12);
        wheelLayout.getDayLabelView().setTextSize(12);
        picker.show();

    }

    /**
     * 只有年月
     */
    public static void showYearMonth(DateEntity entity, OnDatetimePickedListener onDatetimePickedListener){
        DatePicker picker = new DatePicker(SystemUtils.getActivity());
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        // Same conversion as the date-only picker. The day argument goes to DateEntity.target as
        // supplied, even though YEAR_MONTH mode shows no day wheel, and the time again comes from
        // the current clock.
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                DatimeEntity result = new DatimeEntity();
                DateEntity dateEntity = DateEntity.target(year, month, day);
                result.setDate(dateEntity);
                TimeEntity timeEntity = TimeEntity.now();
                result.setTime(timeEntity);
                onDatetimePickedListener.onDatetimePicked(new Date(result.toTimeInMillis()));
            }
        });
        wheelLayout.setDateMode(DateMode.YEAR_MONTH);
        // Keeps the date-only picker's range from dayOnFuture(-31) to today, even in year-month
        // mode.
        wheelLayout.setRange(DateEntity.dayOnFuture(-31), DateEntity.today());
        wheelLayout.setDefaultValue(entity);
        wheelLayout.setDateLabel("年", "月", "日");
        float sp2px = SizeUtils.sp2px(12f);
        wheelLayout.setTextSize(sp2px);
        wheelLayout.setSelectedTextSize(sp2px);
        wheelLayout.getYearLabelView().setTextSize(12);
        wheelLayout.getMonthLabelView().setTextSize(12);
        wheelLayout.getDayLabelView().setTextSize(12);
        picker.show();
    }


    /**
     * 时分（24小时制）
     */
    public static void showTime(TimeEntity entity, OnDatetimePickedListener onDatetimePickedListener){
        TimePicker picker = new TimePicker(SystemUtils.getActivity());
        TimeWheelLayout wheelLayout = picker.getWheelLayout();
        // The date comes from DateEntity.today(), so the reported Date is today at the picked hour
        // and minute.
        picker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                DatimeEntity result = new DatimeEntity();
                DateEntity dateEntity = DateEntity.today();
                result.setDate(dateEntity);
                TimeEntity timeEntity = TimeEntity.target(hour,minute,second);
                result.setTime(timeEntity);
                onDatetimePickedListener.onDatetimePicked(new Date(result.toTimeInMillis()));
            }
        });
        // No range is set here, unlike the date pickers. The wheels use 24-hour format without a
        // seconds wheel.
        wheelLayout.setTimeMode(TimeMode.HOUR_24_NO_SECOND);
        wheelLayout.setDefaultValue(entity);
        wheelLayout.setTimeLabel("时", "分", "秒");
        float sp2px = SizeUtils.sp2px(12f);
        wheelLayout.setTextSize(sp2px);
        wheelLayout.setSelectedTextSize(sp2px);
        wheelLayout.getHourLabelView().setTextSize(12);
        wheelLayout.getMinuteLabelView().setTextSize(12);
        picker.show();

    }

    /**
     * The single callback type shared by all five pickers. Each delivers a Date built from the
     * picked fields plus any filled in from today or the current time.
     */
    public interface OnDatetimePickedListener {
        void onDatetimePicked(Date date);
    }
}
