/*
 * Runs the login chooser, which offers one-key login through the presenter, links to the mobile
 * and email password screens, and Wx login. initView first initialises the presenter's SDK and
 * then calls accelerateLoginPage on its UM verify helper. That call either shows the carrier name
 * or raises a failure tip. Wx login confirms through a dialog, starts authorization, and continues
 * in onWxResp when the returned state matches. loginSuccess and wxBindMobile lead to the main
 * screen or to mobile registration.
 */
package com.talmerel.home.fragment.login;

import android.os.Bundle;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLoginSelectBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.enums.MobileCarrierType;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.presenter.login.LoginSelectPresenter;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.LoginStatusInfo;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.SpannableStringUtils;
import com.talmerel.home.utils.WxUtils;
import com.talmerel.home.view.AgreementClickable;
import com.talmerel.home.wxapi.WxResp;
import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.Subscriber;
import com.umeng.umverify.listener.UMPreLoginResultListener;

@FragmentBinder(presenter = {LoginSelectPresenter.class}, viewBinding = {FragmentLoginSelectBinding.class})
public class LoginSelectFragment extends GFragment<FragmentLoginSelectBinding, LoginSelectPresenter> {
    private BtbutlerBottomTipsDialog wxDialog;

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Initialises the presenter's SDK before getUMVerifyHelper is used further down in this
        // method.
        getPresenter().sdkInit();

        // Restores the stored agreement state on the checkbox.
        getBinder().cbAgreement.setChecked(LoginStatusInfo.getInstance().isAgreeStatement());

        getBinder().btnOneKeyLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                getPresenter().oneKeyLogin();
            }
        });
        getBinder().btnMobileLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragment(new MobileLoginPwdFragment());
            }
        });
        getBinder().ivWechatLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The dialog is built on the first tap and reused after that, so the confirm
                // listener is created only once.
                if (wxDialog == null) {
                    wxDialog = MessageDialogUtils.createCommonDialog(getContext(),
                            R.string.tips,
                            R.string.f_login_open_wechat_tips,
                            new BtbutlerBottomTipsDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                                    // Starts Wx authorization, whose result comes back through
                                    // onWxResp. Confirming also records agreement in AppUserInfo.
                                    WxUtils.getInstance().wxBind();
                                    AppUserInfo.getInstance().setIsAgree(true);
                                    wxDialog.dismiss();
                                }
                            });
                }
                wxDialog.show();
            }
        });
        getBinder().ivEmailLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Stacks the email login screen on top of this one, so going back returns here.
                startFragment(new EmailLoginPwdFragment());
            }
        });

        SpannableStringUtils.set(getBinder().tvAgreement,
                getString(R.string.policy_agreement_text),
                AgreementClickable.privacyStatement(getContext(), this),
                AgreementClickable.serviceAgreement(getContext(), this));

        getPresenter().getUMVerifyHelper().accelerateLoginPage(2000, new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                LogUtils.d(vendor);
                // MobileCarrierType.valueOf needs the vendor string to match a constant name
                // exactly. Any other value throws IllegalArgumentException.
                getBinder().tvOperators.setText(MobileCarrierType.valueOf(vendor).getText());
            }

            @Override
            public void onTokenFailed(String vendor, String s1) {
                LogUtils.d(TAG, "onTokenFailed: ", vendor, s1);
                // A failure only shows a tip, and the one-key button keeps its listener.
                showTipsFail(R.string.login_one_click_error_tips, null);
            }
        });

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public boolean isRegisterEventBus() {
        // The @Subscriber handler below receives Wx responses only while the event bus is
        // registered.
        return true;
    }

    @Subscriber(tag = "EVENT_TAG_WX_RESP")
    public void onWxResp(WxResp resp) {
        // Responses whose state differs from the one WxUtils holds are ignored. Only a matching
        // response sends its code to wxLogin.
        if (WxUtils.getInstance().equalsState(resp.getState())) {
            getPresenter().wxLogin(resp.getCode());
        }
    }

    public void loginSuccess() {
        // Replaces this fragment with MainFragment.
        startFragmentAndDestroyCurrent(new MainFragment());
    }

    public void wxBindMobile(String openId) {
        Bundle args = new Bundle();
        // Uses the same 'openId' key that EmailRegisterFragment reads in initData.
        args.putString("openId", openId);
        startFragment(new MobileRegisterFragment(), args);
    }
}
