/*
 * Requests a verification code for mobile registration on behalf of RegisterByMobileFragment. A
 * waiting tip is shown first, then either hidden before getCodeSuccess or replaced by a failure
 * tip with the server message.
 */
package com.talmerel.home.model.login;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.login.RegisterByMobileFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.entity.request.GetCodeRequest;

public class RegisterPresent extends BaseViewModel<RegisterByMobileFragment> {

    public void getCode(GetCodeRequest request) {
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BthomeApi.getLoginService().getCode(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    // onFail is declared before onResponse here; the declaration order has no
                    // effect, and each runs only for its own outcome.
                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }

                    @Override
                    protected void onResponse(Void data) {
                        getView().hideTips();
                        getView().getCodeSuccess();
                    }
                });
    }
}
