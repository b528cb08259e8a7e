/*
 * Requests a verification code for the email login screen. getCode shows a waiting tip and sends
 * the request through the login service. On success it hides the tip and calls getCodeSuccess on
 * EmailLoginFragment; on failure it replaces the tip with a failure tip that carries the exception
 * message.
 */
package com.talmerel.home.model.login;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.login.EmailLoginFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.rxjava.rxlife.RxLife;

public class EmailLoginPresent extends BaseViewModel<EmailLoginFragment> {

    public void getCode(GetCodeRequest request) {
        getView().showTipsLoading(getView().getString(R.string.tips_waiting));
        // The subscription is bound to the fragment's lifecycle through RxLife.to(getView()),
        // which both callbacks rely on because they call getView().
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
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }
}
