/*
 * Filter dropdown for message lists that shows one of four sections at a time: read status,
 * message type, a time range, or a list of homes. Callers register listeners, then call show(View,
 * ShowType). Each status, type or time choice paints its option with the main color, reports a
 * value through the matching listener and dismisses the dialog. The time section is a two-step
 * picker: the isSelectStartTime flag, shared by the start, end and confirm handlers, decides
 * whether the next confirm fills the start or the end date, and when the range is finally
 * reported.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.home.message.MessageHomeAdapter;
import com.talmerel.home.databinding.DialogMessageExigencySelectBinding;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.dalbezo.arch.annotation.DialogBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.DateUtils;

import java.util.Date;

/**
 * 消息紧急 筛选弹窗
 */
@DialogBinder(viewBinding = DialogMessageExigencySelectBinding.class)
public class MessageExigencySelectDialog extends BtbutlerExpandingSelectorDialog<DialogMessageExigencySelectBinding> {
    /**
     * Receives null, 0 or 1 from the three status options; if it is never set, those clicks only
     * recolor and dismiss.
     */
    private OnSelectStatusListener onSelectStatusListener;
    /**
     * Receives a start at 00:00:00 and an end at 23:59:59, from either the quick option or the
     * two-step picker.
     */
    private OnSelectTimeListener onSelectTimeListener;
    /**
     * Receives null for the all-types option or one of the fixed integer codes below.
     */
    private OnSelectTypeListener onSelectTypeListener;

    /**
     * Handlers read these fields at click time, so a setter can be called any time before the user
     * taps.
     */
    public void setOnSelectStatusListener(OnSelectStatusListener onSelectStatusListener) {
        this.onSelectStatusListener = onSelectStatusListener;
    }

    public void setOnSelectTimeListener(OnSelectTimeListener onSelectTimeListener) {
        this.onSelectTimeListener = onSelectTimeListener;
    }

    public void setOnSelectTypeListener(OnSelectTypeListener onSelectTypeListener) {
        this.onSelectTypeListener = onSelectTypeListener;
    }

    public MessageExigencySelectDialog(Context context) {
        super(context);
    }

    @Override
    public View getIndicator() {
        return getBinder().indicator;
    }

