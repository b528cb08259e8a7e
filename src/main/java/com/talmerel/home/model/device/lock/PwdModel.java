/*
 * Manages a lock's password credentials for the password screen. It lists them from the server,
 * deletes one on the lock over Bluetooth and then on the server, and updates one on the server.
 * Deletion is a two-step chain: deletePwdClick stores the server id in the authId field and sends
 * the BLE delete, and deletePwd runs from the BLE callback and reads that field for the server
 * request. Every result goes back through the attached PwdFragment, and errors appear as tips or
 * toasts.
 */
package com.talmerel.home.model.device.lock;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.DeleteAuth;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.message.I7MessageEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.PwdFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AuthDeleteRequest;
import com.talmerel.home.net.entity.request.AuthListRequest;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class PwdModel extends BaseViewModel<PwdFragment> {

    /**
     * Server-side id of the password being deleted. deletePwdClick sets it and deletePwd reads it
     * later, so a second delete started before the first finishes overwrites it.
     */
    private Long authId;

    public void getPwdList(Long deviceId) {
        AuthListRequest params = new AuthListRequest();
        params.setDeviceId(deviceId);
        // Only password-type credentials are requested for the device.
        params.setAuthType(AuthTypeEnum.Password.getTypeId());
        BthomeApi.getLockAuthService().authList(params).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<List<AuthResult>>() {
            @Override
            protected void onResponse(List<AuthResult> value) {
                // The layout loading indicator is hidden on both success and failure, so the
                // screen does not stay in its loading state either way.
                getView().getPwdListSuccess(value);
                getView().hideLayoutLoading();
            }

            @Override
            protected void onFail(NetException t) {
                ToastUtils.showShort(t.getMessage());
                getView().hideLayoutLoading();
            }
        });
    }

    /**
     * position is the id sent in the later server delete. The authId string is the id sent to the
     * lock and must parse as an int; a non-numeric value throws NumberFormatException before any
     * command is sent.
     */
    public void deletePwdClick(Long position, int mode, String authId) {
        this.authId = position;
        // The flag passed with the loading tip is true when the lock with this MAC is not
        // connected at that moment.
        getView().showTipsLoading(R.string.tips_deleting, !Lock.isConnect(getView().getMac()));
        DeleteAuth deleteAuth = new DeleteAuth();
        // mode is mapped through AuthModeEnum.getAuthMode to the mode carried in the lock command.
        deleteAuth.setAuthMode(AuthModeEnum.getAuthMode(mode));
        deleteAuth.setAuthId(Integer.parseInt(authId));
        deleteAuth.setAuthType(AuthTypeEnum.Password);
        Lock.dispatch(getView(), getView().getMac()).deleteAuth(deleteAuth).setCallback(new BleLockResultCallback<BleResult>() {
            @Override
            public void success(BleResult result) {
                // The BLE callbacks check for an attached view first, since the screen may be gone
                // by the time the lock answers.
                if (getView() == null) {
                    return;
                }

                deletePwd();
            }

            @Override
            public void failure(int state, String msg) {
                if (getView() == null) {
                    return;
                }

                // A failure whose state equals MESSAGE_EA's code still goes on to delete the
                // server record, the same as a success. Any other failure stops here with a fail
                // tip and the server record is kept.
                if (state == I7MessageEnum.MESSAGE_EA.getCode()) {
                    deletePwd();
                } else {
                    getView().showTipsFail(msg, null);
                }
            }
        });
    }

    /**
     * Runs only after the BLE step and uses the stored authId field rather than a parameter.
     */
    private void deletePwd() {
        AuthDeleteRequest authDeleteRequest = new AuthDeleteRequest();
        authDeleteRequest.setAuthId(authId);
        authDeleteRequest.setDeviceId(getView().getDeviceId());
        BthomeApi.getLockAuthService().authDelete("password", authDeleteRequest).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<Void>() {
            @Override
            protected void onResponse(Void value) {
                // deletePwdSuccess is called only once the success tip is dismissed, not when the
                // response arrives.
                getView().showTipsSuccess(getString(R.string.tips_delete_success), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().deletePwdSuccess();
                    }
                });
            }

            @Override
            protected void onFail(NetException t) {
                getView().showTipsFail(t.getMessage(), null);
            }
        });
    }

    public void updatePwd(AuthUpdateRequest params) {
        getView().showTipsLoading(getString(R.string.tips_changing));
        BthomeApi.getLockAuthService().authUpdate("password", params).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<Void>() {
            @Override
            protected void onResponse(Void value) {
                // The view is told of the change before the success tip appears; unlike deletion,
                // nothing waits for the tip to close.
                getView().updatePwdSuccess();
                getView().showTipsSuccess(getString(R.string.tips_change_success), null);
            }

            @Override
            protected void onFail(NetException t) {
                getView().showTipsFail(t.getMessage(), null);
            }
        });
    }
}
