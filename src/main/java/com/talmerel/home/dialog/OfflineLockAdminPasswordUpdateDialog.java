/*
 * Bottom-sheet dialog for editing an existing password. setPassword prefills the field, and
 * confirm passes the edited text to a listener once its length is between 6 and 12. The cancel
 * button notifies the cancel listener and then dismisses. The close icon dismisses without any
 * callback, so onCancel fires only on the cancel-button path. The eye icon toggles masked and
 * plain text by swapping the field's transformation method, and confirm leaves the dialog open for
 * the listener to close.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;

import com.talmerel.home.R;
import com.talmerel.home.databinding.DialogOfflineLockAdminPasswordUpdateBinding;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@DialogBinder(viewBinding = DialogOfflineLockAdminPasswordUpdateBinding.class)
public class OfflineLockAdminPasswordUpdateDialog extends BottomSheetDialog<DialogOfflineLockAdminPasswordUpdateBinding> {

    private OnConfirmListener onConfirmListener;
    private OnCancelListener onCancelListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public OfflineLockAdminPasswordUpdateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                String password = getBinder().etPassword.getText().toString();
                // Same inclusive 6 to 12 character check as the add dialog: an empty or
                // 5-character entry shows the toast and returns before any callback.
                if (!(password.length() >= 6 && password.length() <= 12)){
                    ToastUtils.showShort(R.string.tips_enter_digit_password);
                    return;
                }
                // Unlike the add dialog there is no flag, only the dialog and the text; with no
                // listener set, a valid entry does nothing.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(OfflineLockAdminPasswordUpdateDialog.this, password);
                }
            }
        });

        getBinder().btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
                // The listener is notified before dismiss, so its work runs while this dialog is
                // still being closed.
                dismiss();
            }
        });

        getBinder().ivPasswordEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while plain text is showing masks it again; any other state, including the
                // masked one, is treated as hidden and becomes visible.
                if (getBinder().etPassword.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
                    getBinder().ivPasswordEye.setImageResource(R.mipmap.ic_password_close);
                    //设置EditText文本为隐藏的
                    getBinder().etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    getBinder().ivPasswordEye.setImageResource(R.mipmap.ic_password_open);
                    //设置EditText文本为可见的
                    getBinder().etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        // Unlike btnCancel, this path skips onCancelListener and only dismisses.
        getBinder().ivClose.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
            }
        });
    }

    /**
     * The value goes in through setText, so it shows in whichever mode the eye toggle last left
     * the field.
     */
    public void setPassword(String password){
        getBinder().etPassword.setText(password);
    }

    public interface OnConfirmListener {
        void onConfirm(OfflineLockAdminPasswordUpdateDialog dialog, String password);
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
