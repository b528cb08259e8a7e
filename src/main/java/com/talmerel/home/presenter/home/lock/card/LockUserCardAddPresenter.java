/*
 * Handles adding a user card, first on the lock over Bluetooth in addCardDevice and then on the
 * server in addCard under type "card". getLockInfo loads lock details. The dialog opened at the
 * Bluetooth find step is kept open when the lock succeeds. It is closed by addCard's response or
 * failure, or by a lock failure, so addCard is expected to follow a successful lock write.
 */
package com.talmerel.home.presenter.home.lock.card;

import android.content.DialogInterface;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.AddAuthResult;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.card.LockUserCardAddFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.dalbezo.arch.presenter.GPresenter;

public class LockUserCardAddPresenter extends GPresenter<LockUserCardAddFragment> {

    /**
     * Asks the V2 lock service for this device's info with auth amounts off and hands it to
     * getLockInfoSuccess.
     */
    public void getLockInfo(Long deviceId) {
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2()
                .lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult lock) {
                        getView().getLockInfoSuccess(lock);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {

                    }
                });
    }

    /**
     * 用户卡下发到门锁
     */
    public void addCardDevice(String mac) {
        // The second argument is true only if no connection to this MAC exists yet.
        getView().showTipsLoading(R.string.tips_ble_connecting, !Lock.isConnect(mac));
        Lock.dispatch(getView(), mac)
                .addAuth(getView().addCard(), 20000)
                .setCallback(new BleLockResultCallback<AddAuthResult>() {
                    @Override
                    public void find() {
                        // Once find fires, the loading tip is swapped for the view's dialog. The
                        // null check guards against a view that is already gone.
                        super.find();
                        if (getView() == null) return;
                        getView().hideTips();
                        getView().showDialog();
                    }

                    @Override
                    public void success(AddAuthResult result) {
                        if (getView() == null) return;
                        // Only the lock's auth id is passed on, and the dialog stays open for the
                        // server step.
                        getView().addCardToDeviceSuccess(result.getAuthId());
                    }

                    @Override
                    public void failure(int rc, String rm) {
                        // On a lock failure nothing reaches the server, and the dialog is closed
                        // before the lock's message is shown.
                        if (getView() == null) return;
                        getView().dismissDialog();
                        getView().showTipsFail(rm, null);
                    }
                });
    }

    public void addCard(AuthAddRequest request) {
        BthomeApi.getLockAuthService()
                .authAdd("card",request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().dismissDialog();
                        // addCardSuccess runs from the tip's dismiss listener, so it waits until
                        // the success tip is gone.
                        getView().showTipsSuccess(getString(R.string.tips_add_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                getView().addCardSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().dismissDialog();
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }



}
