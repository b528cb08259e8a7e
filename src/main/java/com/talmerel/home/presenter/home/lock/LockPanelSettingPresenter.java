/*
 * Changes lock panel settings, first on the lock over Bluetooth and then on the server. Each
 * setter sends one setting through Lock.dispatch using the view's MAC. On success it shows a
 * success tip and uploads only that field in a SetLockCombinationRequest. On Bluetooth failure it
 * shows the error and reloads the panel info from the server. The upload reloads the panel info
 * whether it succeeds or fails, so in every path the screen ends up showing the server's stored
 * combination.
 */
package com.talmerel.home.presenter.home.lock;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.DeviceFunValueResult;
import com.talmerel.blelock.lock.entity.result.GetLockCombinationResult;
import com.talmerel.blelock.lock.enums.DeviceFunValueOperationEnum;
import com.talmerel.blelock.lock.enums.DeviceFunValueTypeEnum;
import com.talmerel.blelock.lock.enums.LockCombinationSettingEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.LockPanelSettingFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.GetLockCombinationRequest;
import com.talmerel.home.net.entity.request.SetLockCombinationRequest;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

public class LockPanelSettingPresenter extends GPresenter<LockPanelSettingFragment> {


    public void setOpenCloseLock(Integer type) {
        // The second argument is true when the lock with this MAC is not connected yet, so the
        // loading tip can reflect that a connection is needed first.
        getView().showTipsLoading(R.string.tips_setting_open_close_lock, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockCombinationSetting(LockCombinationSettingEnum.OPEN_CLOSE, type)
                .setCallback(new BleLockResultCallback<GetLockCombinationResult>() {
                    @Override
                    public void success(GetLockCombinationResult getLockCombinationResult) {
                        // The Bluetooth callback is not tied to getRxLife, so it can arrive after
                        // the view has been detached. The null check stops it from touching a
                        // missing view.
                        if (getView() == null) return;
                        getView().showTipsSuccess(R.string.tips_set_success, null);

                        // Only the device id and the changed field are set, and every other
                        // combination field stays unset in the upload.
                        SetLockCombinationRequest request = new SetLockCombinationRequest();
                        request.setDeviceId(getView().getDeviceId());
                        request.setOpenCloseDoor(type);
                        uploadLockCombinationConfig(request);
                    }

                    @Override
                    public void failure(int i, String s) {
                        if (getView() == null) return;
                        getView().showTipsFail(s, null);
                        // Reloading from the server puts the control back to the stored value, so
                        // it does not keep showing the value the lock refused.
                        getPanelInfo(getView().getDeviceId());
                    }
                });
    }

    /**
     * Same flow as setOpenCloseLock, but for the ANTI_LOCK setting, and the upload fills
     * electronicInterlocking.
     */
    public void setAntiLock(Integer type) {
        getView().showTipsLoading(R.string.tips_setting_electronic_interlocking, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockCombinationSetting(LockCombinationSettingEnum.ANTI_LOCK, type)
                .setCallback(new BleLockResultCallback<GetLockCombinationResult>() {
                    @Override
                    public void success(GetLockCombinationResult getLockCombinationResult) {
                        if (getView() == null) return;
                        getView().showTipsSuccess(R.string.tips_set_success, null);

                        SetLockCombinationRequest request = new SetLockCombinationRequest();
                        request.setDeviceId(getView().getDeviceId());
                        request.setElectronicInterlocking(type);
                        uploadLockCombinationConfig(request);
                    }

                    @Override
                    public void failure(int i, String s) {
                        if (getView() == null) return;
                        getView().showTipsFail(s, null);
                        getPanelInfo(getView().getDeviceId());
                    }
                });
    }


    /**
     * Same flow as setOpenCloseLock, but for CHILD_LOCK, and the upload fills childLock.
     */
    public void setChildLock(Integer type) {
        getView().showTipsLoading(R.string.tips_setting_child_lock, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockCombinationSetting(LockCombinationSettingEnum.CHILD_LOCK, type)
                .setCallback(new BleLockResultCallback<GetLockCombinationResult>() {
                    @Override
                    public void success(GetLockCombinationResult getLockCombinationResult) {
                        if (getView() == null) return;
                        getView().showTipsSuccess(R.string.tips_set_success, null);

                        SetLockCombinationRequest request = new SetLockCombinationRequest();
                        request.setDeviceId(getView().getDeviceId());
                        request.setChildLock(type);
                        uploadLockCombinationConfig(request);
                    }

                    @Override
                    public void failure(int i, String s) {
                        if (getView() == null) return;
                        getView().showTipsFail(s, null);
                        getPanelInfo(getView().getDeviceId());
                    }
                });
    }


    /**
     * Uses deviceFunValue with SET for TOUCH_LONG_CLICK_TIME instead of the combination setting,
     * but its success and failure handling is the same as the other setters.
     */
    public void setTouchTime(Integer time) {
        getView().showTipsLoading(R.string.tips_setting_touch_long_click_time, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .deviceFunValue(DeviceFunValueOperationEnum.SET, DeviceFunValueTypeEnum.TOUCH_LONG_CLICK_TIME, time)
                .setCallback(new BleLockResultCallback<DeviceFunValueResult>() {
                    @Override
                    public void success(DeviceFunValueResult deviceFunValueResult) {
                        if (getView() == null) return;
                        getView().showTipsSuccess(R.string.tips_set_success, null);

                        SetLockCombinationRequest request = new SetLockCombinationRequest();
                        request.setDeviceId(getView().getDeviceId());
                        // The lock receives the Integer, while the server field takes text: a time
                        // of 3 is uploaded as "3".
                        request.setLongTapTime(String.valueOf(time));
                        uploadLockCombinationConfig(request);
                    }

                    @Override
                    public void failure(int i, String s) {
                        if (getView() == null) return;
                        getView().showTipsFail(s, null);
                        getPanelInfo(getView().getDeviceId());
                    }
                });
    }

    /**
     * Runs only after the lock has accepted the change, so the server is updated only with values
     * the device took.
     */
    private void uploadLockCombinationConfig(SetLockCombinationRequest request) {
        BthomeApi.getLockServiceV2()
                .setLockCombination(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        LogUtils.d("upload combination info");
                        // Refreshing after the upload lets the screen show what the server now
                        // holds, not just the value that was sent.
                        getPanelInfo(getView().getDeviceId());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                        // A failed upload still triggers a refresh. The lock may already have the
                        // new value while the server does not, and the screen then shows the
                        // server's value.
                        getPanelInfo(getView().getDeviceId());
                    }
                });
    }

    /**
     * The server reply uses the same GetLockCombinationResult type as the Bluetooth reply, and
     * setConfigInfo fills every panel control from it.
     */
    public void getPanelInfo(Long deviceId) {
        GetLockCombinationRequest request = new GetLockCombinationRequest();
        request.setDeviceId(deviceId);
        BthomeApi.getLockServiceV2()
                .getLockCombination(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<GetLockCombinationResult>() {
                    @Override
                    protected void onResponse(GetLockCombinationResult data) {
                        getView().setConfigInfo(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
