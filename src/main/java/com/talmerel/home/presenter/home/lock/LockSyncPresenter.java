/*
 * Syncs a lock's state between the device and the server for the LockSyncFragment screen, with
 * every step reporting through that view. Each public entry point first shows a loading tip, then
 * reads from the lock over Bluetooth through Lock.dispatch and uploads the result through
 * BthomeApi. The time sync runs the other way: the server supplies the time and the presenter
 * writes it to the lock. getAuth walks a fixed chain of credential types (password, card, finger,
 * palm vein, face), and the next type starts only after the previous upload succeeds.
 * syncLockConfigClick collects settings from three lock reads into one LockConfigRequest before a
 * single save.
 */
package com.talmerel.home.presenter.home.lock;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.device.i7.BleI7LockInfo;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.entity.result.DeviceFunValueResult;
import com.talmerel.blelock.lock.entity.result.GetAuthBleResult;
import com.talmerel.blelock.lock.entity.result.GetBatteryBleResult;
import com.talmerel.blelock.lock.entity.result.GetLockCombinationResult;
import com.talmerel.blelock.lock.entity.result.LockSet2Result;
import com.talmerel.blelock.lock.entity.result.LockSetResult;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.lock.enums.DeviceFunValueOperationEnum;
import com.talmerel.blelock.lock.enums.DeviceFunValueTypeEnum;
import com.talmerel.blelock.lock.enums.LockCombinationSettingEnum;
import com.talmerel.blelock.lock.enums.LockSetting2Enum;
import com.talmerel.blelock.lock.enums.LockSettingEnum;
import com.talmerel.blelock.lock.enums.UnlockTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.enums.LockHoverResetEnum;
import com.talmerel.home.enums.LockProfileModeEnum;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.home.lock.LockSyncFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.LockAuthSyncRequest;
import com.talmerel.home.net.entity.request.LockBatteryUpdateRequest;
import com.talmerel.home.net.entity.request.LockConfigRequest;
import com.talmerel.home.net.entity.request.LockTimeSyncRequest;
import com.talmerel.home.net.entity.request.SetLockCombinationRequest;
import com.talmerel.home.net.entity.response.LockTimeSyncResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Bluetooth callbacks here return early when getView() is null, because a lock reply can arrive
 * after the fragment is gone. Network subscriber callbacks call getView() without that check.
 */
public class LockSyncPresenter extends GPresenter<LockSyncFragment> {

    /**
     * 同步电池
     */
    public void getBattery() {

        // The second argument is true only when Lock.isConnect reports no open connection for this
        // MAC, so the tip can differ before a connection exists.
        getView().showTipsLoading(R.string.tips_sync_battery, !Lock.isConnect(getView().getMac()));

        // Reads the battery level from the lock. On success the value goes to the server; on
        // failure the tip is hidden and the lock's message is toasted.
        Lock.dispatch(getView(), getView().getMac())
                .getLockBattery()
                .setCallback(new BleLockResultCallback<GetBatteryBleResult>() {

                    @Override
                    public void success(GetBatteryBleResult data) {
                        // Returning here skips the upload entirely, so a detached view never gets
                        // a request started on its behalf.
                        if (getView() == null) {
                            return;
                        }

                        LockBatteryUpdateRequest request = new LockBatteryUpdateRequest();

                        request.setDeviceId(getView().getDeviceId());
                        request.setBattery(data.getBattery());

                        // The loading tip stays up until the server answers, so the user sees one
                        // continuous operation covering the lock read and the upload.
                        BthomeApi.getLockService()
                                .lockBatteryUpdate(request)
                                .compose(getCompose())
                                .to(getRxLife())
                                .subscribe(new ApiSubscriber<Void>() {

                                    @Override
                                    protected void onResponse(Void response) {
                                        getView().hideTips();

                                        // The toast shows the value read from the lock, not
                                        // anything the server returned. For example, a battery of
                                        // 85 is shown as the tip text followed directly by 85.
                                        ToastUtils.showShort(getString(R.string.tips_now_battery) + data.getBattery());
                                    }

                                    @Override
                                    protected void onFail(BtbutlerNetException exception) {
                                        getView().hideTips();

                                        ToastUtils.showShort(exception.getMessage());
                                    }
                                });
                    }

                    @Override
                    public void failure(int code, String message) {
                        if (getView() == null) {
                            return;
                        }

                        getView().hideTips();

                        ToastUtils.showShort(message);
                    }
                });
    }

