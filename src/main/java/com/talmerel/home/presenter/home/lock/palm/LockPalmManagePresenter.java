/*
 * Loads the data for the palm-vein management screen: the device's palm-vein credentials and the
 * lock's details, both fetched from the server. The list call hides the fragment's transfer view
 * on success and on failure, so the loading state ends on both paths.
 */
package com.talmerel.home.presenter.home.lock.palm;

import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.home.fragment.home.lock.palm.LockPalmManageFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthListRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class LockPalmManagePresenter extends GPresenter<LockPalmManageFragment> {
    public void getPalmVeinList(Long deviceId) {
        AuthListRequest request = new AuthListRequest();
        request.setDeviceId(deviceId);
        // The server list is limited to palm-vein credentials through the type id from
        // AuthTypeEnum.
        request.setAuthType(AuthTypeEnum.PalmVein.getTypeId());
        BthomeApi.getLockAuthService().authList(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<List<AuthResult>>() {
                    @Override
                    protected void onResponse(List<AuthResult> authResults) {
                        // The list reaches the fragment before the transfer view is hidden.
                        getView().getPalmVeinListSuccess(authResults);
                        getView().getTransferView().hide();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // On failure the message is shown as a short toast, and the transfer view
                        // is still hidden.
                        ToastUtils.showShort(e.getMessage());
                        getView().getTransferView().hide();
                    }
                });
    }

    public void getLockInfo(Long deviceId) {

        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        // Auth amounts are switched off in this lock info request; the result goes to the fragment
        // unchanged.
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2().lockInfo(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult lockInfoResult) {
                        getView().getLockInfoSuccess(lockInfoResult);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {

                    }
                });
    }
}
