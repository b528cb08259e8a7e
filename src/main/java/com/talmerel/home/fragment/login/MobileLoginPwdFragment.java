/*
 * Runs the password login screen for mobile numbers and its entry points to other ways of signing
 * in. The login button stays disabled until the mobile field holds exactly 11 characters and the
 * password field is not empty. A tap checks the agreement box first and then hands a request to
 * the presenter. WeChat login is split in two: a confirm dialog starts the bind, and the result
 * comes back later as a tagged event to onWxResp, which passes the code to the presenter.
 * loginSuccess and wxBindMobile are public so callers can move on to the main screen or to
 * registration afterwards.
 */
package com.talmerel.home.fragment.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentMobileLoginPwdBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.ChangeLoginModDialog;
import com.talmerel.home.enums.AccountTypeEnums;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.net.entity.request.MobileLoginByPswRequest;
import com.talmerel.home.presenter.login.MobileLoginPwdPresenter;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.FingerHelper;
import com.talmerel.home.utils.LoginStatusInfo;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.SpannableStringUtils;
import com.talmerel.home.utils.WxUtils;
import com.talmerel.home.view.AgreementClickable;
import com.talmerel.home.wxapi.WxResp;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.dialog.DirectionalDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.Subscriber;
import com.qmuiteam.qmui.arch.QMUIFragment;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

@FragmentBinder(presenter = MobileLoginPwdPresenter.class, viewBinding = FragmentMobileLoginPwdBinding.class)
public class MobileLoginPwdFragment extends GFragment<FragmentMobileLoginPwdBinding, MobileLoginPwdPresenter> {

