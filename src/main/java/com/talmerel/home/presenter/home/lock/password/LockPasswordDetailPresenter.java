/*
 * Backs the password detail screen: it loads lock info and one auth's details from the server,
 * updates the password record, and deletes a password first on the lock over Bluetooth and then on
 * the server. Deletion is a two-step chain. deletePwdClick stores authId in a field, and the
 * Bluetooth callback later calls deletePwd, which reads that field back. The server record is
 * removed only after the lock reports success or returns the MESSAGE_EA error code.
 */
package com.talmerel.home.presenter.home.lock.password;

import android.content.DialogInterface;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.DeleteAuth;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.message.I7MessageEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.password.LockPasswordDetailFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthDeleteRequest;
import com.talmerel.home.net.entity.request.AuthInfoRequest;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.dalbezo.arch.presenter.GPresenter;

public class LockPasswordDetailPresenter extends GPresenter<LockPasswordDetailFragment> {

    /**
     * Server-side id of the password being deleted. deletePwdClick writes it before the Bluetooth
     * call, and deletePwd reads it afterwards from the callback.
     */
    private long authId;

    /**
     * Fetches lock info for deviceId with showAuthAmount turned off and passes a successful result
     * to the view.
     */
    public void getLockInfo(Long deviceId) {
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2().lockInfo(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult data) {
                        getView().getLockInfoSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {

                    }
                });
    }

    /**
     * 删除密码
     *
     * @param authId
     */
    public void deletePwdClick(long authId, int mode, String localId) {
        // Saved before the Bluetooth call because deletePwd runs later from the callback and has
        // no parameter, so it takes the id from this field.
        this.authId = authId;
        getView().showTipsLoading(R.string.tips_deleting, !Lock.isConnect(getView().getMac()));
        DeleteAuth deleteAuth = new DeleteAuth();
        deleteAuth.setAuthMode(AuthModeEnum.getAuthMode(mode));
        // localId is parsed as an int for the lock. A null or non-numeric value throws
        // NumberFormatException here, after the loading tip has already been shown and before
        // anything is sent to the lock.
        deleteAuth.setAuthId(Integer.parseInt(localId));
        deleteAuth.setAuthType(AuthTypeEnum.Password);
        Lock.dispatch(getView(), getView().getMac()).deleteAuth(deleteAuth).setCallback(new BleLockResultCallback<BleResult>() {
            @Override
            public void success(BleResult data) {
                // The callback may arrive after the view has been detached, and deletePwd needs
                // the view for the device id and its tips.
                if (null == getView()) {
                    return;
                }
                deletePwd();
            }

            @Override
            public void failure(int errorcode, String message) {
                if (null == getView()) {
                    return;
                }
                // A failure whose code equals MESSAGE_EA is handled like success, so the server
                // record is still deleted. Any other code shows the lock's message.
                if (errorcode == I7MessageEnum.MESSAGE_EA.getCode()) {
                    deletePwd();
                } else {
                    getView().showTipsFail(message, null);
                }
            }
        });
    }

    /**
     * Deletes the server record for the stored authId and the view's device id. The view gets
     * deletePwdSuccess only once the success tip is dismissed.
     */
    private void deletePwd() {
        AuthDeleteRequest request = new AuthDeleteRequest();
        request.setAuthId(authId);
        request.setDeviceId(getView().getDeviceId());
        BthomeApi.getLockAuthService().authDelete("password", request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(getString(R.string.tips_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().deletePwdSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Sends the update under the "password" auth type. On success the view is notified first, then
     * the success tip appears with no dismiss listener.
     */
    public void updatePwd(AuthUpdateRequest request) {
        getView().showTipsLoading(getString(R.string.tips_changing));
        BthomeApi.getLockAuthService().authUpdate("password", request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().updatePwdSuccess();
                        getView().showTipsSuccess(getString(R.string.tips_change_success), null);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Loads one auth's details for the given request and forwards them to getAuthInfoSuccess. A
     * failure shows the exception's message.
     */
    public void getAuthDetail(AuthInfoRequest request) {
        BthomeApi.getLockAuthService().authInfo(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<AuthResult>() {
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
