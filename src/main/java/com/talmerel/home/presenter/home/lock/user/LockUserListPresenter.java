/*
 * Drives the lock user screens: it loads staff lists, manager lists and lock info from the server,
 * and runs a chained deletion of one user. Deletion first fetches the user's authorizations. It
 * then removes each one from the lock over Bluetooth and afterwards from the server, and deletes
 * the user record only when none remain. Pending authorizations sit in staffAuthList and are taken
 * one at a time by nextDeleteAuth, and each step starts the next only from its success callback.
 * Any failed step shows an error tip and ends the chain.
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
import com.talmerel.home.fragment.home.lock.user.LockUserListFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.AuthDeleteRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.request.ManagerListRequest;
import com.talmerel.home.net.entity.request.StaffDeleteRequest;
import com.talmerel.home.net.entity.request.StaffInfoRequest;
import com.talmerel.home.net.entity.request.StaffListRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.ManagerResult;
import com.talmerel.home.net.entity.response.StaffAuthResult;
import com.talmerel.home.net.entity.response.StaffResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：用户列表界面的Presenter
 */
public class LockUserListPresenter extends GPresenter<LockUserListFragment> {

    /**
     * Queue of authorizations still to delete for the current user; deleteLockUserAuth replaces it
     * when the server returns a non-empty list, and nextDeleteAuth drains it from the front.
     */
    private List<StaffAuthResult> staffAuthList = new ArrayList<>();

    /**
     * 获取下一个删除的权限信息
     *
     * @return 用户的权限信息
     */
    private StaffAuthResult nextDeleteAuth() {
        // Pops the head of the queue, so items come out in server order; with three queued, three
        // calls return them in turn and the fourth returns null, which deleteNextAuth takes as the
        // signal to delete the user record.
        if (staffAuthList.size() > 0) {
            StaffAuthResult authResult = staffAuthList.get(0);
            staffAuthList.remove(0);
            return authResult;
        }

        return null;
    }

