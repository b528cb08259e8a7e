/*
 * Adds a fingerprint for a user in two stages, first on the lock and then on the server.
 * addFingerDevice dispatches an add-auth command with the credential from the view's addFinger().
 * Its callback clears the connecting tip and shows a progress dialog at find(), passes the lock's
 * auth id to addFingerToDeviceSuccess on success, or shows the lock's message on failure.
 * addFinger sends an AuthAddRequest to the "finger" endpoint and closes the progress dialog on
 * response or failure, so the dialog opened in the device stage is ended by the server stage.
 * getLockInfo loads lock details separately.
 */
package com.talmerel.home.presenter.home.lock.finger;

import android.content.DialogInterface;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.AddAuthResult;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.finger.LockUserFingerAddFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.dalbezo.arch.presenter.GPresenter;

public class LockUserFingerAddPresenter extends GPresenter<LockUserFingerAddFragment> {

    public LockUserFingerAddPresenter() {
    }

    public void getLockInfo(Long deviceId) {
        // The request omits credential counts, and the view gets the LockInfoResult as is.
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        request.setShowAuthAmount(false);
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
                    protected void onFail(BtbutlerNetException fail) {

                    }
                });
    }

    /**
     * 添加门锁凭证到设备
     */
    public void addFingerDevice(String mac) {
        // The connecting tip gets true as its flag only when Lock.isConnect finds no live link to
        // this MAC.
        getView().showTipsLoading(R.string.tips_ble_connecting, !Lock.isConnect(mac));
        // The credential written to the lock is whatever the view's addFinger() returns at this
        // point.
        Lock.dispatch(getView(), mac)
                .addAuth(getView().addFinger(), 20000)
                .setCallback(new BleLockResultCallback<AddAuthResult>() {
                    @Override
                    public void find() {
                        super.find();
                        // Every Bluetooth stage checks the view first, since the reply can come
                        // after the view is gone.
                        if (null == getView()){
                            return;
                        }
                        getView().hideTips();

                        // 显示添加中提示弹窗
                        getView().showDialog();
                    }

                    // The auth id assigned by the lock is the only value passed on, and the dialog
                    // remains open for the server stage.
                    @Override
                    public void success(AddAuthResult result) {
                        if (null == getView()){
                            return;
                        }
                        // 添加成功
                        getView().addFingerToDeviceSuccess(result.getAuthId());
                    }

                    @Override
                    public void failure(int code, String message) {
                        if (null == getView()){
                            return;
                        }
                        // On a lock failure the dialog is closed before the lock's message is
                        // shown.
                        getView().dismissDialog();
                        getView().showTipsFail(message, null);
                    }
                });
    }

    /**
     * 添加门锁凭证到服务器
     */
    public void addFinger(AuthAddRequest request) {
        BthomeApi.getLockAuthService()
                .authAdd("finger", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // Closes the dialog that has been shown since find() in addFingerDevice.
                        getView().dismissDialog();
                        // addFingerSuccess fires from the dismiss listener, after the user closes
                        // the success tip.
                        getView().showTipsSuccess(getString(R.string.tips_add_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().addFingerSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException fail) {
                        getView().dismissDialog();
                        getView().showTipsFail(fail.getMessage(), null);
                    }
                });
    }
}
