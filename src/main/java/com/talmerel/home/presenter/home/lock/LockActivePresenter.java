/*
 * Runs lock activation across Bluetooth and the server. bind() reads the lock's bind data,
 * uploadLockBindInfo() posts it to the lock service, and on success saveLockConfig() and, where
 * supported, uploadLockCombinationInfo() upload the lock's settings. The bind result, the
 * combination read and its long-press time are kept in fields because the BLE callbacks and the
 * later network callbacks finish at different times. Progress, the new device id and the final
 * success or failure all go back to the LockActiveFragment view. removeCacheAndBind() drops the
 * BleStateReceiver entry for the view's MAC before running the same bind flow.
 */
package com.talmerel.home.presenter.home.lock;

import android.text.TextUtils;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.LockBind;
import com.talmerel.blelock.lock.entity.result.DeviceFunValueResult;
import com.talmerel.blelock.lock.entity.result.GetLockCombinationResult;
import com.talmerel.blelock.lock.entity.result.GetSecondMac;
import com.talmerel.blelock.lock.entity.result.LockSet2Result;
import com.talmerel.blelock.lock.entity.result.LockSetResult;
import com.talmerel.blelock.lock.enums.LockCombinationSettingEnum;
import com.talmerel.home.BleStateReceiver;
import com.talmerel.home.enums.LockHoverResetEnum;
import com.talmerel.home.enums.LockProfileModeEnum;
import com.talmerel.home.fragment.home.lock.LockActiveFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.LockBindRequest;
import com.talmerel.home.net.entity.request.LockConfigRequest;
import com.talmerel.home.net.entity.request.SetLockCombinationRequest;
import com.talmerel.home.net.entity.response.LockBindResult;
import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.utils.DelayUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Objects;

public class LockActivePresenter extends GPresenter<LockActiveFragment> {

    /**
     * Set by the combination read that bind() starts and does not wait for. It stays null if the
     * lock lacks the feature, if the read fails, or if the read has not yet returned. In each of
     * those cases uploadLockCombinationInfo() returns without sending anything.
     */
    private GetLockCombinationResult mCombinationResult;
    /**
     * Copied from the bind result's device function values when the combination read succeeds.
     * Otherwise it keeps its previous value, which is 0 on a new presenter.
     * uploadLockCombinationInfo() sends it as a string.
     */
    private int mCombinationLongClickTime;
    /**
     * Set to true once the function flag shows combination support, and never set back to false.
     * It decides whether uploadLockBindInfo() schedules the delayed combination upload.
     */
    private boolean isHasLockCombinationFun = false;
    /**
     * Holds the BLE bind result so that saveLockConfig() can read the lock settings from it after
     * the server bind returns.
     */
    private LockBind lockBind;

