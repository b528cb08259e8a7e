/*
 * Shows, edits and deletes one lock user. Deletion must clear each of the user's credentials on
 * the Bluetooth lock and on the server before the user record is removed. deleteLockUserAuth loads
 * the user's auths into staffAuthList. deleteNextAuth then takes them one at a time: it deletes
 * the auth on the lock, and once the lock succeeds, deleteIotAuth deletes it on the server and
 * calls deleteNextAuth again. When the queue is empty, staffDelete removes the user. A failure at
 * any step shows a failure tip and stops the chain.
 */
package com.talmerel.home.presenter.home.lock.user;

import android.content.DialogInterface;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.DeleteAuth;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.user.LockUserDetailFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthDeleteRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.request.StaffDeleteRequest;
import com.talmerel.home.net.entity.request.StaffInfoRequest;
import com.talmerel.home.net.entity.request.StaffUpdateRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.StaffAuthResult;
import com.talmerel.home.net.entity.response.StaffInfoResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.ArrayList;
import java.util.List;

public class LockUserDetailPresenter extends GPresenter<LockUserDetailFragment> {

    /**
     * Queue of auths still to delete. It starts empty, is replaced by the server's list in
     * deleteLockUserAuth, and shrinks from the front as nextDeleteAuth hands out entries.
     */
    private List<StaffAuthResult> staffAuthList = new ArrayList<>();

    // Takes the next pending auth off the queue, or null when none are left
    private StaffAuthResult nextDeleteAuth() {
        // Taking index 0 keeps the server's order. For example, with [A, B] the calls return A,
        // then B, then null, and null tells deleteNextAuth to go on to staffDelete.
        if (staffAuthList.size() > 0) {
            StaffAuthResult s = staffAuthList.get(0);
            staffAuthList.remove(0);
            return s;
        } else {
            return null;
        }
    }

