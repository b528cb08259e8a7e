/*
 * Runs the login screen: initView wires the account-mode view, the language switches, the register
 * and forgot-password links, the alternative login entries, WeChat login and the agreement links,
 * and onResume re-syncs the form from the AppUserInfo singleton. Taps write state into
 * AppUserInfo, and later branches read it back through isMobileUser and getAccountType. Password
 * and WeChat logins go to LoginModel. WeChat results come back through the EventBus subscriber
 * event, and loginSuccess and wxBindMobile carry the outcome on to the next screen.
 */
package com.talmerel.home.fragment.login;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.talmerel.arch.R;
import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.MessageDialogUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.SystemUtils;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.arch.view.dialog.MessageDialog;
import com.talmerel.home.databinding.FragmentLoginBinding;
import com.talmerel.home.enums.AccountTypeEnums;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.web.WebFragment;
import com.talmerel.home.model.login.LoginModel;
import com.talmerel.home.net.entity.request.EmailLoginByPswRequest;
import com.talmerel.home.net.entity.request.MobileLoginByPswRequest;
import com.talmerel.home.utils.AgreementViewUtils;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.WxUtils;
import com.talmerel.home.view.LoginModeView;
import com.talmerel.home.wxapi.WxResp;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewBind(FragmentLoginBinding.class)
@ViewModel(LoginModel.class)
public class LoginFragment extends GFragment<FragmentLoginBinding, LoginModel> {

    /**
     * Created on the first WeChat tap made with the agreement checked, and reused after that; null
     * until then.
     */
    private MessageDialog<Void> wxDialog;

    @Override
    public void setTitle(TitleHelper helper) {
        // White bar with a black title and a bottom divider; unlike the register screens, no back
        // action is set here.
        helper.setTitle(com.talmerel.home.R.string.f_login_title, com.talmerel.home.R.color.black)
                .setBackgroundColor(com.talmerel.home.R.color.white, true)
                .setBottomDivider(getResources().getDimension(com.talmerel.arch.R.dimen.divider_dp), com.talmerel.arch.R.color.divider)
                .release();
    }


