/*
 * Bottom sheet shown when an account already exists, with confirm and cancel buttons. Confirm
 * forwards to a listener registered through setOnConfirmListener and does not close the sheet
 * itself. Cancel only dismisses it. No view or data setup is done beyond these two click handlers.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.view.View;

import com.talmerel.home.databinding.DialogAccountAlreadyExistsBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/**
 * 用来作为账号已存在的弹窗
 */
@DialogBinder(viewBinding = DialogAccountAlreadyExistsBinding.class)
public class AccountAlreadyExistsDialog extends BottomSheetDialog<DialogAccountAlreadyExistsBinding> {

    /**
     * Typed with the OnConfirmListener nested in MobileRegisterTipsDialog, so callers pass that
     * type. It stays null until set, and then a confirm tap does nothing.
     */
    private MobileRegisterTipsDialog.OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(MobileRegisterTipsDialog.OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public AccountAlreadyExistsDialog(Context context) {
        super(context);
    }


    @Override
    public void initListener() {
        //确认
        getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }
        });
        //取消
        getBinder().btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {

    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
