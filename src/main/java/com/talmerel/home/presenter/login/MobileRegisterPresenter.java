/*
 * Requests a verification code for the mobile registration screen. Unlike the other code screens
 * here, failure does not show a failure tip. Instead the loading tip is hidden and the exception
 * itself goes to getCodeFail, leaving the view to decide what to display.
 */
package com.talmerel.home.presenter.login;

import com.talmerel.home.R;
import com.talmerel.home.fragment.login.MobileRegisterFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.dalbezo.arch.presenter.GPresenter;

public class MobileRegisterPresenter extends GPresenter<MobileRegisterFragment> {

    /**
     * 获取验证码
     */
    public void getCode(GetCodeRequest request) {
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BthomeApi.getLoginService()
                .getCode(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // Both outcomes hide the waiting tip first, then hand control to the view.
                        getView().hideTips();
                        getView().getCodeSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().hideTips();
                        getView().getCodeFail(e);
                    }
                });
    }
}
