/*
 * Presenter for the screen that adds a manager to a lock; it makes three independent network calls
 * (lock info, spyhole detail and manager add) and sends their results to the
 * LockSubadminAddFragment. Each call is wrapped with getCompose() and tied to the view through
 * getRxLife(). The presenter keeps no state of its own, so the calls can be made in any order.
 * Only the add call drives the loading and result tips; the two lookups give the view no feedback
 * when they fail.
 */
package com.talmerel.home.presenter.home.lock.subadmin;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.subadmin.LockSubadminAddFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.request.ManagerAddRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.ManagerAddResult;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.Objects;

public class LockSubadminAddPresenter extends GPresenter<LockSubadminAddFragment> {
    /**
     * Compose and lifecycle binding are applied to this call; the failure is silently ignored.
     */
    public void getLockInfo(Long deviceId) {
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2().lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult result) {
                        getView().getLockInfoSuccess(result);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {

                    }
                });
    }

    public void addManager(ManagerAddRequest request) {
        // The loading tip is shown before subscribing so it covers the whole request; both
        // handlers below replace it with a success or failure tip.
        getView().showTipsLoading(getString(R.string.tips_waiting));
        BthomeApi.getManagerService().managerAdd(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<ManagerAddResult>() {
                    @Override
                    protected void onResponse(ManagerAddResult result) {
                        // addManagerSuccess runs only after the user dismisses the success tip, so
                        // whatever the view does next waits until the confirmation has been seen.
                        getView().showTipsSuccess(getString(R.string.tips_add_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().addManagerSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // A null dismiss listener means nothing follows the failure tip and the
                        // screen stays where it was.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    public void getLockSpyholeDetail(Long deviceId) {
        BthomeApi.getSpyholeService().spyholeDetail(deviceId)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<SpyholeDetailResponse>() {
                    @Override
                    protected void onResponse(SpyholeDetailResponse response) {
                        // Only a configured value of 1 counts as configured; for example, 0 or
                        // null both give false, and Objects.equals compares without unboxing a
                        // null.
                        getView().setSpyholeConfigured(Objects.equals(response.getConfigured(), 1));
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {

                    }
                });
    }
}
