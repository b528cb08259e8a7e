/*
 * Presenter for the mobile password login fragment, offering password login by mobile or email, a
 * login from a code via wxLogin, and a two-step login into the IoT SDK's LoginBusiness. The server
 * logins share one pattern: on success the returned string is written under "Authorization" in
 * default MMKV, the tip is hidden and loginSuccess is called; on failure the server message goes
 * to showTipsFail. The SDK path first fetches an auth code from the server and only then passes it
 * to LoginBusiness.authCodeLogin, whose callback reports to the same fragment.
 */
package com.talmerel.home.presenter.login;

import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.talmerel.home.R;
import com.talmerel.home.fragment.login.MobileLoginPwdFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.EmailLoginByPswRequest;
import com.talmerel.home.net.entity.request.MobileLoginByPswRequest;
import com.talmerel.home.net.entity.request.WxLoginRequest;
import com.dalbezo.arch.presenter.GPresenter;
import com.tencent.mmkv.MMKV;

public class LoginModel extends GPresenter<MobileLoginPwdFragment> {
    /**
     * The logging-in tip is raised from the subscriber's onRequest hook rather than before
     * subscribing.
     */
    public void loginByMobilePassword(MobileLoginByPswRequest loginRequest) {
        BthomeApi.getLoginService().mobileLoginByPsw(loginRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(getString(R.string.f_login_logging_in));
                    }

                    @Override
                    protected void onResponse(String s) {
                        MMKV.defaultMMKV().encode("Authorization", s);
                        getView().hideTips();
                        getView().loginSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Same flow as loginByMobilePassword but sends an EmailLoginByPswRequest; both end in the same
     * loginSuccess callback.
     */
    public void loginByEmailPassword(EmailLoginByPswRequest loginRequest) {
        BthomeApi.getLoginService().emailLoginByPsw(loginRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(getString(R.string.f_login_logging_in));
                    }

                    @Override
                    protected void onResponse(String s) {
                        MMKV.defaultMMKV().encode("Authorization", s);
                        getView().hideTips();
                        getView().loginSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Step one of the SDK login: a successful reply is the auth code and goes straight to
     * aliyunLogin; a failure stops here with a tip, and the SDK is never called.
     */
    public void getAliyunAuthCode() {
        BthomeApi.getAliyunService().getAuthCode()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onResponse(String s) {
                        aliyunLogin(s);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Success only calls loginSuccess; nothing is written to MMKV and hideTips is not called on
     * this path.
     */
    private void aliyunLogin(String authCode) {
        LoginBusiness.authCodeLogin(authCode, new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                getView().loginSuccess();
            }

            @Override
            public void onLoginFailed(int i, String s) {
                // The SDK's error code and message are joined with a colon; for example, code 5
                // with message "x" shows "5:x".
                getView().showTipsFail(i + ":" + s, null);
            }
        });
    }

    /**
     * Wraps the code in a WxLoginRequest for loginByWechat; apart from the WX_BIND branch, it
     * behaves like the password logins above.
     */
    public void wxLogin(String code) {
        BthomeApi.getLoginService().loginByWechat(new WxLoginRequest(code))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onResponse(String s) {
                        MMKV.defaultMMKV().encode("Authorization", s);
                        getView().hideTips();
                        getView().loginSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // Code 1 goes to bind-mobile; other codes show a failure tip.
                        if (e.getCode() == BtbutlerNetException.WX_BIND) {
                            getView().wxBindMobile(e.getMessage());
                        } else {
                            getView().showTipsFail(e.getMessage(), null);
                        }
                    }
                });
    }
}
