/*
 * Submits the password reset for AccPwdEditFragment, showing a changing tip while the request
 * runs. On success a success tip appears, and resetPasswordSuccess runs only once that tip is
 * dismissed. On failure the tip becomes a failure tip with the server message.
 */
package com.talmerel.home.presenter.self;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.fragment.self.AccPwdEditFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthResetPasswordRequest;
import com.dalbezo.arch.presenter.GPresenter;

public class AccPwdEditModel extends GPresenter<AccPwdEditFragment> {

    /**
     * 忘记密码-重置密码
     */
    public void resetPassword(AuthResetPasswordRequest request) {
        // AccPwdGetCodeModel.checkCode opens this fragment with an AuthResetPasswordRequest that
        // already holds the uuid from a passed code check.
        getView().showTipsLoading(getString(R.string.tips_changing));
        BthomeApi.getUserService()
                .authResetPassword(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // AccPwdEditModel.this.getString names the presenter's getString from
                        // inside the anonymous subscriber.
                        getView().showTipsSuccess(AccPwdEditModel.this.getString(R.string.tips_change_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().resetPasswordSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

}
