/*
 * Sends a set-password request for SetPwdFragment behind a waiting tip. Success hides the tip and
 * calls setPasswordSuccess. Failure hides the tip and shows the server message as a short toast
 * rather than a failure tip.
 */
package com.talmerel.home.presenter.login;

import com.talmerel.home.R;
import com.talmerel.home.fragment.login.SetPwdFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.SetPasswordRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

public class SetPwdPresent extends GPresenter<SetPwdFragment> {

    /**
     * 设置密码
     */
    public void setPassword(SetPasswordRequest request) {
        getView().showTipsLoading(getString(R.string.tips_waiting));
        // The request goes to the user service, not the login service used by the code and login
        // presenters.
        BthomeApi.getUserService()
                .setPassword(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().hideTips();
                        getView().setPasswordSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().hideTips();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

}