    /**
     * 获取用户列表
     *
     * @param deviceId 门锁设备id
     */
    public void getUserList(Long deviceId){
        StaffListRequest request = new StaffListRequest();
        request.setDeviceId(deviceId);
        BthomeApi.getStaffService().staffList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<StaffResult>>() {
                    @Override
                    protected void onResponse(List<StaffResult> results) {
                        // The transfer view is hidden on both success and failure, so it never
                        // stays up after the request ends.
                        getView().getUserListSuccess(results);
                        getView().getTransferView().hide();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().getTransferView().hide();
                    }
                });
    }

    public void getAllUserList(Long deviceId){
        ManagerListRequest request=new ManagerListRequest();
        request.setDeviceId(deviceId);
        BthomeApi.getManagerServiceV2().managerList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<ManagerResult>>() {
                    @Override
                    protected void onResponse(List<ManagerResult> managerResults) {
                        // Same flow as getUserList, but against the manager list service, handing
                        // ManagerResult items to the view.
                        getView().getAllUserListSuccess(managerResults);
                        getView().getTransferView().hide();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().getTransferView().hide();
                    }
                });
    }

    /**
     * 删除用户
     */
    public void deleteLockUserAuth() {
        // This loading tip covers the whole chain; later steps either refresh it, replace it with
        // a failure tip, or end with the success tip from staffDelete.
        getView().showTipsLoading(getString(R.string.tips_deleting));
        //获取用户所有的权限
        StaffInfoRequest request = new StaffInfoRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setUserId(getView().getUserId());
        BthomeApi.getStaffService().getStaffAuth(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<StaffAuthResult>>() {
                    @Override
                    protected void onResponse(List<StaffAuthResult> staffAuthList) {
                        // A user with no authorizations skips the Bluetooth stage and goes
                        // straight to deleting the server record.
                        if (staffAuthList.size() == 0) {
                            staffDelete();
                        } else {
                            // The callback parameter shadows the field, hence the qualified
                            // assignment that stores the list as the deletion queue.
                            LockUserListPresenter.this.staffAuthList = staffAuthList;
                            deleteNextAuth();
                        }
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                         // A failure here happens before anything has been deleted.
                         getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * 服务器删除用户信息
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
                    protected void onResponse(Void response) {
                        // The view's deleteUserSuccess runs only once the success tip is
                        // dismissed, which makes it the last step of the deletion chain.
                        getView().showTipsSuccess(getString(R.string.tips_delete_success),
                                new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        getView().deleteUserSuccess();
                                    }
                                });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }

                    // Overrides onComplete with an empty body, so the inherited ApiSubscriber
                    // completion handling does not run for this request.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 删除下条权限
     * 蓝牙删除信息以及中台删除信息
     */
    private void deleteNextAuth() {
        // Passes whether the lock is currently not connected as the second argument of the loading
        // tip.
        getView().showTipsLoading(R.string.tips_deleting_user_auth, !Lock.isConnect(getView().getDeviceMac()));
        StaffAuthResult authResult = nextDeleteAuth();
        // Null means the queue is empty, so every authorization has been removed from both the
        // lock and the server.
        if (authResult == null) {
            //删除服务器中用户信息
            staffDelete();
            return;
        }

        DeleteAuth deleteAuth = new DeleteAuth();
        // The lock identifies an authorization by the numeric ownerId, while the server delete in
        // deleteIotAuth uses authId; ownerId must be a decimal integer string, or parseInt throws
        // NumberFormatException before any Bluetooth command is sent.
        deleteAuth.setAuthId(Integer.parseInt(authResult.getOwnerId()));
        deleteAuth.setAuthType(AuthTypeEnum.getAuthType(authResult.getAuthType()));
        deleteAuth.setAuthMode(AuthModeEnum.getAuthMode(authResult.getAuthMode()));
        Lock.dispatch(getView(), getView().getDeviceMac()).deleteAuth(deleteAuth).setCallback(new BleLockResultCallback<BleResult>() {
            @Override
            public void success(BleResult result) {
                // The result can arrive when no view is attached, so the callback returns without
                // touching the UI or continuing the chain.
                if (getView() == null) {
                    return;
                }
                // Server sync runs only after the lock confirms the removal, so a Bluetooth
                // failure leaves the server authorization in place.
                getView().showTipsLoading(R.string.tips_deleting_user_auth);

                //删除权限的中台同步
                deleteIotAuth(authResult);
            }

            @Override
            public void failure(int errorCode, String message) {
                if (getView() == null) {
                    return;
                }
                // A failure ends the chain, and the authorizations not yet taken stay in the
                // queue.
                getView().showTipsFail(message, null);
            }
        });
    }

    /**
     * 删除IOT平台的权限
     * 蓝牙已经删除成功
     *
     * @param authResult 权限信息
     */
    private void deleteIotAuth(StaffAuthResult authResult) {
        // Maps the auth type to the path segment of the server call: Password gives "password",
        // Card gives "card", and any other value, including a null from getAuthType, gives
        // "finger".
        AuthTypeEnum authType = AuthTypeEnum.getAuthType(authResult.getAuthType());
        String type;
        if (authType == AuthTypeEnum.Password) {
            type = "password";
        } else if (authType == AuthTypeEnum.Card) {
            type = "card";
        } else {
            type = "finger";
        }

        AuthDeleteRequest request = new AuthDeleteRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setAuthId(authResult.getAuthId());
        BthomeApi.getLockAuthService().authDelete(type, request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void response) {
                        // Each server success pulls the next queued authorization through
                        // deleteNextAuth, until the queue empties and staffDelete runs.
                        deleteNextAuth();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * 获取门锁基本信息
     */
    public void getLockInfo(Long deviceId) {
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        // Requests lock info without authorization counts.
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2().lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult lockInfoResult) {
                        getView().getLockInfoSuccess(lockInfoResult);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
