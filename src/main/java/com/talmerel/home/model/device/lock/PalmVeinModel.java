/*
 * Manages a lock's palm vein entries: it loads them, updates one on the server, and deletes one
 * first on the lock over Bluetooth and then on the server. Deletion spans two methods joined by
 * the authId field, which deletePalmVeinClick stores and deletePalmVein reads once the lock
 * answers; a second click before then overwrites the id. Lock success, or the MESSAGE_EA failure
 * code, leads to the server delete. Any other lock failure ends with a fail tip and leaves the
 * server record in place.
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
import com.talmerel.home.fragment.device.lock.PalmVeinFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AuthDeleteRequest;
import com.talmerel.home.net.entity.request.AuthListRequest;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class PalmVeinModel extends BaseViewModel<PalmVeinFragment> {

    /**
     * Server id of the entry being deleted; each deletePalmVeinClick call overwrites it.
     */
    private Long authId;

    /**
     * Takes two ids: authId is the server id sent later, while authIdText is the lock-side number,
     * which must be decimal int text or Integer.parseInt throws before anything is sent.
     * authModeCode is mapped through AuthModeEnum.getAuthMode.
     */
    public void deletePalmVeinClick(Long authId, int authModeCode, String authIdText) {
        this.authId = authId;
        // The second argument is true only when the lock at the fragment's MAC is not yet
        // connected.
        getView().showTipsLoading(R.string.tips_deleting, !Lock.isConnect(getView().getMac()));
        DeleteAuth deleteAuth = new DeleteAuth();
        deleteAuth.setAuthMode(AuthModeEnum.getAuthMode(authModeCode));
        deleteAuth.setAuthId(Integer.parseInt(authIdText));
        deleteAuth.setAuthType(AuthTypeEnum.PalmVein);
        Lock.dispatch(getView(), getView().getMac()).deleteAuth(deleteAuth)
                .setCallback(new BleLockResultCallback<BleResult>() {
                    @Override
                    public void success(BleResult result) {
                        if (getView() == null) return;
                        // The server record is removed only after the lock confirms, so a lock
                        // failure leaves both sides as they were.
                        deletePalmVein();
                    }

                    @Override
                    public void failure(int errorCode, String msg) {
                        if (getView() == null) return;
                        // On MESSAGE_EA the server record is deleted as well
                        if (errorCode == I7MessageEnum.MESSAGE_EA.getCode())
                            deletePalmVein();
                        else
                            getView().showTipsFail(msg, null);
                    }
                });
    }

    private void deletePalmVein() {
        AuthDeleteRequest request = new AuthDeleteRequest();
        request.setAuthId(authId);
        // The device id is read from the fragment when the request is built, not from a field.
        request.setDeviceId(getView().getDeviceId());
        BthomeApi.getLockAuthService()
                .authDelete("palmVein", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(getString(R.string.tips_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().deletePalmVeinSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException exception) {
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });
    }

    /**
     * Filters by PalmVein's type id, so only palm vein entries for the device are requested;
     * hideLayoutLoading runs on both outcomes.
     */
    public void getPalmVeinList(Long deviceId) {
        AuthListRequest request = new AuthListRequest();
        request.setDeviceId(deviceId);
        request.setAuthType(AuthTypeEnum.PalmVein.getTypeId());
        BthomeApi.getLockAuthService()
                .authList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<AuthResult>>() {
                    @Override
                    protected void onResponse(List<AuthResult> data) {
                        getView().getPalmVeinListSuccess(data);
                        getView().hideLayoutLoading();
                    }

                    @Override
                    protected void onFail(NetException exception) {
                        ToastUtils.showShort(exception.getMessage());
                        getView().hideLayoutLoading();
                    }
                });
    }

    /**
     * Unlike the add and delete flows, updatePalmVeinSuccess is called right away next to a
     * success tip that has no dismiss listener.
     */
    public void updatePalmVein(AuthUpdateRequest request) {
        getView().showTipsLoading(getString(R.string.tips_changing));
        BthomeApi.getLockAuthService()
                .authUpdate("palmVein", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(getString(R.string.tips_change_success), null);
                        getView().updatePalmVeinSuccess();
                    }

                    @Override
                    protected void onFail(NetException exception) {
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });
    }
}
