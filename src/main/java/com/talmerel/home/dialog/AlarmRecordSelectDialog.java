/*
 * Collapsible filter panel for alarm event records that shows one of three sub-layouts, chosen by
 * the ShowType passed to show: status, event type or time range. The status rows highlight the
 * tapped option and report null, 0 or 1. The time rows either report a fixed one-month range or
 * walk the user through picking a start day and then an end day on a shared date wheel. The
 * isSelectStartTime flag tracks which day the next wheel confirmation fills. Each selection that
 * produces a result closes the panel.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.annunciator.AnnunciatorEventEnumAdapter;
import com.talmerel.home.databinding.DialogAlarmRecordSelectBinding;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.dalbezo.arch.annotation.DialogBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.DateUtils;

import java.util.Date;

/**
 * 事件记录的筛选的折叠框
 */
@DialogBinder(viewBinding = DialogAlarmRecordSelectBinding.class)
public class AlarmRecordSelectDialog extends BtbutlerExpandingSelectorDialog<DialogAlarmRecordSelectBinding> {

    /**
     * Receives the chosen range as whole days: start at 00:00:00 of the first day, end at 23:59:59
     * of the last.
     */
    public interface OnSelectTimeListener {
        void onSelectTime(Date startTime, Date endTime);
    }

    public interface OnSelectStatusListener {
        /**
         * 选中状态
         *
         * @param status null:全部 0：未确认 1：已确认
         */
        void onSelectStatus(Integer status);
    }

    /**
     * 筛选的类型
     */
    public enum ShowType {
        STATUS,
        EVENT,
        TIME
    }

    /**
     * 是否选择开始时间，默认为开始时间
     */
    private boolean isSelectStartTime = true;

    /**
     * Null until set; when null, time choices still close the panel without reporting anything.
     */
    private OnSelectTimeListener onSelectTimeListener;

    public void setOnSelectTimeListener(OnSelectTimeListener onSelectTimeListener) {
        this.onSelectTimeListener = onSelectTimeListener;
    }

    private OnSelectStatusListener onSelectStatusListener;

    public void setOnSelectStatusListener(OnSelectStatusListener onSelectStatusListener) {
        this.onSelectStatusListener = onSelectStatusListener;
    }

