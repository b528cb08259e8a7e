/*
 * Activates a lock over Bluetooth and then registers it with the platform in a fixed chain. First
 * bind() runs the Bluetooth bind and stores its result in lockBind. That result is uploaded by
 * uploadLockBindInfo. On success, the device id the server returns is handed to the view, and
 * saveLockConfig then uploads the lock's settings read from the same lockBind. Every path that
 * gets past the platform bind ends in activateSuccess. A failure in the Bluetooth bind or the
 * platform bind ends in activateFail. getLockInfo and removeCacheAndBind are separate entry points
 * for the view.
 */
package com.talmerel.home.model.device.lock;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.LockBind;
import com.talmerel.blelock.lock.entity.result.DeviceFunValueResult;
import com.talmerel.blelock.lock.entity.result.LockSet2Result;
import com.talmerel.blelock.lock.entity.result.LockSetResult;
import com.talmerel.home.BleStateReceiver;
import com.talmerel.home.enums.LockHoverResetEnum;
import com.talmerel.home.enums.LockProfileModeEnum;
import com.talmerel.home.fragment.device.lock.LockBindFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.LockBindRequest;
import com.talmerel.home.net.entity.request.LockConfigRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.LockBindResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Objects;

public class LockBindModel extends BaseViewModel<LockBindFragment> {
    /**
     * Holds the last successful Bluetooth bind result. saveLockConfig reads it, so the upload and
     * config steps depend on a bind having set it first.
     */
    private LockBind lockBind;

