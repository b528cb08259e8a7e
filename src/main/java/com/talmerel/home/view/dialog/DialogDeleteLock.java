/*
 * Shows a non-cancelable dialog that asks for a verification code sent to the logged-in account,
 * by SMS for mobile accounts or otherwise to an email address. initView reads the account from
 * AppUserInfo, shows it masked in the prompt, and builds the countdown helper for the send button.
 * The send and next buttons only pass the account, plus the entered code for next, to listeners
 * the caller sets. The caller starts the send-button countdown through setSendSmsButtonDisable.
 */
package com.talmerel.home.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.talmerel.home.R;
import com.talmerel.home.databinding.DialogDeleteLockBinding;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.CountDownButtonHelper;
import com.talmerel.home.utils.StarStringUtils;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BaseDialog;

@DialogBinder(viewBinding = DialogDeleteLockBinding.class)
public class DialogDeleteLock extends BaseDialog<DialogDeleteLockBinding> {

    private CountDownButtonHelper countDownButtonHelper;

    public interface OnSendSmsClickListener {
        public void onClick(String mobile);
    }

    public interface OnNextClickListener {
        public void onClick(String mobile, String vcode);
    }

    /**
     * Set in initView and passed unmasked to both listeners; only the prompt text uses the masked
     * form.
     */
    private String account;
    private OnSendSmsClickListener onSendSmsClickListener;
    private OnNextClickListener onNextClickListener;

    public DialogDeleteLock(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        account = AppUserInfo.getInstance().getAccount();
        // Mobile users see the account masked with StarStringUtils.mobile, all others with
        // StarStringUtils.email, inside the same format string.
        if(AppUserInfo.getInstance().isMobileUser()){
            String format = String.format(getContext().getString(R.string.f_offline_lock_set_send_sms), StarStringUtils.mobile(account));
            getBinder().tvPhonTig.setText(format);
        }else{
            String format = String.format(getContext().getString(R.string.f_offline_lock_set_send_sms), StarStringUtils.email(account));
            getBinder().tvPhonTig.setText(format);
        }

        // setSendSmsButtonDisable calls start on this helper, so that method must not run before
        // initView has created it.
        countDownButtonHelper = new CountDownButtonHelper(getBinder().btSendSms, 60);
    }

    @Override
    public void initListener() {
        getBinder().btSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing send does not start the countdown itself; the caller does that by
                // calling setSendSmsButtonDisable.
                if (onSendSmsClickListener != null) {
                    onSendSmsClickListener.onClick(account);
                }

            }
        });

        getBinder().btnNext.setChangeAlphaWhenPress(true);
        getBinder().btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNextClickListener != null) {
                    // The code is passed as typed, including an empty string. The dialog stays
                    // open after next, so closing it is left to the caller or the close icon.
                    onNextClickListener.onClick(account, getBinder().etVcode.getText().toString());
                }
            }
        });

        // Back press and outside touches are disabled in initView, so within this class this icon
        // is the only path that closes the dialog.
        getBinder().ivDialogDelete.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
    }

    public void setOnSendSmsClickListener(OnSendSmsClickListener onSendSmsClickListener) {
        this.onSendSmsClickListener = onSendSmsClickListener;
    }

    public void setOnNextClickListener(OnNextClickListener onNextClickListener) {
        this.onNextClickListener = onNextClickListener;
    }

    public void setSendSmsButtonDisable() {
        countDownButtonHelper.start();
    }

    @Override
    public void initData() {

    }
}
