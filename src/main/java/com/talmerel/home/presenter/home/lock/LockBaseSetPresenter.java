/*
 * Presenter for a lock's basic settings screen: most click handlers write one setting to the lock
 * over Bluetooth through Lock.dispatch with the view's MAC, and only once the lock accepts it send
 * the same setting to the server, whose reply (success or failure) triggers a fresh lock-info
 * fetch that the view renders. When a Bluetooth write fails, the handler shows the lock's tip text
 * and refetches lock info, so the screen is redrawn from the server's record. The settings and
 * reset callbacks return early when getView() is null, because the lock can answer after the
 * screen is gone. The OTA path asks the server about an upgrade; when the server asks for board
 * versions, it reads them module by module (the last one from the second board through its own
 * MAC), uploads them, checks again and then opens the OTA list screen. A reset clears the lock
 * over Bluetooth first and the server record second.
 */
package com.talmerel.home.presenter.home.lock;

import android.os.Bundle;
import android.text.TextUtils;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.LockCoreImpl;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.entity.result.DeviceFunValueResult;
import com.talmerel.blelock.lock.entity.result.GetModuleVersionResult;
import com.talmerel.blelock.lock.entity.result.LockSet2Result;
import com.talmerel.blelock.lock.entity.result.LockSetResult;
import com.talmerel.blelock.lock.enums.DeviceFunValueOperationEnum;
import com.talmerel.blelock.lock.enums.DeviceFunValueTypeEnum;
import com.talmerel.blelock.lock.enums.DeviceModuleTypeEnum;
import com.talmerel.blelock.lock.enums.LockSetting2Enum;
import com.talmerel.blelock.lock.enums.LockSettingEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.LockBaseSetFragment;
import com.talmerel.home.fragment.home.lock.ota.DeviceOTAListFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.DeviceOTACheckUpgradeRequest;
import com.talmerel.home.net.entity.request.DeviceOTAUploadRequest;
import com.talmerel.home.net.entity.request.LockConfigFunctionRequest;
import com.talmerel.home.net.entity.request.LockConfigRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.request.LockResetRequest;
import com.talmerel.home.net.entity.request.ModuleVersion;
import com.talmerel.home.net.entity.response.DeviceOTACheckUpgradeResponse;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.reactivestreams.Publisher;

/**
 * Bound to LockBaseSetFragment through GPresenter; getView() supplies the device id, the primary
 * MAC and the second MAC, and they are read from it again at each step instead of being kept in
 * fields. Each network call here goes through the base class's getCompose() and getRxLife() before
 * it subscribes.
 */
public class LockBaseSetPresenter extends GPresenter<LockBaseSetFragment> {


