/*
 * Enrolls a palm-vein credential for a user in two stages: a BLE addAuth command to the lock, then
 * a server record under the "palmVein" auth type. addPalmDevice shows a connecting tip and sends
 * the fragment's enrollment payload to the lock. When the lock is found, the tip is replaced with
 * a dialog. Success returns the lock's auth id to the fragment, and failure closes the dialog and
 * shows the lock's message. addPalm later saves the credential on the server and closes the same
 * dialog on either outcome. getLockInfo separately loads the lock details for the fragment.
 */
package com.talmerel.home.presenter.home.lock.palm;

import android.content.DialogInterface;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.AddAuthResult;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.palm.LockUserPalmAddFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.dalbezo.arch.presenter.GPresenter;

/**
 * 添加掌静脉
 */
public class LockUserPalmAddPresenter extends GPresenter<LockUserPalmAddFragment> {



    /**
     * 获取门锁锁信info
     */
    public void getLockInfo(Long deviceId) {

        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        // Auth amounts are switched off in this lock info request.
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

    public void addPalmDevice(String deviceId) {
        // The second argument is true only when Lock reports no open connection to deviceId.
        getView().showTipsLoading(R.string.tips_ble_connecting, !Lock.isConnect(deviceId));
        // 20000 is the timeout value passed to addAuth with the payload built by the fragment's
        // addPalm().
        Lock.dispatch(getView(), deviceId)
                .addAuth(getView().addPalm(), 20000)
                .setCallback(new BleLockResultCallback<AddAuthResult>() {
                    @Override
                    public void find() {
                        // The base find handling runs before the null check, so it is kept even if
                        // the view is gone.
                        super.find();
                        // BLE callbacks may arrive after the fragment is detached; each one stops
                        // early when the view is null.
                        if (getView() == null) {
                            return;
                        }
                        getView().hideTips();
                        getView().showDialog();
                    }

                    @Override
                    public void success(AddAuthResult addAuthResult) {
                        if (getView() == null) {
                            return;
                        }
                        // Only the lock-assigned auth id is returned to the fragment; this
                        // callback does not contact the server.
                        getView().addPalmToDeviceSuccess(addAuthResult.getAuthId());
                    }

                    @Override
                    public void failure(int code, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        // The dialog opened in find is closed before the lock's error text is
                        // shown.
                        getView().dismissDialog();
                        getView().showTipsFail(msg, null);
                    }
                });
    }

    public void addPalm(AuthAddRequest request) {
        // Uses the same "palmVein" server key as the delete and update calls in the other
        // presenters of this package.
        BthomeApi.getLockAuthService().authAdd("palmVein", request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void aVoid) {
                        getView().dismissDialog();
                        // The fragment's addFaceSuccess runs once the success tip is dismissed,
                        // not as soon as the server responds.
                        getView().showTipsSuccess(getString(R.string.tips_add_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().addFaceSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // The dialog is closed before the server's error message is shown.
                        getView().dismissDialog();
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }

}
