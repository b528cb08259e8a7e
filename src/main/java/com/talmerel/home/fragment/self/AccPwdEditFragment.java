/*
 * Final step of a password reset: the user types a new password twice and the request is sent
 * through the presenter. The request object comes in as start data, already built by whoever
 * started this fragment, and this fragment only fills in its password before sending. Two eye
 * icons toggle each password field between shown and masked, checkPassword gates the confirm
 * button, and resetPasswordSuccess returns to MainFragment.
 */
package com.talmerel.home.fragment.self;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentAccPwdEditBinding;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.net.entity.request.AuthResetPasswordRequest;
import com.talmerel.home.presenter.self.AccPwdEditModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(
        viewBinding = FragmentAccPwdEditBinding.class,
        presenter = AccPwdEditModel.class)
public class AccPwdEditFragment extends GFragment<FragmentAccPwdEditBinding, AccPwdEditModel> {

    /**
     * Taken from getStartData(0) by cast, so start data slot 0 must hold an
     * AuthResetPasswordRequest; the same object is mutated and resent on each confirm tap.
     */
    private AuthResetPasswordRequest resetPasswordRequest;

    @Override
    public void initData() {
        resetPasswordRequest = (AuthResetPasswordRequest) getStartData(0);
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_acc_pwd_edit_edit_title);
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
    public void loadData() {

    }

    @Override
    public void initView() {
        getBinder().ivNewPasswordEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only HideReturnsTransformationMethod counts as shown; any other method,
                // including the initial one, counts as hidden, so the first tap reveals the text
                // and switches the icon to ic_password_open.
                if (getBinder().etNewPassword.getTransformationMethod()
                        .equals(HideReturnsTransformationMethod.getInstance())) {
                    getBinder().ivNewPasswordEye.setImageResource(R.mipmap.ic_password_close);
                    getBinder().etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    getBinder().ivNewPasswordEye.setImageResource(R.mipmap.ic_password_open);
                    getBinder().etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
        getBinder().ivConfirmPasswordEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the new-password eye, for the confirm field.
                if (getBinder().etConfirmPassword.getTransformationMethod()
                        .equals(HideReturnsTransformationMethod.getInstance())) {
                    getBinder().ivConfirmPasswordEye.setImageResource(R.mipmap.ic_password_close);
                    getBinder().etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    getBinder().ivConfirmPasswordEye.setImageResource(R.mipmap.ic_password_open);
                    getBinder().etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
        getBinder().btnConfirm.setChangeAlphaWhenPress(true);
        getBinder().btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPassword()) {
                    getPresenter().resetPassword(getResetPasswordRequest());
                }
            }
        });
    }

    private AuthResetPasswordRequest getResetPasswordRequest() {
        // Reading the confirm field gives the same text as the new-password field, since
        // checkPassword has already required the two to be equal. The untrimmed text is sent.
        resetPasswordRequest.setPassword(getBinder().etConfirmPassword.getText().toString());
        return resetPasswordRequest;
    }

    /**
     * Checks run in order and stop at the first failure. Emptiness and length use trimmed text,
     * but the match uses the raw text: " abcdef" passes the length check (6 after trim) yet
     * differs from "abcdef". "abcde" fails the length check at 5, as does a 13-character password.
     */
    private boolean checkPassword() {
        String password = getBinder().etNewPassword.getText().toString();
        String confirmPwd = getBinder().etConfirmPassword.getText().toString();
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
    public void loadDataAfterAnimation() {

    }

    public void resetPasswordSuccess() {
        popBack(MainFragment.class);
    }
}
