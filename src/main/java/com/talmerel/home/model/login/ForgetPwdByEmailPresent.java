/*
 * Sends a verification-code request for the email branch of password recovery and drives the tips
 * on ForgetPwdByEmailFragment around it. A waiting tip goes up before the call. Success hides it
 * and calls getCodeSuccess, and a BtbutlerNetException replaces it with a failure tip carrying the
 * exception message.
 */
package com.talmerel.home.model.login;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.login.ForgetPwdByEmailFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.rxjava.rxlife.RxLife;

public class ForgetPwdByEmailPresent extends BaseViewModel<ForgetPwdByEmailFragment> {

    public void getCode(GetCodeRequest request) {
        getView().showTipsLoading(getView().getString(R.string.tips_waiting));
        // RxLife.to(getView()) binds the request to the fragment's lifecycle here, where some
        // other presenters in this package use getRxLife() instead.
        BthomeApi.getLoginService().getCode(request)
                .compose(getCompose())
                .to(RxLife.to(getView()))
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().hideTips();
                        getView().getCodeSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }
}
