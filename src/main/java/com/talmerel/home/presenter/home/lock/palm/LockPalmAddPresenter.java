/*
 * Enrolls a palm-vein credential in two stages: addPalmDevice asks the lock over BLE to capture
 * the palm, and addPalm records a credential on the server under the "palmVein" auth type. The BLE
 * callbacks drive the fragment's UI. Once the lock is found, the connecting tip gives way to a
 * dialog. On success the lock-assigned auth id goes back through addPalmToDeviceSuccess. On
 * failure the dialog is closed. addPalm closes that same dialog whether the server call succeeds
 * or fails. getLockInfo separately loads the lock details for the fragment.
 */
package com.talmerel.home.presenter.home.lock.palm;

import android.content.DialogInterface;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.AddAuthResult;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.palm.LockPalmAddFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.dalbezo.arch.presenter.GPresenter;

public class LockPalmAddPresenter extends GPresenter<LockPalmAddFragment> {

    /**
     * 获取门锁锁信info
     */
    public void getLockInfo(Long deviceId) {

        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        // Auth amounts are switched off in this lock info request, so only the flag differs from a
        // default request.
        request.setShowAuthAmount(false);
        // The call goes through the presenter's shared compose transformer and lifecycle binding
        // from GPresenter before subscribing.
        BthomeApi.getLockServiceV2().lockInfo(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult lockInfoResult) {
                        // The result is passed to the fragment unchanged.
                        getView().getLockInfoSuccess(lockInfoResult);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {

                    }
                });
    }

    public void addPalmDevice(String deviceId) {
        // The second argument is true only when Lock reports no open connection to deviceId at the
        // moment of the call.
        getView().showTipsLoading(R.string.tips_ble_connecting, !Lock.isConnect(deviceId));
        // The enrollment payload comes from the fragment's addPalm(), and 20000 is the timeout
        // value handed to addAuth along with it.
        Lock.dispatch(getView(), deviceId)
                .addAuth(getView().addPalm(), 20000)
                .setCallback(new BleLockResultCallback<AddAuthResult>() {
                    @Override
                    public void find() {
                        // The base callback's find handling runs first, before the view check, so
                        // it happens even if the fragment is gone.
                        super.find();
                        // BLE callbacks can arrive after the fragment is detached, so each one
                        // returns early when the view is null.
                        if (getView() == null) {
                            return;
                        }
                        getView().hideTips();
                        // The enrollment dialog opened here stays up until failure, or until
                        // addPalm's server call closes it.
                        getView().showDialog();
                    }

                    @Override
                    public void success(AddAuthResult addAuthResult) {
                        if (getView() == null) {
                            return;
                        }
                        // Only the lock-assigned auth id is handed back here; this callback itself
                        // makes no server call.
                        getView().addPalmToDeviceSuccess(addAuthResult.getAuthId());
                    }

                    @Override
                    public void failure(int code, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        // The dialog from find is closed before the lock's error text is shown.
                        getView().dismissDialog();
                        getView().showTipsFail(msg, null);
                    }
                });
    }

    public void addPalm(AuthAddRequest request) {
        // The "palmVein" key selects the auth kind on the server; the delete and update calls in
        // the other presenters of this package use the same key.
        BthomeApi.getLockAuthService().authAdd("palmVein", request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void aVoid) {
                        getView().dismissDialog();
                         // The fragment's addFaceSuccess runs only when the success tip is
                         // dismissed, not when the response arrives.
                         getView().showTipsSuccess(getString(R.string.tips_add_success), new DialogInterface.OnDismissListener() {
                             @Override
                             public void onDismiss(DialogInterface dialog) {
                                 getView().addFaceSuccess();
                             }
                         });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().dismissDialog();
                        // The server's error message is shown as it is, after the dialog is
                        // closed.
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }
}
