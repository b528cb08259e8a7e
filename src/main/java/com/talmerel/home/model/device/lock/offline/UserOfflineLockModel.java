/*
 * Loads lock details for the offline lock user page. On success it hides the view's transfer layer
 * and passes the result to uiUpdateInfo. On failure it logs the error and switches the transfer
 * layer to its empty layout, showing the error message and a no-device icon.
 */
package com.talmerel.home.model.device.lock.offline;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.offline.UserOfflineLockFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.blankj.utilcode.util.LogUtils;
import com.talmerel.arch.view.custom.EmptyView;

/**
 * 离线锁用户页
 */
public class UserOfflineLockModel extends BaseViewModel<UserOfflineLockFragment> {

    public void getDeviceInfo(Long deviceId) {
        LockInfoRequest lockInfoRequest = new LockInfoRequest();
        lockInfoRequest.setDeviceId(deviceId);
        // Scene is fixed to 1, matching the same request in OfflineLockSetModel.
        lockInfoRequest.setScene(1);
        BthomeApi.getLockService().lockInfo(lockInfoRequest).compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult result) {
                        getView().getTransfer().hide();
                        getView().uiUpdateInfo(result);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        LogUtils.dTag(TAG, e);
                        getView().getTransfer().setEmpty(e.getMessage(), R.mipmap.ic_no_device);
                        getView().getTransfer().show(EmptyView.LAYOUT_EMPTY);
                    }
                });
    }
}
