/*
 * Backs the fingerprint list screen: it loads the lock's fingerprint credentials and lock details,
 * renames an owner, and deletes a credential from the lock and then the server. getFingerList asks
 * the server only for credentials of the fingerprint type and hands the list to the view. Deletion
 * has two stages: deleteFingerClick keeps the server auth id in the authId field and sends a
 * delete to the lock, and the Bluetooth callback calls deleteFinger, which reads that field for
 * the server request. A lock failure with the MESSAGE_EA code still proceeds to the server delete,
 * while other codes end the flow with the lock's message.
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
import com.talmerel.home.fragment.home.lock.finger.LockFingerListFragment;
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

public class LockFingerListPresenter extends GPresenter<LockFingerListFragment> {

    /**
     * Carries the server auth id from deleteFingerClick to deleteFinger across the Bluetooth round
     * trip; only the id from the most recent click survives.
     */
    private long authId;

    public LockFingerListPresenter() {
    }

    public void updateFinger(AuthUpdateRequest request) {
        getView().showTipsLoading(getString(R.string.tips_changing));
        BthomeApi.getLockAuthService()
                .authUpdate("finger", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(R.string.tips_change_success, null);
                        // The new owner name is taken from the request and returned to the view,
                        // and the list is not reloaded here.
                        getView().updateFingerSuccess(request.getOwnerName());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException fail) {
                        getView().showTipsFail(fail.getMessage(), null);
                    }
                });
    }

    /**
     * 删除指纹凭证（APP按钮）
     */
    public void deleteFingerClick(long authId, int authMode, String authIdText) {
        // Saved before dispatch because deleteFinger runs later from the callback and reads only
        // this field.
        this.authId = authId;
        // The second argument is true when the view's lock MAC has no open connection.
        getView().showTipsLoading(R.string.tips_deleting, !Lock.isConnect(getView().getMac()));
        DeleteAuth auth = new DeleteAuth();
        auth.setAuthMode(AuthModeEnum.getAuthMode(authMode));
        // The lock's own id is parsed from text, so "12" gives 12, while text that is not a number
        // throws NumberFormatException and no delete is sent.
        auth.setAuthId(Integer.parseInt(authIdText));
        auth.setAuthType(AuthTypeEnum.Finger);
        Lock.dispatch(getView(), getView().getMac())
                .deleteAuth(auth)
                .setCallback(new BleLockResultCallback<BleResult>() {
                    @Override
                    public void success(BleResult result) {
                        // Returns early if the view has detached, because deleteFinger reads the
                        // device id from the view.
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
                        // MESSAGE_EA still leads to deleting the server record; every other
                        // failure code only shows the lock's message.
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
        // Unlike the detail presenter, this class takes the device id from the view's getDeviceId.
        request.setDeviceId(getView().getDeviceId());
        BthomeApi.getLockAuthService()
                .authDelete("finger", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // deleteFingerSuccess waits until the success tip is dismissed.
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

    /**
     * 获取锁体信息
     */
    public void getLockInfo(Long deviceId) {
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        // The lock info is requested without credential counts, and the result is handed to the
        // view directly.
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2()
                .lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult data) {
                        getView().getLockInfoSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException fail) {

                    }
                });
    }

    /**
     * 获取指纹列表
     */
    public void getFingerList(Long deviceId) {
        AuthListRequest request = new AuthListRequest();
        request.setDeviceId(deviceId);
        // Filtering by the fingerprint type id keeps other credential kinds out of the returned
        // list.
        request.setAuthType(AuthTypeEnum.Finger.getTypeId());
        BthomeApi.getLockAuthService()
                .authList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<AuthResult>>() {
                    @Override
                    protected void onResponse(List<AuthResult> data) {
                        getView().getFingerListSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException fail) {
                        // A failed list load is reported with a short toast rather than the view's
                        // failure tip.
                        ToastUtils.showShort(fail.getMessage());
                    }
                });
    }
}
