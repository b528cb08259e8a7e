/*
 * Provides the password login form for either a phone number or an email account, and turns a
 * press of the login button into a request object for the caller. On creation it reads the stored
 * account type, switches the app locale to match it, shows the matching input row and restores the
 * agreement checkbox. The accountType field, set through setAccountType, decides which input
 * setAccount fills, which request the button builds and which text loginSuccess saves. Only a
 * value equal to MOBILE's counts as mobile; every other value, null included, takes the email
 * path.
 */
package com.talmerel.home.view;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ViewLoginModeBinding;
import com.talmerel.home.enums.AccountTypeEnums;
import com.talmerel.home.net.entity.request.EmailLoginByPswRequest;
import com.talmerel.home.net.entity.request.MobileLoginByPswRequest;
import com.talmerel.home.utils.AppUserInfo;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Locale;
import java.util.Objects;

public class LoginModeView extends LinearLayout {

    private final ViewLoginModeBinding binding;
    /**
     * Boxed, so it can be null; because every comparison uses Objects.equals, a null never throws
     * and simply selects email handling.
     */
    private Integer accountType;
    /**
     * Stays null until a setter is called; a press of the button then sends nothing for that
     * account type and shows no message.
     */
    private OnEmailLoginClickListener onEmailLoginClickListener;
    private OnMobileLoginClickListener onMobileLoginClickListener;

    public LoginModeView(Context context) {
        this(context, null);
    }

    public LoginModeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LoginModeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflation comes before initView because initView reads and wires the bound views.
        binding = ViewLoginModeBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initStyle();
        initData();
        initView();
    }

    private void initStyle() {

    }

    private void initData() {

    }

    private void initView() {
        // 设置邮箱或者手机
        accountType = AppUserInfo.getInstance().getAccountType();
        if (Objects.equals(accountType, AccountTypeEnums.MOBILE.getValue()) && !AppUserInfo.equalsLocale(Locale.CHINA, LanguageUtils.getAppliedLanguage())) {
            AppUserInfo.getInstance().setLocale(Locale.CHINA);
        } else if (Objects.equals(accountType, AccountTypeEnums.EMAIL.getValue()) && !AppUserInfo.equalsLocale(Locale.US, LanguageUtils.getAppliedLanguage())) {
            AppUserInfo.getInstance().setLocale(Locale.US);
        }
        // Goes through the setter so the visible row and the cleared password follow the stored
        // type.
        this.setAccountType(accountType);

        // Restores the agreement state that loginSuccess saves, so a user who has already logged
        // in sees the box checked.
        this.setAgreementChecked(AppUserInfo.getInstance().getIsAgree());

        binding.ivLoginEye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comparing with the shared HideReturnsTransformationMethod instance tells whether
                // the password is shown as plain text; if it is, the password is masked and the
                // closed icon is shown, otherwise it is revealed and the open icon is shown.
                if (binding.etPassword.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
                    binding.ivLoginEye.setImageResource(R.mipmap.ic_password_close);
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    binding.ivLoginEye.setImageResource(R.mipmap.ic_password_open);
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        binding.btLogin.setChangeAlphaWhenPress(true);
        binding.btLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until the agreement box is checked; otherwise a toast asks the
                // user to agree. Field texts are read at click time and passed on without trimming
                // or validation, so an empty phone, email or password still reaches the listener.
                if (binding.cbAgreement.isChecked()) {
                    if (Objects.equals(accountType, AccountTypeEnums.MOBILE.getValue())) {
                        if (onMobileLoginClickListener != null) {
                            MobileLoginByPswRequest mobileLoginByPswRequest = new MobileLoginByPswRequest();
                            mobileLoginByPswRequest.setMobile(binding.etPhone.getText().toString());
                            mobileLoginByPswRequest.setPassword(binding.etPassword.getText().toString());
                            onMobileLoginClickListener.onLogin(mobileLoginByPswRequest);
                        }
                    } else {
                        if (onEmailLoginClickListener != null) {
                            EmailLoginByPswRequest emailLoginByPswRequest = new EmailLoginByPswRequest();
                            emailLoginByPswRequest.setEmail(binding.etEmail.getText().toString());
                            emailLoginByPswRequest.setPassword(binding.etPassword.getText().toString());
                            onEmailLoginClickListener.onLogin(emailLoginByPswRequest);
                        }
                    }
                } else {
                    ToastUtils.showShort(getContext().getString(R.string.tips_agree_agreement));
                }
            }
        });
    }

    /**
     * 设置邮箱或手机登录
     *
     * @param accountType 账户类型
     */
    public void setAccountType(Integer accountType) {
        // Only one of the two rows is visible at a time. The password is cleared on every call,
        // even when the type does not change, while the phone and email texts are kept.
        this.accountType = accountType;
        if (Objects.equals(accountType, AccountTypeEnums.MOBILE.getValue())) {
            binding.llEmail.setVisibility(View.GONE);
            binding.llMobile.setVisibility(View.VISIBLE);
            binding.etPassword.setText("");
        } else {
            binding.llEmail.setVisibility(View.VISIBLE);
            binding.llMobile.setVisibility(View.GONE);
            binding.etPassword.setText("");
        }
    }

    public void loginSuccess() {
        // Saves the field that matches the current type as the remembered account, and marks the
        // agreement as accepted so the next initView checks the box.
        if (Objects.equals(accountType, AccountTypeEnums.MOBILE.getValue())) {
            AppUserInfo.getInstance().setAccount(binding.etPhone.getText().toString());
        } else {
            AppUserInfo.getInstance().setAccount(binding.etEmail.getText().toString());
        }
        AppUserInfo.getInstance().setIsAgree(true);
    }

    /**
     * 设置账号
     *
     * @param account 账号
     */
    public void setAccount(String account) {
        // Fills the field for the current accountType, so call setAccountType first when both
        // change; with a null type the text goes to the email field.
        if (Objects.equals(accountType, AccountTypeEnums.MOBILE.getValue())) {
            binding.etPhone.setText(account);
        } else {
            binding.etEmail.setText(account);
        }
    }

    /**
     * 设置邮箱登录事件
     *
     * @param onEmailLoginClickListener 邮箱登录事件
     */
    public void setOnEmailLoginClickListener(OnEmailLoginClickListener onEmailLoginClickListener) {
        this.onEmailLoginClickListener = onEmailLoginClickListener;
    }

    /**
     * 设置手机登录事件
     *
     * @param onMobileLoginClickListener 手机登录事件
     */
    public void setOnMobileLoginClickListener(OnMobileLoginClickListener onMobileLoginClickListener) {
        this.onMobileLoginClickListener = onMobileLoginClickListener;
    }

    public boolean getAgreementChecked() {
        return binding.cbAgreement.isChecked();
    }

    public void setAgreementChecked(boolean isCheck) {
        binding.cbAgreement.setChecked(isCheck);
    }

    /**
     * Exposes the agreement text view so the caller can set it up directly.
     */
    public android.widget.TextView getAgreementView() {
        return binding.tvAgreement;
    }

    /**
     * Receives a request built from the email and password fields, and only after the agreement
     * box is checked.
     */
    public interface OnEmailLoginClickListener {
        void onLogin(EmailLoginByPswRequest emailLoginByPswRequest);
    }

    public interface OnMobileLoginClickListener {
        void onLogin(MobileLoginByPswRequest mobileLoginByPswByPswRequest);
    }
}
