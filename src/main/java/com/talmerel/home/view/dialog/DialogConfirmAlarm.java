/*
 * Shows a confirmation dialog for an annunciator alarm event and turns the user's input into an
 * AnnunciatorAlarmConfirmRequest, which it hands to a listener the caller supplies. The caller
 * picks the confirm type through setTypeEnum. That call also sets the title text and decides which
 * inputs are visible. The confirm button then combines that type with the remark field and the
 * status checkbox.
 */
package com.talmerel.home.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.talmerel.home.R;
import com.talmerel.home.databinding.DialogConfirmAlarmBinding;
import com.talmerel.home.enums.AnnunciatorEventConfirmTypeEnum;
import com.talmerel.home.net.entity.request.AnnunciatorAlarmConfirmRequest;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BaseDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@DialogBinder(viewBinding = DialogConfirmAlarmBinding.class)
public class DialogConfirmAlarm extends BaseDialog<DialogConfirmAlarmBinding> {

    private OnConfirmClickListener onConfirmClickListener;
    /**
     * Must be set through setTypeEnum before confirm is pressed, because the confirm handler calls
     * getStatus on it without a null check.
     */
    private AnnunciatorEventConfirmTypeEnum typeEnum;
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public DialogConfirmAlarm(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Without a listener no request is built, but the dialog still closes below.
                if (onConfirmClickListener != null) {
                    AnnunciatorAlarmConfirmRequest request = new AnnunciatorAlarmConfirmRequest();
                    request.setConfirmType(typeEnum.getStatus());
                    // The remark is read even when the field is hidden, so for non-other types it
                    // carries whatever text the field holds, possibly empty.
                    request.setConfirmRemark(getBinder().etRemark.getText().toString());
                    request.setIsNormal(getBinder().cbStatus.isChecked());
                    onConfirmClickListener.onConfirm(request);
                }
                dismiss();
            }
        });
        getBinder().btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void initData() {

    }

    public void setTypeEnum(AnnunciatorEventConfirmTypeEnum typeEnum) {
        this.typeEnum = typeEnum;
        getBinder().tvTitle.setText(String.format(getContext().getString(R.string.dialog_confirm_alarm_tips), typeEnum.getMessage()));
        // Only the other type lets the user type a remark and choose the status, and its checkbox
        // starts unchecked. Every other type hides both inputs and forces the checkbox on, so its
        // request always carries isNormal true.
        if(typeEnum == AnnunciatorEventConfirmTypeEnum.other){
            getBinder().etRemark.setVisibility(View.VISIBLE);
            getBinder().llStatus.setVisibility(View.VISIBLE);
            getBinder().cbStatus.setChecked(false);
        }else{
            getBinder().etRemark.setVisibility(View.GONE);
            getBinder().cbStatus.setChecked(true);
            getBinder().llStatus.setVisibility(View.GONE);
        }
    }

    public interface OnConfirmClickListener {
        public void onConfirm(AnnunciatorAlarmConfirmRequest request);
    }
}
