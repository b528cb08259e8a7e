/*
 * Manages one fingerprint credential: it deletes the credential from the lock and then the server,
 * renames its owner, and loads its detail. deleteFingerClick stores the server-side auth id in the
 * authId field and sends the lock a delete built from the lock-side id text. The Bluetooth
 * callback then calls deleteFinger, which reads that field to remove the record on the server. A
 * failure whose code matches I7MessageEnum.MESSAGE_EA still goes on to the server delete, while
 * any other lock failure stops there. updateFinger and getAuthDetail are single server calls whose
 * results go to the view.
 */
package com.talmerel.home.presenter.home.lock.finger;

import android.content.DialogInterface;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.DeleteAuth;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.message.I7MessageEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.finger.LockFingerDetailFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthDeleteRequest;
import com.talmerel.home.net.entity.request.AuthInfoRequest;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.dalbezo.arch.presenter.GPresenter;

public class LockFingerDetailPresenter extends GPresenter<LockFingerDetailFragment> {

    /**
     * Server id of the credential being deleted. deleteFingerClick sets it and deleteFinger reads
     * it once the lock replies, so a second click before that reply overwrites it.
     */
    private long authId;

    public LockFingerDetailPresenter() {
    }

    /**
     * 删除指纹凭证（APP按钮）
     */
    public void deleteFingerClick(long authId, int authMode, String authIdText) {
        // Stored before dispatch because deleteFinger runs later from the callback and takes its
        // id only from this field.
        this.authId = authId;
        // The loading flag is true when the lock at the view's MAC is not yet connected.
        getView().showTipsLoading(R.string.tips_deleting, !Lock.isConnect(getView().getMac()));
        DeleteAuth auth = new DeleteAuth();
        // authMode arrives as an int and is mapped to its enum through AuthModeEnum.getAuthMode.
        auth.setAuthMode(AuthModeEnum.getAuthMode(authMode));
        // The lock takes an int parsed from the text: "7" and "007" both give 7, while non-numeric
        // text such as "7a" throws NumberFormatException and no command is sent.
        auth.setAuthId(Integer.parseInt(authIdText));
        auth.setAuthType(AuthTypeEnum.Finger);
        Lock.dispatch(getView(), getView().getMac())
                .deleteAuth(auth)
                .setCallback(new BleLockResultCallback<BleResult>() {
                    @Override
                    public void success(BleResult result) {
                        if (getView() == null) {
                            return;
                        }
                        deleteFinger();
                    }

                    @Override
                    public void failure(int code, String message) {
                        if (getView() == null) {
                            return;
                        }
                        // MESSAGE_EA is handled like success, so the server record is still
                        // deleted; any other code shows the lock's message and leaves the server
                        // record in place.
                        if (code == I7MessageEnum.MESSAGE_EA.getCode()) {
                            deleteFinger();
                        } else {
                            getView().showTipsFail(message, null);
                        }
                    }
                });
    }

    /**
     * 删除指纹凭证（服务器）
     */
    private void deleteFinger() {
        AuthDeleteRequest request = new AuthDeleteRequest();
        request.setAuthId(authId);
        // The device id comes from the view's getMDeviceId and is paired with the stored authId.
        request.setDeviceId(getView().getMDeviceId());
        BthomeApi.getLockAuthService()
                .authDelete("finger", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // deleteFingerSuccess runs only when the success tip is dismissed.
                        getView().showTipsSuccess(getString(R.string.tips_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().deleteFingerSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException fail) {
                        getView().showTipsFail(fail.getMessage(), null);
                    }
                });
    }

    public void updateFinger(AuthUpdateRequest request) {
        // A loading tip is shown before the rename request and is replaced by the success or
        // failure tip.
        getView().showTipsLoading(getString(R.string.tips_changing));
        BthomeApi.getLockAuthService()
                .authUpdate("finger", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(R.string.tips_change_success, null);
                        // The owner name is handed back from the request itself instead of
                        // reloading the detail from the server.
                        getView().updateFingerSuccess(request.getOwnerName());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException fail) {
                        getView().showTipsFail(fail.getMessage(), null);
                    }
                });
    }

    /**
     * Failures show the server's message as a tip, and on success the AuthResult goes to the view
     * as is.
     */
    public void getAuthDetail(AuthInfoRequest request) {
        BthomeApi.getLockAuthService()
                .authInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AuthResult>() {
                    @Override
                    protected void onResponse(AuthResult data) {
                        getView().getAuthInfoSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException fail) {
                        getView().showTipsFail(fail.getMessage(), null);
                    }
                });
    }
}
