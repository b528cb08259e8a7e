/*
 * Manages one lock's card authorizations: it lists them, updates them and deletes them from both
 * the lock and the platform. Deletion runs in order. deleteCardClick first removes the auth from
 * the lock over Bluetooth, and deleteCard removes the platform record only when the lock reports
 * success or fails with the MESSAGE_EA code. The platform auth id is held in the authId field
 * between those two steps. The device id and mac are read from the fragment on each call. Listing
 * and updating go straight to the platform service without touching the lock.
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
import com.talmerel.home.fragment.device.lock.CardFragment;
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
 * 门锁-卡ViewModel
 *
 */
public class CardModel extends BaseViewModel<CardFragment> {


    /**
     * Platform id of the card being deleted. deleteCardClick sets it and deleteCard reads it after
     * the lock replies, so a second delete started before the first finishes overwrites it.
     */
    private Long authId;


    /**
     * Takes two ids. authId is the Long sent to the platform, and mAuthId is the lock-side id as a
     * decimal string. Integer.parseInt turns "12" into lock auth 12, and a non-numeric value
     * throws NumberFormatException before any Bluetooth call. authMode is mapped through
     * AuthModeEnum.getAuthMode.
     */
    public void deleteCardClick(Long authId, int authMode, String mAuthId) {
        this.authId = authId;
        // 1.显示删除提示框
        getView().showTipsLoading(R.string.tips_deleting, !Lock.isConnect(getView().getMac()));
        // 2.调用删除操作
        DeleteAuth deleteAuth = new DeleteAuth();
        deleteAuth.setAuthMode(AuthModeEnum.getAuthMode(authMode));
        deleteAuth.setAuthId(Integer.parseInt(mAuthId));
        deleteAuth.setAuthType(AuthTypeEnum.Card);
        Lock.dispatch(getView(), getView().getMac())
                .deleteAuth(deleteAuth)
                .setCallback(new BleLockResultCallback<BleResult>() {
                    @Override
                    public void success(BleResult data) {
                        // The lock's reply can come after the fragment is gone; the null check
                        // then skips the platform delete as well.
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
                        // A MESSAGE_EA failure code is handled like success and still removes the
                        // platform record. Any other code leaves both sides unchanged and shows
                        // the lock's message.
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

    /**
     * 删除设备授权
     */
    private void deleteCard() {
        // Uses the authId saved by deleteCardClick. On success the fragment's deleteCardSuccess
        // runs only after the success tip is dismissed.
        AuthDeleteRequest request = new AuthDeleteRequest();
        request.setAuthId(authId);
        request.setDeviceId(getView().getDeviceId());
        BthomeApi.getLockAuthService().authDelete("card", request)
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
     * 获取卡列表
     */
    public void getCardList(Long deviceId) {
        AuthListRequest request = new AuthListRequest();
        request.setDeviceId(deviceId);
        // Limits the list to card authorizations of the given device.
        request.setAuthType(AuthTypeEnum.Card.getTypeId());
        BthomeApi.getLockAuthService().authList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<AuthResult>>() {
                    @Override
                    protected void onResponse(List<AuthResult> data) {
                        // Hands the list to the fragment before hiding the page loading state. The
                        // failure path hides it too, so the loading layout does not stay up after
                        // an error.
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
     * 更新卡
     */
    public void updateCard(AuthUpdateRequest request) {
        // Unlike add and delete, updateCardSuccess is called right after the success tip is shown,
        // not after it is dismissed.
        getView().showTipsLoading(getString(R.string.tips_changing));
        BthomeApi.getLockAuthService().authUpdate("card", request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(R.string.tips_change_success, null);
                        getView().updateCardSuccess();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

}
