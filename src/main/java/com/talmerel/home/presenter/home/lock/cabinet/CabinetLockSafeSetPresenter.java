/*
 * Supports the cabinet lock safety settings screen: getLockInfo loads lock details into
 * CabinetLockSafeSetFragment, getConnectStatus reports whether the phone holds a usable Bluetooth
 * link, and cabinetLockConfig sends new settings. On a successful save the presenter reaches into
 * the view's binder to show the LED time row only when the LED switch is on, then shows a success
 * tip.
 */
package com.talmerel.home.presenter.home.lock.cabinet;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.cabinet.CabinetLockSafeSetFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.CabinetLockConfigRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.bl.blelibrary.BLEService;
import com.bl.blelibrary.utils.BLEUtils;
import com.bl.blelibrary.utils.GlobalParameterUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

public class CabinetLockSafeSetPresenter extends GPresenter<CabinetLockSafeSetFragment> {

    /**
     * 获取锁信息
     *
     * @param deviceId 设备id
     */
    public void getLockInfo(Long deviceId) {
        LockInfoRequest lockInfoRequest = new LockInfoRequest();
        lockInfoRequest.setDeviceId(deviceId);
        lockInfoRequest.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2()
                .lockInfo(lockInfoRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult response) {
                        getView().getTransferView().hide();
                        getView().setLockInfo(response);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // A failure also hides the transfer view and reports the message with a
                        // toast, so no error state is left on the page.
                        getView().getTransferView().hide();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 获取连接状态（判断是否在蓝牙范围内）
     *
     * @return 是否连接
     */
    public boolean getConnectStatus() {
        boolean isConnected;
        // When the global type is 0, a connected link is not enough: BLEUtils must also report
        // that a token was obtained. For any other type a STATE_CONNECTED status alone counts as
        // connected.
        if (GlobalParameterUtils.getInstance().getType() == 0) {
            isConnected = BLEUtils.getConnectStatus() == BLEService.STATE_CONNECTED && BLEUtils.isGetToken();
        } else {
            // 根据连接状态来获取
            isConnected = BLEUtils.getConnectStatus() == BLEService.STATE_CONNECTED;
        }
        return isConnected;
    }

    /**
     * 机箱门锁配置信息下发
     */
    public void cabinetLockConfig(CabinetLockConfigRequest configRequest) {
        BthomeApi.getCabinetLockService()
                .config(configRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void response) {
                        // The LED time row becomes VISIBLE when sbLedStatus is checked and GONE
                        // otherwise, read at the moment the save succeeds; a failed save leaves
                        // the row unchanged.
                        getView().getBinder().layoutLedControl.islLedTime.setVisibility(getView().getBinder().layoutLedControl.sbLedStatus.isChecked() ? View.VISIBLE : View.GONE);
                        getView().showTipsSuccess(R.string.tips_set_success, null);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // A failed config save is logged and reported to the user with a toast.
                        LogUtils.d(e.getMessage());
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
