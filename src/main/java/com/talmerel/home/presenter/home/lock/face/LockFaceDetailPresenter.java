/*
 * Handles one face authorization's detail screen: deleting it, updating it and loading its
 * details. Deletion runs in two stages. deleteFaceClick first removes the face on the lock over
 * Bluetooth. Only after that does deleteFace remove the server record, using the authId kept in a
 * field between the two steps. Update and detail fetch are plain server calls whose failures show
 * an error tip.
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
import com.talmerel.home.fragment.home.lock.face.LockFaceDetailFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthDeleteRequest;
import com.talmerel.home.net.entity.request.AuthInfoRequest;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.dalbezo.arch.presenter.GPresenter;

public class LockFaceDetailPresenter extends GPresenter<LockFaceDetailFragment> {
    /**
     * Server id of the face being deleted. deleteFaceClick sets it, and deleteFace reads it later
     * from the Bluetooth callback, so another deleteFaceClick before that callback fires replaces
     * it.
     */
    private long authId;

    /**
     * authId is the server id, while authIdText becomes the id sent to the lock. authIdText must
     * be decimal integer text, since Integer.parseInt throws on anything else before the lock is
     * contacted.
     */
    public void deleteFaceClick(long authId, int authModeTypeId, String authIdText) {
        this.authId = authId;
        // The loading tip's second argument is true only when the lock is not yet connected.
        getView().showTipsLoading(R.string.tips_deleting, !Lock.isConnect(getView().getMac()));
        DeleteAuth deleteAuth = new DeleteAuth();
        // authModeTypeId is mapped through AuthModeEnum.getAuthMode, and the type is fixed to
        // Face.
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
                                // A failure whose code equals MESSAGE_EA's code is handled like
                                // success, so the server record is still deleted. Any other code
                                // shows the lock's message and stops.
                                if (code == I7MessageEnum.MESSAGE_EA.getCode()) {
                                    deleteFace();
                                } else {
                                    getView().showTipsFail(message, null);
                                }
                            }
                        });
    }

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
                            // The view's deleteFaceSuccess runs only after the success tip is
                            // dismissed.
                            @Override
                            protected void onResponse(Void data) {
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
                                // A server delete failure shows the message; nothing here restores
                                // the face already removed from the lock.
                                getView().showTipsFail(e.getMessage(), null);
                            }
                        });
    }

    public void updateFace(AuthUpdateRequest request) {
        // Shows a changing tip while the update request is in flight.
        getView().showTipsLoading(getString(R.string.tips_changing));
        BthomeApi.getLockAuthService()
                .authUpdate("face", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(
                        new ApiSubscriber<Void>() {
                            @Override
                            protected void onResponse(Void data) {
                                // popBack is called right after the success tip is requested,
                                // without waiting for it to be dismissed.
                                getView().showTipsSuccess(R.string.tips_change_success, null);
                                getView().popBack();
                            }

                            @Override
                            protected void onFail(BtbutlerNetException e) {
                                getView().showTipsFail(e.getMessage(), null);
                            }
                        });
    }

    /**
     * Fetches one authorization's details for the caller-built request; the result goes to
     * getAuthInfoSuccess.
     */
    public void getAuthDetail(AuthInfoRequest request) {
        BthomeApi.getLockAuthService()
                .authInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(
                        new ApiSubscriber<AuthResult>() {
                            @Override
                            protected void onResponse(AuthResult data) {
                                getView().getAuthInfoSuccess(data);
                            }

                            @Override
                            protected void onFail(BtbutlerNetException e) {
                                getView().showTipsFail(e.getMessage(), null);
                            }
                        });
    }
}
