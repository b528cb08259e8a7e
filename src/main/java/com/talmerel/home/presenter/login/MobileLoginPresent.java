/*
 * Sends a verification-code request for MobileLoginFragment inside a loading tip. On success the
 * tip is only hidden and no view callback runs. On failure the tip becomes a failure tip carrying
 * the exception message.
 */
package com.talmerel.home.presenter.login;

import com.talmerel.home.R;
import com.talmerel.home.fragment.login.MobileLoginFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.dalbezo.arch.presenter.GPresenter;

public class MobileLoginPresent extends GPresenter<MobileLoginFragment> {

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
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // Only the tip closes here, so the screen learns of success only from the
                        // tip going away.
                        getView().hideTips();
                    }
                });
    }

}
