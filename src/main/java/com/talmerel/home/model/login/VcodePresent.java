/*
 * Drives VcodeFragment through resending a code and through mobile or email registration and
 * login. Every method raises a waiting tip first, every callback hides it before reporting, and
 * failures are shown as short toasts. Register and login successes store the returned string in
 * the default MMKV instance under "Authorization", the same key LoginModel uses, then call
 * registerSuccess or loginSuccess.
 */
package com.talmerel.home.model.login;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.login.VcodeFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.entity.request.EmailLoginRequest;
import com.talmerel.home.net.entity.request.EmailRegisterRequest;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.talmerel.home.net.entity.request.MobileLoginRequest;
import com.talmerel.home.net.entity.request.MobileRegisterRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

public class VcodePresent extends BaseViewModel<VcodeFragment> {

    public void getCode(GetCodeRequest request) {
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BthomeApi.getLoginService().getCode(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().hideTips();
                        // getCodeFail lets the view react to the failed resend itself, beside the
                        // toast shown to the user.
                        getView().getCodeFail();
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    protected void onResponse(Void data) {
                        getView().hideTips();
                        getView().getCodeSuccess();
                    }
                });
    }


    /**
     * Registration success also returns a token string, so registration ends with the same stored
     * token as a login.
     */
    public void mobileRegister(MobileRegisterRequest request) {
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BthomeApi.getLoginService().mobileRegister(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onResponse(String s) {
                        getView().hideTips();
                        // Here the tip is hidden before the token is stored; either way the token
                        // is in MMKV before registerSuccess runs.
                        MMKV.defaultMMKV().encode("Authorization",s);
                        getView().registerSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().hideTips();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Mirrors mobileRegister, with an EmailRegisterRequest and the email register endpoint.
     */
    public void emailRegister(EmailRegisterRequest request) {
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BthomeApi.getLoginService().emailRegister(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onResponse(String s) {
                        getView().hideTips();
                        MMKV.defaultMMKV().encode("Authorization",s);
                        getView().registerSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().hideTips();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void mobileLogin(MobileLoginRequest request) {
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BthomeApi.getLoginService().mobileLogin(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onResponse(String s) {
                        // The token is stored before loginSuccess, matching LoginModel's password
                        // logins.
                        MMKV.defaultMMKV().encode("Authorization",s);
                        getView().hideTips();
                        getView().loginSuccess();

                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // The tip is hidden first, so the toast and any popBack happen with no tip
                        // left on screen.
                        getView().hideTips();
                        // these error types send the user back to the previous page
                        if(e.getCode()==400013 || e.getCode()==400016||e.getCode()==400015){
                            getView().popBack();
                        }
                        // The toast is shown for every failure code, including those that also pop
                        // back.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Same flow as mobileLogin for an EmailLoginRequest, including the same three codes that
     * trigger popBack.
     */
    public void emailLogin(EmailLoginRequest request) {
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BthomeApi.getLoginService().emailLogin(request)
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
                        getView().hideTips();
                        // these error types send the user back to the previous page
                        if(e.getCode()==400013 || e.getCode()==400016||e.getCode()==400015){
                            getView().popBack();
                        }
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