    /**
     * Asks the lock at the view's MAC for its bind data and forwards progress to the view. On
     * success it builds a LockBindRequest and passes it to uploadLockBindInfo(). Any BLE failure
     * goes to activateFail.
     */
    public void bind() {
        Lock.dispatch(getView(), getView().getMac())
                .bind()
                .setCallback(new BleLockResultCallback<LockBind>() {
                    @Override
                    public void progress(Integer progress, String desc) {
                        // Every callback here checks the view first, because a BLE result can
                        // arrive after the fragment is gone.
                        if (getView() == null) {
                            return;
                        }
                        getView().setProgress(progress, desc);
                    }

                    @Override
                    public void success(LockBind lockBind) {
                        if (getView() == null) {
                            return;
                        }

                        // Only single characters at fixed positions are read, each compared with
                        // '1'. A non-empty flag must therefore be at least 45 characters long,
                        // since index 44 is read below.
                        String functionFlag = lockBind.getFunctionFlag();
                        LogUtils.d(functionFlag);
                        // 是否支持联锁功能，如果支持则读取联锁设置
                        if (!TextUtils.isEmpty(functionFlag) && functionFlag.charAt(44) == '1') {
                            // The combination read starts here but is not awaited, so the server
                            // bind below runs alongside it.
                            isHasLockCombinationFun = true;
                            LogUtils.d("send 48H");
                            // 联锁的数据，需要上传到服务器
                            Lock.dispatch(getView(), getView().getMac())
                                    .setOrGetLockCombinationSetting(LockCombinationSettingEnum.GET, -1)
                                    .setCallback(new BleLockResultCallback<GetLockCombinationResult>() {
                                        @Override
                                        public void success(GetLockCombinationResult result) {
                                            LogUtils.d(result);
                                            // The result is stored for the delayed upload rather
                                            // than sent now. The combination request needs a
                                            // device id, and that id exists only after the server
                                            // bind returns.
                                            LockActivePresenter.this.mCombinationResult = result;
                                            if (lockBind.getDeviceFunValue() != null) {
                                                // The long-press time comes from the bind's device
                                                // function values, not from the combination result.
                                                LockActivePresenter.this.mCombinationLongClickTime = lockBind.getDeviceFunValue().getCombinationTouchLongClickTime();
                                            }
                                        }

                                        @Override
                                        public void failure(int code, String message) {
                                            // A failed read leaves mCombinationResult null, so the
                                            // later combination upload is skipped while activation
                                            // carries on.
                                            LogUtils.d(code, message);
                                        }
                                    });
                        }

                        // Saved before the upload so that saveLockConfig() can use it once the
                        // server replies.
                        LockActivePresenter.this.lockBind = lockBind;
                        // The lock's reported versions, codes, capability flags and cellular
                        // identifiers are copied one to one into the request.
                        LockBindRequest lockBindRequest = new LockBindRequest();
                        lockBindRequest.setPcbVersion(lockBind.getPcbVersion());
                        lockBindRequest.setMac(lockBind.getMac());
                        lockBindRequest.setBattery(lockBind.getBattery());
                        lockBindRequest.setSoftVersion(lockBind.getSoftVersion());
                        lockBindRequest.setPcbVersion(lockBind.getPcbVersion());
                        lockBindRequest.setAdminCode(lockBind.getAdminCode());
                        lockBindRequest.setUserCode(lockBind.getUserCode());
                        lockBindRequest.setAuthKey(lockBind.getAuthKey());
                        lockBindRequest.setHasPwd(lockBind.getHasPwd());
                        lockBindRequest.setHasPalmVein(lockBind.getHasPalmVein());
                        lockBindRequest.setHasCard(lockBind.getHasCard());
                        lockBindRequest.setHasFinger(lockBind.getHasFinger());
                        lockBindRequest.setHasVoice(lockBind.getHasVoice());
                        lockBindRequest.setHasFace(lockBind.getHasFace());
                        lockBindRequest.setHasSpyhole(lockBind.getHasSpyhole());
                        lockBindRequest.setHasNb(lockBind.getHasNb());
                        lockBindRequest.setHasClock(lockBind.getHasClock());
                        lockBindRequest.setImei(lockBind.getImei());
                        lockBindRequest.setIccid(lockBind.getIccid());
                        lockBindRequest.setImsi(lockBind.getImsi());
                        lockBindRequest.setProductCode(lockBind.getProductCode());
                        lockBindRequest.setOriginalBleName(lockBind.getOriginalBleName());
                        lockBindRequest.setFunctionFlag(lockBind.getFunctionFlag());
                        lockBindRequest.setBroadcastData(lockBind.getBroadcastData());
                        lockBindRequest.setProductModel(lockBind.getProductModel());
                        lockBindRequest.setDualBle(lockBind.getDualBle());
                        lockBindRequest.setSupportOta(lockBind.getSupportOta());
                        // Character 33 of the function flag marks a second MAC; the bind upload
                        // then waits for it, and if that read fails, nothing is uploaded and the
                        // view is told activation failed.
                        if (!TextUtils.isEmpty(functionFlag) && functionFlag.charAt(33) == '1') {
                            Lock.dispatch(getView(), getView().getMac())
                                    .getSecondMac()
                                    .setCallback(new BleLockResultCallback<GetSecondMac>() {
                                        @Override
                                        public void success(GetSecondMac data) {
                                            LogUtils.d(data.getSecondMac());
                                            // The second MAC is added before uploading, so this
                                            // path sends a request that carries both MACs.
                                            lockBindRequest.setSecondMac(data.getSecondMac());
                                            uploadLockBindInfo(lockBindRequest);
                                        }

                                        @Override
                                        public void failure(int code, String msg) {
                                            if (getView() == null) {
                                                return;
                                            }
                                            getView().activateFail(msg);
                                        }
                                    });
                        } else {
                            // Locks without the second-MAC flag are uploaded at once.
                            uploadLockBindInfo(lockBindRequest);
                        }
                    }

                    @Override
                    public void failure(int code, String message) {
                        if (getView() == null) {
                            return;
                        }
                        // Any BLE bind failure ends activation, and the lock's message is passed
                        // to the view.
                        getView().activateFail(message);
                    }
                });
    }