    /**
     * The order is the reverse of the battery sync: the server is asked for the time first, and
     * only then is that time written to the lock.
     */
    public void lockTimeClick() {
        getView().showTipsLoading(R.string.tips_sync_time, !Lock.isConnect(getView().getMac()));

        LockTimeSyncRequest request = new LockTimeSyncRequest();
        request.setDeviceId(getView().getDeviceId());

        BthomeApi.getLockOtherService()
                .lockTimeSync(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockTimeSyncResult>() {
                    @Override
                    protected void onResponse(LockTimeSyncResult result) {
                        // The loading tip is deliberately left visible here; the callbacks in
                        // setLockTime hide it once the lock has answered.
                        setLockTime(result.getTime());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        // The loading tip is hidden before the error is shown.
                        getView().hideTips();
                        ToastUtils.showShort(exception.getMessage());
                    }
                });
    }

    private void setLockTime(String time) {
        // The server string is parsed with TimeUtils' default pattern before it is sent to the
        // lock as a Date.
        Date date = TimeUtils.string2Date(time);

        Lock.dispatch(getView(), getView().getMac())
                .setLockDatetime(date)
                .setCallback(new BleLockResultCallback<BleResult>() {
                    @Override
                    public void success(BleResult result) {
                        if (getView() == null) {
                            return;
                        }

                        getView().hideTips();

                        // The toast repeats the raw server string rather than reformatting the
                        // parsed Date.
                        ToastUtils.showShort(getString(R.string.tips_now_time) + time);
                    }

                    @Override
                    public void failure(int code, String message) {
                        if (getView() == null) {
                            return;
                        }

                        getView().hideTips();

                        ToastUtils.showShort(message);
                    }
                });
    }

    /**
     * 获取认证
     */
    public void getAuth() {

        // This connecting tip covers the case where no credential type is present at all;
        // otherwise the first step that runs replaces it with its own tip.
        getView().showTipsLoading(R.string.tips_connecting, !Lock.isConnect(getView().getMac()));

        // Starts the credential chain. Each step either skips to the next type when the lock info
        // lacks it, or reads ids from the lock and uploads them. Any Bluetooth or server failure
        // ends the chain with a fail tip, and the later types are not synced.
        getPasswordAuth();
    }

    private void getPasswordAuth() {
        // Without a password there is nothing to read, so the chain moves straight on to cards.
        if (!getView().getLockInfo().getHasPwd()) {
            getCardAuth();
            return;
        }

        getView().showTipsLoading(R.string.tips_sync_password, !Lock.isConnect(getView().getMac()));

        Lock.dispatch(getView(), getView().getMac())
                .getNormalAuth(UnlockTypeEnum.PASSWORD)
                .setCallback(new BleLockResultCallback<GetAuthBleResult>() {

                    @Override
                    public void success(GetAuthBleResult result) {
                        if (getView() == null) {
                            return;
                        }

                        LockAuthSyncRequest request = new LockAuthSyncRequest();
                        // The ids are joined with commas, so ids 3, 7 and 12 become "3,7,12". An
                        // empty list becomes an empty string and is still uploaded.
                        request.setOwnerIdArray(TextUtils.join(",", result.getAuthIds()));

                        passwordAuthSync(request);
                    }

                    @Override
                    public void failure(int code, String message) {
                        if (getView() == null) {
                            return;
                        }

                        getView().showTipsFail(message, null);
                    }
                });
    }

