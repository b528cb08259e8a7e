/*
 * Handles the email-binding screen: sending a verification code and submitting the new email, each
 * behind a waiting tip. Both subscriptions are bound with RxLife.to(getView()), which ties them to
 * the fragment's lifecycle rather than going through getRxLife(). Strings are resolved through the
 * fragment's getString. A sent code calls getCodeSuccess at once, while an email update waits for
 * its success tip to be dismissed.
 */
package com.talmerel.home.presenter.self;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.fragment.self.AccEmailBindFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.talmerel.home.net.entity.request.UpdateEmailRequest;
import com.dalbezo.arch.presenter.GPresenter;
import com.rxjava.rxlife.RxLife;

public class AccEmailBindPresent extends GPresenter<AccEmailBindFragment> {

    /**
     * 获取验证码
     */
    public void getCode(GetCodeRequest request) {
        getView().showTipsLoading(getView().getString(R.string.tips_waiting));
        BthomeApi.getLoginService()
                .getCode(request)
                .compose(getCompose())
                .to(RxLife.to(getView()))
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // The success tip has no dismiss listener, so getCodeSuccess runs right
                        // away while the tip is still visible.
                        getView().showTipsSuccess(R.string.tips_operation_successful, null);
                        getView().getCodeSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * 更新邮箱
     */
    public void updateEmail(UpdateEmailRequest request) {
        getView().showTipsLoading(getView().getString(R.string.tips_waiting));
        BthomeApi.getUserService()
                .updateEmail(request)
                .compose(getCompose())
                .to(RxLife.to(getView()))
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // updateEmailSuccess sits in the dismiss listener, so the view moves on
                        // only once the success message has closed.
                        getView().showTipsSuccess(R.string.tips_operation_successful, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().updateEmailSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // On either failure the waiting tip becomes a failure tip with the server
                        // message, and no success callback runs.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

}
