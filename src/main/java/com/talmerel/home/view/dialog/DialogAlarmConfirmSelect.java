/*
 * Bottom sheet offering five confirmation choices for an annunciator event. Each choice row closes
 * the sheet and then reports its AnnunciatorEventConfirmTypeEnum value (test, fault, other, alarm
 * or clear) to the OnConfirmClickListener. The close icon only dismisses. setAnnunciator adjusts
 * which choices are offered for the given AnnunciatorEnum.
 */
package com.talmerel.home.view.dialog;

import android.content.Context;
import android.view.View;

import com.talmerel.home.databinding.DialogAlarmConfirmBinding;
import com.talmerel.home.enums.AnnunciatorEnum;
import com.talmerel.home.enums.AnnunciatorEventConfirmTypeEnum;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@DialogBinder(viewBinding = DialogAlarmConfirmBinding.class)
public class DialogAlarmConfirmSelect extends BottomSheetDialog<DialogAlarmConfirmBinding> {

    private OnConfirmClickListener onConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public DialogAlarmConfirmSelect(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        // Unlike the add dialogs, this sheet closes on the back key and on outside taps.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        getBinder().ivClose.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
            }
        });
        getBinder().llConfirmTest.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Dismiss comes first, so the listener runs with the sheet already closed; without
                // a listener, the tap just closes it. The four rows below follow the same order.
                dismiss();
                if (onConfirmClickListener != null){
                    onConfirmClickListener.onConfirm(AnnunciatorEventConfirmTypeEnum.test);
                }
            }
        });
        getBinder().llConfirmFault.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
                if (onConfirmClickListener != null){
                    onConfirmClickListener.onConfirm(AnnunciatorEventConfirmTypeEnum.fault);
                }
            }
        });
        getBinder().llConfirmOther.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
                if (onConfirmClickListener != null){
                    onConfirmClickListener.onConfirm(AnnunciatorEventConfirmTypeEnum.other);
                }
            }
        });
        getBinder().llConfirmAlarm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
                if (onConfirmClickListener != null){
                    onConfirmClickListener.onConfirm(AnnunciatorEventConfirmTypeEnum.alarm);
                }
            }
        });
        getBinder().llConfirmClear.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
                if (onConfirmClickListener != null){
                    onConfirmClickListener.onConfirm(AnnunciatorEventConfirmTypeEnum.clear);
                }
            }
        });
    }

    /**
     * Called once per choice-row tap, with that row's type; the close icon never calls it.
     */
    public interface OnConfirmClickListener {
        void onConfirm(AnnunciatorEventConfirmTypeEnum confirmType);
    }

    /**
     * For gas annunciators (isGas true) the clear row is hidden; otherwise it is shown. Both
     * branches set the visibility, so a reused sheet switches correctly between types. Example: a
     * gas type offers only test, fault, other and alarm.
     */
    public void setAnnunciator(AnnunciatorEnum annunciatorEnum) {
        if (annunciatorEnum.isGas()) {
            getBinder().llConfirmClear.setVisibility(View.GONE);
        } else {
            getBinder().llConfirmClear.setVisibility(View.VISIBLE);
        }
    }
}
