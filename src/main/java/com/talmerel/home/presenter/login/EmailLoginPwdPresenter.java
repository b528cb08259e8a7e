/*
 * Handles email-and-password login, a user-info check and a login from a code via wxLogin for the
 * email password screen. The password login raises its logging-in tip from the subscriber's
 * onRequest hook rather than before the call. Both logins store the returned string under
 * "Authorization" in default MMKV, then hide the tip and notify the fragment. Failures go to
 * showTipsFail, except a WX_BIND code from wxLogin, which goes to wxBindMobile. getUserInfo only
 * updates the shared LoginStatusInfo flag.
 */
package com.talmerel.home.presenter.login;

import com.talmerel.home.R;
import com.talmerel.home.fragment.login.EmailLoginPwdFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.EmailLoginByPswRequest;
import com.talmerel.home.net.entity.request.WxLoginRequest;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.talmerel.home.utils.LoginStatusInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.tencent.mmkv.MMKV;

public class EmailLoginPwdPresenter extends GPresenter<EmailLoginPwdFragment> {
    /**
     * Success ends in loginEmailSuccess, a different fragment callback from the loginSuccess that
     * wxLogin uses below.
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
                        // Saving before the callbacks means the value is already in MMKV when
                        // loginEmailSuccess runs.
                        MMKV.defaultMMKV().encode("Authorization", s);
                        getView().hideTips();
                        getView().loginEmailSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    public void getUserInfo() {
        BthomeApi.getUserService().getUserInfo()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<UserInfoResult>() {
                    @Override
                    protected void onResponse(UserInfoResult s) {
                        // Sets the login flag from whether any result arrived: a non-null result
                        // gives true, a null one gives false.
                        LoginStatusInfo.getInstance().setLoginInfo(s != null);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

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
                        // Only the WX_BIND code leads to the bind-mobile step; the message text
                        // passes through unchanged in both branches.
                        if (e.getCode() == BtbutlerNetException.WX_BIND) {
                            getView().wxBindMobile(e.getMessage());
                        } else {
                            getView().showTipsFail(e.getMessage(), null);
                        }
                    }
                });
    }
}
