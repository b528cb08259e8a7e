/*
 * Bottom-sheet dialog that collects a password and a checkbox flag, and hands both to a confirm
 * callback as isAdmin. Confirm reads the password field and the scbRember checkbox. If the length
 * is outside 6 to 12 it shows a toast; otherwise it passes the dialog, password and flag to the
 * listener without closing itself. The close icon notifies the cancel listener and then dismisses.
 * The eye icon switches the field between masked and plain text.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;

import com.talmerel.home.R;
import com.talmerel.home.databinding.DialogOfflineLockAdminPasswordAddBinding;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@DialogBinder(viewBinding = DialogOfflineLockAdminPasswordAddBinding.class)
public class OfflineLockAdminPasswordAddDialog extends BottomSheetDialog<DialogOfflineLockAdminPasswordAddBinding> {

    /**
     * Both listeners are optional; when one is null the click does only its own toast or dismiss.
     */
    private OnConfirmListener onConfirmListener;
    private OnCancelListener onCancelListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public OfflineLockAdminPasswordAddDialog(@NonNull Context context) {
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
                String pass = getBinder().etPassword.getText().toString();
                final boolean isAdmin = getBinder().scbRember.isChecked();
                // Bounds are inclusive and only the length is checked: "12345" (5) gets the toast,
                // while "123456" (6) and any 12-character entry pass, and 13 characters are
                // rejected.
                if (!(pass.length() >= 6 && pass.length() <= 12)){
                    ToastUtils.showShort(R.string.tips_enter_digit_password);
                    return;
                }
                // The dialog is not dismissed here; the listener receives the instance so it can
                // close it or reset it with clearTextData.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(OfflineLockAdminPasswordAddDialog.this, pass, isAdmin);
                }
            }
        });

        getBinder().ivClose.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
                // The cancel callback runs first, then the dialog closes.
                dismiss();
            }
        });

        getBinder().ivPasswordEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the plain-text method counts as visible; any other transformation method is
                // treated as hidden, so the tap switches to plain text.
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
    }

    /**
     * Resets the dialog for reuse: it empties the field and re-ticks the box, so a reopened dialog
     * reports isAdmin as true unless the user unticks it.
     */
    public void clearTextData() {
        getBinder().etPassword.setText("");
        getBinder().scbRember.setChecked(true);
    }

    public interface OnConfirmListener {
        void onConfirm(OfflineLockAdminPasswordAddDialog dialog, String pass, boolean isAdmin);
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
