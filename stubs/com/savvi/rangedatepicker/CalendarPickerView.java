/* Replacement for rangedatepicker (not served): a scrolling list of months between a min date
 * (inclusive) and a max date (exclusive) where the user taps one date (SINGLE) or the two ends of a
 * range (RANGE); getSelectedDates answers every day of the selection, in order. */
package com.savvi.rangedatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CalendarPickerView extends ListView {

    public enum SelectionMode {
        SINGLE, RANGE
    }

    private final List<Calendar> months = new ArrayList<>();
    private final MonthAdapter adapter = new MonthAdapter();
    DateFormat monthNameFormat;
    DayViewAdapter dayViewAdapter;
    private SelectionMode mode = SelectionMode.SINGLE;
    private Date minDate;
    private Date maxDate;
    /** Day starts (midnight) of the selection's first and last day; null when nothing is selected. */
    private Date first;
    private Date last;
    private Date pendingScroll;

    /**
     * Unlike the library, which reads its tsquare styling attributes from this attribute set, this
     * stub hands the set only to ListView.
     */
    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setAdapter(adapter);
    }

    /**
     * Unlike the library, which rejects a min date that is not before the max date with
     * IllegalArgumentException, this stub accepts it without error.
     */
    public FluentInitializer init(Date minDate, Date maxDate, DateFormat monthNameFormat) {
        this.minDate = dayStart(minDate);
        this.maxDate = maxDate;
        this.monthNameFormat = monthNameFormat;
        first = last = null;
        months.clear();
        Calendar month = Calendar.getInstance();
        month.setTime(this.minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (month.getTime().before(maxDate)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        adapter.notifyDataSetChanged();
        if (pendingScroll != null) {
            scrollToDate(pendingScroll);
        }
        return new FluentInitializer();
    }

    public void setCustomDayView(DayViewAdapter dayViewAdapter) {
        this.dayViewAdapter = dayViewAdapter;
        adapter.notifyDataSetChanged();
    }

    public void scrollToDate(Date date) {
        pendingScroll = date;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        for (int i = 0; i < months.size(); i++) {
            Calendar m = months.get(i);
            if (m.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && m.get(Calendar.MONTH) == cal.get(Calendar.MONTH)) {
                setSelection(i);
                pendingScroll = null;
                return;
            }
        }
    }

    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>();
        if (first == null) {
            return dates;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(first);
        while (!cal.getTime().after(last)) {
            dates.add(cal.getTime());
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    boolean isSelectable(Date date) {
        return minDate != null && !date.before(minDate) && date.before(maxDate);
    }

    /** 0 not selected, 1 a selected day or an end of the range, 2 a day inside the range. */
    int selectionState(Date date) {
        Date day = dayStart(date);
        if (first == null || day.before(first) || day.after(last)) {
            return 0;
        }
        return day.equals(first) || day.equals(last) ? 1 : 2;
    }

    void onDateClicked(Date date) {
        Date day = dayStart(date);
        if (mode == SelectionMode.RANGE && first != null && first.equals(last) && day.after(first)) {
            last = day;
        } else {
            first = last = day;
        }
        adapter.notifyDataSetChanged();
    }

    private static Date dayStart(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            CalendarPickerView.this.mode = mode;
            return this;
        }

        /**
         * Unlike the library, which throws IllegalArgumentException for a date outside min and max
         * or for several dates in SINGLE mode, this stub accepts any dates: SINGLE keeps the
         * earliest, RANGE spans earliest to latest.
         */
        public FluentInitializer withSelectedDates(Collection<Date> dates) {
            first = last = null;
            if (dates != null && !dates.isEmpty()) {
                first = dayStart(Collections.min(dates));
                last = mode == SelectionMode.SINGLE ? first : dayStart(Collections.max(dates));
            }
            adapter.notifyDataSetChanged();
            return this;
        }
    }

    private class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Built anew each time: cells keep per-day state (badges) that must not carry over.
            return new MonthView(getContext(), CalendarPickerView.this, (Calendar) months.get(position).clone());
        }
    }
}
