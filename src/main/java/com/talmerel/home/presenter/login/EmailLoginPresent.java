/*
 * Backs the email login screen with three independent calls: requesting a verification code,
 * fetching user info to set the shared login flag, and logging in with a code through wxLogin. The
 * code request and wxLogin report back to the fragment. getUserInfo only writes LoginStatusInfo,
 * or toasts on failure. A successful wxLogin stores the returned string under "Authorization" in
 * default MMKV before calling loginSuccess.
 */
package com.talmerel.home.presenter.login;

import com.talmerel.home.R;
import com.talmerel.home.fragment.login.EmailLoginFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.talmerel.home.net.entity.request.WxLoginRequest;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.talmerel.home.utils.LoginStatusInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.rxjava.rxlife.RxLife;
import com.tencent.mmkv.MMKV;

public class EmailLoginPresent extends GPresenter<EmailLoginFragment> {

    public void getCode(GetCodeRequest codeRequest) {
        getView().showTipsLoading(getView().getString(R.string.tips_waiting));
        BthomeApi.getLoginService().getCode(codeRequest)
                .compose(getCompose())
                .to(RxLife.to(getView()))
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void s) {
                        getView().hideTips();
                        getView().getCodeSuccess();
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
                        // The flag becomes true for any non-null result and false for a null one;
                        // no field of the result is read.
                        LoginStatusInfo.getInstance().setLoginInfo(s != null);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * No tip is shown before this request, yet the success path still calls hideTips before
     * loginSuccess.
     */
    public void wxLogin(String code){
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
                        // A WX_BIND error code hands the server message to wxBindMobile instead of
                        // showing a failure tip; every other code goes to showTipsFail.
                        if(e.getCode() == BtbutlerNetException.WX_BIND){
                            getView().wxBindMobile( e.getMessage());
                        }else {
                            getView().showTipsFail( e.getMessage(),null);
                        }
                    }
                });
    }
}
