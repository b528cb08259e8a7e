/*
 * Drives the add-user screen of a lock by making independent server calls and passing each result
 * to the attached fragment. Adding a staff user and adding a manager both end in a success tip,
 * and addUserSuccess is called only when the user dismisses that tip. A failure shows the server
 * message in a failure tip. Lock info is passed on unchanged, and the spyhole detail is reduced to
 * a yes/no flag. No state is kept between calls, so they can be made in any order.
 */
package com.talmerel.home.presenter.home.lock.user;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.user.LockAllUserAddFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.request.ManagerAddRequest;
import com.talmerel.home.net.entity.request.StaffAddRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.ManagerAddResult;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.talmerel.home.net.entity.response.StaffAddResult;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.Objects;

public class LockAllUserAddPresenter extends GPresenter<LockAllUserAddFragment> {

    /**
     * Sends the staff request exactly as the caller built it. Unlike addManager, no waiting tip is
     * shown before the request goes out.
     */
    public void addUser(StaffAddRequest request) {
        BthomeApi.getStaffService().staffAdd(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<StaffAddResult>() {
                    @Override
                    protected void onResponse(StaffAddResult response) {
                        // The view callback sits inside the dismiss listener, so addUserSuccess
                        // runs when the success tip closes, not when the response arrives.
                        getView().showTipsSuccess(getString(R.string.tips_add_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().addUserSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    public void getLockInfo(Long deviceId) {
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        // Auth amounts are turned off because only the lock info itself is handed to the view.
        request.setShowAuthAmount(false);

        // Like the other requests here, this call is bound to the view's lifecycle.
        BthomeApi.getLockServiceV2().lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult response) {
                        getView().getLockInfoSuccess(response);
                    }


                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    public void addManager(ManagerAddRequest request) {
        // The waiting tip stays up until the success or failure tip from the callbacks replaces
        // it.
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BthomeApi.getManagerService().managerAdd(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<ManagerAddResult>() {
                    @Override
                    protected void onResponse(ManagerAddResult response) {
                        getView().showTipsSuccess(getString(R.string.tips_add_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().addUserSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }


    public void getLockSpyholeDetail(Long lockId) {
        BthomeApi.getSpyholeService().spyholeDetail(lockId)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<SpyholeDetailResponse>() {
                    @Override
                    protected void onResponse(SpyholeDetailResponse response) {
                        // Objects.equals avoids a null check. A configured value of 1 gives true,
                        // while 0, null or any other number gives false.
                        getView().setSpyholeConfigured(Objects.equals(response.getConfigured(), 1));
                    }

                    // A failed spyhole lookup leaves the view's flag as it was and shows nothing.
                    @Override
                    protected void onFail(BtbutlerNetException e) {

                    }
                });
    }

}