    private DirectionalDialog tipsPopupWindow;
    /**
     * Created on the first WeChat tap and kept, so later taps show the same dialog instance again.
     */
    private BtbutlerBottomTipsDialog wxDialog;


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The checkbox starts from the stored agreement state rather than unchecked.
        getBinder().cbAgreement.setChecked(LoginStatusInfo.getInstance().isAgreeStatement());
        getBinder().ivBack.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        getBinder().tvChinese.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Each language button stores two values together: Chinese goes with the mobile
                // account type and English with the email type. Nothing on this screen is redrawn
                // here.
                AppUserInfo.getInstance().setLocale(Locale.CHINA);
                AppUserInfo.getInstance().setAccountType(AccountTypeEnums.MOBILE.getValue());
            }
        });
        getBinder().tvEnglish.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                AppUserInfo.getInstance().setLocale(Locale.US);
                AppUserInfo.getInstance().setAccountType(AccountTypeEnums.EMAIL.getValue());
            }
        });

        // Must be set here because the watchers below only run on edits, so an untouched form
        // would otherwise keep the button's layout default.
        getBinder().btnLogin.setEnabled(false);

        getBinder().etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each watcher reads its own field from the Editable and the other field directly,
                // so the state is right whichever field changed last. For example, 11 characters
                // typed with an empty password gives disabled; typing one password character then
                // enables it. The check counts characters only, not digits.
                getBinder().btnLogin.setEnabled(editable.length() == 11 && StringUtils.isNotEmpty(getBinder().etPassword.getText()));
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
            public void afterTextChanged(Editable editable) {
                // The mirror of the mobile watcher, so the same rule holds when the password is
                // the last field edited.
                getBinder().btnLogin.setEnabled(editable.length() > 0 && StringUtils.length(getBinder().etMobile.getText()) == 11);
            }
        });


        getBinder().tvRegister.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                startFragment(new MobileRegisterFragment());
            }
        });

        getBinder().tvForgetPassword.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                startFragment(new MobileForgetPasswordFragment());
            }
        });
        getBinder().btnLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // When the box is unticked this shows a dialog and stops; confirming it only ticks
                // the box, so the user must tap login again.
                if (isNotAgreeStatement()) {
                    return;
                }
                // Both values are taken as typed, with no trimming.
                MobileLoginByPswRequest request = new MobileLoginByPswRequest();
                request.setMobile(getBinder().etMobile.getText().toString());
                request.setPassword(getBinder().etPassword.getText().toString());
                getPresenter().loginByMobilePassword(request);

            }
        });

        getBinder().ivMobileCode.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Replaces this fragment, so Back from the code-login screen does not return here.
                startFragmentAndDestroyCurrent(new MobileLoginFragment());
            }
        });

        getBinder().ivEmailLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                startFragmentAndDestroyCurrent(new EmailLoginPwdFragment());
            }
        });

        getBinder().ivWechatLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (isNotAgreeStatement()) {
                    return;
                }
                // Guards the lazy creation; the listener refers to the field, which is set by the
                // time confirm can be tapped.
                if (wxDialog == null) {
                    wxDialog = MessageDialogUtils.createCommonDialog(
                            getContext(),
                            R.string.tips,
                            R.string.f_login_open_wechat_tips,
                            new BtbutlerBottomTipsDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                                    // Starts the WeChat bind and records agreement; the outcome
                                    // comes back later through onWxResp, not here.
                                    WxUtils.getInstance().wxBind();
                                    AppUserInfo.getInstance().setIsAgree(true);
                                    wxDialog.dismiss();
                                }
                            }
                    );
                }
                wxDialog.show();
            }
        });

        getBinder().ivPasswordShow.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Plain text switches to masked with the closed icon. Any other method, including
                // the initial masked state, switches to plain with the open icon. The comparison
                // works because both methods are shared singletons.
                if (getBinder().etPassword.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
                    getBinder().ivPasswordShow.setImageResource(R.mipmap.ic_password_close);
                    getBinder().etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    getBinder().ivPasswordShow.setImageResource(R.mipmap.ic_password_open);
                    getBinder().etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        // Sets up the other-login entry before the agreement text is built.
        initBiometricLogin();
        // Builds the agreement line with two clickable spans, privacy statement then service
        // agreement.
        SpannableStringUtils.set(getBinder().tvAgreement,
                getString(R.string.policy_agreement_text),
                AgreementClickable.privacyStatement(getContext(), this),
                AgreementClickable.serviceAgreement(getContext(), this));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * Replaces this fragment with the main screen, so Back cannot return to login.
     */
    public void loginSuccess() {
        startFragmentAndDestroyCurrent(new MainFragment());
    }


    /**
     * Opens registration with the openId under the "openId" key, which
     * MobileRegisterFragment.initData reads. startFragment keeps this screen on the stack.
     */
    public void wxBindMobile(String openId) {
        Bundle bundle = new Bundle();
        bundle.putString("openId", openId);
        startFragment(new MobileRegisterFragment(), bundle);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 微信授权返回
     */
    @Subscriber(tag = "EVENT_TAG_WX_RESP")
    public void onWxResp(WxResp resp) {
        // Only responses whose state matches the one WxUtils holds are acted on; any other
        // response is dropped silently.
        if (WxUtils.getInstance().equalsState(resp.getState())) {
            getPresenter().wxLogin(resp.getCode());
        }
    }

    @Override
    public QMUIFragment.TransitionConfig onFetchTransitionConfig() {
        return SCALE_TRANSITION_CONFIG;
    }



    /**
     * 判断用户协议是否勾选
     *
     * @return true： 没有勾选
     */
    public boolean isNotAgreeStatement() {
        // Returns true and shows a tips dialog when the box is unticked. Confirming ticks the box
        // and dismisses the dialog but does not resume the action that called this.
        if (!getBinder().cbAgreement.isChecked()) {
            MessageDialogUtils.createCommonDialog(
                    getContext(),
                    getString(R.string.tips),
                    getString(R.string.tips_agree_statement),
                    new BtbutlerBottomTipsDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                            getBinder().cbAgreement.setChecked(true);
                            dialog.dismiss();
                        }
                    }
            ).show();
            return true;
        }
        return false;
    }

    /**
     * With fingerprint login enabled it asks the presenter for user info; otherwise it hides the
     * link. A tap runs the agreement check, then the fingerprint prompt: success replaces this
     * screen with the main one, failure shows a toast, and cancel does nothing.
     */
    private void initFinger() {
        if(LoginStatusInfo.getInstance().isFinger()){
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
                new FingerHelper(getContext(), getActivity(), new FingerHelper.Callback() {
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
                }).initFingerprint();
            }
        });
    }

    /**
     * Shows the other-login entry when fingerprint or face login is enabled. INVISIBLE keeps its
     * layout space when hidden. A tap opens ChangeLoginModDialog.
     */
    private void initBiometricLogin() {
        if (LoginStatusInfo.getInstance().isFinger() || LoginStatusInfo.getInstance().isFace()) {
            getBinder().tvOtherLogin.setVisibility(View.VISIBLE);
        } else {
            getBinder().tvOtherLogin.setVisibility(View.INVISIBLE);
        }
        getBinder().tvOtherLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                new ChangeLoginModDialog(getActivity()).show();
            }
        });
    }

    /**
     * Public so the fingerprint link can be shown or hidden again from the stored flag after this
     * screen is built.
     */
    public void initFingerTextStatus() {
        if(LoginStatusInfo.getInstance().isFinger()){
            getBinder().tvFingerLogin.setVisibility(View.VISIBLE);
        } else {
            getBinder().tvFingerLogin.setVisibility(View.INVISIBLE);
        }
    }
}
