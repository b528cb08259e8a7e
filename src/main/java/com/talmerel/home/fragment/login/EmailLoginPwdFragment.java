/*
 * Runs the email-and-password login screen. Two text watchers decide when the login button is
 * enabled. A tap then needs the agreement box checked and a country chosen on RegisterAreaFragment
 * before an EmailLoginByPswRequest goes to the presenter. Country choice and Wx authorization
 * arrive later as event-bus events handled by the @Subscriber methods, so isRegisterEventBus must
 * keep returning true. Wx login takes two steps: the confirm dialog starts authorization, and
 * onWxResp passes the returned code to the presenter only when its state matches. loginSuccess,
 * loginEmailSuccess and wxBindMobile lead to the main screen or to mobile registration.
 */
package com.talmerel.home.fragment.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentEmailLoginPwdBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.ChangeLoginModDialog;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.net.entity.request.EmailLoginByPswRequest;
import com.talmerel.home.presenter.login.EmailLoginPwdPresenter;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.FingerHelper;
import com.talmerel.home.utils.LoginStatusInfo;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.SpannableStringUtils;
import com.talmerel.home.utils.SystemUtils;
import com.talmerel.home.utils.WxUtils;
import com.talmerel.home.view.AgreementClickable;
import com.talmerel.home.view.area.bean.ContactBean;
import com.talmerel.home.wxapi.WxResp;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.dialog.DirectionalDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.Subscriber;
import com.qmuiteam.qmui.arch.QMUIFragment;

import org.apache.commons.lang3.StringUtils;

@FragmentBinder(presenter = {EmailLoginPwdPresenter.class}, viewBinding = {FragmentEmailLoginPwdBinding.class})
public class EmailLoginPwdFragment extends GFragment<FragmentEmailLoginPwdBinding, EmailLoginPwdPresenter> {
    // Confirmation dialog shown before Wx authorization. It is built on the first tap and reused
    // after that, so its confirm listener is created only once.
    private BtbutlerBottomTipsDialog wxDialog;

    // ISO code of the country picked on RegisterAreaFragment. It stays empty until an
    // EVENT_TAG_SELECT_COUNTRY event arrives, and login is refused while it is empty.
    private String mStrCountry = "";

