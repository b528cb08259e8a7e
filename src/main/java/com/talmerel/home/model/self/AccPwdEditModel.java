/*
 * Submits a password reset for the password-edit screen, showing a changing tip while the request
 * runs and a success or failure tip afterwards. The fragment learns of success only from the
 * success tip's dismiss listener, so it moves on only after the user has seen the result.
 */
package com.talmerel.home.model.self;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.self.AccPwdEditFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AuthResetPasswordRequest;

public class AccPwdEditModel extends BaseViewModel<AccPwdEditFragment> {

    /**
     * AccPwdGetCodeModel builds such a request with the uuid returned by a successful code check
     * and passes it to AccPwdEditFragment. This method sends whatever request it is given,
     * unchanged.
     */
    public void resetPassword(AuthResetPasswordRequest authResetPasswordRequest) {
        getView().showTipsLoading(getString(R.string.tips_changing));
        BthomeApi.getUserService().authResetPassword(authResetPasswordRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        getView().showTipsSuccess(getString(R.string.tips_change_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().resetPasswordSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

}
