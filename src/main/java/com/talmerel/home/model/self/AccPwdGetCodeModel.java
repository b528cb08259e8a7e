/*
 * Handles the forgotten-password code step. getCode asks the server to send a code to an endpoint,
 * and checkCode verifies the code the user typed. A successful check resets nothing by itself: it
 * turns the returned uuid into an AuthResetPasswordRequest and opens AccPwdEditFragment with it,
 * where the reset is submitted. getCode reports failures as toasts, while checkCode keeps the tip
 * dialog in use from onRequest through to the result.
 */
package com.talmerel.home.model.self;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.enums.VcodeTypeEnum;
import com.talmerel.home.fragment.self.AccPwdEditFragment;
import com.talmerel.home.fragment.self.AccPwdGetCodeFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AuthResetPasswordRequest;
import com.talmerel.home.net.entity.request.CheckCodeRequest;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.talmerel.home.net.entity.response.CheckCodeResult;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Objects;

public class AccPwdGetCodeModel extends BaseViewModel<AccPwdGetCodeFragment> {

    /**
     * endPoint is where the code is sent, and vcodeTypeEnum supplies the numeric type placed in
     * the request.
     */
    public void getCode(String endPoint, VcodeTypeEnum vcodeTypeEnum) {
        GetCodeRequest getCodeRequest = new GetCodeRequest();
        getCodeRequest.setEndpoint(endPoint);
        getCodeRequest.setType(vcodeTypeEnum.getStatus());
        // The scene is fixed to MISS_PASSWORD for every call, so this method can only request
        // codes for the password-recovery scene.
        getCodeRequest.setScene(VcodeEnum.MISS_PASSWORD.getType());
        BthomeApi.getLoginService().getCode(getCodeRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    protected void onResponse(Void result) {
                        // No tip or toast is shown on success; the fragment's getCodeSuccess is
                        // the only reaction.
                        getView().getCodeSuccess();
                    }
                });
    }

    public void checkCode(CheckCodeRequest checkCodeRequest) {
        BthomeApi.getUserService().checkCode(checkCodeRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<CheckCodeResult>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(getString(R.string.tips_validating));
                    }

                    @Override
                    protected void onResponse(CheckCodeResult checkCodeResult) {
                        // Comparing with Objects.equals treats a null checked flag as a failed
                        // check. Only an explicit true advances; a missing value reaches the
                        // validation-failed tip instead of throwing on unboxing.
                        if (Objects.equals(checkCodeResult.getChecked(), true)) {
                            // The loading tip is hidden before navigating, so it does not stay
                            // over the next fragment.
                            getView().hideTips();
                            AuthResetPasswordRequest authResetPasswordRequest = new AuthResetPasswordRequest();
                            authResetPasswordRequest.setUuid(checkCodeResult.getUuid());
                            // Only the uuid is set on the request, which is handed to the new
                            // fragment as its data.
                            getView().startFragmentWithData(new AccPwdEditFragment(), authResetPasswordRequest);
                        } else {
                            getView().showTipsFail(R.string.tips_validation_failed, null);
                        }
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
