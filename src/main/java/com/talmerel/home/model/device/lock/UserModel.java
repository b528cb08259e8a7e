/*
 * Lists a device's users and deletes one user from a Bluetooth lock step by step.
 * deleteLockUserAuth fetches the user's auths from the server and stores them in staffAuthList.
 * deleteNextAuth takes them one at a time: it deletes each on the lock over BLE, and deleteIotAuth
 * then deletes it in the cloud and calls deleteNextAuth again. Once the queue is empty,
 * staffDelete removes the user record. Any failure stops the chain with an error tip and leaves
 * the unprocessed auths in the list.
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
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.UserFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.AuthDeleteRequest;
import com.talmerel.home.net.entity.request.StaffDeleteRequest;
import com.talmerel.home.net.entity.request.StaffInfoRequest;
import com.talmerel.home.net.entity.request.StaffListRequest;
import com.talmerel.home.net.entity.response.StaffAuthResult;
import com.talmerel.home.net.entity.response.StaffResult;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户管理
 */
public class UserModel extends BaseViewModel<UserFragment> {

    /**
     * 待删除的授权信息
     */
    private List<StaffAuthResult> staffAuthList = new ArrayList<>();

    /**
     * 取出下一个待删除的授权，没有时返回null
     */
    private StaffAuthResult nextDeleteAuth() {
        // Takes entries from the front, so auths are deleted in server order. For example, with
        // [A, B] the first call returns A and leaves [B], the second returns B and leaves [], and
        // the third returns null, which deleteNextAuth reads as "no auths left".
        if (staffAuthList.size() > 0){
            StaffAuthResult result = staffAuthList.get(0);
            staffAuthList.remove(0);
            return result;
        }

        return null;
    }



    /**
     * 获取用户列表
     * */
    public void getUserList(){
        StaffListRequest listRequest = new StaffListRequest();
        listRequest.setDeviceId(getView().getDeviceId());

        BthomeApi.getStaffService()
                .staffList(listRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<StaffResult>>() {
                    @Override
                    protected void onResponse(List<StaffResult> list) {
                        getView().getUserListSuccess(list);//用户列表返回
                        // Loading is hidden on both success and failure, so the spinner never
                        // outlives the request.
                        getView().hideLayoutLoading();//关闭加载loading
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().hideLayoutLoading();//关闭加载loading
                    }
                });


    }

    /**
     * 删除用户授权
     */
    public void deleteLockUserAuth(){
        // The loading tip is shown once before the lookup; later steps replace its text rather
        // than opening a new one.
        getView().showTipsLoading(getString(R.string.tips_deleting));

        StaffInfoRequest infoRequest = new StaffInfoRequest();
        infoRequest.setDeviceId(getView().getDeviceId());
        infoRequest.setUserId(getView().getUserId());
        BthomeApi.getStaffService().getStaffAuth(infoRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<StaffAuthResult>>() {
                    @Override
                    protected void onResponse(List<StaffAuthResult> list) {
                        // A user with no auths skips the lock and cloud steps and goes straight to
                        // deleting the user record; staffAuthList is not replaced in that case.
                        if (list.size() == 0){
                            staffDelete();
                            return;
                        }
                        // The response list becomes the queue that nextDeleteAuth drains, so later
                        // removals change this same list object.
                        staffAuthList = list;
                        deleteNextAuth();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }

    /**
     * 删除下一个授权
     */
    private void deleteNextAuth(){
        // The second argument is true when the lock with this MAC is not currently connected over
        // BLE.
        getView().showTipsLoading(R.string.tips_deleting_user_auth,!Lock.isConnect(getView().getDeviceMac()));

        StaffAuthResult authResult = nextDeleteAuth();
        // A null result means every queued auth has been removed from both the lock and the cloud,
        // so the user record can go now.
        if (authResult == null){
            //员工删除
            staffDelete();
            return;
        }

        DeleteAuth deleteAuth=  new DeleteAuth();
        // The lock identifies the auth by ownerId, while the cloud step uses authId. ownerId must
        // be a decimal integer string, otherwise Integer.parseInt throws NumberFormatException.
        deleteAuth.setAuthId(Integer.parseInt(authResult.getOwnerId()));
        deleteAuth.setAuthType(AuthTypeEnum.getAuthType(authResult.getAuthType()));
        deleteAuth.setAuthMode(AuthModeEnum.getAuthMode(authResult.getAuthMode()));
        Lock.dispatch(getView(), getView().getDeviceMac())
                .deleteAuth(deleteAuth)
                .setCallback(new BleLockResultCallback<BleResult>(){
                    @Override
                    public void success(BleResult result) {
                        // The BLE result can arrive after the fragment has gone, so the callback
                        // returns without touching the view.
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsLoading(R.string.tips_deleting_user_auth);
                        // The cloud record is deleted only after the lock reports success, so a
                        // lock failure leaves it in place.
                        deleteIotAuth(authResult);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(msg,null);
                    }
                });
    }

    /**
     * 删除云端授权
     */
    private void deleteIotAuth(StaffAuthResult authResult){
        // Maps the auth type to the path segment of the cloud delete call: Password gives
        // "password", Card gives "card", and every other type gives "finger".
        AuthTypeEnum typeEnum = AuthTypeEnum.getAuthType(authResult.getAuthType());
        String authType;
        if (typeEnum == AuthTypeEnum.Password) {
            authType = "password";
        } else if (typeEnum == AuthTypeEnum.Card) {
            authType = "card";
        } else {
            authType = "finger";
        }

        AuthDeleteRequest authDeleteRequest = new AuthDeleteRequest();
        authDeleteRequest.setDeviceId(getView().getDeviceId());
        authDeleteRequest.setAuthId(authResult.getAuthId());


        BthomeApi.getLockAuthService().authDelete(authType, authDeleteRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // Success loops back for the next queued auth, so lock and cloud deletes
                        // run strictly one auth at a time.
                        deleteNextAuth();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }

    /**
     * 删除员工
     */
    private void staffDelete(){
        // Reached either after the queue is empty or when the user had no auths.
        StaffDeleteRequest deleteRequest = new StaffDeleteRequest();
        deleteRequest.setDeviceId(getView().getDeviceId());
        deleteRequest.setUserId(getView().getUserId());

        BthomeApi.getStaffService()
                .staffDelete(deleteRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    // Overriding onComplete with an empty body, without calling super, keeps
                    // ApiSubscriber's own completion handling from running for this request.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onResponse(Void data) {
                        // The view's deleteUserSuccess runs only after the success tip is
                        // dismissed.
                        getView().showTipsSuccess(getString(R.string.tips_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().deleteUserSuccess();//删除用户成功
                            }
                        });

                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(),null);
                    }
                });
    }
}
