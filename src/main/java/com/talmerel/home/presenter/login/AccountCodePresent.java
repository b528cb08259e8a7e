/*
 * Drives the verification-code screen: it requests a code, then registers or logs in by mobile or
 * email with that code, each through the login service. Every method shows a waiting tip first,
 * sends its request through getCompose and getRxLife, and hides the tip when the reply arrives,
 * before telling the fragment the outcome. A successful register or login writes the returned
 * string to the default MMKV instance under "Authorization". Failures show the server message as a
 * short toast. For the two login methods, three specific error codes also pop the screen back.
 */
package com.talmerel.home.presenter.login;

import com.talmerel.home.R;
import com.talmerel.home.fragment.login.AccountCodeFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.EmailLoginRequest;
import com.talmerel.home.net.entity.request.EmailRegisterRequest;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.talmerel.home.net.entity.request.MobileLoginRequest;
import com.talmerel.home.net.entity.request.MobileRegisterRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.tencent.mmkv.MMKV;

public class AccountCodePresent extends GPresenter<AccountCodeFragment> {

    /**
     * Unlike the register and login methods here, a failure also calls getCodeFail on the
     * fragment, so the view hears about both outcomes and not only about success.
     */
    public void getCode(GetCodeRequest codeRequest){
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BthomeApi.getLoginService().getCode(codeRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().hideTips();
                        getView().getCodeFail();
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    protected void onResponse(Void s) {
                        getView().hideTips();
                        getView().getCodeSuccess();
                    }
                });
    }


    /**
     * The tip is hidden first, then the token is stored, and only then is registerSuccess called,
     * so the value is already in MMKV when the fragment reacts.
     */
    public void mobileRegister(MobileRegisterRequest registerRequest){
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BthomeApi.getLoginService().mobileRegister(registerRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onResponse(String s) {
                        getView().hideTips();
                        // The reply string is kept under the "Authorization" key of the default
                        // MMKV instance; a later register or login overwrites it.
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
     * Same flow as mobileRegister, sent to the emailRegister endpoint; a failure only hides the
     * tip and toasts, leaving the fragment where it is.
     */
    public void emailRegister(EmailRegisterRequest registerRequest){
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BthomeApi.getLoginService().emailRegister(registerRequest)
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

    /**
     * On success the token is stored before hideTips and loginSuccess run, the reverse of the
     * register methods' order of those first two steps.
     */
    public void mobileLogin(MobileLoginRequest loginRequest){
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BthomeApi.getLoginService().mobileLogin(loginRequest)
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
                        // Error codes 400013, 400015 and 400016 also pop this fragment before the
                        // toast appears; any other code leaves the user on this screen.
                        if(e.getCode() == 400013 || e.getCode() == 400016 || e.getCode() == 400015){
                            getView().popBack();
                        }
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    /**
     * Mirrors mobileLogin, with the same three codes popping back; only the request type and the
     * endpoint differ.
     */
    public void emailLogin(EmailLoginRequest emailLoginRequest){
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BthomeApi.getLoginService().emailLogin(emailLoginRequest)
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
                        if(e.getCode() == 400013 || e.getCode() == 400016 || e.getCode() == 400015){
                            getView().popBack();
                        }
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
