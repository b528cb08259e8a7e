/*
 * Backs the face list screen: it loads the lock's face authorizations and lock details, updates
 * one entry, and deletes one. Deletion runs on the lock over Bluetooth first and then on the
 * server through deleteFace. The server id is carried between the two in the authId field. A
 * successful update passes the request's owner name to updateFaceSuccess. The list fetch filters
 * by the face auth type id.
 */
package com.talmerel.home.presenter.home.lock.face;

import android.content.DialogInterface;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.DeleteAuth;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.message.I7MessageEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.face.LockFaceListFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthDeleteRequest;
import com.talmerel.home.net.entity.request.AuthListRequest;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class LockFaceListPresenter extends GPresenter<LockFaceListFragment> {
    /**
     * Server id of the face being deleted. deleteFaceClick writes it and deleteFace reads it once
     * the lock replies, so a second deleteFaceClick before that reply overwrites it.
     */
    private long authId;

    /**
     * request is final because the success callback reads its owner name after this method
     * returns.
     */
    public void updateFace(final AuthUpdateRequest request) {
        getView().showTipsLoading(getString(R.string.tips_changing));
        BthomeApi.getLockAuthService()
                .authUpdate("face", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(
                        new ApiSubscriber<Void>() {
                            @Override
                            protected void onResponse(Void data) {
                                getView().showTipsSuccess(R.string.tips_change_success, null);
                                // The owner name comes from the request that was sent, not from
                                // the server, since the response body is Void.
                                getView().updateFaceSuccess(request.getOwnerName());
                            }

                            @Override
                            protected void onFail(BtbutlerNetException e) {
                                getView().showTipsFail(e.getMessage(), null);
                            }
                        });
    }

    /**
     * authId is the server record id; authIdText is parsed with Integer.parseInt into the id sent
     * to the lock. It must be decimal integer text, or a NumberFormatException is thrown after the
     * loading tip is shown and before the lock is contacted.
     */
    public void deleteFaceClick(long authId, int authModeTypeId, String authIdText) {
        this.authId = authId;
        // The second argument is true only when the lock at the view's MAC is not connected yet.
        getView().showTipsLoading(R.string.tips_deleting, !Lock.isConnect(getView().getMac()));
        DeleteAuth deleteAuth = new DeleteAuth();
        deleteAuth.setAuthMode(AuthModeEnum.getAuthMode(authModeTypeId));
        deleteAuth.setAuthId(Integer.parseInt(authIdText));
        deleteAuth.setAuthType(AuthTypeEnum.Face);
        Lock.dispatch(getView(), getView().getMac())
                .deleteAuth(deleteAuth)
                .setCallback(
                        new BleLockResultCallback<BleResult>() {
                            @Override
                            public void success(BleResult data) {
                                if (getView() == null) return;
                                deleteFace();
                            }

                            @Override
                            public void failure(int code, String message) {
                                if (getView() == null) return;
                                // A failure code equal to MESSAGE_EA's code is treated like
                                // success, so the server record is removed anyway. Other codes
                                // show the lock's message and end the deletion.
                                if (code == I7MessageEnum.MESSAGE_EA.getCode()) {
                                    deleteFace();
                                } else {
                                    getView().showTipsFail(message, null);
                                }
                            }
                        });
    }

    /**
     * Removes the server record for the stored authId and the view's device id, with "face" as the
     * auth kind argument.
     */
    private void deleteFace() {
        AuthDeleteRequest request = new AuthDeleteRequest();
        request.setAuthId(authId);
        request.setDeviceId(getView().getDeviceId());
        BthomeApi.getLockAuthService()
                .authDelete("face", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(
                        new ApiSubscriber<Void>() {
                            @Override
                            protected void onResponse(Void data) {
                                // deleteFaceSuccess fires only when the success tip is dismissed.
                                getView()
                                        .showTipsSuccess(
                                                getString(R.string.tips_delete_success),
                                                new DialogInterface.OnDismissListener() {
                                                    @Override
                                                    public void onDismiss(DialogInterface dialog) {
                                                        getView().deleteFaceSuccess();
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
        // Authorization amounts are not requested; failures are ignored and the view keeps its
        // previous state.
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

    public void getFaceList(Long deviceId) {
        AuthListRequest request = new AuthListRequest();
        request.setDeviceId(deviceId);
        // The list is limited to face authorizations by AuthTypeEnum.Face's type id.
        request.setAuthType(AuthTypeEnum.Face.getTypeId());
        BthomeApi.getLockAuthService()
                .authList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(
                        new ApiSubscriber<List<AuthResult>>() {
                            @Override
                            protected void onResponse(List<AuthResult> data) {
                                getView().getFaceListSuccess(data);
                            }

                            // A failed list load only toasts; the view receives no callback.
                            @Override
                            protected void onFail(BtbutlerNetException e) {
                                ToastUtils.showShort(e.getMessage());
                            }
                        });
    }
}
