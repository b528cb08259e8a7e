/*
 * Drives a drop-down selector that shows either an event-type list or a date-range picker,
 * depending on the ShowType passed to show. In time mode, the all-time option reports the last
 * month at once. The custom path is a two-step wheel flow: pick and confirm a start date, then
 * pick and confirm an end date. After that the range goes to OnSelectTimeListener and the dialog
 * closes. State passes between these clicks through isSelectStartTime, the start and end text
 * views, and the wheel's allowed range.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.annunciator.AnnunciatorEventEnumAdapter;
import com.talmerel.home.databinding.DialogHistoricalEventSelectBinding;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.dalbezo.arch.annotation.DialogBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.DateUtils;

import java.util.Date;

@DialogBinder(viewBinding = DialogHistoricalEventSelectBinding.class)
public class HistoricalEventSelectDialog extends BtbutlerExpandingSelectorDialog<DialogHistoricalEventSelectBinding> {
    private OnSelectTimeListener onSelectTimeListener;
    /**
     * True while the next confirm sets the start date and false while it sets the end date; the
     * start cell, the end cell and the confirm button each switch it.
     */
    private boolean isSelectStartTime = true;

    public void setOnSelectTimeListener(OnSelectTimeListener onSelectTimeListener) {
        this.onSelectTimeListener = onSelectTimeListener;
    }

    public HistoricalEventSelectDialog(Context context) {
        super(context);
    }

    @Override
    public View getIndicator() {
        return getBinder().indicator;
    }

    public enum ShowType {
        EVENT, TIME
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        getBinder().layoutTime.tvAllTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                autoHeight();
                getBinder().layoutTime.tvAllTime.setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                getBinder().layoutTime.tvCustomTime.setTextColor(ContextCompat.getColor(getContext(), R.color.first_black));
                getBinder().layoutTime.llCustom.setVisibility(View.GONE);
                // The range runs from the start of the same calendar day one month ago to the last
                // second of today, so both end days are covered in full.
                Date today = DateUtils.parse(DateUtils.format(new Date(), "yyyy-MM-dd") + " 23:59:59");
                Date month = DateUtils.parse(
                        DateUtils.format(
                                DateUtils.minusMonths(new Date(), 1), "yyyy-MM-dd"
                        ) + " 00:00:00"
                );
                if (onSelectTimeListener != null) {
                    onSelectTimeListener.onSelectTime(month, today);
                }
                dismiss();
            }
        });
        getBinder().layoutTime.tvCustomTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                autoHeight();
                getBinder().layoutTime.tvAllTime.setTextColor(ContextCompat.getColor(getContext(), R.color.first_black));
                getBinder().layoutTime.tvCustomTime.setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                // Keeps the wheel hidden, so picking only begins once the start or end cell is
                // tapped.
                getBinder().layoutTime.llCustom.setVisibility(View.VISIBLE);
                getBinder().layoutTime.llSelectTime.setVisibility(View.GONE);
            }
        });
        getBinder().layoutTime.clStartTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                isSelectStartTime = true;
                autoHeight();
                getBinder().layoutTime.llSelectTime.setVisibility(View.VISIBLE);
                Date month = DateUtils.minusMonths(new Date(), 1);
                // Restricts the start date to the window from one month ago to today.
                getBinder().layoutTime.dwlSelectTime.setRange(DateEntity.target(month), DateEntity.today());
            }
        });
        getBinder().layoutTime.clEndTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // An end date requires a start date, because confirming the end parses the start
                // text; an empty start shows a prompt and stops here.
                if (getBinder().layoutTime.tvStartTime.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请先选择开始时间");
                    return;
                }
                isSelectStartTime = false;
                autoHeight();
                getBinder().layoutTime.llSelectTime.setVisibility(View.VISIBLE);
            }
        });
        getBinder().layoutTime.btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                autoHeight();
                Date date = getSelectedDate(getBinder().layoutTime.dwlSelectTime);
                String time = DateUtils.format(date, "yyyy-MM-dd");
                if (isSelectStartTime) {
                    getBinder().layoutTime.tvStartTime.setText(time);
                    // Narrows the wheel so the end date cannot fall before the chosen start.
                    // Tapping the start cell again restores the one-month window.
                    getBinder().layoutTime.dwlSelectTime.setRange(DateEntity.target(date), DateEntity.today());
                    // Switches to end mode straight away, so the next confirm sets the end date
                    // even if the end cell was never tapped.
                    isSelectStartTime = false;
                    ToastUtils.showShort("请选择结束时间");
                } else {
                    getBinder().layoutTime.llSelectTime.setVisibility(View.GONE);
                    getBinder().layoutTime.tvEndTime.setText(time);
                    if (onSelectTimeListener != null) {
                        // Dates are stored as yyyy-MM-dd text and widened to whole days here: a
                        // start text of day X becomes X 00:00:00, and an end text of day Y becomes
                        // Y 23:59:59.
                        Date startDate = DateUtils.parse(getBinder().layoutTime.tvStartTime.getText().toString() + " 00:00:00");
                        Date endDate = DateUtils.parse(getBinder().layoutTime.tvEndTime.getText().toString() + " 23:59:59");
                        onSelectTimeListener.onSelectTime(startDate, endDate);
                    }
                    dismiss();
                }
            }
        });
    }

    private Date getSelectedDate(DateWheelLayout layout) {
        // Builds the date from only the wheel's year, month and day through toTimeInMillis;
        // callers format it as yyyy-MM-dd, so no time of day survives.
        DateEntity dateEntity = DateEntity.target(layout.getSelectedYear(), layout.getSelectedMonth(), layout.getSelectedDay());
        long timeMillis = dateEntity.toTimeInMillis();
        return new Date(timeMillis);
    }

    public void show(View anchor, ShowType showType) {
        // The dialog is shown first, then one section is switched on; showUI always leaves exactly
        // one of the two sections visible.
        super.show(anchor);
        showUI(showType);
    }

    private void showUI(ShowType showType) {
        switch (showType) {
            case EVENT:
                getBinder().layoutEventType.getRoot().setVisibility(View.VISIBLE);
                getBinder().layoutTime.getRoot().setVisibility(View.GONE);
                break;
            case TIME:
                getBinder().layoutEventType.getRoot().setVisibility(View.GONE);
                getBinder().layoutTime.getRoot().setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setEventTypeAdapter(AnnunciatorEventEnumAdapter adapter) {
        // The event-type layout's root is itself the list, so the adapter and a vertical layout
        // manager are set directly on it.
        getBinder().layoutEventType.getRoot().setAdapter(adapter);
        getBinder().layoutEventType.getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public interface OnSelectTimeListener {
        void onSelectTime(Date startTime, Date endTime);
    }
}
