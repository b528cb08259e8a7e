/*
 * Handles email login by one-time code. A login tap checks the agreement box, a chosen country and
 * the email format, then has the presenter request a LOGIN code, and getCodeSuccess hands the
 * email and country to AccountCodeFragment. The country arrives as an event after
 * RegisterAreaFragment is opened on top of this screen, and WeChat login also completes through an
 * event after the user confirms a dialog. Other icons switch to password or mobile login by
 * replacing this screen, and a link opens a login-mode dialog when fingerprint or face login is
 * enabled.
 */
package com.talmerel.home.fragment.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentEmailLoginBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.ChangeLoginModDialog;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.presenter.login.EmailLoginPresent;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.FingerHelper;
import com.talmerel.home.utils.LoginStatusInfo;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.SpannableStringUtils;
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

@FragmentBinder(presenter = EmailLoginPresent.class, viewBinding = FragmentEmailLoginBinding.class)
public class EmailLoginFragment extends GFragment<FragmentEmailLoginBinding, EmailLoginPresent> {


    private BtbutlerBottomTipsDialog wxDialog;
    private DirectionalDialog tipsPopupWindow;
    /**
     * ISO code of the chosen country; empty until onSelectCountryEvent, and the login tap stays
     * blocked while it is empty.
     */
    private String mStrCountry = "";

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public boolean isRegisterEventBus() {
        // Opts into the event bus; both @Subscriber handlers below depend on it.
        return true;
    }

