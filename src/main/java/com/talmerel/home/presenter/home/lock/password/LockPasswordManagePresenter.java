/*
 * Loads the device's password-type auths for the manage screen and passes them to the view,
 * showing a short toast when the request fails.
 */
package com.talmerel.home.presenter.home.lock.password;

import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.home.fragment.home.lock.password.LockPasswordManageFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthListRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class LockPasswordManagePresenter extends GPresenter<LockPasswordManageFragment> {

    /**
     * Restricts the request to AuthTypeEnum.Password's type id for the given deviceId.
     */
    public void getPwdList(Long deviceId) {
        AuthListRequest request = new AuthListRequest();
        request.setDeviceId(deviceId);
        request.setAuthType(AuthTypeEnum.Password.getTypeId());
        BthomeApi.getLockAuthService().authList(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<List<AuthResult>>() {
                    @Override
                    protected void onResponse(List<AuthResult> data) {
                        getView().getPwdListSuccess(data);
                        // The transfer view is hidden on both success and failure, so it never
                        // stays visible, whichever way the request ends.
                        getView().getTransferView().hide();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().getTransferView().hide();
                    }
                });
    }

}