    public AlarmRecordSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        //状态筛选
        getBinder().layoutStatus.tvAll.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Only the tapped option gets the main colour; the other two are reset so that a
                // single status stays highlighted.
                getBinder().layoutStatus.tvAll.setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                getBinder().layoutStatus.tvUnconfirmed.setTextColor(ContextCompat.getColor(getContext(), R.color.second_black));
                getBinder().layoutStatus.tvConfirmed.setTextColor(ContextCompat.getColor(getContext(), R.color.second_black));
                if (onSelectStatusListener != null) {
                    onSelectStatusListener.onSelectStatus(null);
                }
                dismiss();
            }
        });
        getBinder().layoutStatus.tvUnconfirmed.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                getBinder().layoutStatus.tvAll.setTextColor(ContextCompat.getColor(getContext(), R.color.second_black));
                getBinder().layoutStatus.tvUnconfirmed.setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                getBinder().layoutStatus.tvConfirmed.setTextColor(ContextCompat.getColor(getContext(), R.color.second_black));
                if (onSelectStatusListener != null) {
                    onSelectStatusListener.onSelectStatus(0);
                }
                dismiss();
            }
        });
        getBinder().layoutStatus.tvConfirmed.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                getBinder().layoutStatus.tvAll.setTextColor(ContextCompat.getColor(getContext(), R.color.second_black));
                getBinder().layoutStatus.tvUnconfirmed.setTextColor(ContextCompat.getColor(getContext(), R.color.second_black));
                getBinder().layoutStatus.tvConfirmed.setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                if (onSelectStatusListener != null) {
                    onSelectStatusListener.onSelectStatus(1);
                }
                dismiss();
            }
        });

        //时间筛选
        getBinder().layoutTime.tvAllTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                autoHeight();
                getBinder().layoutTime.tvCustomTime.setTextColor(ContextCompat.getColor(getContext(), R.color.second_black));
                getBinder().layoutTime.tvAllTime.setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                // Hides the custom range controls in case they were opened earlier.
                getBinder().layoutTime.llCustom.setVisibility(View.GONE);
                //最大到今天，因为没有明天的数据
                String today = DateUtils.format(new Date(), "yyyy-MM-dd");
                //最小到最旧的数据，只查询一个月内的数据
                Date minusMonth = DateUtils.minusMonths(new Date(), 1);
                // The oldest day of the range, one month back; e.g.
                // today 15 March gives 15 February 00:00:00 to 15 March 23:59:59.
                String startDay = DateUtils.format(minusMonth, "yyyy-MM-dd");
                // Start and end are rebuilt from day strings, so the range covers whole days
                // whatever the current clock time.
                Date startTime = DateUtils.parse(startDay + " 00:00:00");
                Date endDate = DateUtils.parse(today + " 23:59:59");
                if (onSelectTimeListener != null) {
                    onSelectTimeListener.onSelectTime(startTime, endDate);
                }
                dismiss();
            }
        });
        getBinder().layoutTime.tvCustomTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                autoHeight();
                getBinder().layoutTime.tvAllTime.setTextColor(ContextCompat.getColor(getContext(), R.color.second_black));
                getBinder().layoutTime.tvCustomTime.setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                // Opening custom mode shows the start and end fields but keeps the wheel hidden
                // until one of them is tapped; nothing is reported yet.
                getBinder().layoutTime.llCustom.setVisibility(View.VISIBLE);
                getBinder().layoutTime.llSelectTime.setVisibility(View.GONE);
            }
        });
        //点击选择开始时间
        getBinder().layoutTime.clStartTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Tapping the start field always returns to start mode and resets the wheel range
                // to the last month through today, undoing any narrowing left by an earlier start
                // pick.
                isSelectStartTime = true;
                autoHeight();
                getBinder().layoutTime.llSelectTime.setVisibility(View.VISIBLE);
                Date minusMonth = DateUtils.minusMonths(new Date(), 1);
                getBinder().layoutTime.dwlSelectTime.setRange(DateEntity.target(minusMonth), DateEntity.today());
            }
        });
        //点击选择结束时间
        getBinder().layoutTime.clEndTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // An end day can only be picked after a start day has been confirmed, because the
                // wheel's range for the end is set from that start.
                if (getBinder().layoutTime.tvStartTime.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请先选择开始时间");
                    return;
                }
                // The wheel range is not reset here; it keeps the start-to-today range set when
                // the start day was confirmed.
                isSelectStartTime = false;
                autoHeight();
                getBinder().layoutTime.llSelectTime.setVisibility(View.VISIBLE);
            }
        });
        getBinder().layoutTime.btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                autoHeight();
                // The wheel's current year, month and day become the chosen day, which is shown as
                // yyyy-MM-dd and later parsed back from that text.
                Date selectDate = getSelectedDate(getBinder().layoutTime.dwlSelectTime);
                String selectDateStr = DateUtils.format(selectDate, "yyyy-MM-dd");
                if (isSelectStartTime) {
                    getBinder().layoutTime.tvStartTime.setText(selectDateStr);
                    // Narrowing the wheel to the start day through today keeps the end day from
                    // falling before the start; e.g. start 10 March with today 15 March allows
                    // only 10 to 15 March.
                    getBinder().layoutTime.dwlSelectTime.setRange(DateEntity.target(selectDate), DateEntity.today());
                    // Flips to end mode so the next confirmation fills the end field without
                    // another tap on it.
                    isSelectStartTime = false;
                    ToastUtils.showShort("请选择结束时间");
                } else {
                    getBinder().layoutTime.llSelectTime.setVisibility(View.GONE);
                    getBinder().layoutTime.tvEndTime.setText(selectDateStr);
                    if (onSelectTimeListener != null) {
                        // Both ends are read back from the text fields, so the reported range
                        // matches what the user sees; e.g. 10 March and 15 March give 10 March
                        // 00:00:00 to 15 March 23:59:59.
                        Date startDate = DateUtils.parse(getBinder().layoutTime.tvStartTime.getText().toString() + " 00:00:00");
                        Date endDate = DateUtils.parse(getBinder().layoutTime.tvEndTime.getText().toString() + " 23:59:59");
                        onSelectTimeListener.onSelectTime(startDate, endDate);
                    }
                    dismiss();
                }
            }
        });
    }

    /**
     * Builds a DateEntity from the wheel's selected year, month and day and converts its
     * millisecond value to a Date.
     */
    private Date getSelectedDate(DateWheelLayout wheelLayout) {
        DateEntity dateEntity = DateEntity.target(wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(), wheelLayout.getSelectedDay());
        return new Date(dateEntity.toTimeInMillis());
    }

    /**
     * Supplies the indicator view to the expanding base dialog.
     */
    @Override
    public View getIndicator() {
        return getBinder().indicator;
    }

    @Override
    protected void initData() {

    }

    /**
     * 可以根据页面展示不同的布局
     *
     * @param anchor   顶部展开
     * @param showType 展示什么布局？
     */
    public void show(View anchor, ShowType showType) {
        // The base show runs first, then showUI picks the visible sub-layout for this use.
        super.show(anchor);
        showUI(showType);
    }

    /**
     * 展示的布局
     *
     * @param showType 展示什么布局？
     */
    private void showUI(ShowType showType) {
        // Exactly one of the three sub-layouts is visible after each case.
        switch (showType) {
            case STATUS:
                getBinder().layoutStatus.getRoot().setVisibility(View.VISIBLE);
                getBinder().layoutEventType.getRoot().setVisibility(View.GONE);
                getBinder().layoutTime.getRoot().setVisibility(View.GONE);
                break;
            case EVENT:
                getBinder().layoutStatus.getRoot().setVisibility(View.GONE);
                getBinder().layoutEventType.getRoot().setVisibility(View.VISIBLE);
                getBinder().layoutTime.getRoot().setVisibility(View.GONE);
                break;
            case TIME:
                getBinder().layoutStatus.getRoot().setVisibility(View.GONE);
                getBinder().layoutEventType.getRoot().setVisibility(View.GONE);
                getBinder().layoutTime.getRoot().setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The event type sub-layout's root is the list itself, so the adapter and a vertical linear
     * layout manager are set directly on it. This dialog adds no click handling for event types.
     */
    public void setEventTypeAdapter(AnnunciatorEventEnumAdapter adapter) {
        getBinder().layoutEventType.getRoot().setAdapter(adapter);
        getBinder().layoutEventType.getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