    @Override
    public void initView() {

        // Chinese pairs with mobile accounts and English with email accounts. The taps only store
        // these values in AppUserInfo; the highlight colours and the login mode follow on the next
        // onResume.
        getBind().tvChinese.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                AppUserInfo.getInstance().setLocale(Locale.CHINA);
                AppUserInfo.getInstance().setAccountType(AccountTypeEnums.MOBILE.getValue());
            }
        });

        getBind().tvEnglish.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                AppUserInfo.getInstance().setLocale(Locale.US);
                AppUserInfo.getInstance().setAccountType(AccountTypeEnums.EMAIL.getValue());

            }
        });

        // The login mode view builds the request, and this fragment only forwards it to
        // LoginModel.
        getBind().loginMode.setOnMobileLoginClickListener(new LoginModeView.OnMobileLoginClickListener() {
            @Override
            public void onLogin(MobileLoginByPswRequest request) {
                getModel().loginByMobilePassword(request);
            }
        });

        getBind().loginMode.setOnEmailLoginClickListener(new LoginModeView.OnEmailLoginClickListener() {
            @Override
            public void onLogin(EmailLoginByPswRequest request) {
                getModel().loginByEmailPassword(request);
            }
        });


        // Decided by AppUserInfo.isMobileUser at tap time; any user that is not mobile goes to the
        // email screen.
        getBind().tvRegisteredAccount.setOnClickListener(v -> {

            if (AppUserInfo.getInstance().isMobileUser()) {
                startFragment(new RegisterByMobileFragment());
            } else {
                startFragment(new RegisterByEmailFragment());
            }

        });

        // Uses the same mobile-or-email split as registration.
        getBind().tvForgetPassword.setOnClickListener(v -> {

            if (AppUserInfo.getInstance().isMobileUser()) {
                startFragment(new ForgetPwdByMobileFragment());
            } else {
                startFragment(new ForgetPwdByEmailFragment());
            }
        });

        // Opens the dedicated mobile and email login screens without start data.
        getBind().loginChoose.setOnMobileLoginClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragment(new MobileLoginFragment());
            }
        });

        getBind().loginChoose.setOnEmailLoginClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragment(new EmailLoginFragment());
            }
        });

        //第三方登录
        getBind().loginChoose.setOnWechatLoginClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {

                // The agreement box inside loginMode gates WeChat login; if it is unchecked, only
                // a toast is shown and nothing is started.
                if (getBind().loginMode.getAgreementChecked()) {
                    // Lazy creation keeps a single dialog instance, so repeated taps show the same
                    // dialog instead of building new ones.
                    if (wxDialog == null) {
                        wxDialog = MessageDialogUtils.createCommonDialog(getContext(), com.talmerel.home.R.string.tips
                                , com.talmerel.home.R.string.f_login_open_wechat_tips, new MessageDialog.OnConfirmListener<Void>() {
                                    @Override
                                    public void onConfirm(MessageDialog<Void> dialog, Void o) {
                                        // Dismisses first, then shows a waiting tip and starts the
                                        // WeChat request; hideTips in onResume clears that tip
                                        // when the fragment resumes.
                                        wxDialog.dismiss();
                                        showTipsLoading(getString(com.talmerel.home.R.string.tips_waiting));
                                        WxUtils.getInstance().wxBind();
                                    }
                                });
                    }
                    wxDialog.show();

                } else {
                    ToastUtils.showShort(com.talmerel.home.R.string.tips_agree_agreement);
                }

            }
        });

        // Both agreement links open WebFragment with the link url and a localized page title as
        // start data.
        AgreementViewUtils.setAgreementClick(getBind().loginMode.getAgreementView(), new AgreementViewUtils.OnAgreementClickListener() {
            @Override
            public void onServiceClick(String url) {
                startFragmentWithData(new WebFragment(), url, getString(com.talmerel.home.R.string.policy_service_agreement));
            }

            @Override
            public void onPrivacyClick(String url) {
                startFragmentWithData(new WebFragment(), url, getString(com.talmerel.home.R.string.policy_private_policy));
            }
        });

    }


    /**
     * Empty, because all setup happens in initView and onResume.
     */
    @Override
    public void initData() {

    }

    /**
     * Opts in to EventBus delivery, which event() depends on.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Runs on the main thread. Three filters apply in turn: the message must name this fragment's
     * class, carry a WxResp, and have a state that WxUtils accepts. Only then is the authorization
     * code sent to LoginModel.wxLogin; any other message is ignored silently.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        if (message.getClazz().equals(getClass())) {
            if (message.getMessage() instanceof WxResp) {
                WxResp resp = (WxResp) message.getMessage();
                if (WxUtils.getInstance().equalsState(resp.getState())) {
                    //微信授权成功
                    getModel().wxLogin(resp.getCode());
                }
            }
        }
    }

    @Override
    public boolean injectTitle() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The light status bar and non-fullscreen mode suit the white title bar and are reapplied
        // on every resume.
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        QMUIDisplayHelper.cancelFullScreen(getActivity());

        hideTips();

        // Form state is reloaded from AppUserInfo on every resume, so values changed on other
        // screens appear when the user returns here.
        getBind().loginMode.setAccountType(AppUserInfo.getInstance().getAccountType());
        getBind().loginMode.setAccount(AppUserInfo.getInstance().getAccount());

        // Objects.equals tolerates a null account type, which then falls to the else branch and
        // highlights English.
        if (Objects.equals(AppUserInfo.getInstance().getAccountType(), AccountTypeEnums.MOBILE.getValue())){
            getBind().tvChinese.setTextColor(ContextCompat.getColor(getContext(), com.talmerel.home.R.color.main));
            getBind().tvEnglish.setTextColor(ContextCompat.getColor(getContext(), com.talmerel.home.R.color.black));
        }else {
            getBind().tvChinese.setTextColor(ContextCompat.getColor(getContext(), com.talmerel.home.R.color.black));
            getBind().tvEnglish.setTextColor(ContextCompat.getColor(getContext(), com.talmerel.home.R.color.main));
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public Object onLastFragmentFinish() {
        return null;
    }


    /**
     * Opens mobile registration with the WeChat openId as start data at index 0.
     * RegisterByMobileFragment reads it in initData and later forwards it to VcodeFragment.
     */
    public void wxBindMobile(final String openId) {
        startFragmentWithData(new RegisterByMobileFragment(), openId);
    }

    /**
     * Lets loginMode react to the success first, then calls the home package's SystemUtils, not
     * the imported arch one, with MainFragment.class.
     */
    public void loginSuccess() {
        getBind().loginMode.loginSuccess();
        com.talmerel.home.utils.SystemUtils.startFragmentAndPopAll(MainFragment.class);
    }

    /**
     * Uses the SCALE_TRANSITION_CONFIG constant for this fragment's transitions.
     */
    @Override
    public QMUIFragment.TransitionConfig onFetchTransitionConfig() {
        return SCALE_TRANSITION_CONFIG;
    }
}
