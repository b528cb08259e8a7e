/*
 * Runs the password-login screen's requests: mobile-and-password login, Wechat login and loading
 * the user profile, each reporting to MobileLoginPwdFragment. Both login paths end the same way.
 * They store the returned token in the default MMKV store under "Authorization", hide the tip and
 * call loginSuccess. getUserInfo sets the shared login flag in LoginStatusInfo from whether a
 * profile came back.
 */
package com.talmerel.home.presenter.login;

import com.talmerel.home.R;
import com.talmerel.home.fragment.login.MobileLoginPwdFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.MobileLoginByPswRequest;
import com.talmerel.home.net.entity.request.WxLoginRequest;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.talmerel.home.utils.LoginStatusInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.tencent.mmkv.MMKV;

public class MobileLoginPwdPresenter extends GPresenter<MobileLoginPwdFragment> {

    /**
     * 手机号登录（密码）
     */
    public void loginByMobilePassword(MobileLoginByPswRequest request) {
        BthomeApi.getLoginService()
                .mobileLoginByPsw(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onRequest() {
                        // The logging-in tip is opened from the subscriber's onRequest hook rather
                        // than before subscribing. MobileLoginPwdPresenter.this names the
                        // presenter's getString explicitly from inside the anonymous subscriber.
                        getView().showTipsLoading(MobileLoginPwdPresenter.this.getString(R.string.f_login_logging_in));
                    }

                    @Override
                    protected void onResponse(String token) {
                        // Saved before the tip closes and loginSuccess runs, so the next step can
                        // already read the token.
                        MMKV.defaultMMKV().encode("Authorization", token);
                        getView().hideTips();
                        getView().loginSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // Replaces the logging-in tip with the server message.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * 微信登录
     *
     * @param wxCode wxCode
     */
    public void wxLogin(String wxCode) {
        BthomeApi.getLoginService()
                .loginByWechat(new WxLoginRequest(wxCode))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onResponse(String token) {
                        // Same token handling as the password login: store first, then hide the
                        // tip and report success.
                        MMKV.defaultMMKV().encode("Authorization", token);
                        getView().hideTips();
                        getView().loginSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // A WX_BIND code is handed to wxBindMobile with the message instead of a
                        // failure tip; any other code shows a failure tip.
                        if (e.getCode() == BtbutlerNetException.WX_BIND) {
                            getView().wxBindMobile(e.getMessage());
                        } else {
                            getView().showTipsFail(e.getMessage(), null);
                        }
                    }
                });

    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        BthomeApi.getUserService()
                .getUserInfo()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<UserInfoResult>() {
                    @Override
                    protected void onResponse(UserInfoResult result) {
                        // Any non-null result marks the user as logged in and a null result clears
                        // the flag; a failure below leaves it unchanged.
                        LoginStatusInfo.getInstance().setLoginInfo(result != null);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

}
