/*
 * Asks the login service to send a verification code for the mobile branch of password recovery. A
 * waiting tip stays up until ForgetPwdByMobileFragment gets either getCodeSuccess or the failure
 * message.
 */
package com.talmerel.home.model.login;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.login.ForgetPwdByMobileFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.entity.request.GetCodeRequest;

public class ForgetPwdPresent extends BaseViewModel<ForgetPwdByMobileFragment> {

    public void getCode(GetCodeRequest request) {
        // The tip goes up before subscribing, so both callbacks have to clear or replace it;
        // onFail does this through showTipsFail.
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
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }
}
