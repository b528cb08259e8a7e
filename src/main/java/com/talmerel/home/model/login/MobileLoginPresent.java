/*
 * Requests a login verification code for MobileLoginFragment. A waiting tip covers the request; it
 * is hidden on success before getCodeSuccess runs, or replaced by the NetException message on
 * failure.
 */
package com.talmerel.home.model.login;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.login.MobileLoginFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.GetCodeRequest;

/**
 * Uses the model package's ApiSubscriber, so failures arrive as NetException rather than
 * BtbutlerNetException.
 */
public class MobileLoginPresent extends BaseViewModel<MobileLoginFragment> {

    public void getCode(GetCodeRequest request) {
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BthomeApi.getLoginService().getCode(request)
                .compose(getCompose())
                .to(getRxLife())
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
