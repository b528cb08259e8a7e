/*
 * Fetches a lock's info from the server with showAuthAmount set and passes the result to
 * LockUserAuthManageFragment through getLockInfoSuccess.
 */
package com.talmerel.home.presenter.home.lock;

import com.talmerel.home.fragment.home.lock.LockUserAuthManageFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.dalbezo.arch.presenter.GPresenter;

public class LockUserAuthManagePresenter extends GPresenter<LockUserAuthManageFragment> {

    public void getLockInfo(Long deviceId) {
        LockInfoRequest request = new LockInfoRequest();

        request.setDeviceId(deviceId);
        // With showAuthAmount set to true, the request carries that flag to the server.
        request.setShowAuthAmount(true);

        BthomeApi.getLockServiceV2()
                .lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult result) {
                        // The view gets a callback only on success; onFail is empty, so a failed
                        // request leaves the view unchanged.
                        getView().getLockInfoSuccess(result);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {

                    }
                });
    }
}
