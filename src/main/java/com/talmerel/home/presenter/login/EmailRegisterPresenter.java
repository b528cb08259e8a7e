/*
 * Requests a verification code for the email registration screen. It shows a waiting tip first,
 * then either hides the tip and calls getCodeSuccess, or shows the server message through
 * showTipsFail.
 */
package com.talmerel.home.presenter.login;

import com.talmerel.home.R;
import com.talmerel.home.fragment.login.EmailRegisterFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.dalbezo.arch.presenter.GPresenter;
import com.rxjava.rxlife.RxLife;

public class EmailRegisterPresenter extends GPresenter<EmailRegisterFragment> {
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
}
