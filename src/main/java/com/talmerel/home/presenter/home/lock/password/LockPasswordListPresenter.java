/*
 * Backs the password list screen: it loads lock info, fetches the device's auths filtered to the
 * password type, and deletes a password from the lock over Bluetooth and then from the server.
 * Deletion follows the same two-step chain as the detail screen, with authId held in a field
 * between deletePwdClick and the callback that calls deletePwd. List failures appear as a short
 * toast rather than a tip dialog.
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
import com.talmerel.home.fragment.home.lock.password.LockPasswordListFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthDeleteRequest;
import com.talmerel.home.net.entity.request.AuthListRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class LockPasswordListPresenter extends GPresenter<LockPasswordListFragment> {

    /**
     * Server-side id of the password being deleted, set in deletePwdClick and read by deletePwd
     * once the lock answers.
     */
    private long authId;

    /**
     * Fetches lock info for deviceId with showAuthAmount turned off and hands a successful result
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
     * Requests only auths whose type id matches AuthTypeEnum.Password and hands the returned list
     * to getPwdListSuccess.
     */
    public void getPwdList(Long deviceId) {
        AuthListRequest request = new AuthListRequest();
        request.setDeviceId(deviceId);
        request.setAuthType(AuthTypeEnum.Password.getTypeId());
        BthomeApi.getLockAuthService().authList(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<List<AuthResult>>() {
                    @Override
                    protected void onResponse(List<AuthResult> data) {
                        getView().getPwdListSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 删除密码
     *
     * @param authId
     */
    public void deletePwdClick(long authId, int mode, String localId) {
        // Stored first because deletePwd reads it from this field when the Bluetooth callback
        // fires.
        this.authId = authId;
        getView().showTipsLoading(R.string.tips_deleting, !Lock.isConnect(getView().getMac()));
        DeleteAuth deleteAuth = new DeleteAuth();
        deleteAuth.setAuthMode(AuthModeEnum.getAuthMode(mode));
        // localId must parse as an int. Otherwise NumberFormatException is thrown after the
        // loading tip is shown and before the lock is contacted.
        deleteAuth.setAuthId(Integer.parseInt(localId));
        deleteAuth.setAuthType(AuthTypeEnum.Password);
        Lock.dispatch(getView(), getView().getMac()).deleteAuth(deleteAuth).setCallback(new BleLockResultCallback<BleResult>() {
            @Override
            public void success(BleResult data) {
                // Returns early when the view has already been detached, because deletePwd reads
                // the device id from the view.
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
                // The MESSAGE_EA code is treated like success and still removes the server record.
                // Other codes show the lock's message.
                if (errorcode == I7MessageEnum.MESSAGE_EA.getCode()) {
                    deletePwd();
                } else {
                    getView().showTipsFail(message, null);
                }
            }
        });
    }

    /**
     * Removes the server record for the stored authId on the view's device. deletePwdSuccess runs
     * only when the success tip is dismissed.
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
}
