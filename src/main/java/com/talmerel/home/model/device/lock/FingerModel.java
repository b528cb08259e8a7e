/*
 * Manages a lock's fingerprint authorizations: listing, updating, and two-sided deletion.
 * deleteFingerClick deletes the Finger auth on the lock over Bluetooth. Only after lock success,
 * or failure with the MESSAGE_EA code, does deleteFinger remove the platform record. The platform
 * id travels between those steps in the authId field. The device id and mac come from the fragment
 * on each call. List and update requests go only to the platform service.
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
import com.talmerel.home.fragment.device.lock.FingerFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AuthDeleteRequest;
import com.talmerel.home.net.entity.request.AuthListRequest;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * 门锁-指纹ViewModel
 *
 */
public class FingerModel extends BaseViewModel<FingerFragment> {


    /**
     * Platform id of the fingerprint being deleted. It is set before the lock call and read
     * afterwards by deleteFinger, so overlapping deletes share and overwrite it.
     */
    private Long authId;


    /**
     * Two ids are needed. authId is the platform's Long, and mAuthId is the lock's id as a decimal
     * string. Integer.parseInt turns "3" into lock auth 3, and a non-numeric string throws before
     * the lock is contacted. authMode goes through AuthModeEnum.getAuthMode.
     */
    public void deleteFingerClick(Long authId, int authMode, String mAuthId) {
        this.authId = authId;
        // 1.显示删除提示框
        getView().showTipsLoading(R.string.tips_deleting, !Lock.isConnect(getView().getMac()));
        // 2.调用删除操作
        DeleteAuth deleteAuth = new DeleteAuth();
        deleteAuth.setAuthMode(AuthModeEnum.getAuthMode(authMode));
        deleteAuth.setAuthId(Integer.parseInt(mAuthId));
        deleteAuth.setAuthType(AuthTypeEnum.Finger);
        Lock.dispatch(getView(), getView().getMac())
                .deleteAuth(deleteAuth)
                .setCallback(new BleLockResultCallback<BleResult>() {
                    @Override
                    public void success(BleResult data) {
                        // Nothing further runs once the fragment is gone, including the platform
                        // delete.
                        if (getView() == null) {
                            return;
                        }
                        // 3.调用接口删除平台授权信息
                        deleteFinger();
                    }

                    @Override
                    public void failure(int errCode, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        // A MESSAGE_EA failure still removes the platform record. Every other code
                        // shows the lock's message and leaves the platform entry in place.
                        if (errCode == I7MessageEnum.MESSAGE_EA.getCode()) {
                            // 3.调用接口删除平台授权信息
                            deleteFinger();
                        } else {
                            // 提示删除失败
                            getView().showTipsFail(msg, null);
                        }
                    }
                });
    }

    /**
     * 删除设备授权
     */
    private void deleteFinger() {
        // Sends the saved authId with the fragment's device id. deleteFingerSuccess runs only when
        // the success tip is dismissed.
        AuthDeleteRequest request = new AuthDeleteRequest();
        request.setAuthId(authId);
        request.setDeviceId(getView().getDeviceId());
        BthomeApi.getLockAuthService().authDelete("finger", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(getString(R.string.tips_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().deleteFingerSuccess();
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * 获取指纹列表
     */
    public void getFingerList(Long deviceId) {
        AuthListRequest request = new AuthListRequest();
        request.setDeviceId(deviceId);
        // Restricts the list to fingerprint authorizations of the device.
        request.setAuthType(AuthTypeEnum.Finger.getTypeId());
        BthomeApi.getLockAuthService().authList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<AuthResult>>() {
                    @Override
                    protected void onResponse(List<AuthResult> data) {
                        // Both outcomes hide the page loading state, after delivering the list or
                        // after a short toast with the error.
                        getView().getFingerListSuccess(data);
                        getView().hideLayoutLoading();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().hideLayoutLoading();
                    }
                });
    }

    /**
     * 更新指纹
     */
    public void updateFinger(AuthUpdateRequest request) {
        // After a successful update the fragment is told at once, not on dismissal of the tip as
        // in add and delete.
        getView().showTipsLoading(getString(R.string.tips_changing));
        BthomeApi.getLockAuthService().authUpdate("finger", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(getString(R.string.tips_change_success), null);
                        getView().updateFingerSuccess();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

}
