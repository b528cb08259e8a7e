/*
 * Reads the account and the registration flag, retitles the screen for the recovery case, and
 * sends the new password once both fields pass checkPassword. The request carries only the
 * password; the account appears just in the subtitle. The presenter's success callback then either
 * moves on to the main screen or pops back, depending on the flag.
 */
package com.talmerel.home.fragment.login;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentSetPwdBinding;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.net.entity.request.SetPasswordRequest;
import com.talmerel.home.presenter.login.SetPwdPresent;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/**
 * Last step of registering or of a forgotten password: the account is already signed in by its code
 * (the token is stored), and the new password is set for it. AccountCodeFragment passes "account"
 * and "isRegister" in the arguments; the older VcodeFragment passes the same two as start data.
 */
@FragmentBinder(presenter = SetPwdPresent.class, viewBinding = FragmentSetPwdBinding.class)
public class SetPwdFragment extends GFragment<FragmentSetPwdBinding, SetPwdPresent> {

    /**
     * Shown only in the subtitle; it is not part of the request.
     */
    private String account;
    /**
     * Decides both the title and where setPasswordSuccess goes; false means password recovery.
     */
    private boolean isRegister;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.v_set_pwd_set_password);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        // The arguments take precedence; start data is read only when no arguments bundle was set.
        if (getArguments() != null) {
            account = getArguments().getString("account");
            // getBoolean yields false when the key is missing, which treats the flow as recovery.
            isRegister = getArguments().getBoolean("isRegister");
        } else {
            account = getStartData(0);
            Boolean register = getStartData(1);
            // Unboxing a null start value would throw, so a missing flag reads as false, the same
            // default as the bundle path.
            isRegister = register != null && register;
        }
    }

    @Override
    public void initView() {
        if (!isRegister) {
            // The title from injectTitle is the registration one; only the recovery case replaces
            // it.
            getTitleBar().setTitle(R.string.mobile_forget_password_title);
        }
        // The tips format string receives the account as its one argument.
        getBinder().tvSubtitle.setText(String.format(getString(R.string.v_set_pwd_tips), account));
        eyeToggle(getBinder().ivNewPasswordEye, getBinder().etNewPassword);
        eyeToggle(getBinder().ivConfirmPasswordEye, getBinder().etConfirmPassword);
        getBinder().btnConfirm.setChangeAlphaWhenPress(true);
        getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Nothing is sent unless checkPassword passes; on failure it shows its own toast.
                if (checkPassword()) {
                    SetPasswordRequest request = new SetPasswordRequest();
                    request.setPassword(getBinder().etNewPassword.getText().toString());
                    getPresenter().setPassword(request);
                }
            }
        });
    }

    private void eyeToggle(AppCompatImageView eye, AppCompatEditText et) {
        eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text counts as visible only when the field uses the
                // HideReturnsTransformationMethod singleton. Any other state, including no method
                // at all, counts as hidden, so the first tap reveals the text. The icon is then
                // switched to match the new state.
                if (et.getTransformationMethod() != null
                        && et.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
                    eye.setImageResource(R.mipmap.ic_password_close);
                    et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    eye.setImageResource(R.mipmap.ic_password_open);
                    et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * Same rule as changing the password in the user settings: both fields filled, 6 to 12
     * characters, and equal.
     */
    private boolean checkPassword() {
        String password = getBinder().etNewPassword.getText().toString();
        String confirmPwd = getBinder().etConfirmPassword.getText().toString();
        // Thanks to trim(), an entry of only spaces counts as empty.
        if (password.trim().length() == 0 || confirmPwd.trim().length() == 0) {
            ToastUtils.showShort(getString(R.string.tips_password_not_null));
            return false;
        } else if (!(password.trim().length() <= 12 && password.trim().length() >= 6)) {
            ToastUtils.showShort(getString(R.string.tips_password_length_error));
            return false;
        } else if (!password.equals(confirmPwd)) {
            ToastUtils.showShort(getString(R.string.tips_twice_password_inconsistent));
            return false;
        }
        return true;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * A new account goes on to the main screen; after a recovery the user signs in with the new
     * password on the sign-in screen the recovery started from.
     */
    public void setPasswordSuccess() {
        if (isRegister) {
            // The main screen replaces this one, so pressing back does not return here.
            startFragmentAndDestroyCurrent(new MainFragment());
        } else {
            popBack();
        }
    }
}
