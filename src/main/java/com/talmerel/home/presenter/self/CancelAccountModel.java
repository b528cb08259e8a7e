/*
 * Handles account cancellation: sending a verification code for the CANCEL_ACCOUNT scene and then
 * submitting the cancellation with the code the user entered. getVcode chooses the code type from
 * whether AppUserInfo reports a mobile user. cancelAccount reports the result to
 * CancelAccountFragment through cancelSuccess or cancelFail.
 */
package com.talmerel.home.presenter.self;

import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.enums.VcodeTypeEnum;
import com.talmerel.home.fragment.self.CancelAccountFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.CancelAccountRequest;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.talmerel.home.utils.AppUserInfo;
import com.dalbezo.arch.presenter.GPresenter;

public class CancelAccountModel extends GPresenter<CancelAccountFragment> {

    public void getVcode(String endpoint) {
        // A mobile user gets the MOBILE status; any user not reported as a mobile user gets the
        // EMAIL status.
        int type = AppUserInfo.getInstance().isMobileUser() ? VcodeTypeEnum.MOBILE.getStatus() : VcodeTypeEnum.EMAIL.getStatus();

        GetCodeRequest request = new GetCodeRequest();
        request.setEndpoint(endpoint);
        request.setType(type);
        request.setScene(VcodeEnum.CANCEL_ACCOUNT.getType());


        BthomeApi.getLoginService()
                .getCode(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading("");
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);

                    }

                    @Override
                    protected void onResponse(Void data) {
                        // A sent code only closes the loading tip, and the fragment gets no
                        // callback.
                        getView().hideTips();

                    }
                });

    }

    /**
     * 注销账号
     */
    public void cancelAccount(String phone, String vcode) {
        CancelAccountRequest request = new CancelAccountRequest();
        // Only the verification code is placed in the request.
        request.setVcode(vcode);

        BthomeApi.getLoginService()
                .cancelAccount(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onStart() {
                        // super.onStart() runs first so the base subscriber's own start handling
                        // is kept; the loading tip then opens as the subscription starts.
                        super.onStart();
                        getView().showTipsLoading("");
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // Failure closes the tip and passes only the message to cancelFail, so the
                        // fragment decides how to present it.
                        getView().hideTips();
                        getView().cancelFail(e.getMessage());
                    }

                    @Override
                    protected void onResponse(Void data) {
                        getView().hideTips();
                        getView().cancelSuccess();
                    }
                });
    }

}
