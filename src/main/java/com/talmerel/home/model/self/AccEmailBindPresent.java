/*
 * Drives the email-binding screen: each public method shows a waiting tip on the bound fragment,
 * sends one request, and reports the result back to that fragment. Both requests pass through the
 * shared getCompose() transformer and are tied to the fragment's lifecycle with RxLife. On
 * failure, the message carried by NetException is shown in a failure tip. On success, getCode
 * tells the view at once, while updateEmail waits until the success tip is dismissed.
 */
package com.talmerel.home.model.self;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.self.AccEmailBindFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.talmerel.home.net.entity.request.UpdateEmailRequest;
import com.rxjava.rxlife.RxLife;

public class AccEmailBindPresent extends BaseViewModel<AccEmailBindFragment> {

    /**
     * Asks the login service to send a verification code. The loading tip is raised before
     * subscribing, so it covers the whole request.
     */
    public void getCode(GetCodeRequest getCodeRequest) {
        getView().showTipsLoading(getView().getString(R.string.tips_waiting));
        BthomeApi.getLoginService().getCode(getCodeRequest)
                .compose(getCompose())
                .to(RxLife.to(getView()))
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        // This success tip has no dismiss listener, so getCodeSuccess runs
                        // straight after it without waiting for the tip to close.
                        getView().showTipsSuccess(R.string.tips_operation_successful, null);
                        getView().getCodeSuccess();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Sends the caller-built email update through the user service; this method only shows the tip
     * and submits the request.
     */
    public void updateEmail(UpdateEmailRequest updateEmailRequest) {
        getView().showTipsLoading(getView().getString(R.string.tips_waiting));
        BthomeApi.getUserService().updateEmail(updateEmailRequest)
                .compose(getCompose())
                .to(RxLife.to(getView()))
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        // updateEmailSuccess is deferred to the dismiss listener, so the fragment
                        // reacts only after the user has seen the success tip close.
                        getView().showTipsSuccess(R.string.tips_operation_successful, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().updateEmailSuccess();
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