    /**
     * Returns 0 when no BleLockInfo is cached for this MAC, or when the info is not a
     * BleI7LockInfo. For an I7 lock, its delete-all flag maps true to 1 and false to 0. Each of
     * the five sync methods calls this again, so every upload uses the flag as cached at that
     * moment.
     */
    private Integer getDeleteAllAuth() {
        BleLockInfo bleLockInfo = Lock.getBleLockInfo(getView().getMac());

        if (bleLockInfo == null) {
            return 0;
        }

        int deleteAllAuth = 0;

        if (bleLockInfo instanceof BleI7LockInfo) {
            deleteAllAuth = ((BleI7LockInfo) bleLockInfo).getDeleteAllAuth() ? 1 : 0;
        }

        return deleteAllAuth;
    }

    /**
     * Completes the request built in getPasswordAuth with the user mode, the password type, the
     * device id and the delete-all flag. The chain continues to cards only if the server accepts
     * the upload.
     */
    private void passwordAuthSync(LockAuthSyncRequest request) {
        request.setAuthMode(AuthModeEnum.USER.getType());
        request.setAuthType(AuthTypeEnum.Password.getTypeId());
        request.setDeviceId(getView().getDeviceId());
        request.setIsDeleteAll(getDeleteAllAuth());

        BthomeApi.getLockOtherService()
                .lockAuthSync(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // Cards are synced only after the server has accepted the passwords, so
                        // the uploads never overlap.
                        getCardAuth();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });
    }

    /**
     * Same two-phase step as for passwords: read card ids from the lock, upload them in
     * cardAuthSync, then continue with fingerprints.
     */
    private void getCardAuth() {
        if (!getView().getLockInfo().getHasCard()) {
            getFingerAuth();
            return;
        }

        getView().showTipsLoading(R.string.tips_sync_card, !Lock.isConnect(getView().getMac()));

        Lock.dispatch(getView(), getView().getMac())
                .getNormalAuth(UnlockTypeEnum.CARD)
                .setCallback(new BleLockResultCallback<GetAuthBleResult>() {

                    @Override
                    public void success(GetAuthBleResult result) {
                        if (getView() == null) {
                            return;
                        }

                        LockAuthSyncRequest request = new LockAuthSyncRequest();
                        request.setOwnerIdArray(TextUtils.join(",", result.getAuthIds()));

                        cardAuthSync(request);
                    }

                    @Override
                    public void failure(int code, String message) {
                        if (getView() == null) {
                            return;
                        }

                        getView().showTipsFail(message, null);
                    }
                });
    }

    private void cardAuthSync(LockAuthSyncRequest request) {
        request.setAuthMode(AuthModeEnum.USER.getType());
        request.setAuthType(AuthTypeEnum.Card.getTypeId());
        request.setDeviceId(getView().getDeviceId());
        request.setIsDeleteAll(getDeleteAllAuth());

        BthomeApi.getLockOtherService()
                .lockAuthSync(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // Fingerprints start only after the card upload has succeeded.
                        getFingerAuth();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });
    }

    /**
     * Same step for fingerprints. Without fingerprint support, the chain continues with palm vein.
     */
    private void getFingerAuth() {
        if (!getView().getLockInfo().getHasFinger()) {
            getPalmVeinAuth();
            return;
        }

        getView().showTipsLoading(R.string.tips_sync_finger, !Lock.isConnect(getView().getMac()));

        Lock.dispatch(getView(), getView().getMac())
                .getNormalAuth(UnlockTypeEnum.FINGER)
                .setCallback(new BleLockResultCallback<GetAuthBleResult>() {

                    @Override
                    public void success(GetAuthBleResult result) {
                        if (getView() == null) {
                            return;
                        }

                        LockAuthSyncRequest request = new LockAuthSyncRequest();
                        request.setOwnerIdArray(TextUtils.join(",", result.getAuthIds()));

                        fingerAuthSync(request);
                    }

                    @Override
                    public void failure(int code, String message) {
                        if (getView() == null) {
                            return;
                        }

                        getView().showTipsFail(message, null);
                    }
                });
    }

    private void fingerAuthSync(LockAuthSyncRequest request) {
        request.setAuthMode(AuthModeEnum.USER.getType());
        request.setAuthType(AuthTypeEnum.Finger.getTypeId());
        request.setDeviceId(getView().getDeviceId());
        request.setIsDeleteAll(getDeleteAllAuth());

        BthomeApi.getLockOtherService()
                .lockAuthSync(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getPalmVeinAuth();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });
    }

    /**
     * Same step for palm vein. Without palm vein support, the chain continues with face, the last
     * type.
     */
    private void getPalmVeinAuth() {
        if (!getView().getLockInfo().getHasPalmVein()) {
            getFaceAuth();
            return;
        }

        getView().showTipsLoading(R.string.tips_sync_palm_vein, !Lock.isConnect(getView().getMac()));

        Lock.dispatch(getView(), getView().getMac())
                .getNormalAuth(UnlockTypeEnum.PALM_VEIN)
                .setCallback(new BleLockResultCallback<GetAuthBleResult>() {

                    @Override
                    public void success(GetAuthBleResult result) {
                        if (getView() == null) {
                            return;
                        }

                        LockAuthSyncRequest request = new LockAuthSyncRequest();
                        request.setOwnerIdArray(TextUtils.join(",", result.getAuthIds()));

                        palmVeinAuthSync(request);
                    }

                    @Override
                    public void failure(int code, String message) {
                        if (getView() == null) {
                            return;
                        }

                        getView().showTipsFail(message, null);
                    }
                });
    }

    private void palmVeinAuthSync(LockAuthSyncRequest request) {
        request.setAuthMode(AuthModeEnum.USER.getType());
        request.setAuthType(AuthTypeEnum.PalmVein.getTypeId());
        request.setDeviceId(getView().getDeviceId());
        request.setIsDeleteAll(getDeleteAllAuth());

        BthomeApi.getLockOtherService()
                .lockAuthSync(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getFaceAuth();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });
    }

    /**
     * Face is the end of the chain. When the lock has no face support, the whole sync is reported
     * as a success here, and the success tip appears without any face upload.
     */
    private void getFaceAuth() {
        if (!getView().getLockInfo().getHasFace()) {
            getView().showTipsSuccess(getString(R.string.tips_sync_success), new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Dismissing the success tip posts an Update event addressed to
                    // TabDeviceFragment, so that screen hears about the finished sync.
                    EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
                }
            });
            return;
        }

        getView().showTipsLoading(R.string.tips_sync_face, !Lock.isConnect(getView().getMac()));

        Lock.dispatch(getView(), getView().getMac())
                .getNormalAuth(UnlockTypeEnum.FACE)
                .setCallback(new BleLockResultCallback<GetAuthBleResult>() {

                    @Override
                    public void success(GetAuthBleResult result) {
                        if (getView() == null) {
                            return;
                        }

                        LockAuthSyncRequest request = new LockAuthSyncRequest();
                        request.setOwnerIdArray(TextUtils.join(",", result.getAuthIds()));

                        faceAuthSync(request);
                    }

                    @Override
                    public void failure(int code, String message) {
                        if (getView() == null) {
                            return;
                        }

                        getView().showTipsFail(message, null);
                    }
                });
    }

    private void faceAuthSync(LockAuthSyncRequest request) {
        request.setAuthMode(AuthModeEnum.USER.getType());
        request.setAuthType(AuthTypeEnum.Face.getTypeId());
        request.setDeviceId(getView().getDeviceId());
        request.setIsDeleteAll(getDeleteAllAuth());

        BthomeApi.getLockOtherService()
                .lockAuthSync(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // Uses the same success tip and dismiss event as the no-face branch in
                        // getFaceAuth, so both ways of finishing the chain look the same to the
                        // user.
                        getView().showTipsSuccess(getString(R.string.tips_sync_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });
    }

    /**
     * Config sync reads three groups from the lock in order: basic settings, the second settings
     * block, and the function values. They are merged into one request and saved once. Only a
     * failure of the first read aborts with a fail tip; if a later read fails, whatever was
     * already gathered is still saved.
     */
    public void syncLockConfigClick() {
        getView().showTipsLoading(R.string.tips_sync_lock_config, !Lock.isConnect(getView().getMac()));

        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockSetting(LockSettingEnum.GET, 0)
                .setCallback(new BleLockResultCallback<LockSetResult>() {

                    @Override
                    public void success(LockSetResult result) {
                        if (getView() == null) {
                            return;
                        }

                        LockConfigRequest request = new LockConfigRequest();
                        request.setDeviceId(getView().getDeviceId());
                        request.setAntiPryingAlarmStatus(result.getAntiPryingAlarmStatus());
                        request.setDelayCloseTime(result.getDelayCloseTime());
                        request.setFaceStatus(result.getFaceStatus());
                        request.setLangType(result.getLangType());
                        request.setAlarmStatus(result.getAlarmStatus());
                        request.setMonitorDistance(result.getMonitorDistance());
                        request.setMonitorInterval(result.getMonitorInterval());
                        request.setPassStatus(result.getPassStatus());
                        request.setOpenDirection(result.getOpenDirection());
                        request.setRadarStatus(result.getRadarStatus());
                        request.setTorque(result.getTorque());
                        request.setVolume(result.getVolume());
                        request.setVoiceStatus(result.getVoiceStatus());
                        request.setSafeModeStatus(result.getSafeModeStatus());
                        request.setOpenStatus(result.getOpenStatus());
                        // The flag is inverted on the way to the server: 1 becomes 0, and any
                        // other value becomes 1. Objects.equals also keeps a null value from
                        // throwing, and a null becomes 1.
                        request.setNetworkOpenStatus(Objects.equals(result.getNetworkOpenStatus(), 1) ? 0 : 1);
                        request.setRemoteOpenStatus(result.getRemoteOpenStatus());
                        request.setOpenTime(result.getDelayCloseTime());
                        request.setExclusiveCardMode(result.getExclusiveCardMode());
                        request.setObliqueAlarm(result.getObliqueAlarm());
                        // Same inversion as the network open status: 1 from the lock is sent as 0,
                        // and anything else, including null, as 1.
                        request.setMachKeyNotice(Objects.equals(result.getMachKeyNotice(), 1) ? 0 : 1);
                        request.setAntiLockNotice(Objects.equals(result.getAntiLockNotice(), 1) ? 0 : 1);

                        // The partly filled request is passed on, and the next lock reads add
                        // their fields to this same object.
                        syncLockConfig2(request);
                    }

                    @Override
                    public void failure(int code, String message) {
                        if (getView() == null) {
                            return;
                        }

                        getView().showTipsFail(message, null);
                    }
                });
    }

    /**
     * Reads the second settings block and adds its fields to the request. If the read fails, the
     * chain goes on with those fields left unset instead of stopping.
     */
    private void syncLockConfig2(LockConfigRequest request) {
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockSetting2(LockSetting2Enum.GET, 0)
                .setCallback(new BleLockResultCallback<LockSet2Result>() {
                    @Override
                    public void success(LockSet2Result result) {
                        if (getView() == null) {
                            return;
                        }

                        request.setFaceAntiSpoofing(result.getFaceAntiSpoofing());
                        request.setSpyholePower(result.getSpyholePower());
                        request.setInfraredPower(result.getInfraredPower());
                        request.setVoiceBallPower(result.getVoiceBallPower());
                        request.setSpeechRecognitionPower(result.getSpeechRecognitionPower());
                        request.setFrontRgbPower(result.getFrontRgbPower());
                        request.setRearRgbPower(result.getRearRgbPower());
                        request.setElectronicInterlocking(result.getElectronicInterlocking());
                        request.setIndoorElectronicInterlocking(result.getIndoorElectronicInterlocking());
                        request.setDefencePower(result.getDefencePower());
                        request.setFaceTrigger(result.getFaceTrigger());
                        request.setFingerPower(result.getFingerPower());

                        syncDeviceFunValue(request);
                    }

                    @Override
                    public void failure(int code, String message) {
                        if (getView() == null) {
                            return;
                        }

                        // The view check above still applies; if the view is alive, the
                        // function-value read runs without the second block's fields.
                        syncDeviceFunValue(request);
                    }
                });


    }

    /**
     * The last lock read before saving. Its result fills timing fields and is also used to derive
     * two enum-based values.
     */
    private void syncDeviceFunValue(LockConfigRequest request) {
        LogUtils.d("deviceFunValue");


        Lock.dispatch(getView(), getView().getMac())
                .deviceFunValue(DeviceFunValueOperationEnum.GET, DeviceFunValueTypeEnum.ALL, -1)
                .setCallback(new BleLockResultCallback<DeviceFunValueResult>() {
                    @Override
                    public void success(DeviceFunValueResult result) {
                        if (getView() == null) {
                            return;
                        }

                        request.setLockWaitTime(result.getLockWaitTime());
                        request.setInfraredDistance(result.getInfraredDistance());
                        request.setFaceAntiSpoofingInhibitionTime(result.getFaceAntiSpoofingInhibitionTime());
                        request.setLoiteringCaptureThreshold(result.getLoiteringCaptureThreshold());

                        // The profile mode is derived from the loitering capture threshold through
                        // LockProfileModeEnum.parseByTime, and only its type is sent.
                        LockProfileModeEnum lpme = LockProfileModeEnum.parseByTime(result.getLoiteringCaptureThreshold());

                        request.setProfileMode(lpme.getType());

                        // The radar reset interval sent to the server is the type of the
                        // LockHoverResetEnum matched from the face-waiting debounce time, not the
                        // raw time.
                        LockHoverResetEnum resetEnum = LockHoverResetEnum.parseByValue(result.getFaceWaitingCaptureDebounceTime());

                        request.setRadarDetectionResetInterval(resetEnum.getType());

                        // The combination-touch sync is started only when the view reports that
                        // function. saveLockConfig below runs right away without waiting for it,
                        // so its outcome never changes the success or fail tip.
                        if (getView().isHasCombinationTouchFun()) {
                            // The long-click time is converted with String.valueOf, so a value of
                            // 3 is passed as "3".
                            syncCombinationTouch(String.valueOf(result.getCombinationTouchLongClickTime()));
                        }

                        saveLockConfig(request);
                    }

                    @Override
                    public void failure(int code, String message) {
                        if (getView() == null) {
                            return;
                        }

                        // A failed function-value read still saves the settings gathered by the
                        // first two reads.
                        saveLockConfig(request);
                    }
                });
    }

    /**
     * Reads the combination settings from the lock and uploads them. Failures here are only
     * logged, and the user sees no tip for them.
     */
    private void syncCombinationTouch(String longPressTime) {
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockCombinationSetting(LockCombinationSettingEnum.GET, -1)
                .setCallback(new BleLockResultCallback<GetLockCombinationResult>() {
                    // As in the other callbacks, nothing runs against a missing view, since
                    // uploadLockCombinationInfo calls getView().
                    @Override
                    public void success(GetLockCombinationResult result) {
                        if (getView() == null) {
                            return;
                        }

                        LogUtils.d(result);
                        uploadLockCombinationInfo(result, longPressTime);
                    }

                    @Override
                    public void failure(int code, String message) {
                        LogUtils.d(code, message);
                    }
                });
    }

    /**
     * The single server save for all gathered config. Unlike the credential chain, its success tip
     * has no dismiss listener, so no Update event is posted.
     */
    private void saveLockConfig(LockConfigRequest request) {
        BthomeApi.getLockService()
                .lockConfig(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().showTipsSuccess(R.string.tips_sync_success, null);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        // Falls back to the generic sync-fail text when the exception message is
                        // null or empty. StringUtils.isNotEmpty treats both cases the same.
                        getView().showTipsFail(StringUtils.isNotEmpty(exception.getMessage()) ?
                                exception.getMessage() : getString(R.string.tips_sync_fail), null);
                    }
                });
    }

    /**
     * Copies three lock fields into the request: open/close mode, child mode, and anti mode, which
     * is sent as electronic interlocking. The upload result is only logged.
     */
    private void uploadLockCombinationInfo(GetLockCombinationResult result, String longPressTime) {
        SetLockCombinationRequest request = new SetLockCombinationRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setOpenCloseDoor(result.getOpenCloseMode());
        request.setChildLock(result.getChildMode());
        request.setElectronicInterlocking(result.getAntiMode());

        BthomeApi.getLockServiceV2()
                .setLockCombination(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        LogUtils.d("upload combination info success");
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        LogUtils.d(exception.getMessage());
                    }
                });
    }
}
