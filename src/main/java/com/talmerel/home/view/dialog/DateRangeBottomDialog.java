/*
 * Bottom sheet wrapping a range date picker. setFluentInitializer must be called first: it sets
 * the date bounds, the month label format and the selection mode that setDateRange relies on. Each
 * time the sheet shows, the listener's start and end dates are preselected. Confirm passes the
 * first and last selected dates back. setShowAlarmBadge collects per-key day lists and also
 * publishes them in the shared memory cache under "alarmDayMap".
 */
package com.talmerel.home.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.talmerel.home.databinding.DialogBottomDateRangeBinding;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.savvi.rangedatepicker.CalendarPickerView;
import com.savvi.rangedatepicker.CalendarPickerView.SelectionMode;
import com.savvi.rangedatepicker.DayViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@DialogBinder(viewBinding = DialogBottomDateRangeBinding.class)
public class DateRangeBottomDialog extends BottomSheetDialog<DialogBottomDateRangeBinding> {

    /**
     * Accumulates badge data across setShowAlarmBadge calls; a repeated key replaces its earlier
     * list.
     */
    private final Map<String, List<Integer>> alarmDayMap = new HashMap<>();

    public void setOnDateRangeListener(OnDateRangeListener onDateRangeListener) {
        this.onDateRangeListener = onDateRangeListener;
    }

    private OnDateRangeListener onDateRangeListener;

    public DateRangeBottomDialog(Context context) {
        super(context);
    }

    private SelectionMode selectionMode;
    private CalendarPickerView.FluentInitializer fluentInitializer;

    public void setFluentInitializer(SelectionMode selectionMode, Date startDate, Date endDate) {
        this.selectionMode = selectionMode;
        this.fluentInitializer = getBinder().calendarView.init(startDate, endDate, new SimpleDateFormat(getLabelDateFormat(), Locale.getDefault()))
                .inMode(selectionMode);
    }

    /**
     * Pattern passed to SimpleDateFormat for month labels: a four-digit year, a dash and a
     * two-digit month.
     */
    public String getLabelDateFormat() {
        return "yyyy-MM";
    }

    @Override
    public void initView() {
        // Scrolls the calendar to today.
        getBinder().calendarView.scrollToDate(new Date());
    }

    public void setCustomDayAdapter(DayViewAdapter customDayView) {
        getBinder().calendarView.setCustomDayView(customDayView);
    }

    public void setShowAlarmBadge(Map<String, List<Integer>> showBadgeList) {
        alarmDayMap.putAll(showBadgeList);
        CacheMemoryUtils.getInstance().put("alarmDayMap", alarmDayMap);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        getBinder().btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
            }
        });
        getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onDateRangeListener != null) {
                    List<Date> selectedDates = getSelectedDates();
                    // Requires at least one selected date. In SINGLE mode the list has one entry,
                    // so start and end are the same date.
                    onDateRangeListener.onConfirm(selectedDates.get(0), selectedDates.get(selectedDates.size() - 1));
                }
                dismiss();
            }
        });
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (onDateRangeListener != null) {
                    // Runs on every show, so reopening the sheet reselects whatever range the
                    // listener reports at that moment.
                    setDateRange(
                            onDateRangeListener.getStartDate(),
                            onDateRangeListener.getEndDate()
                    );
                }
            }
        });
    }

    public List<Date> getSelectedDates() {
        return getBinder().calendarView.getSelectedDates();
    }

    public void setDateRange(Date start, Date end) {
        // Null ends default to now. Example: in a range mode with start null and end D, the
        // selection becomes [now, D]. In SINGLE mode only start is used and end is dropped.
        start = start == null ? new Date() : start;
        end = end == null ? new Date() : end;
        List<Date> selectedDates = new ArrayList<>();
        selectedDates.add(start);
        if (selectionMode != SelectionMode.SINGLE) {
            selectedDates.add(end);
        }
        // Uses fluentInitializer, so setFluentInitializer must have been called first; otherwise
        // this throws a NullPointerException.
        fluentInitializer.withSelectedDates(selectedDates);
    }

    public interface OnDateRangeListener {
        void onConfirm(Date startDate, Date endDate);

        Date getStartDate();

        Date getEndDate();
    }
}
