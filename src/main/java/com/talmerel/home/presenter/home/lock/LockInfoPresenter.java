/*
 * Shows and edits a lock's stored info. getLockInfo fetches the info without the authorization
 * amount and passes it to the fragment. updateLock sends a device update, and on success it
 * fetches the lock info again and posts a string event. That way this screen and any other
 * EventBus subscriber can refresh from the saved data.
 */
package com.talmerel.home.presenter.home.lock;

import com.talmerel.home.fragment.home.lock.LockInfoFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.DeviceUpdateRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.eventbus.EventBus;

public class LockInfoPresenter extends GPresenter<LockInfoFragment> {
    public void getLockInfo(Long id) {
        LockInfoRequest lockInfoRequest = new LockInfoRequest();
        lockInfoRequest.setDeviceId(id);
        lockInfoRequest.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2()
                .lockInfo(lockInfoRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult data) {
                        getView().showLockInfo(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void updateLock(DeviceUpdateRequest request) {
        BthomeApi.getDeviceService()
                .deviceUpdate(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // The device id comes from the update request, so the view reloads the
                        // lock that was just changed and shows what the server stored.
                        getLockInfo(request.getDeviceId());
                        // The event is a plain String tag on the default bus, so subscribers must
                        // match this exact text.
                        EventBus.getDefault().post("EVENT_TAG_CABINET_LOCK_INFO_UPDATE");
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
