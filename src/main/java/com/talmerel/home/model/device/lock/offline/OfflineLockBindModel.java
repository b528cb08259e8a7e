/*
 * Binds an offline lock, read from activation QR data, to the account, then sets its name, then
 * optionally assigns it to a room. offlineLockBind stores the form input in fields. lockBind,
 * lockUpdate and configBelong then run as a chain, each starting only after the previous request
 * succeeds. deviceId is kept after a successful bind, so calling offlineLockBind again after a
 * later step failed skips the bind and resumes at renaming. getUserInfo is a separate fetch whose
 * result goes to the view.
 */
package com.talmerel.home.model.device.lock.offline;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.offline.OfflineLockBindFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.DeviceConfigBelongRequest;
import com.talmerel.home.net.entity.request.LockBindRequest;
import com.talmerel.home.net.entity.request.LockUpdateRequest;
import com.talmerel.home.net.entity.response.GetActiveCodeResult;
import com.talmerel.home.net.entity.response.LockBindResult;
import com.talmerel.home.net.entity.response.Room;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 离线锁绑定
 */
public class OfflineLockBindModel extends BaseViewModel<OfflineLockBindFragment> {

    /**激活二维码数据*/
    private GetActiveCodeResult lockInfo;
    /**归属*/
    private Room room;
    /**设备名称*/
    private String deviceName;
    /**联系人姓名*/
    private String contactName;
    /**联系人手机号*/
    private String contactMobile;
    /**联系人邮箱*/
    private String contactEmail;
    /**联系人地址*/
    private String contactAddress;
    /**设备id*/
    private Long deviceId;


    /**
     * This is the entry point because the later steps read these fields. Each call overwrites
     * them, so a retry sends any edited name, room or contact details.
     */
    public void offlineLockBind(GetActiveCodeResult lockInfo, Room room,String deviceName, String contactName, String contactMobile, String contactEmail,String contactAddress){
        this.lockInfo = lockInfo;
        this.room = room;
        this.deviceName = deviceName;
        this.contactName = contactName;
        this.contactMobile = contactMobile;
        this.contactEmail = contactEmail;
        this.contactAddress = contactAddress;

        lockBind();
    }

    /**
     * 绑定离线锁
     */
    private void lockBind(){
        // A non-null deviceId means an earlier bind already succeeded. Loading is shown here
        // because there is no bind request whose onRequest would show it.
        if (deviceId != null) {
            getView().showTipsLoading(getString(R.string.tips_binding));
            lockUpdate();
            return;
        }

        LockBindRequest lockBindRequest = new LockBindRequest();
        lockBindRequest.setMac(lockInfo.getMac());
        lockBindRequest.setProductCode(lockInfo.getProductCode());
        lockBindRequest.setProductModel(lockInfo.getProductModel());
        lockBindRequest.setActiveCode(lockInfo.getActiveCode());
        // The lock is declared as supporting offline passwords only; every other capability flag
        // is 0 and the battery is sent as a fixed 100.
        lockBindRequest.setHasOfflinePwd(1);
        lockBindRequest.setHasPwd(0);
        lockBindRequest.setHasCard(0);
        lockBindRequest.setHasFinger(0);
        lockBindRequest.setHasVoice(0);
        lockBindRequest.setHasFace(0);
        lockBindRequest.setHasSpyhole(0);
        lockBindRequest.setHasNb(0);
        lockBindRequest.setHasClock(0);
        lockBindRequest.setBattery(100);
        // The activation code is sent both as the active code and as the auth key.
        lockBindRequest.setAuthKey(lockInfo.getActiveCode());
        lockBindRequest.setLockQrcode(lockInfo.getCodeData());
        lockBindRequest.setContactName(contactName);
        lockBindRequest.setContactMobile(contactMobile);
        lockBindRequest.setContactEmail(contactEmail);
        lockBindRequest.setContactAddress(contactAddress);

        BthomeApi.getLockService().lockBind(lockBindRequest)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<LockBindResult>() {
                    @Override
                    protected void onRequest() {
                        // onRequest shows the binding tip when the bind request starts.
                        getView().showTipsLoading(R.string.tips_binding);
                    }

                    @Override
                    protected void onResponse(LockBindResult data) {
                        // The returned id is kept for the rename and room steps and for any retry
                        // of offlineLockBind.
                        deviceId = data.getDeviceId();
                        lockUpdate();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(),null);


                    }
                });
    }

    /**
     * 更新锁名称
     */
    private void lockUpdate() {
        LockUpdateRequest lockUpdateRequest = new LockUpdateRequest();
        lockUpdateRequest.setDeviceId(deviceId);
        lockUpdateRequest.setLockName(deviceName);
        BthomeApi.getLockService().lockUpdate(lockUpdateRequest)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        configBelong();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }


    /**
     * 设备归属
     */
    private void configBelong(){
        // room must not be null. A room whose id is null skips the belong request and finishes the
        // flow with the success tip.
        if (room.getId() == null){
            getView().showTipsSuccess(getString(R.string.tips_bind_success), new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Navigation back to the main screen waits until the success tip is dismissed.
                    getView().uiBackToMain();//返回首页
                }
            });
            return;
        }

        DeviceConfigBelongRequest configBelongRequest = new DeviceConfigBelongRequest();
        configBelongRequest.setDeviceId(deviceId);
        configBelongRequest.setRoomId(room.getId());
        BthomeApi.getDeviceService().configBelong(configBelongRequest)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void t) {
                        getView().showTipsSuccess(getString(R.string.tips_bind_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().uiBackToMain();//返回首页
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }


    //获取用户信息
    public void getUserInfo() {
        // Not part of the bind chain; the result goes straight to the view and a failure only
        // shows a toast.
        BthomeApi.getUserService().getUserInfo()
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<UserInfoResult>() {
                    @Override
                    protected void onResponse(UserInfoResult data) {
                        getView().showUserInfo(data);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
