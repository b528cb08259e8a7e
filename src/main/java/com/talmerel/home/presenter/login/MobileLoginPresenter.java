/*
 * Runs the login screen's network calls: sending a verification code, Wechat login and loading the
 * user profile. Each call goes through getCompose() and getRxLife() and reports back to
 * MobileLoginFragment from its callbacks. A successful Wechat login saves the returned token in
 * the default MMKV store under "Authorization" before telling the view. getUserInfo turns the
 * profile response into the shared login flag held by LoginStatusInfo.
 */
package com.talmerel.home.presenter.login;

import com.talmerel.home.R;
import com.talmerel.home.fragment.login.MobileLoginFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.talmerel.home.net.entity.request.WxLoginRequest;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.talmerel.home.utils.LoginStatusInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.tencent.mmkv.MMKV;

public class MobileLoginPresenter extends GPresenter<MobileLoginFragment> {

    /**
     * 获取验证码
     */
    public void getCode(GetCodeRequest request) {
        // Opened before the request; onResponse hides it and onFail replaces it with a failure
        // tip.
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BthomeApi.getLoginService()
                .getCode(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().hideTips();
                        getView().getCodeSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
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
                        // The flag becomes true for any non-null profile and false for a null one;
                        // no field of the result is read here.
                        LoginStatusInfo.getInstance().setLoginInfo(result != null);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // Failure only toasts the message and leaves the login flag as it was.
                        ToastUtils.showShort(e.getMessage());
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
                        // The token is written before loginSuccess runs, so whatever that callback
                        // starts can already read it from MMKV under this key.
                        MMKV.defaultMMKV().encode("Authorization", token);
                        getView().hideTips();
                        getView().loginSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // A WX_BIND code goes to wxBindMobile with the server message instead of a
                        // failure tip; any other code is shown as a failure tip.
                        if (e.getCode() == BtbutlerNetException.WX_BIND) {
                            getView().wxBindMobile(e.getMessage());
                        } else {
                            getView().showTipsFail(e.getMessage(), null);
                        }
                    }
                });

    }

}
