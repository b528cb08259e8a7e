/*
 * Requests a verification code for email registration. A waiting tip covers the call; success
 * hides it and calls getCodeSuccess on RegisterByEmailFragment, and failure swaps it for a tip
 * with the exception message.
 */
package com.talmerel.home.model.login;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.login.RegisterByEmailFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.rxjava.rxlife.RxLife;

public class RegisterByEmailPresent extends BaseViewModel<RegisterByEmailFragment> {

    public void getCode(GetCodeRequest request) {
        getView().showTipsLoading(getView().getString(R.string.tips_waiting));
        // The subscription is bound to the fragment's lifecycle with RxLife.to, which the
        // getView() calls in both callbacks depend on.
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