    private DirectionalDialog tipsPopupWindow;

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Restores the stored agreement state. The button starts disabled, and only the text
        // watchers below can enable it.
        getBinder().cbAgreement.setChecked(LoginStatusInfo.getInstance().isAgreeStatement());
        getBinder().btnLogin.setEnabled(false);
        getBinder().ivBack.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });

        getBinder().etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // On each email edit, the button is enabled only when the email field is non-empty
                // and the password field has text. For example, typing 'a' with a password present
                // enables it.
                getBinder().btnLogin.setEnabled(s.length() > 0 && StringUtils.isNotEmpty(getBinder().etPassword.getText()));
            }
        });

        getBinder().etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getBinder().btnLogin.setEnabled(s.length() > 0 && RegexUtils.isEmail(getBinder().etEmail.getText()));
            }
        });

        getBinder().tvRegister.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragment(new EmailRegisterFragment());
            }
        });
        getBinder().tvForgetPassword.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragment(new EmailForgetPasswordFragment());
            }
        });
        getBinder().btnLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The agreement check runs first and shows its own dialog, so a missing country is
                // only reported once the box is checked.
                if (isNotAgreeStatement()) { return; }
                if (mStrCountry.isEmpty()) {
                    ToastUtils.showShort(R.string.email_register_select_country);
                    return;
                }
                // Field values are read at tap time, not taken from the watchers.
                EmailLoginByPswRequest request = new EmailLoginByPswRequest();
                request.setEmail(getBinder().etEmail.getText().toString());
                request.setPassword(getBinder().etPassword.getText().toString());
                request.setCountry(mStrCountry);
                getPresenter().loginByEmailPassword(request);
            }
        });
        getBinder().ivMobileLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Replaces this screen instead of stacking on it, so going back from the mobile
                // screen does not return here.
                startFragmentAndDestroyCurrent(new MobileLoginPwdFragment());
            }
        });

        getBinder().ivEmailCodeLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragmentAndDestroyCurrent(new EmailLoginFragment());
            }
        });
        getBinder().ivWechatLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (isNotAgreeStatement()) { return; }
                if (wxDialog == null) {
                    wxDialog = MessageDialogUtils.createCommonDialog(getContext(),
                            R.string.tips,
                            R.string.f_login_open_wechat_tips,
                            new BtbutlerBottomTipsDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                                    // Starts Wx authorization, whose outcome comes back later
                                    // through onWxResp, not through this callback. Confirming also
                                    // records agreement in AppUserInfo.
                                    WxUtils.getInstance().wxBind();
                                    AppUserInfo.getInstance().setIsAgree(true);
                                    wxDialog.dismiss();
                                }
                            });
                }
                wxDialog.show();
            }
        });
        // The picker reports its choice back through EVENT_TAG_SELECT_COUNTRY, which
        // onSelectCountryEvent handles.
        getBinder().llSelectCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragment(new RegisterAreaFragment());
            }
        });

        getBinder().ivPasswordShow.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Only the HideReturns method counts as visible. Any other method, including the
                // masking one, counts as hidden, so a tap on masked text reveals it and shows the
                // open icon.
                if (getBinder().etPassword.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
                    getBinder().ivPasswordShow.setImageResource(R.mipmap.ic_password_close);
                    getBinder().etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    getBinder().ivPasswordShow.setImageResource(R.mipmap.ic_password_open);
                    getBinder().etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
        initBiometricLogin();
        // Turns the agreement text into clickable privacy and service links bound to this
        // fragment.
        SpannableStringUtils.set(getBinder().tvAgreement,
                getString(R.string.policy_agreement_text),
                AgreementClickable.privacyStatement(getContext(), this),
                AgreementClickable.serviceAgreement(getContext(), this));
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public void loginEmailSuccess() {
        // Clears the whole back stack and opens MainFragment. loginSuccess, by contrast, only
        // replaces this fragment.
        SystemUtils.startFragmentAndPopAll(MainFragment.class);
    }

    // Sets both the shown country name and the ISO code sent with the login request. If several
    // events arrive, the last one wins.
    @Subscriber(tag = "EVENT_TAG_SELECT_COUNTRY")
    public void onSelectCountryEvent(ContactBean bean) {
        getBinder().tvCountry.setText(bean.getName());
        mStrCountry = bean.getIsoCode();
    }

    @Override
    public QMUIFragment.TransitionConfig onFetchTransitionConfig() {
        return SCALE_TRANSITION_CONFIG;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    // Returns true after showing a tips dialog when the agreement box is unchecked, and callers
    // then abort. Confirming the dialog only checks the box, so the user must tap the original
    // action again.
    private boolean isNotAgreeStatement() {
        if (!getBinder().cbAgreement.isChecked()) {
            MessageDialogUtils.createCommonDialog(getContext(),
                    getString(R.string.tips),
                    getString(R.string.tips_agree_statement),
                    new BtbutlerBottomTipsDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                            getBinder().cbAgreement.setChecked(true);
                            dialog.dismiss();
                        }
                    }).show();
            return true;
        }
        return false;
    }

    private void initFinger() {
        if (LoginStatusInfo.getInstance().isFinger()) {
            getPresenter().getUserInfo();
        } else {
            getBinder().tvFingerLogin.setVisibility(View.INVISIBLE);
        }
        getBinder().tvFingerLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (isNotAgreeStatement()) { return; }

                FingerHelper fingerHelper = new FingerHelper(getContext(), getActivity(), new FingerHelper.Callback() {
                    @Override
                    public void onSuccess() {
                        startFragmentAndDestroyCurrent(new MainFragment());
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showShort(R.string.tips_fingerprint_fail);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                fingerHelper.initFingerprint();
            }
        });
    }

    // tvOtherLogin is shown when fingerprint or face login is enabled. INVISIBLE rather than GONE
    // keeps its layout space, and the click listener is attached in both cases.
    private void initBiometricLogin() {
        if (LoginStatusInfo.getInstance().isFinger() || LoginStatusInfo.getInstance().isFace()) {
            getBinder().tvOtherLogin.setVisibility(View.VISIBLE);
        } else {
            getBinder().tvOtherLogin.setVisibility(View.INVISIBLE);
        }

        getBinder().tvOtherLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                ChangeLoginModDialog changeLoginModDialog = new ChangeLoginModDialog(getActivity());
                changeLoginModDialog.show();
            }
        });
    }


    // Shows the fingerprint entry only while LoginStatusInfo reports fingerprint login enabled.
    public void initFingerTextStatus() {
        if (LoginStatusInfo.getInstance().isFinger()) {
            getBinder().tvFingerLogin.setVisibility(View.VISIBLE);
        } else {
            getBinder().tvFingerLogin.setVisibility(View.INVISIBLE);
        }
    }

    @Subscriber(tag = "EVENT_TAG_WX_RESP")
    public void onWxResp(WxResp resp) {
        // Responses whose state differs from the one WxUtils holds are ignored. Only a response
        // with the matching state sends its code to wxLogin.
        if (WxUtils.getInstance().equalsState(resp.getState())) {
            getPresenter().wxLogin(resp.getCode());
        }
    }

    public void loginSuccess() {
        // Replaces this fragment with MainFragment and leaves earlier fragments on the stack.
        startFragmentAndDestroyCurrent(new MainFragment());
    }

    public void wxBindMobile(String openId) {
        // Passes the Wx openId under the key 'openId' so the mobile registration screen can read
        // it from its arguments.
        Bundle args = new Bundle();
        args.putString("openId", openId);
        startFragment(new MobileRegisterFragment(), args);
    }
}
