/*
 * Presenter for the screen that edits or deletes a lock manager. getLockInfo starts
 * getLockSpyholeDetail from its success handler, so the spyhole flag is requested only after lock
 * info has reached the view. getManager loads the manager's details and clears the layout loading
 * whichever way the request ends. editManager and deleteManager each show a loading tip, then
 * either a success tip whose dismissal calls back into the view or a failure tip. Every request
 * passes through getCompose() and getRxLife().
 */
package com.talmerel.home.presenter.home.lock.subadmin;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.subadmin.LockSubadminEditFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.request.ManagerDeleteRequest;
import com.talmerel.home.net.entity.request.ManagerInfoRequest;
import com.talmerel.home.net.entity.request.ManagerUpdateRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.ManagerInfoResult;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.Objects;

public class LockSubadminEditPresenter extends GPresenter<LockSubadminEditFragment> {
    /**
     * Runs with compose and lifecycle binding, like the other calls here; failures are only
     * logged.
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
                        // Chaining the spyhole lookup here means a failed lock info call also
                        // skips the spyhole lookup on this path.
                        getLockSpyholeDetail(deviceId);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        LogUtils.d(e.getMessage());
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
                        // Only a configured value of 1 sets the flag; null or any other value,
                        // such as 0, gives false.
                        getView().setSpyholeConfigured(Objects.equals(response.getConfigured(), 1));
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {

                    }
                });
    }

    public void editManager(ManagerUpdateRequest request) {
        // The loading tip covers the update request, and both handlers replace it.
        getView().showTipsLoading(getString(R.string.tips_changing));
        BthomeApi.getManagerService().managerUpdate(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        // editManagerSuccess is deferred until the user dismisses the success tip.
                        getView().showTipsSuccess(getString(R.string.tips_change_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().editManagerSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // There is no dismiss listener, so nothing follows the failure tip.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }


    public void getManager(ManagerInfoRequest request) {
        BthomeApi.getManagerService().managerInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<ManagerInfoResult>() {
                    @Override
                    protected void onResponse(ManagerInfoResult result) {
                        // The view is filled before the layout loading is hidden; onFail also
                        // hides it, so the loading layer goes away whichever way the request ends.
                        getView().getManagerSuccess(result);
                        getView().hideLayoutLoading();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // A failure here shows a short toast rather than a tip dialog, because
                        // this call never showed a loading tip.
                        ToastUtils.showShort(e.getMessage());
                        getView().hideLayoutLoading();
                    }
                });
    }


    public void deleteManager(int userId) {
        getView().showTipsLoading(getString(R.string.tips_deleting));
        ManagerDeleteRequest request = new ManagerDeleteRequest();
        // The device id is read from the view when the delete starts, and the caller supplies only
        // the user id, so the view must already hold its device id.
        request.setDeviceId(getView().getDeviceId());
        request.setUserId(userId);
        BthomeApi.getManagerService().managerDelete(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        getView().showTipsSuccess(getString(R.string.tips_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // deleteManagerSuccess runs only after the success tip is
                                // dismissed.
                                getView().deleteManagerSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // The failure tip has no follow-up, so the manager stays on screen.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
