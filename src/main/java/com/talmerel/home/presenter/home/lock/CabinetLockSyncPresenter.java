/*
 * Backs the cabinet-lock sync screen: it reports whether the Bluetooth link is usable and pushes
 * data read from the lock, namely open logs, battery level and card authorizations, to the
 * backend. Each upload builds its request, goes through getCompose and getRxLife, and reports
 * success to CabinetLockSyncFragment with the same sync-success tip.
 */
package com.talmerel.home.presenter.home.lock;

import android.text.TextUtils;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.CabinetLockSyncFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.BatteryUploadRequest;
import com.talmerel.home.net.entity.request.LockAuthSyncRequest;
import com.talmerel.home.net.entity.request.LockBleOpenLogUploadRequest;
import com.bl.blelibrary.BLEService;
import com.bl.blelibrary.utils.BLEUtils;
import com.bl.blelibrary.utils.GlobalParameterUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class CabinetLockSyncPresenter extends GPresenter<CabinetLockSyncFragment> {

    /**
     * Same rule as in the settings presenter: STATE_CONNECTED is required, and under global type 0
     * an obtained token is required as well.
     */
    public boolean getConnectStatus() {
        boolean isConnected;
        if (GlobalParameterUtils.getInstance().getType() == 0) {
            isConnected = (BLEUtils.getConnectStatus() == BLEService.STATE_CONNECTED) && BLEUtils.isGetToken();
        } else {
            isConnected = BLEUtils.getConnectStatus() == BLEService.STATE_CONNECTED;
        }

        return isConnected;
    }

    /**
     * Sends the caller's request as given. Failure only shows a toast with getMsg, so no fail tip
     * appears on this path.
     */
    public void lockBleOpenLogUpload(LockBleOpenLogUploadRequest request) {
        BthomeApi.getLockService().lockBleOpenLogUpload(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void response) {
                        getView().showTipsSuccess(R.string.tips_sync_success, null);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMsg());
                    }
                });

    }

    /**
     * Goes to the v2 lock service. As with log upload, failure is shown as a toast rather than a
     * tip.
     */
    public void lockBatteryUpload(Long deviceId, Integer battery) {
        BatteryUploadRequest request = new BatteryUploadRequest();
        request.setBattery(battery);
        request.setDeviceId(deviceId);

        BthomeApi.getLockServiceV2().uploadBatteryInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void response) {
                        getView().showTipsSuccess(R.string.tips_sync_success, null);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMsg());
                    }
                });

    }

    /**
     * Syncs card authorizations in user mode for owner ids already joined into one string.
     * isDeleteAll is always sent as 0, and failures show a fail tip with the exception message.
     */
    public void cabinetLockAuthSync(Long deviceId, String ownerIdArray) {
        LockAuthSyncRequest request = new LockAuthSyncRequest();
        request.setOwnerIdArray(ownerIdArray);
        request.setAuthMode(AuthModeEnum.USER.getType());
        request.setAuthType(AuthTypeEnum.Card.getTypeId());
        request.setDeviceId(deviceId);
        request.setIsDeleteAll(0);

        BthomeApi.getLockOtherService()
                .lockAuthSync(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void response) {
                        getView().showTipsSuccess(getString(R.string.tips_sync_success), null);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Joins the list with commas before building the same request; for example, ["12","34"]
     * becomes "12,34" and an empty list becomes an empty string. Handling is identical to the
     * string overload.
     */
    public void cabinetLockAuthSync(Long deviceId, List<String> ownerIdArray) {
        LockAuthSyncRequest request = new LockAuthSyncRequest();
        request.setOwnerIdArray(TextUtils.join(",", ownerIdArray));
        request.setAuthMode(AuthModeEnum.USER.getType());
        request.setAuthType(AuthTypeEnum.Card.getTypeId());
        request.setDeviceId(deviceId);
        request.setIsDeleteAll(0);

        BthomeApi.getLockOtherService()
                .lockAuthSync(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void response) {
                        getView().showTipsSuccess(getString(R.string.tips_sync_success), null);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

}