    public void bind() {
        // Starts the Bluetooth bind for the MAC the view supplies. The callbacks can fire after
        // the view has detached, which is why each one checks getView() for null before touching
        // it.
        Lock.dispatch(getView(), getView().getMac()).bind().setCallback(new BleLockResultCallback<LockBind>() {
            @Override
            public void progress(Integer progress, String tip) {
                if (getView() == null) {
                    return;
                }
                // Forwards the bind progress value and tip text unchanged, so the view can drive
                // its progress display.
                getView().setProgress(progress, tip);
            }

            @Override
            public void success(LockBind result) {
                if (getView() == null) {
                    return;
                }
                // Stored before the upload because saveLockConfig later pulls getLockSet,
                // getLockSet2 and getDeviceFunValue from this same object.
                lockBind = result;
                //平台数据上传
                LockBindRequest request = new LockBindRequest();
                // Each field the lock reported is copied one-to-one into the platform request,
                // with no conversion.
                request.setMac(lockBind.getMac());
                request.setBattery(lockBind.getBattery());
                request.setSoftVersion(lockBind.getSoftVersion());
                request.setPcbVersion(lockBind.getPcbVersion());
                request.setAdminCode(lockBind.getAdminCode());
                request.setUserCode(lockBind.getUserCode());
                request.setAuthKey(lockBind.getAuthKey());
                request.setHasPwd(lockBind.getHasPwd());
                request.setHasPalmVein(lockBind.getHasPalmVein());
                request.setHasCard(lockBind.getHasCard());
                request.setHasFinger(lockBind.getHasFinger());
                request.setHasVoice(lockBind.getHasVoice());
                request.setHasFace(lockBind.getHasFace());
                request.setHasSpyhole(lockBind.getHasSpyhole());
                request.setHasNb(lockBind.getHasNb());
                request.setHasClock(lockBind.getHasClock());
                request.setImei(lockBind.getImei());
                request.setIccid(lockBind.getIccid());
                request.setImsi(lockBind.getImsi());
                request.setProductCode(lockBind.getProductCode());
                request.setOriginalBleName(lockBind.getOriginalBleName());
                request.setFunctionFlag(lockBind.getFunctionFlag());
                request.setBroadcastData(lockBind.getBroadcastData());
                request.setProductModel(lockBind.getProductModel());
                request.setDualBle(lockBind.getDualBle());
                request.setSupportOta(lockBind.getSupportOta());
                uploadLockBindInfo(request);
            }

            @Override
            public void failure(int code, String msg) {
                if (getView() == null) {
                    return;
                }
                // A Bluetooth failure never reaches the platform. The view is told activation
                // failed, and the lock library's message is shown as a toast.
                getView().activateFail();
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Registers the bound lock with the platform. On success it continues to the config upload; on
     * failure it reports activation failure with the server message.
     */
    public void uploadLockBindInfo(LockBindRequest request) {
        BthomeApi.getLockService().lockBind(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<LockBindResult>() {
                    @Override
                    protected void onResponse(LockBindResult result) {
                        // The device id must be set on the view first, because saveLockConfig
                        // reads it back through getView().getDeviceId() for the config request.
                        getView().setDeviceId(result.getDeviceId());
                        saveLockConfig();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().activateFail();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    //保存设备配置
    private void saveLockConfig() {
        // Builds the config request from up to three settings blocks in the bind result. The basic
        // block is required; the other two are added only when present and successful.
        LockSetResult lockSet = lockBind.getLockSet();
        // Without a successful basic settings block, no config is uploaded and activation is
        // reported as successful right away, in the else branch.
        if (lockSet != null && lockSet.isSuccess()) {
            LockConfigRequest lockConfigRequest = new LockConfigRequest();
            lockConfigRequest.setDeviceId(getView().getDeviceId());
            lockConfigRequest.setAntiPryingAlarmStatus(lockSet.getAntiPryingAlarmStatus());
            lockConfigRequest.setDelayCloseTime(lockSet.getDelayCloseTime());
            lockConfigRequest.setFaceStatus(lockSet.getFaceStatus());
            lockConfigRequest.setLangType(lockSet.getLangType());
            lockConfigRequest.setAlarmStatus(lockSet.getAlarmStatus());
            lockConfigRequest.setMonitorDistance(lockSet.getMonitorDistance());
            lockConfigRequest.setMonitorInterval(lockSet.getMonitorInterval());
            lockConfigRequest.setPassStatus(lockSet.getPassStatus());
            lockConfigRequest.setOpenDirection(lockSet.getOpenDirection());
            lockConfigRequest.setRadarStatus(lockSet.getRadarStatus());
            lockConfigRequest.setTorque(lockSet.getTorque());
            lockConfigRequest.setVolume(lockSet.getVolume());
            lockConfigRequest.setVoiceStatus(lockSet.getVoiceStatus());
            lockConfigRequest.setSafeModeStatus(lockSet.getSafeModeStatus());
            lockConfigRequest.setOpenStatus(lockSet.getOpenStatus());
            // The network-open flag is inverted. A lock value of 1 is sent as 0, and any other
            // value, including null, is sent as 1. For example, 1 becomes 0, and 0 or 2 becomes 1.
            lockConfigRequest.setNetworkOpenStatus(Objects.equals(lockSet.getNetworkOpenStatus(), 1) ? 0 : 1);
            lockConfigRequest.setRemoteOpenStatus(lockSet.getRemoteOpenStatus());
            // The open time reuses the delay close time, so both request fields carry the same
            // value.
            lockConfigRequest.setOpenTime(lockSet.getDelayCloseTime());
            lockConfigRequest.setExclusiveCardMode(lockSet.getExclusiveCardMode());
            lockConfigRequest.setObliqueAlarm(lockSet.getObliqueAlarm());
            // Uses the same inversion as the network flag: 1 becomes 0, and anything else becomes
            // 1. The next line does the same for antiLockNotice.
            lockConfigRequest.setMachKeyNotice(Objects.equals(lockSet.getMachKeyNotice(), 1) ? 0 : 1);
            lockConfigRequest.setAntiLockNotice(Objects.equals(lockSet.getAntiLockNotice(), 1) ? 0 : 1);
            LockSet2Result lockSet2 = lockBind.getLockSet2();
            // The second settings block is optional. If it is missing or unsuccessful, these
            // request fields are left unset.
            if (lockSet2 != null && lockSet2.isSuccess()) {
                lockConfigRequest.setFaceAntiSpoofing(lockSet2.getFaceAntiSpoofing());
                lockConfigRequest.setSpyholePower(lockSet2.getSpyholePower());
                lockConfigRequest.setInfraredPower(lockSet2.getInfraredPower());
                lockConfigRequest.setVoiceBallPower(lockSet2.getVoiceBallPower());
                lockConfigRequest.setSpeechRecognitionPower(lockSet2.getSpeechRecognitionPower());
                lockConfigRequest.setFrontRgbPower(lockSet2.getFrontRgbPower());
                lockConfigRequest.setRearRgbPower(lockSet2.getRearRgbPower());
                lockConfigRequest.setElectronicInterlocking(lockSet2.getElectronicInterlocking());
                lockConfigRequest.setIndoorElectronicInterlocking(lockSet2.getIndoorElectronicInterlocking());
                lockConfigRequest.setDefencePower(lockSet2.getDefencePower());
                lockConfigRequest.setFaceTrigger(lockSet2.getFaceTrigger());
                lockConfigRequest.setFingerPower(lockSet2.getFingerPower());
            }
            DeviceFunValueResult deviceFunValue = lockBind.getDeviceFunValue();
            // The function value block is also optional and is guarded the same way as the second
            // settings block.
            if (deviceFunValue != null && deviceFunValue.isSuccess()) {
                lockConfigRequest.setLockWaitTime(deviceFunValue.getLockWaitTime());//等待认证时间
                lockConfigRequest.setInfraredDistance(deviceFunValue.getInfraredDistance());//红外感应距离
                lockConfigRequest.setFaceAntiSpoofingInhibitionTime(deviceFunValue.getFaceAntiSpoofingInhibitionTime());//抑制响应时长
                lockConfigRequest.setLoiteringCaptureThreshold(deviceFunValue.getLoiteringCaptureThreshold());//徘徊提示防抖阀值
                // The profile mode is not read directly. It is derived from the loitering capture
                // threshold through LockProfileModeEnum.parseByTime, and only its type is sent.
                lockConfigRequest.setProfileMode(LockProfileModeEnum.parseByTime(deviceFunValue.getLoiteringCaptureThreshold()).getType());//配置文件模式
                // The radar reset interval is derived from faceWaitingCaptureDebounceTime through
                // LockHoverResetEnum.parseByValue, and only the resulting type is sent.
                lockConfigRequest.setRadarDetectionResetInterval(LockHoverResetEnum.parseByValue(deviceFunValue.getFaceWaitingCaptureDebounceTime()).getType());//雷达探测触发复位间隔
            }
            // Both outcomes call activateSuccess. The platform bind has already succeeded at this
            // point, so a failed config upload does not fail the activation.
            BthomeApi.getLockService().lockConfig(lockConfigRequest).compose(getCompose()).to(getRxLife())
                    .subscribe(new ApiSubscriber<Void>() {
                        @Override
                        protected void onResponse(Void result) {
                            getView().activateSuccess();
                        }

                        @Override
                        protected void onFail(NetException e) {
                            getView().activateSuccess();
                        }
                    });
        } else {
            getView().activateSuccess();
        }
    }

    //得到锁信息
    public void getLockInfo(Long deviceId) {
        // The scene is fixed at 2 for this query. A result goes straight to getLockInfoSuccess,
        // while a failure only shows a toast and leaves the view as it is.
        LockInfoRequest request = new LockInfoRequest();
        request.setScene(2);
        request.setDeviceId(deviceId);
        BthomeApi.getLockService().lockInfo(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult result) {
                        getView().getLockInfoSuccess(result);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    //清理缓存后重新激活
    public void removeCacheAndBind() {
        // Drops whatever BleStateReceiver keeps under this MAC, then starts the same bind flow as
        // bind().
        BleStateReceiver.getInstance().remove(getView().getMac());
        bind();
    }
}
