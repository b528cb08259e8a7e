/*
 * Loads and updates the lock details of a cabinet device for CabinetLockInfoFragment. getLockInfo
 * asks the v2 lock service for the device's info and passes the result to showLockInfo. updateLock
 * sends a device update and, on success, calls getLockInfo again with the same device id, so the
 * screen is redrawn from fresh server data. Failures in either path appear only as short toasts.
 */
package com.talmerel.home.presenter.home.lock;

import com.talmerel.home.fragment.home.lock.CabinetLockInfoFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.DeviceUpdateRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

/**
 * @ClassName  CabinetLockInfoPresenter
 * @Description 智能柜锁信息
 */

public class CabinetLockInfoPresenter extends GPresenter<CabinetLockInfoFragment> {


    /**
     * 智能柜锁信息
     * @param deviceId
     */
    public void getLockInfo(Long deviceId){
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        // This method always passes false for setShowAuthAmount.
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2().lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult weekResult) {
                        getView().showLockInfo(weekResult);
                    }
                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        ToastUtils.showShort(exception.getMessage());
                    }
                });
    }

    /**
     * 修改锁信息
     * @param request
     */
    public void updateLock(DeviceUpdateRequest request){
        // The device id is read back from this same request object only when the response arrives.
        // That id decides which device is reloaded, so the request must carry it and must not be
        // changed after the call.
        BthomeApi.getDeviceService().deviceUpdate(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                               @Override
                               protected void onResponse(Void response) {
                                   // On success the view is not updated from the request. A second
                                   // round trip reloads the lock info instead, and if that reload
                                   // fails the user sees only a toast.
                                   getLockInfo(request.getDeviceId());
                               }

                               @Override
                               protected void onFail(BtbutlerNetException exception) {
                                   ToastUtils.showShort(exception.getMessage());
                               }

                           }
                );
    }
}
