/*
 * Requests a verification code for the email forgot-password screen, showing a waiting tip while
 * the request runs and reporting the outcome on the fragment.
 */
package com.talmerel.home.presenter.login;

import com.talmerel.home.R;
import com.talmerel.home.fragment.login.EmailForgetPasswordFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.dalbezo.arch.presenter.GPresenter;
import com.rxjava.rxlife.RxLife;

public class EmailForgetPasswordPresenter extends GPresenter<EmailForgetPasswordFragment> {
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
                        // The failure path passes the server message and a null second argument to
                        // showTipsFail, and never calls getCodeSuccess.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
