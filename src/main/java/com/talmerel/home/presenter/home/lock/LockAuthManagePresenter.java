/*
 * Loads lock details for the authorisation management screen. getLockInfo() asks the V2 lock
 * service for the device's info with the show-auth-amount option set and passes the result to the
 * view. Failures are ignored, so the view stays as it was.
 */
package com.talmerel.home.presenter.home.lock;

import com.talmerel.home.fragment.home.lock.LockAuthManageFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.dalbezo.arch.presenter.GPresenter;

public class LockAuthManagePresenter extends GPresenter<LockAuthManageFragment> {

    public void getLockInfo(Long deviceId) {
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        request.setShowAuthAmount(true);
        BthomeApi.getLockServiceV2()
                .lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult data) {
                        getView().getLockInfoSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {

                    }
                });
    }
}
