/*
 * Backs the card list screen. getCardList loads the lock's auths filtered to the card type,
 * getLockInfo loads lock details, and updateCard edits a record. Deletion runs a Bluetooth delete
 * on the lock followed by a server delete. deleteCardClick stores the server auth id in the authId
 * field that the private deleteCard later reads, so the two must run in that order. Network calls
 * go through getCompose and getRxLife before subscribing, and results reach the view through its
 * callback methods.
 */
package com.talmerel.home.presenter.home.lock.card;

import android.content.DialogInterface;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.DeleteAuth;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.message.I7MessageEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.card.LockCardListFragment;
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

public class LockCardListPresenter extends GPresenter<LockCardListFragment> {

    /**
     * Filters by AuthTypeEnum.Card's type id, so only card auths come back. The list goes to the
     * view's getPwdListSuccess, and failures only show a short toast.
     */
    public void getCardList(Long deviceId) {
        AuthListRequest request = new AuthListRequest();
        request.setDeviceId(deviceId);
        request.setAuthType(AuthTypeEnum.Card.getTypeId());
        BthomeApi.getLockAuthService()
                .authList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<AuthResult>>() {
                    @Override
                    protected void onResponse(List<AuthResult> authResults) {
                        getView().getPwdListSuccess(authResults);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    /**
     * Sends the same lock info request as the other card presenters, with the auth amount left
     * out.
     */
    public void getLockInfo(Long deviceId) {
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2()
                .lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult lock) {
                        getView().getLockInfoSuccess(lock);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {

                    }
                });
    }

    /**
     * authIdStr is parsed to an int for the lock: "7" becomes 7. A non-numeric string throws
     * NumberFormatException after the loading tip is already showing.
     */
    public void deleteCardClick(long authId,int authModeId,String authIdStr) {

        this.authId=authId;
        // Passes true as the second argument only when the lock at the view's MAC is not yet
        // connected.
        getView().showTipsLoading(R.string.tips_deleting, !Lock.isConnect(getView().getMac()));
        DeleteAuth auth = new DeleteAuth();
        auth.setAuthMode(AuthModeEnum.getAuthMode(authModeId));
        auth.setAuthId(Integer.parseInt(authIdStr));
        auth.setAuthType(AuthTypeEnum.Card);
        Lock.dispatch(getView(), getView().getMac())
                .deleteAuth(auth)
                .setCallback(new BleLockResultCallback<BleResult>() {

                    @Override
                    public void success(BleResult result) {
                        // The lock callback can come back after the view is gone, so it returns
                        // without doing anything when the view is null.
                        if (getView() == null) return;
                        deleteCard();
                    }

                    @Override
                    public void failure(int rc, String rm) {
                        if (getView() == null) return;
                        // The MESSAGE_EA code is treated like success, so the server record is
                        // still deleted. Other codes only show the lock's message and leave the
                        // server record as it was.
                        if (rc == I7MessageEnum.MESSAGE_EA.getCode()) {
                            deleteCard();
                        } else {
                            getView().showTipsFail(rm, null);
                        }
                    }
                });
    }

    /**
     * Server-side auth id shared between deleteCardClick, which sets it, and deleteCard, which
     * sends it. It stays 0 until the first delete.
     */
    private long authId;

    /**
     * 删除服务端的卡记录
     */
    private void deleteCard() {
        AuthDeleteRequest request = new AuthDeleteRequest();
        request.setAuthId(authId);
        request.setDeviceId(getView().getDeviceId());
        BthomeApi.getLockAuthService()
                .authDelete("card",request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // deleteCardSuccess is called from the tip's dismiss listener, so the list
                        // reacts only once the success tip is gone.
                        getView().showTipsSuccess(getString(R.string.tips_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                getView().deleteCardSuccess();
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
     * Sends the edit under type "card". On success it shows a tip and hands the request's owner
     * name to updateCardSuccess without reloading the list.
     */
    public void updateCard(AuthUpdateRequest request) {
        getView().showTipsLoading(getString(R.string.tips_changing));
        BthomeApi.getLockAuthService()
                .authUpdate("card",request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(R.string.tips_change_success,null);
                        getView().updateCardSuccess(request.getOwnerName());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }
}
