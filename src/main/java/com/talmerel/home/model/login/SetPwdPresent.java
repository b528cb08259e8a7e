/*
 * Submits a new password through the user service for SetPwdFragment. A waiting tip covers the
 * request, and setPasswordSuccess is called once it succeeds.
 */
package com.talmerel.home.model.login;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.login.SetPwdFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.SetPasswordRequest;
import com.blankj.utilcode.util.ToastUtils;

public class SetPwdPresent extends BaseViewModel<SetPwdFragment> {

    public void setPassword(SetPasswordRequest request) {
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BthomeApi.getUserService().setPassword(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().hideTips();
                        getView().setPasswordSuccess();
                    }

                    // Failure is reported differently from the login presenters: the tip is hidden
                    // and the message shown as a short toast, instead of going through
                    // showTipsFail.
                    @Override
                    protected void onFail(NetException e) {
                        getView().hideTips();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
