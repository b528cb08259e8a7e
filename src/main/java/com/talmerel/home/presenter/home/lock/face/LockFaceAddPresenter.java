/*
 * Adds a face authorization, first on the lock over Bluetooth and then on the server.
 * addFaceDevice asks the lock to add the face data supplied by the view and reports the lock's
 * auth id back through addFaceToDeviceSuccess. addFace registers an AuthAddRequest with the server
 * under the "face" kind. The two steps are not chained here, so the view links them. getLockInfo
 * fetches lock details without authorization amounts and ignores failures.
 */
package com.talmerel.home.presenter.home.lock.face;

import android.content.DialogInterface;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.AddAuthResult;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.face.LockFaceAddFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.dalbezo.arch.presenter.GPresenter;

public class LockFaceAddPresenter extends GPresenter<LockFaceAddFragment> {
    public void getLockInfo(Long deviceId) {
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        // Authorization amounts are not requested, and onFail is empty, so a failed lookup leaves
        // the view unchanged.
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2()
                .lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(
                        new ApiSubscriber<LockInfoResult>() {
                            @Override
                            protected void onResponse(LockInfoResult data) {
                                getView().getLockInfoSuccess(data);
                            }

                            @Override
                            protected void onFail(BtbutlerNetException e) {}
                        });
    }

    public void addFaceDevice(String mac) {
        // The second argument is true only when the lock at this MAC is not already connected.
        getView().showTipsLoading(R.string.tips_ble_connecting, !Lock.isConnect(mac));
        Lock.dispatch(getView(), mac)
                .addAuth(getView().addFace(), 20 * 1000)
                .setCallback(
                        new BleLockResultCallback<AddAuthResult>() {
                            @Override
                            public void find() {
                                super.find();
                                if (getView() == null) return;
                                getView().hideTips();
                                getView().showDialog();
                            }

                            @Override
                            public void success(AddAuthResult data) {
                                if (getView() == null) return;
                                // Only the auth id assigned by the lock is passed on; the dialog
                                // is left open here.
                                getView().addFaceToDeviceSuccess(data.getAuthId());
                            }

                            @Override
                            public void failure(int code, String message) {
                                if (getView() == null) return;
                                getView().dismissDialog();
                                getView().showTipsFail(message, null);
                            }
                        });
    }

    public void addFace(AuthAddRequest request) {
        BthomeApi.getLockAuthService()
                .authAdd("face", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(
                        new ApiSubscriber<Void>() {
                            // On success the dialog closes and a success tip shows. addFaceSuccess
                            // runs only once that tip is dismissed, not immediately.
                            @Override
                            protected void onResponse(Void data) {
                                getView().dismissDialog();
                                getView()
                                        .showTipsSuccess(
                                                getString(R.string.tips_add_success),
                                                new DialogInterface.OnDismissListener() {
                                                    @Override
                                                    public void onDismiss(DialogInterface dialog) {
                                                        getView().addFaceSuccess();
                                                    }
                                                });
                            }

                            // A server failure closes the dialog and shows the error message with
                            // no dismiss listener.
                            @Override
                            protected void onFail(BtbutlerNetException e) {
                                getView().dismissDialog();
                                getView().showTipsFail(e.getMessage(), null);
                            }
                        });
    }
}
