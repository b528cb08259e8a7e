/*
 * Sends a verification code and then the mobile-number update for the mobile-binding screen,
 * reporting to AccMobileBindFragment. Neither call shows a loading tip, and every outcome is
 * reported with a short toast. Only the success paths call back into the view.
 */
package com.talmerel.home.presenter.self;

import com.talmerel.home.R;
import com.talmerel.home.fragment.self.AccMobileBindFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.talmerel.home.net.entity.request.UpdateMobileRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

public class AccMobileBindModel extends GPresenter<AccMobileBindFragment> {

    /**
     * 获取验证码
     */
    public void getCode(GetCodeRequest request) {
        BthomeApi.getLoginService()
                .getCode(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // Toasts the generic success string, then calls getCodeSuccess.
                        ToastUtils.showShort(R.string.operation_success);
                        getView().getCodeSuccess();
                    }
                });
    }

    /**
     * 更新手机号
     */
    public void updateMobile(UpdateMobileRequest request) {
        // Goes through the user service, while the code request above uses the login service.
        BthomeApi.getUserService()
                .updateMobile(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // The change-success toast is shown before updateMobileSuccess is called.
                        ToastUtils.showShort(R.string.tips_change_success);
                        getView().updateMobileSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // Failure only toasts the server message; the view gets no callback.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

}
