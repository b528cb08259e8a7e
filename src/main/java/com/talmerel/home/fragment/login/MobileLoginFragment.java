/*
 * Mobile login screen. The number field enables login at 11 characters, and login, Wx and
 * fingerprint actions are gated on the agreement checkbox. A login tap asks the presenter for a
 * LOGIN code, and getCodeSuccess() then moves on to code entry. The Wx path shows a confirm
 * dialog, calls wxBind(), and waits for a response on the event bus under the tag
 * EVENT_TAG_WX_RESP. A response whose state matches is sent to the presenter's wxLogin, which ends
 * in loginSuccess() or wxBindMobile(). The icon buttons swap this screen for the password or email
 * login screens.
 */
package com.talmerel.home.fragment.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentMobileLoginBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.ChangeLoginModDialog;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.presenter.login.MobileLoginPresenter;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.FingerHelper;
import com.talmerel.home.utils.LoginStatusInfo;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.SpannableStringUtils;
import com.talmerel.home.utils.WxUtils;
import com.talmerel.home.view.AgreementClickable;
import com.talmerel.home.wxapi.WxResp;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.dialog.DirectionalDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.Subscriber;
import com.qmuiteam.qmui.arch.QMUIFragment;

@FragmentBinder(viewBinding = FragmentMobileLoginBinding.class,
        presenter = MobileLoginPresenter.class)
public class MobileLoginFragment extends GFragment<FragmentMobileLoginBinding, MobileLoginPresenter> {

    private DirectionalDialog tipsPopupWindow;
    /**
     * The dialog is created on the first Wx tap and reused on later taps, so its confirm listener
     * is attached only once.
     */
    private BtbutlerBottomTipsDialog wxDialog;

    @Override
    public void initView() {
        // The checkbox is restored from the stored agreement status, so a returning user who
        // already agreed is not stopped by isNotAgreeStatement().
        getBinder().cbAgreement.setChecked(LoginStatusInfo.getInstance().isAgreeStatement());
        getBinder().ivBack.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        getBinder().etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // As on the reset screen, only the length gates the button, and the format check
                // happens on tap.
                getBinder().btnLogin.setEnabled(s.length() == 11);
            }
        });
        getBinder().btnLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The agreement check runs first, so an unchecked box shows the agreement dialog
                // instead of any number-format toast.
                if (isNotAgreeStatement()) return;
                if (verity()) {
                    getPresenter().getCode(AccountCodeFragment.VcodeHelp.getCodeRequest(getInputMobile(),
                            true, VcodeEnum.LOGIN));
                }
            }
        });
        getBinder().ivMobileLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Switching login modes destroys this screen, so the login screens replace each
                // other instead of piling up on the back stack.
                startFragmentAndDestroyCurrent(new MobileLoginPwdFragment());
            }
        });
        getBinder().ivEmailLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragmentAndDestroyCurrent(new EmailLoginPwdFragment());
            }
        });
        getBinder().ivWechatLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (isNotAgreeStatement()) return;
                if (wxDialog == null) {
                    wxDialog = MessageDialogUtils.createCommonDialog(getContext(),
                            R.string.tips, R.string.f_login_open_wechat_tips, new BtbutlerBottomTipsDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                                    dialog.dismiss();
                                    // Binding starts only after the user confirms. The result does
                                    // not come back here directly but arrives later through
                                    // onWxResp().
                                    WxUtils.getInstance().wxBind();
                                    // Confirming the dialog also records the user's agreement in
                                    // AppUserInfo.
                                    AppUserInfo.getInstance().setIsAgree(true);
                                    wxDialog.dismiss();
                                }
                            });
                }
                wxDialog.show();
            }
        });

        getBinder().tvCountryCode.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // startFragment keeps this screen underneath, so the user can come back from the
                // area picker to the same form.
                startFragment(new RegisterAreaFragment());
            }
        });
        initBiometricLogin();
        SpannableStringUtils.set(getBinder().tvAgreement,
                getString(R.string.policy_agreement_text),
                AgreementClickable.privacyStatement(getContext(), this),
                AgreementClickable.serviceAgreement(getContext(), this)
        );
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * Called once the code request succeeds. It passes the same bundle keys as the password-reset
     * flow, but with the LOGIN code type.
     */
    public void getCodeSuccess() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMobile", true);
        bundle.putInt("vcodeType", VcodeEnum.LOGIN.getType());
        bundle.putString("account", getInputMobile());
        bundle.putString("openId", null);
        startFragmentAndDestroyCurrent(new AccountCodeFragment(), bundle);
    }

    private boolean verity() {
        if (TextUtils.isEmpty(getInputMobile())) {
            ToastUtils.showShort(R.string.tips_mobile_not_null);
            return false;
        }
        if (!RegexUtils.isMobileSimple(getInputMobile())) {
            ToastUtils.showShort(R.string.tips_mobile_length_error);
            return false;
        }
        return true;
    }

    private String getInputMobile() {
        return getBinder().etMobile.getText().toString();
    }

    @Override
    public QMUIFragment.TransitionConfig onFetchTransitionConfig() {
        return SCALE_TRANSITION_CONFIG;
    }

    /**
     * Returns true, meaning "stop", when the box is unchecked, after showing a dialog. Confirming
     * the dialog ticks the box but does not repeat the blocked action, so the user has to tap
     * again.
     */
    private boolean isNotAgreeStatement() {
        if (!getBinder().cbAgreement.isChecked()) {
            MessageDialogUtils.createCommonDialog(getContext()
                    , getString(R.string.tips), getString(R.string.tips_agree_statement),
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
                if (isNotAgreeStatement()) return;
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

    private void initBiometricLogin() {
        // The entry is shown if either fingerprint or face login is enabled. INVISIBLE rather than
        // GONE keeps its layout space, so the surrounding views do not shift.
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

    /**
     * Public, so the fingerprint text can be refreshed from outside after the status changes. It
     * uses the same visibility rule as the fingerprint entry.
     */
    public void initFingerTextStatus() {
        if (LoginStatusInfo.getInstance().isFinger()) {
            getBinder().tvFingerLogin.setVisibility(View.VISIBLE);
        } else {
            getBinder().tvFingerLogin.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        // Returning true registers the fragment with the event bus. Without it, onWxResp() would
        // never be delivered.
        return true;
    }

    @Subscriber(tag = "EVENT_TAG_WX_RESP")
    public void onWxResp(WxResp resp) {
        // A response is acted on only if its state equals the one WxUtils holds, so responses that
        // do not match this login attempt are ignored.
        if (WxUtils.getInstance().equalsState(resp.getState())) {
            getPresenter().wxLogin(resp.getCode());
        }
    }

    public void loginSuccess() {
        startFragmentAndDestroyCurrent(new MainFragment());
    }

    /**
     * The openId is passed on so the registration screen can link the new mobile number to that Wx
     * account. startFragment keeps this login screen in the back stack.
     */
    public void wxBindMobile(String openId) {
        Bundle bundle = new Bundle();
        bundle.putString("openId", openId);
        startFragment(new MobileRegisterFragment(), bundle);
    }
}