    // 获取门锁配置
    public void getLockInfo(Long deviceId) {
        // This is also the resync step the other handlers use after a failed Bluetooth write or
        // after any config upload, so the view is rebuilt from the server's record instead of from
        // what the user picked. Both the response and the failure path hide the view's transfer
        // view before doing anything else.
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2()
                .lockInfo(request)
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
                        getView().getTransferView().hide();
                        // A failed fetch only shows a toast; setLockInfo is not called, so the
                        // view keeps whatever it showed before.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    // 通知服务器
    private void uploadLockConfig(LockConfigRequest request) {
        // Callers fill in the device id plus only the one field they just changed. Whether the
        // upload succeeds or fails, lock info is fetched again, so every setting change ends with
        // the view redrawn from the server.
        BthomeApi.getLockService()
                .lockConfig(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void response) {
                        getLockInfo(getView().getDeviceId());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // The Bluetooth write has already been applied to the lock at this point,
                        // so the toast reports the server error while the refetch shows what the
                        // server still holds.
                        ToastUtils.showShort(e.getMessage());
                        getLockInfo(getView().getDeviceId());
                    }
                });
    }


    // 静音点击
    public void setMuteClick(boolean b) {
        // b maps to voice status 1 when true and 0 when false, e.g. true → 1. The loading tip's
        // second argument is true only when Lock.isConnect reports that the lock is not connected
        // yet.
        getView().showTipsLoading(R.string.tips_setting, !Lock.isConnect(getView().getMac()));
        // The command is bound to this view and the view's MAC; the callback below receives the
        // lock's answer, possibly after the screen has closed.
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockSetting(LockSettingEnum.VOICE_STATUS, b ? 1 : 0)
                .setCallback(new BleLockResultCallback<LockSetResult>() {

                    @Override
                    public void success(LockSetResult result) {

                        // With no view there is nothing to update and no device id to read, so the
                        // server upload is skipped as well.
                        if (getView() == null) {
                            return;
                        }
                        LockConfigRequest request = new LockConfigRequest();
                        request.setDeviceId(getView().getDeviceId());
                        // Uses the same 1/0 mapping that was sent to the lock, so lock and server
                        // get the same number.
                        request.setVoiceStatus(b ? 1 : 0);
                        uploadLockConfig(request);
                        // The success tip goes up right away without waiting for the upload; the
                        // refresh from uploadLockConfig lands later.
                        getView().showTipsSuccess(getString(R.string.tips_set_success), null);

                    }

                    @Override
                    public void failure(int code, String tips) {
                        if (getView() == null) {
                            return;
                        }
                        // The lock's own tip text is shown, and the refetch redraws the switch
                        // from the server's record rather than leaving it at the state the user
                        // tapped.
                        getView().showTipsFail(tips, null);
                        getLockInfo(getView().getDeviceId());
                    }
                });

    }

    /**
     * Goes through the second settings command (setOrGetLockSetting2 with LockSetting2Enum)
     * instead of setOrGetLockSetting. The value uploaded is the one requested, not one read back
     * from the result.
     */
    public void setInfraredPower(int value) {
        getView().showTipsLoading(R.string.tips_setting, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockSetting2(LockSetting2Enum.INFRARED_POWER, value)
                .setCallback(new BleLockResultCallback<LockSet2Result>() {
                    @Override
                    public void success(LockSet2Result result) {

                        if (getView() == null) {
                            return;
                        }
                        LockConfigRequest request = new LockConfigRequest();
                        request.setDeviceId(getView().getDeviceId());
                        // The result object is not read; the requested value is stored on the
                        // server as it was sent.
                        request.setInfraredPower(value);
                        uploadLockConfig(request);
                        // This success tip comes after the upload call, but the upload is
                        // asynchronous, so the order on screen is the same as in setMuteClick.
                        getView().showTipsSuccess(R.string.tips_set_success, null);
                    }

                    @Override
                    public void failure(int code, String tips) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(tips, null);
                        getLockInfo(getView().getDeviceId());
                    }
                });
    }

    // 音量点击
    public void setVolumeClick(Integer value) {
        // On success this writes and uploads the volume, then calls setMuteClick(false), which
        // sends a second Bluetooth write of voice status 0 with its own loading tip, upload and
        // success tip. Example: value 5 → VOLUME 5 written, volume 5 uploaded, then VOICE_STATUS 0
        // written and 0 uploaded.
        getView().showTipsLoading(R.string.tips_setting_lock_volume, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockSetting(LockSettingEnum.VOLUME, value)
                .setCallback(new BleLockResultCallback<LockSetResult>() {

                    @Override
                    public void success(LockSetResult result) {

                        if (getView() == null) {
                            return;
                        }
                        LockConfigRequest request = new LockConfigRequest();
                        request.setDeviceId(getView().getDeviceId());
                        request.setVolume(value);
                        uploadLockConfig(request);
                        // No success tip is shown for the volume itself; the one from the
                        // setMuteClick chain covers both writes. If that second write fails, its
                        // failure path shows the tip and refetches lock info, while the volume has
                        // already been uploaded.
                        setMuteClick(false);

                    }

                    @Override
                    public void failure(int code, String tips) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(tips, null);
                        // A failed volume write stops here, so the voice-status write is never
                        // attempted.
                        getLockInfo(getView().getDeviceId());
                    }
                });
    }


    // 语言点击
    public void setLanguageClick(Integer langValue) {
        // Takes two Bluetooth round trips: a GET read (value 0) for the lock's default language
        // type, then the LANG_TYPE write. The write is started from inside the read's success
        // callback because its value depends on the read.
        getView().showTipsLoading(R.string.tips_setting_language, !Lock.isConnect(getView().getMac()));
        // 查询一下当前的默认语言；
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockSetting(LockSettingEnum.GET, 0)
                .setCallback(new BleLockResultCallback<LockSetResult>() {
                    @Override
                    public void success(LockSetResult result) {
                        if (getView() == null) {
                            return;
                        }
                        // When the lock reports default language type 1, the value sent to the
                        // lock is flipped: langValue 1 becomes 0 and any other value becomes 1,
                        // e.g. 0 → 1 and 2 → 1. For any other default type, langValue goes through
                        // unchanged.
                        int defaultLang = langValue;
                        if (result.getDefaultLangType() == 1) {
                            defaultLang = langValue == 1 ? 0 : 1;
                        }
                        // A second dispatch to the same MAC carries the write; the outer result is
                        // shadowed by this callback's result and neither is read afterward.
                        Lock.dispatch(getView(), getView().getMac())
                                .setOrGetLockSetting(LockSettingEnum.LANG_TYPE, defaultLang)
                                .setCallback(new BleLockResultCallback<LockSetResult>() {
                                    @Override
                                    public void success(LockSetResult result) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        getView().showTipsSuccess(R.string.tips_set_success, null);
                                        LockConfigRequest request = new LockConfigRequest();
                                        request.setDeviceId(getView().getDeviceId());
                                        // The server gets langValue as the user picked it, not the
                                        // flipped number: with default type 1, picking 1 sends 0
                                        // to the lock and stores 1 on the server.
                                        request.setLangType(langValue);
                                        uploadLockConfig(request);
                                    }

                                    @Override
                                    public void failure(int code, String tips) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        getView().showTipsFail(tips, null);
                                        getLockInfo(getView().getDeviceId());

                                    }
                                });
                    }

                    // A failed default-language read ends the change before anything is written to
                    // the lock or the server.
                    @Override
                    public void failure(int code, String tips) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(tips, null);
                        getLockInfo(getView().getDeviceId());
                    }
                });

    }

    // 工作模式点击
    public void setWorkModeClick(Integer workModeValue) {
        // workModeValue is written as PASS_STATUS and, once the lock accepts it, uploaded
        // unchanged as passStatus.
        getView().showTipsLoading(R.string.tips_setting_work_mode, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockSetting(LockSettingEnum.PASS_STATUS, workModeValue)
                .setCallback(new BleLockResultCallback<LockSetResult>() {
                    @Override
                    public void success(LockSetResult result) {
                        if (getView() == null) {
                            return;
                        }
                        // Here the success tip is shown before the upload is started; both run
                        // without waiting on each other.
                        getView().showTipsSuccess(R.string.tips_set_success, null);
                        LockConfigRequest request = new LockConfigRequest();
                        request.setDeviceId(getView().getDeviceId());
                        request.setPassStatus(workModeValue);
                        uploadLockConfig(request);
                    }

                    @Override
                    public void failure(int code, String tips) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(tips, null);
                        // The refetch redraws the work-mode choice from the server, undoing the
                        // user's selection on screen.
                        getLockInfo(getView().getDeviceId());

                    }
                });
    }

    // 点击开门延时
    public void setLockClickDelayClick(Integer lockClickDelayValue) {
        // lockClickDelayValue is written as DELAY_CLOSE_TIME and stored on the server as
        // delayCloseTime with the same number.
        getView().showTipsLoading(R.string.tips_setting_lock_click_delay, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockSetting(LockSettingEnum.DELAY_CLOSE_TIME, lockClickDelayValue)
                .setCallback(new BleLockResultCallback<LockSetResult>() {
                    @Override
                    public void success(LockSetResult result) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsSuccess(R.string.tips_set_success, null);
                        LockConfigRequest request = new LockConfigRequest();
                        request.setDeviceId(getView().getDeviceId());
                        request.setDelayCloseTime(lockClickDelayValue);
                        uploadLockConfig(request);
                    }

                    @Override
                    public void failure(int code, String tips) {
                        if (getView() == null) {
                            return;
                        }
                        // Same failure handling as the other setters: lock tip text, then a server
                        // refetch.
                        getView().showTipsFail(tips, null);
                        getLockInfo(getView().getDeviceId());
                    }
                });

    }

    // 关门点击
    public void setTimingLock(int value) {
        // Unlike the other handlers, the loading tip is shown only when Lock.isInitAndConnect
        // returns false; with a ready connection the write runs with no loading tip, and only the
        // success or fail tip appears.
        if (!Lock.isInitAndConnect(getView().getMac())) {
            getView().showTipsLoading(R.string.tips_face_timing_lock, !Lock.isConnect(getView().getMac()));
        }
        // Uses the device-function-value SET command with TIMING_LOCK instead of a lock-setting
        // enum.
        Lock.dispatch(getView(), getView().getMac())
                .deviceFunValue(DeviceFunValueOperationEnum.SET, DeviceFunValueTypeEnum.TIMING_LOCK, value)
                .setCallback(new BleLockResultCallback<DeviceFunValueResult>() {
                    @Override
                    public void success(DeviceFunValueResult result) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsSuccess(R.string.tips_set_success, null);
                        LockConfigRequest request = new LockConfigRequest();
                        request.setDeviceId(getView().getDeviceId());
                        // The server's lockWaitTime comes from the lock's result, not from value,
                        // so it stores whatever number the lock reports back.
                        request.setLockWaitTime(result.getLockWaitTime());
                        uploadLockConfig(request);
                    }

                    @Override
                    public void failure(int code, String tips) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(tips, null);
                        getLockInfo(getView().getDeviceId());
                    }
                });

    }

    // 开门方向
    public void setOpenDirectionClick(Integer openDirection) {
        // openDirection is what gets sent, but the upload uses result.getOpenDirection(), the
        // direction the lock reports in its reply.
        getView().showTipsLoading(R.string.tips_setting_open_direction, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockSetting(LockSettingEnum.OPEN_DIRECTION, openDirection)
                .setCallback(new BleLockResultCallback<LockSetResult>() {
                    @Override
                    public void success(LockSetResult result) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsSuccess(R.string.tips_set_success, null);
                        LockConfigRequest request = new LockConfigRequest();
                        request.setDeviceId(getView().getDeviceId());
                        // Reading the result keeps the server in step with the lock even if the
                        // lock answers with a different value than the one requested.
                        request.setOpenDirection(result.getOpenDirection());
                        uploadLockConfig(request);
                    }

                    @Override
                    public void failure(int code, String tips) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(tips, null);
                        getLockInfo(getView().getDeviceId());
                    }
                });

    }

    /**
     * Writes the requested torque as TORQUE, then uploads result.getTorque(), the value the lock
     * returns, rather than the torque argument.
     */
    public void setMotorTorqueClick(Integer torque) {
        getView().showTipsLoading(R.string.tips_setting_motor_torque, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockSetting(LockSettingEnum.TORQUE, torque)
                .setCallback(new BleLockResultCallback<LockSetResult>() {
                    @Override
                    public void success(LockSetResult result) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsSuccess(R.string.tips_set_success, null);
                        LockConfigRequest request = new LockConfigRequest();
                        request.setDeviceId(getView().getDeviceId());
                        // As with the open direction, the server gets the lock's reported value.
                        request.setTorque(result.getTorque());
                        uploadLockConfig(request);
                    }

                    @Override
                    public void failure(int code, String tips) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(tips, null);
                        getLockInfo(getView().getDeviceId());
                    }
                });
    }

    /**
     * Loads spyhole details for the device from the spyhole service and hands them to the view.
     * Failures are ignored: no toast and no view call, so the view keeps what it already showed.
     */
    public void getSpyholeDetail(Long deviceId) {
        BthomeApi.getSpyholeService()
                .spyholeDetail(deviceId)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<SpyholeDetailResponse>() {
                    @Override
                    protected void onResponse(SpyholeDetailResponse response) {
                        // Unlike the Bluetooth callbacks, there is no null check on getView()
                        // here.
                        getView().showSpyholeDetail(response);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {

                    }
                });
    }

    /**
     * Writes EXCLUSIVE_CARD_MODE with the requested value, then uploads the mode the lock reports
     * in its result.
     */
    public void setExclusiveCardClick(int value) {
        getView().showTipsLoading(R.string.tips_setting_exclusive_card, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockSetting(LockSettingEnum.EXCLUSIVE_CARD_MODE, value)
                .setCallback(new BleLockResultCallback<LockSetResult>() {
                    @Override
                    public void success(LockSetResult result) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsSuccess(R.string.tips_set_success, null);
                        LockConfigRequest request = new LockConfigRequest();
                        request.setDeviceId(getView().getDeviceId());
                        // The result's exclusiveCardMode is used, so the lock's reply decides what
                        // the server stores.
                        request.setExclusiveCardMode(result.getExclusiveCardMode());
                        uploadLockConfig(request);
                    }

                    @Override
                    public void failure(int code, String tips) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(tips, null);
                        getLockInfo(getView().getDeviceId());
                    }
                });
    }


    /**
     * Entry point for firmware update. Checks the OTA service for an upgrade and only adds the
     * board-version collection when the server asks for it, so the subscriber gets a check-upgrade
     * response on both paths.
     */
    public void otaUpdateClick() {
        DeviceOTACheckUpgradeRequest request = new DeviceOTACheckUpgradeRequest();
        request.setDeviceId(getView().getDeviceId());
        BthomeApi.getDeviceOTAService()
                .checkUpgrade(request)
                .compose(getCompose())
                .flatMap(new Function<BtbutlerResponse<DeviceOTACheckUpgradeResponse>, Publisher<BtbutlerResponse<DeviceOTACheckUpgradeResponse>>>() {
                    @Override
                    public Publisher<BtbutlerResponse<DeviceOTACheckUpgradeResponse>> apply(BtbutlerResponse<DeviceOTACheckUpgradeResponse> response) throws Throwable {
                        // Objects.equals against Integer 0 treats a null code like a nonzero one;
                        // both become a BtbutlerNetException carrying the server's code and
                        // message, which reaches onFail below.
                        if (Objects.equals(response.getCode(), Integer.valueOf(0))) {
                            // Objects.equals with true means a flag that is null or false skips
                            // the version read. When it is true, getOTAVersion reads the versions,
                            // uploads them and runs checkUpgrade again, and that second response
                            // replaces this one downstream.
                            if (Objects.equals(response.getData().isNeedGetPcbVersion(), true)) {
                                // This loading tip stays up through all the Bluetooth reads and
                                // both network calls until onResponse or onFail replaces it.
                                getView().showTipsLoading(R.string.tips_get_pcb_version);
                                // getCompose() is applied to this newly built inner Flowable; the
                                // outer compose call sits before flatMap and covers only the first
                                // checkUpgrade.
                                return getOTAVersion().compose(getCompose());
                            }
                            // No version read needed: the first response goes downstream as it is.
                            return Flowable.just(response);
                        }
                        return Flowable.error(new BtbutlerNetException(response.getCode(), response.getMsg()));
                    }
                })
                .to(getRxLife())
                .subscribe(new ApiSubscriber<DeviceOTACheckUpgradeResponse>() {
                    @Override
                    protected void onResponse(DeviceOTACheckUpgradeResponse response) {
                        // Hides the loading tip from the version read, if one was shown, before
                        // opening the OTA list.
                        getView().hideTips();
                        Bundle bundle = new Bundle();
                        bundle.putLong("deviceId", getView().getDeviceId());
                        bundle.putString("mac", getView().getMac());
                        // The OTA list receives a secondMac in every case: the view's second MAC
                        // when it is non-empty, otherwise the primary MAC again. With no second
                        // MAC, both keys hold the same address.
                        if (!TextUtils.isEmpty(getView().getSecondMac())) {
                            bundle.putString("secondMac", getView().getSecondMac());
                        } else {
                            bundle.putString("secondMac", getView().getMac());
                        }
                        getView().startFragment(new DeviceOTAListFragment(), bundle);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // Server errors, the BtbutlerNetException from the code check and errors
                        // from the version chain all end here as a fail tip.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });


    }

    /**
     * Builds a lazy chain that, once subscribed, reads module versions one module at a time and
     * collects them into one list in this order: main MCU, vice MCU, fingerprint, face, radar,
     * B-board MCU, B-board voice, then the vice-circuit version from the second board. Each stage
     * emits the list once and completes from its Bluetooth callback, so each flatMap starts the
     * next read only after the previous one has answered. It then uploads the list and checks for
     * an upgrade again.
     */
    private Flowable<BtbutlerResponse<DeviceOTACheckUpgradeResponse>> getOTAVersion() {
        return Flowable.create(new FlowableOnSubscribe<List<ModuleVersion>>() {
                    @Override
                    public void subscribe(FlowableEmitter<List<ModuleVersion>> emitter) throws Throwable {
                        // Flowable.create defers this Bluetooth call until subscription, so
                        // nothing is sent to the lock when getOTAVersion is merely called.
                        Lock.dispatch(getView(), getView().getMac())
                                .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_MAIN_MCU_VERSION)
                                .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                    @Override
                                    public void success(GetModuleVersionResult result) {
                                        // Each ModuleVersion pairs the enum's type number, taken
                                        // as an int, with the version string the lock returned.
                                        ModuleVersion moduleVersion = new ModuleVersion();
                                        moduleVersion.setModelSerial(DeviceModuleTypeEnum.A_BOARD_MAIN_MCU_VERSION.getType().intValue());
                                        moduleVersion.setFullPcb(result.getVersion());
                                        // The first stage creates the list; later stages add to
                                        // this same instance as it is passed down, with no copy
                                        // made.
                                        List<ModuleVersion> list = new ArrayList<>();
                                        list.add(moduleVersion);
                                        emitter.onNext(list);
                                        emitter.onComplete();
                                    }

                                    // The main-MCU read is the only stage whose failure ends the
                                    // chain with an error. The lock's tip becomes the Throwable
                                    // message, nothing is uploaded, and the error travels down to
                                    // otaUpdateClick's subscriber.
                                    @Override
                                    public void failure(int code, String tips) {
                                        emitter.onError(new Throwable(tips));
                                        emitter.onComplete();
                                    }
                                });
                    }
                }, BackpressureStrategy.LATEST)
                .flatMap(new io.reactivex.rxjava3.functions.Function<List<ModuleVersion>, Flowable<List<ModuleVersion>>>() {
                    @Override
                    public Flowable<List<ModuleVersion>> apply(List<ModuleVersion> models) throws Throwable {
                        return Flowable.create(new FlowableOnSubscribe<List<ModuleVersion>>() {
                            @Override
                            public void subscribe(FlowableEmitter<List<ModuleVersion>> emitter) throws Throwable {
                                Lock.dispatch(getView(), getView().getMac())
                                        .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_VICE_MCU_VERSION)
                                        .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                            @Override
                                            public void success(GetModuleVersionResult result) {
                                                ModuleVersion moduleVersion = new ModuleVersion();
                                                moduleVersion.setModelSerial(DeviceModuleTypeEnum.A_BOARD_VICE_MCU_VERSION.getType().intValue());
                                                moduleVersion.setFullPcb(result.getVersion());
                                                models.add(moduleVersion);
                                                emitter.onNext(models);
                                                emitter.onComplete();
                                            }

                                            // A failed read here passes the list on unchanged, so
                                            // that module is simply left out of the upload. The
                                            // later stages handle failure the same way: if
                                            // fingerprint and radar both fail, six entries are
                                            // sent instead of eight.
                                            @Override
                                            public void failure(int code, String tips) {
                                                emitter.onNext(models);
                                                emitter.onComplete();
                                            }
                                        });
                            }
                        }, BackpressureStrategy.LATEST);
                    }
                })
                .flatMap(new io.reactivex.rxjava3.functions.Function<List<ModuleVersion>, Flowable<List<ModuleVersion>>>() {
                    @Override
                    public Flowable<List<ModuleVersion>> apply(List<ModuleVersion> models) throws Throwable {
                        return Flowable.create(new FlowableOnSubscribe<List<ModuleVersion>>() {
                            @Override
                            public void subscribe(FlowableEmitter<List<ModuleVersion>> emitter) throws Throwable {
                                // Third read, fingerprint module; it starts only after the
                                // vice-MCU stage has emitted.
                                Lock.dispatch(getView(), getView().getMac())
                                        .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_FINGERPRINT_MODULE_VERSION)
                                        .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                            @Override
                                            public void success(GetModuleVersionResult result) {
                                                ModuleVersion moduleVersion = new ModuleVersion();
                                                moduleVersion.setModelSerial(DeviceModuleTypeEnum.A_BOARD_FINGERPRINT_MODULE_VERSION.getType().intValue());
                                                moduleVersion.setFullPcb(result.getVersion());
                                                models.add(moduleVersion);
                                                emitter.onNext(models);
                                                emitter.onComplete();
                                            }

                                            @Override
                                            public void failure(int code, String tips) {
                                                emitter.onNext(models);
                                                emitter.onComplete();
                                            }
                                        });
                            }
                        }, BackpressureStrategy.LATEST);
                    }
                })
                .flatMap(new io.reactivex.rxjava3.functions.Function<List<ModuleVersion>, Flowable<List<ModuleVersion>>>() {
                    @Override
                    public Flowable<List<ModuleVersion>> apply(List<ModuleVersion> models) throws Throwable {
                        return Flowable.create(new FlowableOnSubscribe<List<ModuleVersion>>() {
                            @Override
                            public void subscribe(FlowableEmitter<List<ModuleVersion>> emitter) throws Throwable {
                                // Fourth read, face module; it goes to the same primary MAC as the
                                // reads before it.
                                Lock.dispatch(getView(), getView().getMac())
                                        .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_FACE_MODULE_VERSION)
                                        .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                            @Override
                                            public void success(GetModuleVersionResult result) {
                                                ModuleVersion moduleVersion = new ModuleVersion();
                                                moduleVersion.setModelSerial(DeviceModuleTypeEnum.A_BOARD_FACE_MODULE_VERSION.getType().intValue());
                                                moduleVersion.setFullPcb(result.getVersion());
                                                models.add(moduleVersion);
                                                emitter.onNext(models);
                                                emitter.onComplete();
                                            }

                                            @Override
                                            public void failure(int code, String tips) {
                                                emitter.onNext(models);
                                                emitter.onComplete();
                                            }
                                        });
                            }
                        }, BackpressureStrategy.LATEST);
                    }
                })
                .flatMap(new io.reactivex.rxjava3.functions.Function<List<ModuleVersion>, Flowable<List<ModuleVersion>>>() {
                    @Override
                    public Flowable<List<ModuleVersion>> apply(List<ModuleVersion> models) throws Throwable {
                        return Flowable.create(new FlowableOnSubscribe<List<ModuleVersion>>() {
                            @Override
                            public void subscribe(FlowableEmitter<List<ModuleVersion>> emitter) throws Throwable {
                                // Fifth read, radar module; it appends after the face entry, or
                                // after the last read that succeeded.
                                Lock.dispatch(getView(), getView().getMac())
                                        .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_RADAR_MODULE_VERSION)
                                        .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                            @Override
                                            public void success(GetModuleVersionResult result) {
                                                ModuleVersion moduleVersion = new ModuleVersion();
                                                moduleVersion.setModelSerial(DeviceModuleTypeEnum.A_BOARD_RADAR_MODULE_VERSION.getType().intValue());
                                                moduleVersion.setFullPcb(result.getVersion());
                                                models.add(moduleVersion);
                                                emitter.onNext(models);
                                                emitter.onComplete();
                                            }

                                            @Override
                                            public void failure(int code, String tips) {
                                                emitter.onNext(models);
                                                emitter.onComplete();
                                            }
                                        });
                            }
                        }, BackpressureStrategy.LATEST);
                    }
                })
                .flatMap(new io.reactivex.rxjava3.functions.Function<List<ModuleVersion>, Flowable<List<ModuleVersion>>>() {
                    @Override
                    public Flowable<List<ModuleVersion>> apply(List<ModuleVersion> models) throws Throwable {
                        return Flowable.create(new FlowableOnSubscribe<List<ModuleVersion>>() {
                            @Override
                            public void subscribe(FlowableEmitter<List<ModuleVersion>> emitter) throws Throwable {
                                // B-board MCU version, still read through the primary MAC like the
                                // A-board modules.
                                Lock.dispatch(getView(), getView().getMac())
                                        .getModuleVersion(DeviceModuleTypeEnum.B_BOARD_MCU_VERSION)
                                        .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                            @Override
                                            public void success(GetModuleVersionResult result) {
                                                ModuleVersion moduleVersion = new ModuleVersion();
                                                moduleVersion.setModelSerial(DeviceModuleTypeEnum.B_BOARD_MCU_VERSION.getType().intValue());
                                                moduleVersion.setFullPcb(result.getVersion());
                                                models.add(moduleVersion);
                                                emitter.onNext(models);
                                                emitter.onComplete();
                                            }

                                            @Override
                                            public void failure(int code, String tips) {
                                                emitter.onNext(models);
                                                emitter.onComplete();
                                            }
                                        });
                            }
                        }, BackpressureStrategy.LATEST);
                    }
                })
                .flatMap(new io.reactivex.rxjava3.functions.Function<List<ModuleVersion>, Flowable<List<ModuleVersion>>>() {
                    @Override
                    public Flowable<List<ModuleVersion>> apply(List<ModuleVersion> models) throws Throwable {
                        return Flowable.create(new FlowableOnSubscribe<List<ModuleVersion>>() {
                            @Override
                            public void subscribe(FlowableEmitter<List<ModuleVersion>> emitter) throws Throwable {
                                // B-board voice module, the last read through the primary MAC
                                // before the chain switches to the second board.
                                Lock.dispatch(getView(), getView().getMac())
                                        .getModuleVersion(DeviceModuleTypeEnum.B_BOARD_VOICE_MODULE_VERSION)
                                        .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                            @Override
                                            public void success(GetModuleVersionResult result) {
                                                ModuleVersion moduleVersion = new ModuleVersion();
                                                moduleVersion.setModelSerial(DeviceModuleTypeEnum.B_BOARD_VOICE_MODULE_VERSION.getType().intValue());
                                                moduleVersion.setFullPcb(result.getVersion());
                                                models.add(moduleVersion);
                                                emitter.onNext(models);
                                                emitter.onComplete();
                                            }

                                            @Override
                                            public void failure(int code, String tips) {
                                                emitter.onNext(models);
                                                emitter.onComplete();
                                            }
                                        });
                            }
                        }, BackpressureStrategy.LATEST);
                    }
                })
                .flatMap(new io.reactivex.rxjava3.functions.Function<List<ModuleVersion>, Flowable<List<ModuleVersion>>>() {
                    @Override
                    public Flowable<List<ModuleVersion>> apply(List<ModuleVersion> models) throws Throwable {
                        return Flowable.create(new FlowableOnSubscribe<List<ModuleVersion>>() {
                            @Override
                            public void subscribe(FlowableEmitter<List<ModuleVersion>> emitter) throws Throwable {

                                // 副板需要使用主板的鉴权密钥
                                String authKey = ((LockCoreImpl) Lock.dispatch(getView(), getView().getMac())).getRollbackAuthKeyStr();

                                // A separate LockCoreImpl is dispatched for the second MAC. The
                                // key read from the primary core is set on it before
                                // getModuleVersion is issued, because the read goes out through
                                // this core right after. Both calls are made on the LockCoreImpl
                                // type, hence the casts.
                                LockCoreImpl lockCore = (LockCoreImpl) Lock.dispatch(getView(), getView().getSecondMac());
                                lockCore.superKeySetAuthKey(authKey);
                                lockCore.getModuleVersion(DeviceModuleTypeEnum.VICE_CIRCUIT_VERSION)
                                        .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                            @Override
                                            public void success(GetModuleVersionResult result) {
                                                ModuleVersion moduleVersion = new ModuleVersion();
                                                // The vice-circuit entry is the last one appended,
                                                // so a full list has eight entries ending with this
                                                // one.
                                                moduleVersion.setModelSerial(DeviceModuleTypeEnum.VICE_CIRCUIT_VERSION.getType().intValue());
                                                moduleVersion.setFullPcb(result.getVersion());
                                                models.add(moduleVersion);
                                                emitter.onNext(models);
                                                emitter.onComplete();
                                            }

                                            // A failure on the second board is handled like the
                                            // other optional modules: the list continues without
                                            // this entry.
                                            @Override
                                            public void failure(int code, String tips) {
                                                emitter.onNext(models);
                                                emitter.onComplete();
                                            }
                                        });
                            }
                        }, BackpressureStrategy.LATEST);
                    }
                })
                .flatMap(new io.reactivex.rxjava3.functions.Function<List<ModuleVersion>, Flowable<BtbutlerResponse<Void>>>() {
                    @Override
                    public Flowable<BtbutlerResponse<Void>> apply(List<ModuleVersion> models) throws Throwable {
                        // Uploads the collected list under the device id; it holds at least the
                        // main-MCU entry and at most eight. The reply only serves as the trigger
                        // for the next step.
                        DeviceOTAUploadRequest request = new DeviceOTAUploadRequest();
                        request.setDeviceId(getView().getDeviceId());
                        request.setData(models);
                        return BthomeApi.getDeviceOTAService().otaUpload(request);
                    }
                })
                .flatMap(new io.reactivex.rxjava3.functions.Function<BtbutlerResponse<Void>, Flowable<BtbutlerResponse<DeviceOTACheckUpgradeResponse>>>() {
                    @Override
                    public Flowable<BtbutlerResponse<DeviceOTACheckUpgradeResponse>> apply(BtbutlerResponse<Void> voidResponse) throws Throwable {
                        // After the upload the server is asked again; this second checkUpgrade
                        // response is what otaUpdateClick's flatMap returns in place of the first.
                        DeviceOTACheckUpgradeRequest request = new DeviceOTACheckUpgradeRequest();
                        request.setDeviceId(getView().getDeviceId());
                        return BthomeApi.getDeviceOTAService().checkUpgrade(request);
                    }
                });

    }

    /**
     * Resets the lock over Bluetooth first and tells the server only after the lock confirms. If
     * the Bluetooth reset fails, the server record is left alone and lock info is refetched.
     */
    public void resetLockClick() {
        getView().showTipsLoading(R.string.tips_initializing, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .resetLock()
                .setCallback(new BleLockResultCallback<BleResult>() {
                    @Override
                    public void success(BleResult result) {
                        if (getView() == null) {
                            return;
                        }
                        // The server reset starts asynchronously while the success tip is already
                        // showing; if it fails, resetLockOnline shows a fail tip with the server's
                        // message.
                        resetLockOnline();
                        getView().showTipsSuccess(getString(R.string.tips_init_success), null);

                    }

                    @Override
                    public void failure(int code, String tips) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(tips, null);
                        // After a failed reset the refetch shows the lock as the server still has
                        // it.
                        getLockInfo(getView().getDeviceId());
                    }
                });

    }

    /**
     * Tells the server the lock was reset. Success needs no UI step because the success tip is
     * already up, and this upload does not refetch lock info.
     */
    private void resetLockOnline() {
        LockResetRequest request = new LockResetRequest();
        request.setDeviceId(getView().getDeviceId());
        BthomeApi.getLockOtherService()
                .lockReset(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // No null check on getView() here; the error message from the server is
                        // shown as a fail tip.
                        getView().showTipsFail(e.getMessage(), null);
                    }

                    @Override
                    protected void onResponse(Void response) {

                    }
                });
    }

    /**
     * The lock receives the inverse of value: 1 becomes 0 and anything else becomes 1, e.g. value
     * 1 → 0, value 0 → 1.
     */
    public void setAntiLockTipsClick(int value) {
        getView().showTipsLoading(R.string.tips_setting_anti_lock, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockSetting(LockSettingEnum.ANTI_LOCK_NOTICE, value == 1 ? 0 : 1)
                .setCallback(new BleLockResultCallback<LockSetResult>() {
                    @Override
                    public void success(LockSetResult result) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsSuccess(R.string.tips_set_success, null);
                        // The server update receives the original value, which
                        // updateAntiLockTipsData maps the other way; unlike uploadLockConfig, it
                        // does not refetch lock info afterward.
                        updateAntiLockTipsData(value);
                    }

                    @Override
                    public void failure(int code, String tips) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(tips, null);
                        getLockInfo(getView().getDeviceId());
                    }
                });
    }

    /**
     * Posts the anti-lock notice flag to its own endpoint instead of the general config upload.
     */
    private void updateAntiLockTipsData(int value) {
        LockConfigFunctionRequest request = new LockConfigFunctionRequest();
        request.setDeviceId(getView().getDeviceId());
        // status is 1 only when value is 1, else 0, so it is always the opposite of what was
        // written to the lock: value 1 → lock 0, server 1; value 0 → lock 1, server 0; value 2 →
        // lock 1, server 0.
        request.setStatus(value != 1 ? 0 : 1);
        BthomeApi.getLockOtherService()
                .lockAntiLockNotice(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // A failed post shows the server message; the lock keeps the value already
                        // written, and nothing is refetched.
                        getView().showTipsFail(e.getMessage(), null);
                    }

                    @Override
                    protected void onResponse(Void response) {

                    }
                });
    }

    /**
     * Writes SPYHOLE_POWER through the second settings command and uploads the requested value as
     * spyholePower; the result object is not read.
     */
    public void setSpyholePowerClick(int value) {

        // The loading tip uses its own spyhole string; the connection flag works the same way as
        // in the other setters.
        getView().showTipsLoading(R.string.tips_setting_spyhole_power, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockSetting2(LockSetting2Enum.SPYHOLE_POWER, value)
                .setCallback(new BleLockResultCallback<LockSet2Result>() {
                    @Override
                    public void success(LockSet2Result result) {

                        if (getView() == null) {
                            return;
                        }
                        LockConfigRequest request = new LockConfigRequest();
                        request.setDeviceId(getView().getDeviceId());
                        request.setSpyholePower(value);
                        uploadLockConfig(request);
                        getView().showTipsSuccess(R.string.tips_set_success, null);

                    }

                    @Override
                    public void failure(int code, String tips) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(tips, null);
                        // Failure follows the shared pattern: the lock's tip, then a refetch that
                        // resets the control from the server.
                        getLockInfo(getView().getDeviceId());
                    }
                });
    }

    /**
     * Writes VOICE_BALL_POWER and, once the lock accepts it, uploads the same value as
     * voiceBallPower before showing the success tip.
     */
    public void setVoiceBallPowerClick(int value) {

        getView().showTipsLoading(R.string.tips_setting_voice_ball_power, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockSetting2(LockSetting2Enum.VOICE_BALL_POWER, value)
                .setCallback(new BleLockResultCallback<LockSet2Result>() {
                    @Override
                    public void success(LockSet2Result result) {

                        if (getView() == null) {
                            return;
                        }
                        LockConfigRequest request = new LockConfigRequest();
                        request.setDeviceId(getView().getDeviceId());
                        request.setVoiceBallPower(value);
                        uploadLockConfig(request);
                        getView().showTipsSuccess(R.string.tips_set_success, null);
                    }

                    @Override
                    public void failure(int code, String tips) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(tips, null);
                        // Refetch after a failed write so the view shows the server's value again.
                        getLockInfo(getView().getDeviceId());
                    }
                });
    }

    /**
     * Writes SPEECH_RECOGNITION_POWER with the requested value and stores that same value as
     * speechRecognitionPower on the server.
     */
    public void setSpeechRecognitionClick(int value) {

        getView().showTipsLoading(R.string.tips_setting_speech_recognition_power, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockSetting2(LockSetting2Enum.SPEECH_RECOGNITION_POWER, value)
                .setCallback(new BleLockResultCallback<LockSet2Result>() {
                    @Override
                    public void success(LockSet2Result result) {

                        if (getView() == null) {
                            return;
                        }
                        LockConfigRequest request = new LockConfigRequest();
                        request.setDeviceId(getView().getDeviceId());
                        request.setSpeechRecognitionPower(value);
                        uploadLockConfig(request);
                        getView().showTipsSuccess(R.string.tips_set_success, null);
                    }

                    @Override
                    public void failure(int code, String tips) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(tips, null);
                        // Failure path: the lock's tip is shown, the server is not contacted, and
                        // lock info is reloaded.
                        getLockInfo(getView().getDeviceId());
                    }
                });
    }

    /**
     * Writes FRONT_RGB_POWER; the requested value, not a value read back, is uploaded as
     * frontRgbPower.
     */
    public void setFrontRGBLightClick(int value) {

        getView().showTipsLoading(R.string.tips_setting_front_rgb_light, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockSetting2(LockSetting2Enum.FRONT_RGB_POWER, value)
                .setCallback(new BleLockResultCallback<LockSet2Result>() {
                    @Override
                    public void success(LockSet2Result result) {

                        if (getView() == null) {
                            return;
                        }
                        LockConfigRequest request = new LockConfigRequest();
                        request.setDeviceId(getView().getDeviceId());
                        request.setFrontRgbPower(value);
                        uploadLockConfig(request);
                        getView().showTipsSuccess(R.string.tips_set_success, null);
                    }

                    @Override
                    public void failure(int code, String tips) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(tips, null);
                        // On failure nothing is uploaded; the refetch puts the front light control
                        // back to the server's value.
                        getLockInfo(getView().getDeviceId());
                    }
                });
    }

    /**
     * Writes REAR_RGB_POWER and uploads the same value as rearRgbPower; it is set separately from
     * the front light, each with its own command and field.
     */
    public void setRearRGBLightClick(int value) {

        getView().showTipsLoading(R.string.tips_setting_rear_rgb_light, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockSetting2(LockSetting2Enum.REAR_RGB_POWER, value)
                .setCallback(new BleLockResultCallback<LockSet2Result>() {
                    @Override
                    public void success(LockSet2Result result) {

                        if (getView() == null) {
                            return;
                        }
                        LockConfigRequest request = new LockConfigRequest();
                        request.setDeviceId(getView().getDeviceId());
                        request.setRearRgbPower(value);
                        uploadLockConfig(request);
                        getView().showTipsSuccess(R.string.tips_set_success, null);
                    }

                    @Override
                    public void failure(int code, String tips) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(tips, null);
                        // Failure shows the lock's tip and refetches, like the other setters.
                        getLockInfo(getView().getDeviceId());
                    }
                });
    }

    /**
     * Writes FINGER_POWER through the second settings command and uploads the requested value as
     * fingerPower once the lock confirms.
     */
    public void setFingerPowerClick(int value) {

        getView().showTipsLoading(R.string.tips_setting_finger_power, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockSetting2(LockSetting2Enum.FINGER_POWER, value)
                .setCallback(new BleLockResultCallback<LockSet2Result>() {
                    @Override
                    public void success(LockSet2Result result) {

                        if (getView() == null) {
                            return;
                        }
                        LockConfigRequest request = new LockConfigRequest();
                        request.setDeviceId(getView().getDeviceId());
                        // Only fingerPower is set besides the device id, so this upload changes
                        // just that one field of the config.
                        request.setFingerPower(value);
                        uploadLockConfig(request);
                        getView().showTipsSuccess(R.string.tips_set_success, null);
                    }

                    @Override
                    public void failure(int code, String tips) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(tips, null);
                        // On a failed write the server is not contacted, and the refetch redraws
                        // the fingerprint control from the server's record.
                        getLockInfo(getView().getDeviceId());
                    }
                });
    }

}