    @Override
    public void initView() {
        // The checkbox starts from the stored agreement state; afterwards isNotAgreeStatement
        // reads only the checkbox.
        getBinder().cbAgreement.setChecked(LoginStatusInfo.getInstance().isAgreeStatement());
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
                // Enables login whenever the field holds at least one character; the format is
                // checked only on tap.
                getBinder().btnLogin.setEnabled(s.length() > 0);
            }
        });
        getBinder().btnLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Checks run in the order agreement, country, email, and the first failure ends
                // the tap without a request.
                if (isNotAgreeStatement()) {
                    return;
                }
                if(mStrCountry.isEmpty()){
                    ToastUtils.showShort(R.string.email_register_select_country);
                    return;
                }
                if (verity()) {
                    getPresenter().getCode(AccountCodeFragment.VcodeHelp.getCodeRequest(getInputEmail(), false, VcodeEnum.LOGIN));
                }
            }
        });
        getBinder().ivPasswordLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragmentAndDestroyCurrent(new EmailLoginPwdFragment());
            }
        });
        getBinder().ivMobileLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragmentAndDestroyCurrent(new MobileLoginPwdFragment());
            }
        });
        getBinder().ivWechatLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (isNotAgreeStatement()) {
                    return;
                }
                // The dialog is built once and reused on later taps; confirming starts WeChat
                // binding and records agreement, and the result comes back through onWxResp.
                if (wxDialog == null) {
                    wxDialog = MessageDialogUtils.createCommonDialog(getContext(), R.string.tips, R.string.f_login_open_wechat_tips, new BtbutlerBottomTipsDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                            WxUtils.getInstance().wxBind();
                            AppUserInfo.getInstance().setIsAgree(true);
                            wxDialog.dismiss();
                        }
                    });
                }
                wxDialog.show();
            }
        });
        getBinder().llSelectCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startFragment keeps this screen alive underneath, so it is still registered for
                // the country event.
                startFragment(new RegisterAreaFragment());
            }
        });
        initBiometricLogin();
        // Turns the agreement text into a span with two clickable parts, the privacy statement and
        // the service agreement.
        SpannableStringUtils.set(getBinder().tvAgreement, getString(R.string.policy_agreement_text), AgreementClickable.privacyStatement(getContext(), this),
                AgreementClickable.serviceAgreement(getContext(), this));
    }

    /**
     * Same two checks as the forget-password screen, shown with ToastUtils: empty input first,
     * then RegexUtils.isEmail.
     */
    private boolean verity() {
        if (TextUtils.isEmpty(getInputEmail())) {
            ToastUtils.showShort(getString(R.string.tips_enter_email));
            return false;
        }
        if (!RegexUtils.isEmail(getInputEmail())) {
            ToastUtils.showShort(getString(R.string.tips_enter_correct_email));
            return false;
        }
        return true;
    }

    private String getInputEmail() {
        return getBinder().etEmail.getText().toString();
    }

    /**
     * Unlike the forget-password screen, this passes the country, which AccountCodeFragment places
     * into the email login request.
     */
    public void getCodeSuccess() {
        Bundle args = new Bundle();
        args.putBoolean("isMobile", false);
        args.putInt("vcodeType", VcodeEnum.LOGIN.getType());
        args.putString("account", getInputEmail());
        args.putString("openId", null);
        args.putString("country", mStrCountry);
        startFragmentAndDestroyCurrent(new AccountCodeFragment(), args);
    }

    @Subscriber(tag = "EVENT_TAG_SELECT_COUNTRY")
    public void onSelectCountryEvent(ContactBean contactBean){
        getBinder().tvCountry.setText(contactBean.getName());
        mStrCountry = contactBean.getIsoCode();
    }
    @Override
    public QMUIFragment.TransitionConfig onFetchTransitionConfig() {
        return SCALE_TRANSITION_CONFIG;
    }

    private boolean isNotAgreeStatement() {
        // Returns true and shows a dialog when the box is unchecked; confirming only ticks the
        // box, so the user must repeat the original tap.
        if (!getBinder().cbAgreement.isChecked()) {
            MessageDialogUtils.createCommonDialog(getContext(), getString(R.string.tips), getString(R.string.tips_agree_statement), new BtbutlerBottomTipsDialog.OnConfirmListener() {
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

    /**
     * Shows the fingerprint link only when fingerprint login is enabled, fetching user info in
     * that case; a successful fingerprint check goes straight to the main screen.
     */
    private void initFinger() {
        if (LoginStatusInfo.getInstance().isFinger()) {
            getPresenter().getUserInfo();
        } else {
            getBinder().tvFingerLogin.setVisibility(View.INVISIBLE);
        }
        getBinder().tvFingerLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (isNotAgreeStatement()) {
                    return;
                }
                FingerHelper helper = new FingerHelper(getContext(), getActivity(), new FingerHelper.Callback() {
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
                helper.initFingerprint();
            }
        });
    }

    private void initBiometricLogin() {
        // INVISIBLE rather than GONE keeps the link's space in the layout whether or not a
        // biometric mode is enabled.
        if (LoginStatusInfo.getInstance().isFinger() || LoginStatusInfo.getInstance().isFace()) {
            getBinder().tvOtherLogin.setVisibility(View.VISIBLE);
        } else {
            getBinder().tvOtherLogin.setVisibility(View.INVISIBLE);
        }
        getBinder().tvOtherLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                new ChangeLoginModDialog(getActivity()).show();
            }
        });
    }

    public void initFingerTextStatus() {
        // Applies the same visibility rule as initFinger, from the stored fingerprint flag.
        if (LoginStatusInfo.getInstance().isFinger()) {
            getBinder().tvFingerLogin.setVisibility(View.VISIBLE);
        } else {
            getBinder().tvFingerLogin.setVisibility(View.INVISIBLE);
        }
    }


    @Subscriber(tag = "EVENT_TAG_WX_RESP")
    public void onWxResp(WxResp wxResp) {
        // Only responses whose state matches the one held by WxUtils reach wxLogin; others are
        // ignored.
        if (WxUtils.getInstance().equalsState(wxResp.getState())) {
            getPresenter().wxLogin(wxResp.getCode());
        }
    }

    public void loginSuccess() {
        startFragmentAndDestroyCurrent(new MainFragment());
    }

    /**
     * Opens mobile registration with the WeChat openId and keeps this screen underneath, unlike
     * the login transitions that replace it.
     */
    public void wxBindMobile(String openId) {
        Bundle args = new Bundle();
        args.putString("openId", openId);
        startFragment(new MobileRegisterFragment(), args);
    }
}
