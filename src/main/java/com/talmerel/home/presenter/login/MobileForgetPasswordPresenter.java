/*
 * Requests a verification code for the forgot-password screen and reports the outcome to
 * MobileForgetPasswordFragment. A loading tip opens before the request. Success hides the tip and
 * calls getCodeSuccess; failure replaces it with the server message.
 */
package com.talmerel.home.presenter.login;

import com.talmerel.home.R;
import com.talmerel.home.fragment.login.MobileForgetPasswordFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.dalbezo.arch.presenter.GPresenter;

public class MobileForgetPasswordPresenter extends GPresenter<MobileForgetPasswordFragment> {

    /**
     * 获取验证码
     */
    public void getCode(GetCodeRequest request) {
        // Shown before subscribing so the tip is up while the request runs; each of the two
        // callbacks either closes it or replaces it.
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

}
