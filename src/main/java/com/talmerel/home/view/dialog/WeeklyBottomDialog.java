/*
 * Bottom sheet that lists weekly or monthly entries in a RecyclerView, lets the user tick entries
 * or toggle them all, and reports the ticked entries on confirm. initData builds the adapter,
 * initView binds it and wires the buttons, and setData swaps the adapter between two lazily built
 * lists while keeping a separate select-all state for each mode. The adapter's current list is the
 * shared state that confirm, getSelectIndexList and getList all read.
 */
package com.talmerel.home.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.WeeklyAdapter;
import com.talmerel.home.adapter.device.WeeklyEntity;
import com.talmerel.home.databinding.DialogWeeklyBottomBinding;
import com.blankj.utilcode.util.ColorUtils;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

@DialogBinder(viewBinding = DialogWeeklyBottomBinding.class)
public class WeeklyBottomDialog extends BottomSheetDialog<DialogWeeklyBottomBinding> {

    private WeeklyAdapter weeklyAdapter;

    private OnConfirmClickListener onConfirmClickListener;

    private List<WeeklyEntity> weeklyEntityList;

    private List<WeeklyEntity> monthlyEntityList;

    /**
     * Chooses which list and which select-all flag the dialog works on; only setData changes it.
     */
    private boolean isWeekly = true;

    /**
     * Select-all button state, kept per mode so that switching modes restores the icon; only the
     * select-all button writes these.
     */
    private boolean isWeekSelectAll = false;
    private boolean isMonthSelectAll = false;

    /**
     * 侦听器
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public WeeklyBottomDialog(Context context) {
        super(context);
    }

    @Override
    public void initData() {
        weeklyAdapter = new WeeklyAdapter();
        // Starts with a weekly list so the dialog has rows even if setData is never called.
        weeklyAdapter.setDataList(WeeklyAdapter.getWeeklyEntityList(getContext()));
    }

    @Override
    public void initView() {
        getBinder().rv.setAdapter(weeklyAdapter);
        getBinder().rv.setLayoutManager(new LinearLayoutManager(getContext()));

        getBinder().btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                dismiss();
            }
        });


        getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                dismiss();

                if (onConfirmClickListener != null) {
                    // Collects only ticked entries, in adapter order; if nothing is ticked the
                    // listener gets an empty list.
                    List<WeeklyEntity> list = new ArrayList<>();
                    for (WeeklyEntity weeklyEntity : weeklyAdapter.getDataList()) {
                        if (weeklyEntity.getSelected()) {
                            list.add(weeklyEntity);
                        }
                    }
                    onConfirmClickListener.onConfirm(list);
                }
            }
        });

        getBinder().content.setTextColor(ColorUtils.getColor(R.color.content));

        getBinder().ivSelect.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Toggles against the current mode's flag: in monthly mode with isMonthSelectAll
                // false, isAllSelect becomes true, every row is ticked, and the flag is stored as
                // true.
                boolean isSelected = isWeekly ? isWeekSelectAll : isMonthSelectAll;
                boolean isAllSelect = !isSelected;
                for (int i = 0; i < weeklyAdapter.getDataList().size(); i++) {
                    weeklyAdapter.getDataList().get(i).setSelected(isAllSelect);
                    // Notifies each row separately so its tick state redraws.
                    weeklyAdapter.notifyItemChanged(i);
                }
                getBinder().ivSelect.setSelected(isAllSelect);

                if (isWeekly)
                    isWeekSelectAll = isAllSelect;
                else
                    isMonthSelectAll = isAllSelect;
            }
        });
    }

    /**
     * Uses weeklyAdapter from initData and the view binding, so it must run after the dialog is
     * set up. Each mode's list is built on the first switch to that mode and reused on later
     * switches.
     */
    public void setData(boolean isWeekly) {
        this.isWeekly = isWeekly;
        if (isWeekly) {
            getBinder().ivSelect.setSelected(isWeekSelectAll);
            if (weeklyEntityList == null) {
                weeklyEntityList = WeeklyAdapter.getWeeklyEntityList(getContext());
            }
            weeklyAdapter.removeAllDataList();
            weeklyAdapter.setDataList(weeklyEntityList);
        } else {
            getBinder().ivSelect.setSelected(isMonthSelectAll);
            if (monthlyEntityList == null) {
                monthlyEntityList = WeeklyAdapter.getMonthlyEntityList(getContext());
            }
            weeklyAdapter.removeAllDataList();
            weeklyAdapter.setDataList(monthlyEntityList);
        }
    }

    /**
     * Returns getIndex of each ticked entry in the current mode's list, in list order; the result
     * is empty when nothing is ticked.
     */
    public List<Integer> getSelectIndexList() {
        List<WeeklyEntity> weeklyEntityList = weeklyAdapter.getDataList();
        List<Integer> list = new ArrayList<>();
        for (WeeklyEntity weeklyEntity : weeklyEntityList) {
            if (weeklyEntity.getSelected()) {
                list.add(weeklyEntity.getIndex());
            }
        }
        return list;
    }

    /**
     * Returns every entry of the current mode, ticked or not, as the adapter holds it.
     */
    public List<WeeklyEntity> getList() {
        return weeklyAdapter.getDataList();
    }

    @Override
    public void initListener() {

    }

    /**
     * 确认按钮接口
     */
    public interface OnConfirmClickListener {
        /**
         * 确定
         *
         * @param weeklyEntityList weekly实体列表
         */
        void onConfirm(List<WeeklyEntity> weeklyEntityList);
    }
}
