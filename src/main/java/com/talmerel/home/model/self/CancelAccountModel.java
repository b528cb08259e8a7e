/*
 * Drives the account-cancellation screen in two steps. getVcode asks the server to send a
 * cancellation code to the user, and cancelAccount submits the code the user entered. Each wraps
 * its call in a loading tip that every outcome hides or replaces. cancelAccount hands success and
 * failure to the fragment through cancelSuccess and cancelFail rather than showing result tips
 * itself.
 */
package com.talmerel.home.model.self;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.enums.VcodeTypeEnum;
import com.talmerel.home.fragment.self.CancelAccountFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.CancelAccountRequest;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.talmerel.home.utils.AppUserInfo;

public class CancelAccountModel extends BaseViewModel<CancelAccountFragment> {

    public void getVcode(String userId) {
        // The code channel follows the stored account kind: a mobile user gets the MOBILE type and
        // any other user the EMAIL type, so userId is sent as the endpoint for that channel.
        int type = AppUserInfo.getInstance().isMobileUser() ? VcodeTypeEnum.MOBILE.getStatus() : VcodeTypeEnum.EMAIL.getStatus();
        GetCodeRequest getCodeRequest = new GetCodeRequest();
        getCodeRequest.setEndpoint(userId);
        getCodeRequest.setType(type);
        // The scene is fixed to CANCEL_ACCOUNT, tying the issued code to this flow.
        getCodeRequest.setScene(VcodeEnum.CANCEL_ACCOUNT.getType());
        BthomeApi.getLoginService().getCode(getCodeRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading("");
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }

                    @Override
                    protected void onResponse(Void unused) {
                        // On success, only the loading tip is closed; no fragment callback
                        // follows.
                        getView().hideTips();
                    }
                });
    }

    /**
     * Builds the request with the entered vcode and sends it through the login service.
     */
    public void cancelAccount(String userID, String vcode) {
        CancelAccountRequest cancelAccountRequest = new CancelAccountRequest();
        cancelAccountRequest.setVcode(vcode);
        BthomeApi.getLoginService().cancelAccount(cancelAccountRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    // Uses onStart rather than onRequest. super.onStart() is called first so the
                    // base subscriber's own start handling still runs before the tip appears.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getView().showTipsLoading("");
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // The tip is hidden before cancelFail, so the fragment is left to present
                        // the error message its own way.
                        getView().hideTips();
                        getView().cancelFail(e.getMessage());
                    }

                    @Override
                    protected void onResponse(Void unused) {
                        getView().hideTips();
                        getView().cancelSuccess();
                    }
                });
    }
}
