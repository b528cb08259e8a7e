/*
 * Binds an offline lock to the account as a chain of up to three server calls. lockBind registers
 * the lock and returns a device id, lockUpdate then sets the lock's name, and configBelong assigns
 * it to a room when one was chosen. offlineLockBind stores the form values in fields so that each
 * asynchronous step can read them. deviceId is kept after a failed run, so a retry skips the bind
 * call and resumes at the rename. getUserInfo is a separate call that passes the user's profile to
 * the view.
 */
package com.talmerel.home.presenter.device.lock.offline;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.fragment.device.lock.offline.OfflineLockBindFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.DeviceConfigBelongRequest;
import com.talmerel.home.net.entity.request.LockBindRequest;
import com.talmerel.home.net.entity.request.LockUpdateRequest;
import com.talmerel.home.net.entity.response.GetActiveCodeResult;
import com.talmerel.home.net.entity.response.LockBindResult;
import com.talmerel.home.net.entity.response.Room;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

public class OfflineLockBindModel extends GPresenter<OfflineLockBindFragment> {
    /**
     * These fields hold the values from the last offlineLockBind call, and every later step reads
     * them, so they must be set before lockBind runs.
     */
    private GetActiveCodeResult lockInfo;
    private Room room;
    private String deviceName;
    private String contactName;
    private String contactMobile;
    private String contactEmail;
    private String contactAddress;
    /**
     * Null until the bind call succeeds. Once set it is never cleared, so any later
     * offlineLockBind goes straight to lockUpdate with this id.
     */
    private Long deviceId;

    public OfflineLockBindModel() {
    }


    public void offlineLockBind(final GetActiveCodeResult lockInfo, final Room room,
                                final String deviceName, final String contactName,
                                final String contactMobile, final String contactEmail,
                                final String contactAddress
    ) {

        this.lockInfo = lockInfo;
        this.room = room;
        this.deviceName = deviceName;
        this.contactName = contactName;
        this.contactMobile = contactMobile;
        this.contactEmail = contactEmail;
        this.contactAddress = contactAddress;
        // The values are stored first because the callbacks run later and read the fields, not the
        // method's parameters.
        this.lockBind();
    }

    private void lockBind() {
        // A non-null id means an earlier bind already succeeded, for example when the rename then
        // failed. The loading tip is shown here because lockUpdate shows none of its own.
        if (deviceId != null) {
            getView().showTipsLoading(getString(R.string.tips_binding));
            lockUpdate();
        } else {
            final LockBindRequest request = new LockBindRequest();
            request.setMac(lockInfo.getMac());
            request.setProductCode(lockInfo.getProductCode());
            request.setProductModel(lockInfo.getProductModel());
            request.setActiveCode(lockInfo.getActiveCode());
            // The capability flags are fixed. Only the offline-password flag is 1, every other
            // feature is sent as 0, and battery is always reported as 100.
            request.setHasOfflinePwd(1);
            request.setHasPwd(0);
            request.setHasCard(0);
            request.setHasFinger(0);
            request.setHasVoice(0);
            request.setHasFace(0);
            request.setHasSpyhole(0);
            request.setHasNb(0);
            request.setHasClock(0);
            request.setBattery(100);
            // The active code is sent twice, as activeCode and again as authKey.
            request.setAuthKey(lockInfo.getActiveCode());
            request.setLockQrcode(lockInfo.getCodeData());
            request.setContactName(contactName);
            request.setContactMobile(contactMobile);
            request.setContactEmail(contactEmail);
            request.setContactAddress(contactAddress);
            BthomeApi.getLockService().lockBind(request)
                    .compose(getCompose())
                    .to(getRxLife())
                    .subscribe(new ApiSubscriber<LockBindResult>() {
                        @Override
                        protected void onRequest() {
                            // lockUpdate and configBelong show no loading tip of their own, so on
                            // a first bind this is the only one for the whole chain.
                            getView().showTipsLoading(R.string.tips_binding);
                        }

                        @Override
                        protected void onResponse(LockBindResult data) {
                            // The id is saved before lockUpdate, so a rename or room failure can
                            // be retried without binding the lock again.
                            deviceId = data.getDeviceId();
                            lockUpdate();
                        }

                        @Override
                        protected void onFail(BtbutlerNetException exception) {
                            // A failed bind leaves deviceId null, so the next attempt sends the
                            // bind request again.
                            getView().showTipsFail(exception.getMessage(), null);
                        }
                    });
        }
    }

    private void lockUpdate() {
        LockUpdateRequest request = new LockUpdateRequest();
        // deviceId is non-null here, because both callers reach this method only after a bind has
        // stored it.
        request.setDeviceId(deviceId);
        request.setLockName(deviceName);
        BthomeApi.getLockService().lockUpdate(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // The room step runs only after the rename succeeds. A rename failure
                        // stops the chain and keeps deviceId.
                        configBelong();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });
    }

    private void configBelong() {
        // A room with no id means no room was chosen, so binding ends in success without a
        // configBelong call. The room object itself must not be null.
        if (room.getId() == null) {
            getView().showTipsSuccess(getString(R.string.tips_bind_success), new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    getView().uiBackToMain();
                }
            });
            return;
        }


        DeviceConfigBelongRequest request = new DeviceConfigBelongRequest();
        request.setDeviceId(deviceId);
        request.setRoomId(room.getId());
        // Assigns the already bound and renamed lock to the chosen room.
        BthomeApi.getDeviceService().configBelong(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(getString(R.string.tips_bind_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                getView().uiBackToMain();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        // When this fails, the lock stays bound and named but has no room, and
                        // deviceId remains set for a retry.
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });


    }


    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // This call is independent of the bind chain and reads or writes none of the fields.
        BthomeApi.getUserService().getUserInfo()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<UserInfoResult>() {
                    @Override
                    protected void onResponse(UserInfoResult data) {
                        getView().showUserInfo(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        ToastUtils.showShort(exception.getMessage());
                    }
                });
    }

}
