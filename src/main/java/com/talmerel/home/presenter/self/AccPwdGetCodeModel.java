/*
 * Drives the first step of the forgotten-password flow: sending a verification code to an endpoint
 * and checking the code the user enters. getCode builds the request itself with the MISS_PASSWORD
 * scene and the status of the given type. When the server confirms the code, checkCode opens
 * AccPwdEditFragment with an AuthResetPasswordRequest carrying the returned uuid. That is the
 * request type AccPwdEditModel.resetPassword submits.
 */
package com.talmerel.home.presenter.self;

import com.talmerel.home.R;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.enums.VcodeTypeEnum;
import com.talmerel.home.fragment.self.AccPwdEditFragment;
import com.talmerel.home.fragment.self.AccPwdGetCodeFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthResetPasswordRequest;
import com.talmerel.home.net.entity.request.CheckCodeRequest;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.talmerel.home.net.entity.response.CheckCodeResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.Objects;

public class AccPwdGetCodeModel extends GPresenter<AccPwdGetCodeFragment> {

    /**
     * 获取验证码
     *
     * @param type type
     */
    public void getCode(String endpoint, VcodeTypeEnum type) {
        // The scene is fixed here, so callers choose only the endpoint and the code type; the
        // endpoint is passed through unchanged.
        GetCodeRequest request = new GetCodeRequest();
        request.setEndpoint(endpoint);
        request.setType(type.getStatus());
        request.setScene(VcodeEnum.MISS_PASSWORD.getType());

        BthomeApi.getLoginService()
                .getCode(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // No loading tip is shown for this call, so failure only toasts the
                        // message.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    protected void onResponse(Void data) {
                        getView().getCodeSuccess();
                    }
                });
    }

    /**
     * 校验验证码
     */
    public void checkCode(CheckCodeRequest request) {
        BthomeApi.getUserService()
                .checkCode(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<CheckCodeResult>() {
                    @Override
                    protected void onRequest() {
                        // The validating tip is opened from onRequest; each branch below either
                        // hides it or replaces it with a failure tip.
                        getView().showTipsLoading(AccPwdGetCodeModel.this.getString(R.string.tips_validating));
                    }

                    @Override
                    protected void onResponse(CheckCodeResult result) {
                        // Objects.equals against a boxed true treats a null checked value the same
                        // as false, so a null leads to the validation-failed tip.
                        if (Objects.equals(result.getChecked(), true)) {
                            getView().hideTips();
                            //忘记密码
                            AuthResetPasswordRequest request = new AuthResetPasswordRequest();
                            request.setUuid(result.getUuid());
                            // The uuid is the only field set, and the new fragment receives this
                            // request as its data.
                            getView().startFragmentWithData(new AccPwdEditFragment(), request);
                        } else {
                            getView().showTipsFail(R.string.tips_validation_failed, null);
                        }
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);

                    }
                });

    }

}
