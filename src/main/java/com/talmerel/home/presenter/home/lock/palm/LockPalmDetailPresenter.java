/*
 * Manages one existing palm-vein credential: deleting it from the lock and the server, updating
 * it, and loading its details. Deletion follows a fixed order. deletePalmClick saves the server
 * auth id in a field and asks the lock, addressed by the fragment's MAC, to delete its copy over
 * BLE. Only after the lock answers does deletePalm remove the server record, using that saved id.
 * One lock failure code is handled like success, so the server record is still deleted. Updates
 * and detail loading are plain server calls whose results or errors go straight to the fragment.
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
import com.talmerel.home.fragment.home.lock.palm.LockPalmDetailFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthDeleteRequest;
import com.talmerel.home.net.entity.request.AuthInfoRequest;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.dalbezo.arch.presenter.GPresenter;

public class LockPalmDetailPresenter extends GPresenter<LockPalmDetailFragment> {

    /**
     * Server-side auth id written by deletePalmClick and read by deletePalm after the BLE step; a
     * second delete started before the first finishes overwrites it.
     */
    private long authId;

    /**
     * authId is the server's id, authTypeNumber is the number the lock uses for the credential,
     * and authMode is mapped through AuthModeEnum.
     */
    public void deletePalmClick(long authId, int authMode, String authTypeNumber) {
        this.authId = authId;
        getView().showTipsLoading(R.string.tips_deleting,!Lock.isConnect(getView().getMac()));
        DeleteAuth deleteAuth = new DeleteAuth();
        deleteAuth.setAuthMode(AuthModeEnum.getAuthMode(authMode));
        // authTypeNumber must be a decimal integer string; Integer.parseInt throws
        // NumberFormatException on null, empty or non-numeric text, after the loading tip is shown
        // but before any BLE call starts.
        deleteAuth.setAuthId(Integer.parseInt(authTypeNumber));
        deleteAuth.setAuthType(AuthTypeEnum.PalmVein);
        // The lock is addressed by the fragment's MAC, while the later server delete uses the
        // fragment's device id.
        Lock.dispatch(getView(), getView().getMac()).deleteAuth(deleteAuth)
                .setCallback(new BleLockResultCallback<BleResult>() {
                    @Override
                    public void success(BleResult o) {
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
                        // MESSAGE_EA is the only failure code that still leads on to the server
                        // delete; any other code stops here, shows the lock's message and leaves
                        // the server record in place.
                        if (code == I7MessageEnum.MESSAGE_EA.getCode()) {
                            deletePalm();
                        } else {
                            getView().showTipsFail(msg, null);
                        }
                    }
                });
    }

    /**
     * Reads the authId field, so it relies on deletePalmClick having set it first; both BLE
     * outcomes that reach here come from that method.
     */
    private void deletePalm() {
        AuthDeleteRequest request = new AuthDeleteRequest();
        request.setAuthId(authId);
        request.setDeviceId(getView().getDeviceId());
        BthomeApi.getLockAuthService().authDelete("palmVein", request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void aVoid) {
                        // The fragment's deleteFaceSuccess runs once the success tip is dismissed,
                        // not when the response arrives.
                        getView().showTipsSuccess(getString(R.string.tips_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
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

    public void updatePalm(AuthUpdateRequest request){
        // The update is a server-only change; no BLE command is sent to the lock.
        getView().showTipsLoading(getString(R.string.tips_changing));
        BthomeApi.getLockAuthService().authUpdate("palmVein", request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void aVoid) {
                        // popBack runs right after the success tip is shown, without waiting for
                        // it to be dismissed.
                        getView().showTipsSuccess(R.string.tips_change_success,null);
                        getView().popBack();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }


    public void getAuthDetail(AuthInfoRequest request) {
        // The request is passed through as the caller built it, and any failure is shown as a fail
        // tip.
        BthomeApi.getLockAuthService().authInfo(request).compose(getCompose()).to(getRxLife())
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