    /**
     * Loads one user's details by device id and user id. The transfer view is hidden whether the
     * call succeeds or fails.
     */
    public void getStaffDetail(Long deviceId, Integer userId) {
        StaffInfoRequest request = new StaffInfoRequest();
        request.setDeviceId(deviceId);
        request.setUserId(userId);

        BthomeApi.getStaffService().staffInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<StaffInfoResult>() {
                    @Override
                    protected void onResponse(StaffInfoResult response) {
                        getView().getStaffDetailSuccess(response);
                        getView().getTransferView().hide();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().getTransferView().hide();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void deleteLockUserAuth() {
        // This tip covers the auth lookup. deleteNextAuth later replaces it with its own
        // auth-deleting tip.
        getView().showTipsLoading(getString(R.string.tips_deleting));
        StaffInfoRequest request = new StaffInfoRequest();
        // Device and user ids are read from the fragment rather than passed in, so the fragment
        // must already hold them when deletion starts.
        request.setDeviceId(getView().getDeviceId());
        request.setUserId(getView().getUserId());
        BthomeApi.getStaffService().getStaffAuth(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<StaffAuthResult>>() {
                    @Override
                    protected void onResponse(List<StaffAuthResult> response) {
                        // A user with no auths skips the lock entirely and goes straight to
                        // deleting the user record.
                        if (response.size() == 0) {
                            staffDelete();
                        } else {
                            // The response list becomes the queue and is used up by removal. Any
                            // queue left from an earlier attempt is discarded.
                            staffAuthList = response;
                            deleteNextAuth();
                        }
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    // Removes each auth from the lock and then from the server; deletes the user once all are gone
    private void deleteNextAuth() {
        // The second argument tells the tip whether the lock at the fragment's MAC address is
        // currently disconnected. It is checked again each time an auth is processed.
        getView().showTipsLoading(R.string.tips_deleting_user_auth, !Lock.isConnect(getView().getDeviceMac()));
        StaffAuthResult staffAuth = nextDeleteAuth();
        if (staffAuth == null) {
            staffDelete();
        } else {
            DeleteAuth deleteAuth = new DeleteAuth();
            // The owner id string is parsed as the lock-side auth id. A non-numeric value throws
            // NumberFormatException here, before any Bluetooth command is sent.
            deleteAuth.setAuthId(Integer.parseInt(staffAuth.getOwnerId()));
            deleteAuth.setAuthType(AuthTypeEnum.getAuthType(staffAuth.getAuthType()));
            deleteAuth.setAuthMode(AuthModeEnum.getAuthMode(staffAuth.getAuthMode()));
            // The lock command is sent first, and the server delete starts only from its success
            // callback. So a server record is removed only after the lock reports the auth gone.
            Lock.dispatch(getView(), getView().getDeviceMac())
                    .deleteAuth(deleteAuth)
                    .setCallback(new BleLockResultCallback<BleResult>() {
                        @Override
                        public void success(BleResult bleResult) {
                            // A missing view ends the chain without acting, since every later step
                            // reads ids and the MAC address from the fragment.
                            if (getView() == null) {
                                return;
                            }
                            getView().showTipsLoading(R.string.tips_deleting_user_auth);
                            deleteIotAuth(staffAuth);
                        }

                        @Override
                        public void failure(int code, String message) {
                            if (getView() == null) {
                                return;
                            }
                            // A lock failure stops the chain. Auths not yet taken remain in
                            // staffAuthList, and the user record is kept.
                            getView().showTipsFail(message, null);
                        }
                    });
        }
    }

    private void deleteIotAuth(StaffAuthResult authResult) {
        // Maps the auth type to the path segment for the server delete. Password gives "password",
        // Card gives "card", and any other result falls back to "finger".
        AuthTypeEnum authTypeEnum = AuthTypeEnum.getAuthType(authResult.getAuthType());
        String authType = "finger";
        if (authTypeEnum == AuthTypeEnum.Password) {
            authType = "password";
        } else if (authTypeEnum == AuthTypeEnum.Card) {
            authType = "card";
        }

        AuthDeleteRequest request = new AuthDeleteRequest();
        request.setDeviceId(getView().getDeviceId());
        // The server delete is keyed by getAuthId, while the lock delete used getOwnerId, so each
        // side identifies the same auth by a different id.
        request.setAuthId(authResult.getAuthId());
        BthomeApi.getLockAuthService().authDelete(authType, request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void response) {
                        // deleteNextAuth is called again only after the server confirms, so the
                        // auths are deleted strictly one after another.
                        deleteNextAuth();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Removes the user record itself. It is reached either directly, for a user with no auths, or
     * after the auth queue runs dry.
     */
    private void staffDelete() {
        StaffDeleteRequest request = new StaffDeleteRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setUserId(getView().getUserId());

        BthomeApi.getStaffService().staffDelete(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }

                    @Override
                    protected void onResponse(Void response) {
                        // deleteUserSuccess waits until the tip is dismissed, so the fragment
                        // leaves only after the user has seen the confirmation.
                        getView().showTipsSuccess(getString(R.string.tips_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().deleteUserSuccess();
                            }
                        });
                    }

                    // Overrides onComplete with no action, so the base class's completion handling
                    // is not run for this call.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getLockInfo(Long deviceId) {
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        // Auth amounts are not requested. The result goes straight to getLockInfoSuccess, and
        // errors appear in a failure tip.
        request.setShowAuthAmount(false);

        BthomeApi.getLockServiceV2().lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult response) {
                        getView().getLockInfoSuccess(response);
                    }


                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }


    /**
     * Sends the update as the caller built it. On success, dismissing the tip leaves the screen.
     * On failure the server message is shown and the screen stays.
     */
    public void updateStaff(StaffUpdateRequest request) {
        BthomeApi.getStaffService().staffUpdate(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void response) {
                        getView().showTipsSuccess(R.string.tips_update_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
