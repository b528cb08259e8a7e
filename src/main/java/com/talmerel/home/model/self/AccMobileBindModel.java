/*
 * Sends the verification-code and mobile-update requests for the mobile-binding screen. Results
 * are reported as short toasts rather than tip dialogs. Each request runs through the base class's
 * getCompose() and getRxLife(). On success, the fragment is called back so it can move on in its
 * own flow; a failure only shows the server message.
 */
package com.talmerel.home.model.self;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.self.AccMobileBindFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.talmerel.home.net.entity.request.UpdateMobileRequest;
import com.blankj.utilcode.util.ToastUtils;

public class AccMobileBindModel extends BaseViewModel<AccMobileBindFragment> {

    /**
     * No loading indicator is raised here, so the toast shown on completion is the only feedback
     * the user gets.
     */
    public void getCode(GetCodeRequest getCodeRequest) {
        BthomeApi.getLoginService().getCode(getCodeRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        ToastUtils.showShort(R.string.operation_success);
                        getView().getCodeSuccess();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Sends the caller-built mobile update. updateMobileSuccess runs right after the toast is
     * posted, not after the toast disappears.
     */
    public void updateMobile(UpdateMobileRequest updateMobileRequest) {
        BthomeApi.getUserService().updateMobile(updateMobileRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        ToastUtils.showShort(R.string.tips_change_success);
                        getView().updateMobileSuccess();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
