/*
 * Manages a lock's face authorizations, although its methods and fragment callbacks keep
 * card-style names such as deleteCardClick and getCardList. A delete first goes to the lock over
 * Bluetooth as a Face auth. Only after lock success, or a failure with the MESSAGE_EA code, is the
 * platform record removed under the "face" type. The platform id waits in the authId field between
 * these steps. Listing and updating use the platform service alone, with the auth type fixed to
 * Face.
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
import com.talmerel.home.fragment.device.lock.FaceFragment;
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
 * 门锁-人脸ViewModel
 *
 */
public class FaceModel extends BaseViewModel<FaceFragment> {


    /**
     * Platform id of the face being deleted. It is written by deleteCardClick and read by
     * deleteCard once the lock replies, and it is overwritten if another delete starts first.
     */
    private Long authId;


    /**
     * authId is the platform's Long id, while mAuthId is the lock's id as text parsed with
     * Integer.parseInt. For example "7" becomes lock auth 7, and text that is not a number throws
     * before anything reaches the lock.
     */
    public void deleteCardClick(Long authId, int authMode, String mAuthId) {
        this.authId = authId;
        // 1.显示删除提示框
        getView().showTipsLoading(R.string.tips_deleting, !Lock.isConnect(getView().getMac()));
        // 2.调用删除操作
        DeleteAuth deleteAuth = new DeleteAuth();
        deleteAuth.setAuthMode(AuthModeEnum.getAuthMode(authMode));
        deleteAuth.setAuthId(Integer.parseInt(mAuthId));
        deleteAuth.setAuthType(AuthTypeEnum.Face);
        Lock.dispatch(getView(), getView().getMac())
                .deleteAuth(deleteAuth)
                .setCallback(new BleLockResultCallback<BleResult>() {
                    @Override
                    public void success(BleResult data) {
                        // Skips the platform delete when the fragment has already detached.
                        if (getView() == null) {
                            return;
                        }
                        // 3.调用接口删除平台授权信息
                        deleteCard();
                    }

                    @Override
                    public void failure(int errCode, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        // The MESSAGE_EA code still leads to removing the platform record, as on
                        // success. Other codes only show the lock's message and keep the platform
                        // entry.
                        if (errCode == I7MessageEnum.MESSAGE_EA.getCode()) {
                            // 3.调用接口删除平台授权信息
                            deleteCard();
                        } else {
                            // 提示删除失败
                            getView().showTipsFail(msg, null);
                        }
                    }
                });
    }

    private void deleteDeviceCard() {

    }

    /**
     * 删除设备授权
     */
    private void deleteCard() {
        // Builds the delete request from the saved authId and the fragment's device id.
        // deleteCardSuccess is deferred until the success tip is dismissed.
        AuthDeleteRequest request = new AuthDeleteRequest();
        request.setAuthId(authId);
        request.setDeviceId(getView().getDeviceId());
        BthomeApi.getLockAuthService().authDelete("face", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(getString(R.string.tips_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().deleteCardSuccess();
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
     * 获取人脸列表
     */
    public void getCardList(Long deviceId) {
        AuthListRequest request = new AuthListRequest();
        request.setDeviceId(deviceId);
        // Asks only for face authorizations of this device.
        request.setAuthType(AuthTypeEnum.Face.getTypeId());
        BthomeApi.getLockAuthService().authList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<AuthResult>>() {
                    @Override
                    protected void onResponse(List<AuthResult> data) {
                        // The loading layout is hidden after the list is delivered, and on failure
                        // after a short toast, so it never stays visible after a reply.
                        getView().getCardListSuccess(data);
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
     * 更新人脸
     */
    public void updateCard(AuthUpdateRequest request) {
        // The fragment's updateCardSuccess is called right away after the success tip appears,
        // without waiting for its dismissal.
        getView().showTipsLoading(getString(R.string.tips_changing));
        BthomeApi.getLockAuthService().authUpdate("face", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(getString(R.string.tips_change_success), null);
                        getView().updateCardSuccess();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

}
