/*
 * Bottom sheet that prompts for mobile-number registration and offers two actions: confirm
 * forwards to a registered OnConfirmListener and leaves the sheet open, while talk-later only
 * dismisses.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.view.View;

import com.talmerel.home.databinding.DialogMobileRegisterTipsBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/** 手机号注册 提醒弹窗 */
@DialogBinder(viewBinding = DialogMobileRegisterTipsBinding.class)
public class MobileRegisterTipsDialog
        extends BottomSheetDialog<DialogMobileRegisterTipsBinding> {

    /**
     * Optional; when it is unset, confirm taps do nothing.
     */
    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(final OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public MobileRegisterTipsDialog(Context context) {
        super(context);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * Handlers are wired here rather than in initView. Confirm does not dismiss, so closing the
     * sheet after confirming is left to the listener.
     */
    @Override
    public void initListener() {
        getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }
        });
        // Closes the sheet without notifying the listener.
        getBinder().tvTalkLater.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