    /**
     * All click handlers for the three filter sections are attached once here; initListener stays
     * empty.
     */
    @Override
    protected void initView() {
        // Status options act as a radio group: each handler paints its own option main and the
        // other two second_black, so exactly one stays highlighted. The colors persist while this
        // dialog instance is reused.
        getBinder().layoutStatus.tvAll.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                getBinder().layoutStatus.tvAll.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.main));
                getBinder().layoutStatus.tvUnconfirmed.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.second_black));
                getBinder().layoutStatus.tvConfirmed.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.second_black));

                if (onSelectStatusListener != null) {
                    // The all option reports null rather than a number, so the listener can tell
                    // "no status" apart from 0 and 1.
                    onSelectStatusListener.onSelectStatus(null);
                }
                dismiss();
            }
        });
        getBinder().layoutStatus.tvUnconfirmed.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                getBinder().layoutStatus.tvAll.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.second_black));
                getBinder().layoutStatus.tvUnconfirmed.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.main));
                getBinder().layoutStatus.tvConfirmed.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.second_black));

                if (onSelectStatusListener != null) {
                    onSelectStatusListener.onSelectStatus(0);
                }
                dismiss();
            }
        });
        getBinder().layoutStatus.tvConfirmed.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                getBinder().layoutStatus.tvAll.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.second_black));
                getBinder().layoutStatus.tvUnconfirmed.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.second_black));
                getBinder().layoutStatus.tvConfirmed.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.main));

                if (onSelectStatusListener != null) {
                    onSelectStatusListener.onSelectStatus(1);
                }
                dismiss();
            }
        });
        // Quick option: skips the picker, hides the custom date row and reports a fixed window at
        // once.
        getBinder().layoutTime.tvAllTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                autoHeight();
                getBinder().layoutTime.tvCustomTime.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.first_black));
                getBinder().layoutTime.tvAllTime.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.main));
                getBinder().layoutTime.llCustom.setVisibility(View.GONE);

                // Start is one month before now, cut to midnight by formatting as yyyy-MM-dd and
                // re-parsing with " 00:00:00"; end is today at 23:59:59. For a current day D this
                // gives D minus one month 00:00:00 to D 23:59:59.
                String endDateTime = DateUtils.format(new Date(), "yyyy-MM-dd");
                Date startDate = DateUtils.parse(
                        DateUtils.format(DateUtils.minusMonths(new Date(), 1), "yyyy-MM-dd") + " 00:00:00");
                Date endDate = DateUtils.parse(endDateTime + " 23:59:59");
                if (onSelectTimeListener != null) {
                    onSelectTimeListener.onSelectTime(startDate, endDate);
                }
                // Dismisses even when no time listener is set.
                dismiss();
            }
        });
        // Only reveals the start/end row; nothing is reported until both dates are confirmed.
        getBinder().layoutTime.tvCustomTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                autoHeight();
                getBinder().layoutTime.tvAllTime.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.first_black));
                getBinder().layoutTime.tvCustomTime.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.main));
                getBinder().layoutTime.llCustom.setVisibility(View.VISIBLE);
                // Hides a wheel left open by an earlier pick, so the user must tap the start or
                // end field again.
                getBinder().layoutTime.llSelectTime.setVisibility(View.GONE);
            }
        });
        // Enters start mode and resets the wheel to one month ago through today, undoing any
        // narrower range left by an earlier start confirm.
        getBinder().layoutTime.clStartTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                isSelectStartTime = true;
                autoHeight();
                getBinder().layoutTime.llSelectTime.setVisibility(View.VISIBLE);
                Date startDate = DateUtils.minusMonths(new Date(), 1);
                getBinder().layoutTime.dwlSelectTime.setRange(DateEntity.target(startDate), DateEntity.today());
            }
        });
        getBinder().layoutTime.clEndTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The end can't be picked before a start date is shown, because the end-mode
                // confirm rebuilds the start date from this text.
                if (getBinder().layoutTime.tvStartTime.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请先选择开始时间");
                    return;
                }
                // Keeps the range the wheel last had; after a start confirm that is start date
                // through today, so the wheel offers only days from the start onward.
                isSelectStartTime = false;
                autoHeight();
                getBinder().layoutTime.llSelectTime.setVisibility(View.VISIBLE);
            }
        });
        // Confirm does double duty: in start mode it fills the start date and stays open,
        // otherwise it fills the end date, reports and dismisses.
        getBinder().layoutTime.btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                autoHeight();
                // Reads year, month and day from the wheel; only the yyyy-MM-dd text is kept.
                final Date selectedDate = getSelectedDate(getBinder().layoutTime.dwlSelectTime);
                final String dateStr = DateUtils.format(selectedDate, "yyyy-MM-dd");
                if (isSelectStartTime) {
                    getBinder().layoutTime.tvStartTime.setText(dateStr);
                    // Narrows the wheel to start through today and switches to end mode while the
                    // wheel stays visible, so the next confirm picks the end date.
                    getBinder().layoutTime.dwlSelectTime.setRange(DateEntity.target(selectedDate), DateEntity.today());
                    isSelectStartTime = false;
                    ToastUtils.showShort("请选择结束时间");
                } else {
                    // 确定
                    getBinder().layoutTime.llSelectTime.setVisibility(View.GONE);
                    // The end text is filled first because the next lines read both dates back
                    // from the text fields.
                    getBinder().layoutTime.tvEndTime.setText(dateStr);
                    if (onSelectTimeListener != null) {
                        // Rebuilding from text makes the range cover whole days: start text S and
                        // end text E give S 00:00:00 to E 23:59:59.
                        final Date startDate = DateUtils.parse(getBinder().layoutTime.tvStartTime.getText().toString() + " 00:00:00");
                        final Date endDate = DateUtils.parse(getBinder().layoutTime.tvEndTime.getText().toString() + " 23:59:59");
                        onSelectTimeListener.onSelectTime(startDate, endDate);
                    }
                    dismiss();
                }
            }
        });
        // Type options: restoreSelectTypeTextColor clears all seven first, then the tapped one
        // gets main, so only one type stays highlighted.
        getBinder().llSelectType.tvAllType.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                restoreSelectTypeTextColor();
                getBinder().llSelectType.tvAllType.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.main));
                if (onSelectTypeListener != null) {
                    // The all-types option reports null; each other option passes its own fixed
                    // integer code.
                    onSelectTypeListener.onSelectType(null);
                }
                dismiss();
            }
        });
        getBinder().llSelectType.tvAlarmNotice.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                restoreSelectTypeTextColor();
                getBinder().llSelectType.tvAlarmNotice.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.main));
                if (onSelectTypeListener != null) {
                    onSelectTypeListener.onSelectType(100);
                }
                dismiss();
            }
        });
        getBinder().llSelectType.tvAlarmDismantleNotice.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                restoreSelectTypeTextColor();
                getBinder().llSelectType.tvAlarmDismantleNotice.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.main));
                if (onSelectTypeListener != null) {
                    onSelectTypeListener.onSelectType(81);
                }
                dismiss();
            }
        });
        getBinder().llSelectType.tvCoercionNotice.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                restoreSelectTypeTextColor();
                getBinder().llSelectType.tvCoercionNotice.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.main));
                if (onSelectTypeListener != null) {
                    onSelectTypeListener.onSelectType(98);
                }
                dismiss();
            }
        });
        getBinder().llSelectType.tvLockOpenNotice.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                restoreSelectTypeTextColor();
                getBinder().llSelectType.tvLockOpenNotice.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.main));
                if (onSelectTypeListener != null) {
                    onSelectTypeListener.onSelectType(99);
                }
                dismiss();
            }
        });
        getBinder().llSelectType.tvLockErrorNotice.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                restoreSelectTypeTextColor();
                getBinder().llSelectType.tvLockErrorNotice.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.main));
                if (onSelectTypeListener != null) {
                    onSelectTypeListener.onSelectType(82);
                }
                dismiss();
            }
        });
        getBinder().llSelectType.tvLockPreventOpenNotice.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                restoreSelectTypeTextColor();
                getBinder().llSelectType.tvLockPreventOpenNotice.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.main));
                if (onSelectTypeListener != null) {
                    onSelectTypeListener.onSelectType(84);
                }
                dismiss();
            }
        });
    }

    /**
     * Empty; the data this dialog shows comes from the layout and from setMessageHomeAdapter.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Resets every type option to second_black; it must cover all seven views, or an earlier
     * choice would stay highlighted next to the new one.
     */
    private void restoreSelectTypeTextColor() {
        getBinder().llSelectType.tvAllType.setTextColor(ContextCompat.getColor(getContext(), R.color.second_black));
        getBinder().llSelectType.tvLockErrorNotice.setTextColor(ContextCompat.getColor(getContext(), R.color.second_black));
        getBinder().llSelectType.tvLockPreventOpenNotice.setTextColor(ContextCompat.getColor(getContext(), R.color.second_black));
        getBinder().llSelectType.tvAlarmNotice.setTextColor(ContextCompat.getColor(getContext(), R.color.second_black));
        getBinder().llSelectType.tvCoercionNotice.setTextColor(ContextCompat.getColor(getContext(), R.color.second_black));
        getBinder().llSelectType.tvAlarmDismantleNotice.setTextColor(ContextCompat.getColor(getContext(), R.color.second_black));
        getBinder().llSelectType.tvLockOpenNotice.setTextColor(ContextCompat.getColor(getContext(), R.color.second_black));
    }

    /**
     * Converts the wheel's selected year, month and day into a Date through DateEntity
     * milliseconds; callers format it as yyyy-MM-dd, so only the date part is used.
     */
    private Date getSelectedDate(final DateWheelLayout pickerView) {
        DateEntity selectedDate = DateEntity.target(pickerView.getSelectedYear(),
                pickerView.getSelectedMonth(),
                pickerView.getSelectedDay());
        return new Date(selectedDate.toTimeInMillis());
    }

    /**
     * Starts true so the first confirm fills the start date; the start field sets it true, while
     * the end field and a start confirm set it false.
     */
    private boolean isSelectStartTime = true;

    /**
     * Chooses the single section that show makes visible.
     */
    public enum ShowType { STATUS, TYPE, TIME, FAMILY }

    /**
     * Opens the dialog relative to relation through the base class, then switches sections on the
     * same binding.
     */
    public void show(View relation, ShowType showType) {
        super.show(relation);
        this.show(showType);
    }

    private void show(ShowType showType) {
        // Each case shows one section and hides the other three. Selections and colors inside
        // hidden sections persist for the next show.
        switch (showType) {
            case STATUS: {
                getBinder().layoutStatus.getRoot().setVisibility(View.VISIBLE);
                getBinder().llSelectType.getRoot().setVisibility(View.GONE);
                getBinder().layoutTime.getRoot().setVisibility(View.GONE);
                getBinder().layoutHome.getRoot().setVisibility(View.GONE);
                break;
            }
            case TYPE: {
                getBinder().layoutStatus.getRoot().setVisibility(View.GONE);
                getBinder().llSelectType.getRoot().setVisibility(View.VISIBLE);
                getBinder().layoutTime.getRoot().setVisibility(View.GONE);
                getBinder().layoutHome.getRoot().setVisibility(View.GONE);
                break;
            }
            case TIME: {
                getBinder().layoutStatus.getRoot().setVisibility(View.GONE);
                getBinder().llSelectType.getRoot().setVisibility(View.GONE);
                getBinder().layoutTime.getRoot().setVisibility(View.VISIBLE);
                getBinder().layoutHome.getRoot().setVisibility(View.GONE);
                break;
            }
            case FAMILY: {
                getBinder().layoutStatus.getRoot().setVisibility(View.GONE);
                getBinder().llSelectType.getRoot().setVisibility(View.GONE);
                getBinder().layoutTime.getRoot().setVisibility(View.GONE);
                getBinder().layoutHome.getRoot().setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * layoutHome's root is used as a RecyclerView: this attaches the adapter with a vertical
     * LinearLayoutManager, and the FAMILY section displays it. Item clicks are left to the
     * adapter.
     */
    public void setMessageHomeAdapter(MessageHomeAdapter messageHomeAdapter) {
        getBinder().layoutHome.getRoot().setAdapter(messageHomeAdapter);
        getBinder().layoutHome.getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * status is nullable: null comes from the all option, 0 or 1 from the others.
     */
    public interface OnSelectStatusListener {
        void onSelectStatus(Integer status);
    }

    /**
     * startTime is at 00:00:00 and endTime at 23:59:59 of the chosen days.
     */
    public interface OnSelectTimeListener {
        void onSelectTime(Date startTime, Date endTime);
    }

    /**
     * types is null for the all option, otherwise one of the fixed codes sent by the type
     * handlers.
     */
    public interface OnSelectTypeListener {
        void onSelectType(Integer types);
    }
}
