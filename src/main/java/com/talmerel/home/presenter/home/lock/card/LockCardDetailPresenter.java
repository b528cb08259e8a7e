/*
 * Backs the card detail screen. Deleting a card first removes it from the lock over Bluetooth and
 * then deletes the server record, while updateCard sends an edit and getAuthDetail loads the
 * record. Deletion is split across deleteCardClick and the private deleteCard, which share the
 * authId field, so deleteCard must only run after deleteCardClick has stored the server id. The
 * server delete also runs when the lock reports the MESSAGE_EA code, so a failure with that code
 * still ends in a deleted record.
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
import com.talmerel.home.fragment.home.lock.card.LockCardDetailFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthDeleteRequest;
import com.talmerel.home.net.entity.request.AuthInfoRequest;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.dalbezo.arch.presenter.GPresenter;

public class LockCardDetailPresenter extends GPresenter<LockCardDetailFragment> {


    /**
     * Takes two ids. authId is the server's long id, kept for deleteCard, and authIdStr is parsed
     * to an int for the lock. A non-numeric string such as "a1" throws NumberFormatException
     * before the lock is contacted, while "12" becomes 12.
     */
    public void deleteCardClick(long authId,int authModeId,String authIdStr) {

        this.authId=authId;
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
                        if (getView() == null) return;
                        deleteCard();
                    }

                    @Override
                    public void failure(int rc, String rm) {
                        if (getView() == null) return;
                        // A failure carrying the MESSAGE_EA code is handled like success and goes
                        // on to the server delete. Any other code just shows the lock's message.
                        if (rc == I7MessageEnum.MESSAGE_EA.getCode()) {
                            deleteCard();
                        } else {
                            getView().showTipsFail(rm, null);
                        }
                    }
                });
    }

    /**
     * Set by deleteCardClick and read by deleteCard. A second delete started before the first
     * finishes overwrites it.
     */
    private long authId;

    /**
     * 删除服务端的卡记录
     */
    private void deleteCard() {
        AuthDeleteRequest request = new AuthDeleteRequest();
        request.setAuthId(authId);
        request.setDeviceId(getView().getMDeviceId());
        BthomeApi.getLockAuthService()
                .authDelete("card",request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // The view's deleteCardSuccess runs from the tip's dismiss listener, after
                        // the success tip goes away.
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
     * Shows a changing tip and sends the edit under type "card". On success it passes the
     * request's owner name to updateCardSuccess rather than fetching the detail again.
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

    /**
     * Loads the card's details and hands them to getAuthInfoSuccess. Failures show the server
     * message as a fail tip.
     */
    public void getAuthDetail(AuthInfoRequest request) {
        BthomeApi.getLockAuthService()
                .authInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AuthResult>() {
                    @Override
                    protected void onResponse(AuthResult authResult) {
                        getView().getAuthInfoSuccess(authResult);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }
}
