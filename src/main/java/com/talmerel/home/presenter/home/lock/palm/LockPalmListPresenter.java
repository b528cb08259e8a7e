/*
 * Backs the palm-vein credential list: it loads the credentials and the lock details for a device,
 * and deletes one credential from both the lock and the server. Deletion takes two steps. First,
 * deletePalmClick saves the server auth id in a field and sends a BLE delete to the lock at the
 * fragment's MAC. Then deletePalm removes the server record with that saved id, either after the
 * lock succeeds or after the one failure code treated as success. Errors from loading the list are
 * shown as a toast, while delete errors go to the fragment's fail tip.
 */
package com.talmerel.home.presenter.home.lock.palm;

import android.content.DialogInterface;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.DeleteAuth;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.message.I7MessageEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.palm.LockPalmListFragment;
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

public class LockPalmListPresenter extends GPresenter<LockPalmListFragment> {

    /**
     * Server-side auth id carried from deletePalmClick to deletePalm across the asynchronous BLE
     * step; a newer delete overwrites it.
     */
    private long authId;

    /**
     * Takes the server id, the raw auth mode mapped through AuthModeEnum, and the lock's number
     * for the credential as a string.
     */
    public void deletePalmClick(long authId, int authMode, String authTypeNumber) {
        this.authId = authId;
        getView().showTipsLoading(R.string.tips_deleting,!Lock.isConnect(getView().getMac()));
        DeleteAuth deleteAuth = new DeleteAuth();
        deleteAuth.setAuthMode(AuthModeEnum.getAuthMode(authMode));
        // Integer.parseInt throws NumberFormatException on null, empty or non-numeric
        // authTypeNumber, after the loading tip is already shown.
        deleteAuth.setAuthId(Integer.parseInt(authTypeNumber));
        deleteAuth.setAuthType(AuthTypeEnum.PalmVein);
        // The BLE command goes to the fragment's MAC; the server delete later uses the fragment's
        // device id instead.
        Lock.dispatch(getView(), getView().getMac()).deleteAuth(deleteAuth)
                .setCallback(new BleLockResultCallback<BleResult>() {
                    @Override
                    public void success(BleResult o) {
                        // The view may be gone by the time the lock replies, so nothing further
                        // runs in that case.
                        if (getView() == null) {
                            return;
                        }
                        deletePalm();
                    }

                    @Override
                    public void failure(int code, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        // MESSAGE_EA is the only failure code that still continues to the server
                        // delete; other codes show the lock's message and keep the server record.
                        if (code == I7MessageEnum.MESSAGE_EA.getCode()) {
                            deletePalm();
                        } else {
                            getView().showTipsFail(msg, null);
                        }
                    }
                });
    }

    /**
     * Relies on the authId field set by deletePalmClick, which is the only caller.
     */
    private void deletePalm() {
        AuthDeleteRequest request = new AuthDeleteRequest();
        request.setAuthId(authId);
        request.setDeviceId(getView().getDeviceId());
        BthomeApi.getLockAuthService().authDelete("palmVein", request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void aVoid) {
                        getView().showTipsSuccess(getString(R.string.tips_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Called only after the user dismisses the success tip.
                                getView().deleteFaceSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }

    /**
     * 获取门锁锁信info
     */
    public void getLockInfo(Long deviceId) {

        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        // Auth amounts are switched off in this lock info request.
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2().lockInfo(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult lockInfoResult) {
                        getView().getLockInfoSuccess(lockInfoResult);
                    }

                    // Failures of this lock info call have no handling in this method.
                    @Override
                    protected void onFail(BtbutlerNetException e) {

                    }
                });
    }

    public void getPalmList(Long deviceId){
        AuthListRequest request = new AuthListRequest();
        request.setDeviceId(deviceId);
        // The server list is limited to palm-vein credentials through the type id from
        // AuthTypeEnum, the same enum value used for the BLE delete.
        request.setAuthType(AuthTypeEnum.PalmVein.getTypeId());
        BthomeApi.getLockAuthService().authList(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<List<AuthResult>>() {
                    @Override
                    protected void onResponse(List<AuthResult> faceResults) {
                        getView().getFaceListSuccess(faceResults);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // List errors appear as a short toast rather than through the fragment's
                        // tips.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
