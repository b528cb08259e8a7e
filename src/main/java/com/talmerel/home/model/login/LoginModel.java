/*
 * Runs the login flows for LoginFragment: mobile or email password login, WeChat login, and an
 * Aliyun IoT login reached in two steps. The password and WeChat paths store the returned string
 * in the default MMKV instance under "Authorization" before telling the view loginSuccess. The
 * Aliyun path first fetches an auth code from the backend, then hands it to
 * LoginBusiness.authCodeLogin, whose callback reports the result. Failures become failure tips,
 * except the WeChat bind case, which asks the view to bind a mobile number.
 */
package com.talmerel.home.model.login;

import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.login.LoginFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.entity.request.EmailLoginByPswRequest;
import com.talmerel.home.net.entity.request.MobileLoginByPswRequest;
import com.talmerel.home.net.entity.request.WxLoginRequest;
import com.tencent.mmkv.MMKV;

public class LoginModel extends BaseViewModel<LoginFragment> {

    /**
     * Unlike the getCode presenters, this raises the logging-in tip from the subscriber's
     * onRequest hook rather than before the call.
     */
    public void loginByMobilePassword(MobileLoginByPswRequest request) {
        BthomeApi.getLoginService().mobileLoginByPsw(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(getString(R.string.f_login_logging_in));
                    }

                    @Override
                    protected void onResponse(String s) {
                        // The token is written before loginSuccess, so it is already stored when
                        // the view reacts; the email and WeChat paths use the same key.
                        MMKV.defaultMMKV().encode("Authorization",s);
                        getView().hideTips();
                        getView().loginSuccess();

                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }

    /**
     * Same flow as loginByMobilePassword, differing only in the request type and the service
     * endpoint.
     */
    public void loginByEmailPassword(EmailLoginByPswRequest request) {
        BthomeApi.getLoginService().emailLoginByPsw(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(getString(R.string.f_login_logging_in));
                    }

                    @Override
                    protected void onResponse(String s) {
                        MMKV.defaultMMKV().encode("Authorization",s);
                        getView().hideTips();
                        getView().loginSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }

    public void getAliyunAuthCode() {
        // No loading tip is shown here, and success stores no token; the returned string is only
        // forwarded as an auth code.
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
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }

    /**
     * The callback's own parameter s shadows the auth code, so inside onLoginFailed s is the
     * failure message. A failure shows the int code and that message joined by a colon.
     */
    private void aliyunLogin(String s) {
        LoginBusiness.authCodeLogin(s, new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                // No hideTips call comes before this, unlike the other success paths in this
                // class.
                getView().loginSuccess();
            }

            @Override
            public void onLoginFailed(int i, String s) {
                getView().showTipsFail(i+":"+s,null);
            }
        });
    }

    public void wxLogin(String code) {
        // The code argument is wrapped in a WxLoginRequest, and success stores the returned token
        // exactly as the password logins do.
        BthomeApi.getLoginService().loginByWechat(new WxLoginRequest(code))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onResponse(String s) {
                        MMKV.defaultMMKV().encode("Authorization",s);
                        getView().hideTips();
                        getView().loginSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // type 1: the account still has to be bound to a mobile number
                        if(e.getCode()==BtbutlerNetException.WX_BIND){
                            getView().wxBindMobile(e.getMessage());
                        }else{
                            getView().showTipsFail(e.getMessage(),null);
                        }
                    }
                });
    }
}