    /**
     * Posts the bind request to the lock service. On success it stores the server's device id in
     * the view, where saveLockConfig() and uploadLockCombinationInfo() read it back; on failure it
     * reports activation failure.
     */
    public void uploadLockBindInfo(LockBindRequest lockBindRequest) {
        BthomeApi.getLockService()
                .lockBind(lockBindRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockBindResult>() {
                    @Override
                    protected void onResponse(LockBindResult data) {
                        // This must run before saveLockConfig(), whose request reads the device id
                        // back from the view.
                        getView().setDeviceId(data.getDeviceId());
                        saveLockConfig();
                        // The combination upload is delayed one second to give the asynchronous
                        // combination read time to finish; if it still has not, the upload is
                        // skipped.
                        if (isHasLockCombinationFun) {
                            DelayUtils.create(1000, new DelayUtils.OnDelayEndListener() {
                                @Override
                                public void onDelayEnd() {
                                    uploadLockCombinationInfo();
                                }

                                @Override
                                public void onSubscribe(Disposable d) {

                                }
                            }, getView());
                        }
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().activateFail(e.getMessage());
                    }
                });
    }

    /**
     * Does nothing until mCombinationResult is set; a failure here reports activation failure
     * even though the bind and config have already gone through.
     */
    private void uploadLockCombinationInfo() {
        if (mCombinationResult == null) {
            return;
        }
        // Maps the combination read onto the server's fields: open/close mode, child mode, anti
        // mode as electronic interlocking, and the stored long-press time as text.
        SetLockCombinationRequest request = new SetLockCombinationRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setOpenCloseDoor(mCombinationResult.getOpenCloseMode());
        request.setChildLock(mCombinationResult.getChildMode());
        request.setElectronicInterlocking(mCombinationResult.getAntiMode());
        request.setLongTapTime(String.valueOf(mCombinationLongClickTime));
        BthomeApi.getLockServiceV2()
                .setLockCombination(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // Success only logs, because activation has already been reported by
                        // saveLockConfig().
                        LogUtils.d("upload combination info");
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().activateFail(e.getMessage());
                    }
                });
    }

    /**
     * Uploads the lock settings captured during bind and always ends by calling activateSuccess.
     * This happens whether the settings are missing, the upload succeeds or the upload fails.
     */
    private void saveLockConfig() {
        LockSetResult lockSetResult = lockBind.getLockSet();
        // Without a successful basic settings read nothing is uploaded, so the optional second
        // settings block and function values are never sent on their own.
        if (lockSetResult == null || !lockSetResult.isSuccess()) {
            getView().activateSuccess();
            return;
        }
        LockConfigRequest request = new LockConfigRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setAntiPryingAlarmStatus(lockSetResult.getAntiPryingAlarmStatus());
        request.setDelayCloseTime(lockSetResult.getDelayCloseTime());
        request.setFaceStatus(lockSetResult.getFaceStatus());
        request.setLangType(lockSetResult.getLangType());
        request.setAlarmStatus(lockSetResult.getAlarmStatus());
        request.setMonitorDistance(lockSetResult.getMonitorDistance());
        request.setMonitorInterval(lockSetResult.getMonitorInterval());
        request.setPassStatus(lockSetResult.getPassStatus());
        request.setOpenDirection(lockSetResult.getOpenDirection());
        request.setRadarStatus(lockSetResult.getRadarStatus());
        request.setTorque(lockSetResult.getTorque());
        request.setVolume(lockSetResult.getVolume());
        request.setVoiceStatus(lockSetResult.getVoiceStatus());
        request.setSafeModeStatus(lockSetResult.getSafeModeStatus());
        request.setOpenStatus(lockSetResult.getOpenStatus());
        // This field and the mach-key and anti-lock notices below are inverted: a lock value of 1
        // is sent as 0, and any other value, null included, as 1. Objects.equals compares without
        // unboxing, so a null value does not throw.
        request.setNetworkOpenStatus(Objects.equals(lockSetResult.getNetworkOpenStatus(), 1) ? 0 : 1);
        request.setRemoteOpenStatus(lockSetResult.getRemoteOpenStatus());
        // Open time is filled from the same delay-close time as setDelayCloseTime above.
        request.setOpenTime(lockSetResult.getDelayCloseTime());
        request.setExclusiveCardMode(lockSetResult.getExclusiveCardMode());
        request.setObliqueAlarm(lockSetResult.getObliqueAlarm());
        request.setMachKeyNotice(Objects.equals(lockSetResult.getMachKeyNotice(), 1) ? 0 : 1);
        request.setAntiLockNotice(Objects.equals(lockSetResult.getAntiLockNotice(), 1) ? 0 : 1);

        // This second settings block is optional. When it is absent or unsuccessful, its fields
        // are simply left unset in the request.
        LockSet2Result lockSet2Result = lockBind.getLockSet2();
        if (lockSet2Result != null && lockSet2Result.isSuccess()) {
            request.setFaceAntiSpoofing(lockSet2Result.getFaceAntiSpoofing());
            request.setSpyholePower(lockSet2Result.getSpyholePower());
            request.setInfraredPower(lockSet2Result.getInfraredPower());
            request.setVoiceBallPower(lockSet2Result.getVoiceBallPower());
            request.setSpeechRecognitionPower(lockSet2Result.getSpeechRecognitionPower());
            request.setFrontRgbPower(lockSet2Result.getFrontRgbPower());
            request.setRearRgbPower(lockSet2Result.getRearRgbPower());
            request.setElectronicInterlocking(lockSet2Result.getElectronicInterlocking());
            request.setIndoorElectronicInterlocking(lockSet2Result.getIndoorElectronicInterlocking());
            request.setDefencePower(lockSet2Result.getDefencePower());
            request.setFaceTrigger(lockSet2Result.getFaceTrigger());
            request.setFingerPower(lockSet2Result.getFingerPower());
        }

        // The function values are optional too. When present, they supply the timing and distance
        // fields and two derived enum types.
        DeviceFunValueResult deviceFunValueResult = lockBind.getDeviceFunValue();
        if (deviceFunValueResult != null && deviceFunValueResult.isSuccess()) {
            request.setLockWaitTime(deviceFunValueResult.getLockWaitTime());
            request.setInfraredDistance(deviceFunValueResult.getInfraredDistance());
            request.setFaceAntiSpoofingInhibitionTime(deviceFunValueResult.getFaceAntiSpoofingInhibitionTime());

            request.setLoiteringCaptureThreshold(deviceFunValueResult.getLoiteringCaptureThreshold());
            // Profile mode and hover reset interval are looked up through the enums, from the
            // loitering threshold and the face waiting debounce time. The request receives each
            // enum's type, not the raw value.
            request.setProfileMode(LockProfileModeEnum.parseByTime(deviceFunValueResult.getLoiteringCaptureThreshold()).getType());
            request.setRadarDetectionResetInterval(LockHoverResetEnum.parseByValue(deviceFunValueResult.getFaceWaitingCaptureDebounceTime()).getType());
        }

        BthomeApi.getLockService()
                .lockConfig(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        getView().activateSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // A config upload failure still reports success, so the saved lock
                        // settings never block activation.
                        getView().activateSuccess();
                    }
                });
    }

    /**
     * Clears the cached BLE state for the view's MAC and then starts a fresh bind.
     */
    public void removeCacheAndBind() {
        BleStateReceiver.getInstance().remove(getView().getMac());
        bind();
    }
}
