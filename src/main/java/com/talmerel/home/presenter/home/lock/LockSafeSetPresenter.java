/*
 * Manages the lock's safety and sensing settings. Each public set method writes one value to the
 * lock over Bluetooth through Lock.dispatch, and only after the lock confirms does it record that
 * value on the server. Most confirmed writes go through uploadLockConfig, which calls getLockInfo
 * whether the upload succeeds or fails, so the screen is refilled from the server's copy of the
 * lock info. A write the lock rejects skips the server and calls getLockInfo at once, which puts
 * the controls back to their stored state. The oblique alarm is the exception: it records through
 * updateObliqueAlarmData's own endpoint and does not reload afterwards.
 */
package com.talmerel.home.presenter.home.lock;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.DeviceFunValueResult;
import com.talmerel.blelock.lock.entity.result.LockSet2Result;
import com.talmerel.blelock.lock.entity.result.LockSetResult;
import com.talmerel.blelock.lock.enums.DeviceFunValueOperationEnum;
import com.talmerel.blelock.lock.enums.DeviceFunValueTypeEnum;
import com.talmerel.blelock.lock.enums.LockSetting2Enum;
import com.talmerel.blelock.lock.enums.LockSettingEnum;
import com.talmerel.blelock.message.I7MessageEnum;
import com.talmerel.home.R;
import com.talmerel.home.enums.LockHoverResetEnum;
import com.talmerel.home.enums.LockProfileModeEnum;
import com.talmerel.home.enums.LockWorkModeEnum;
import com.talmerel.home.fragment.home.lock.LockSafeSetFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.LockConfigFunctionRequest;
import com.talmerel.home.net.entity.request.LockConfigRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.Objects;

/**
 * The fragment supplies the lock's MAC, the device id and the cached lock info through getView().
 * Every public method reads them on entry without a null check, so it has to be called while the
 * view is attached.
 */
public class LockSafeSetPresenter extends GPresenter<LockSafeSetFragment> {
    /**
     * Loads the lock info from the V2 lock service and hands it to the view. It is the first load
     * and also the refresh step after every setting change, so the controls always end up on the
     * server's stored values.
     */
    public void getLockInfo(Long deviceId) {
        LockInfoRequest lockInfoRequest = new LockInfoRequest();
        lockInfoRequest.setDeviceId(deviceId);
        // Asks the server to leave the authorization amount out of the result.
        lockInfoRequest.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2().lockInfo(lockInfoRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult lockInfoResult) {
                        // Hidden on both success and failure, so it never stays shown after the
                        // request has finished.
                        getView().getTransferView().hide();
                        getView().setLockInfo(lockInfoResult);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().getTransferView().hide();
                        // On failure the view keeps whatever lock info it already had; only the
                        // error text is shown.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Records a setting on the server through getLockService, not the V2 service used for reading.
     * Callers fill in the device id plus one setting field; the scene-mode setter also adds the
     * profile mode. Both outcomes end in getLockInfo.
     */
    private void uploadLockConfig(LockConfigRequest lockConfig) {
        BthomeApi.getLockService().lockConfig(lockConfig)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void aVoid) {
                        // Reloading after success keeps the screen on the server's stored values
                        // rather than on the value the user picked.
                        getLockInfo(getView().getDeviceId());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // The lock already holds the new value by this point, because uploads
                        // start only after a Bluetooth success. The reload therefore shows the
                        // server's older value, and this toast is the only sign of the mismatch.
                        ToastUtils.showShort(e.getMessage());
                        getLockInfo(getView().getDeviceId());
                    }
                });
    }

    /**
     * Child lock switch, written with the setting-2 command family. The server receives
     * childLockValue exactly as passed in, not a value read back from the result.
     */
    public void setChildLockClick(final int childLockValue) {
        // The second argument is true when Lock.isConnect reports no current connection for this
        // MAC.
        getView().showTipsLoading(R.string.tips_setting_child_lock, !Lock.isConnect(getView().getMac()));
        // The result arrives later through the callback, so no code after this call can assume the
        // lock has been written.
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting2(LockSetting2Enum.CHILD_LOCK, childLockValue).setCallback(new BleLockResultCallback<LockSet2Result>() {
            @Override
            public void success(LockSet2Result result) {
                // The Bluetooth result can come back after the fragment has detached; without this
                // check the getView() calls below would fail.
                if (getView() == null) {
                    return;
                }
                // Only the device id and the child-lock field are filled in, so the request
                // carries just this one change.
                LockConfigRequest lockConfig = new LockConfigRequest();
                lockConfig.setDeviceId(getView().getDeviceId());
                lockConfig.setChildLock(childLockValue);
                uploadLockConfig(lockConfig);
                // The success tip appears as soon as the upload starts, not when the server
                // answers; an upload failure shows up later as a toast.
                getView().showTipsSuccess(getString(R.string.tips_set_success), null);
            }

            @Override
            public void failure(int code, String msg) {
                if (getView() == null) {
                    return;
                }
                // The lock rejected the change, so the reload brings the control back to the
                // server's stored value.
                getView().showTipsFail(msg, null);
                //刷新数据
                getLockInfo(getView().getDeviceId());
            }
        });
    }

    /**
     * Electronic interlocking switch; same flow as the child lock. antiLockValue goes to the lock
     * as ELECTRONIC_INTERLOCKING and is uploaded unchanged as electronicInterlocking.
     */
    public void setAntiLockClick(final int antiLockValue) {
        getView().showTipsLoading(R.string.tips_setting_anti_lock, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting2(LockSetting2Enum.ELECTRONIC_INTERLOCKING, antiLockValue).setCallback(new BleLockResultCallback<LockSet2Result>() {
            @Override
            public void success(LockSet2Result result) {
                if (getView() == null) {
                    return;
                }
                LockConfigRequest lockConfig = new LockConfigRequest();
                lockConfig.setDeviceId(getView().getDeviceId());
                lockConfig.setElectronicInterlocking(antiLockValue);
                uploadLockConfig(lockConfig);
                getView().showTipsSuccess(getString(R.string.tips_set_success), null);
            }

            @Override
            public void failure(int code, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(msg, null);
                //刷新数据
                getLockInfo(getView().getDeviceId());
            }
        });
    }

    /**
     * Indoor electronic interlocking, in the setting-2 family. The requested value is uploaded as
     * passed, without reading the result.
     */
    public void setIndoorElectronicInterLockingClick(int value) {
        getView().showTipsLoading(R.string.tips_setting_indoor_electronic_interlocking, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting2(LockSetting2Enum.INDOOR_ELECTRONIC_INTERLOCKING, value).setCallback(new BleLockResultCallback<LockSet2Result>() {
            @Override
            public void success(LockSet2Result result) {
                if (getView() == null) {
                    return;
                }
                LockConfigRequest lockConfig = new LockConfigRequest();
                lockConfig.setDeviceId(getView().getDeviceId());
                lockConfig.setIndoorElectronicInterlocking(value);
                uploadLockConfig(lockConfig);
                getView().showTipsSuccess(getString(R.string.tips_set_success), null);
            }

            @Override
            public void failure(int code, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(msg, null);
                //刷新数据
                getLockInfo(getView().getDeviceId());
            }
        });
    }


    /**
     * Rear radar power, in the setting-2 family. The requested value is uploaded unchanged.
     */
    public void setRearRadarPowerClick(int value) {
        getView().showTipsLoading(R.string.tips_setting_rear_radar_power, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting2(LockSetting2Enum.REAR_RADAR_POWER, value).setCallback(new BleLockResultCallback<LockSet2Result>() {
            @Override
            public void success(LockSet2Result result) {
                if (getView() == null) {
                    return;
                }
                LockConfigRequest lockConfig = new LockConfigRequest();
                lockConfig.setDeviceId(getView().getDeviceId());
                lockConfig.setRearRadarPower(value);
                uploadLockConfig(lockConfig);
                getView().showTipsSuccess(getString(R.string.tips_set_success), null);
            }

            @Override
            public void failure(int code, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(msg, null);
                //刷新数据
                getLockInfo(getView().getDeviceId());
            }
        });
    }

    /**
     * Rear radar distance, in the setting-2 family. The requested value is uploaded unchanged
     * through rearRadarDistance.
     */
    public void setRearRadarDistanceClick(int value) {
        getView().showTipsLoading(R.string.tips_setting_rear_radar_power, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting2(LockSetting2Enum.REAR_RADAR_DISTANCE, value).setCallback(new BleLockResultCallback<LockSet2Result>() {
            @Override
            public void success(LockSet2Result result) {
                if (getView() == null) {
                    return;
                }
                LockConfigRequest lockConfig = new LockConfigRequest();
                lockConfig.setDeviceId(getView().getDeviceId());
                lockConfig.setRearRadarDistance(value);
                uploadLockConfig(lockConfig);
                getView().showTipsSuccess(getString(R.string.tips_set_success), null);
            }

            @Override
            public void failure(int code, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(msg, null);
                //刷新数据
                getLockInfo(getView().getDeviceId());
            }
        });
    }

    /**
     * Illegal alarm, written with the setting-1 command family. That family returns a
     * LockSetResult, and the uploaded status is taken from the result rather than from value.
     */
    public void setIllegalAlarmClick(final int value) {
        getView().showTipsLoading(R.string.tips_setting_illegal_alarm, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.ALARM_STATUS, value).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult result) {
                if (getView() == null) {
                    return;
                }
                LockConfigRequest lockConfig = new LockConfigRequest();
                lockConfig.setDeviceId(getView().getDeviceId());
                // The lock's reply wins. If value was 1 but getAlarmStatus() returns 0, the server
                // records 0.
                lockConfig.setAlarmStatus(result.getAlarmStatus());
                uploadLockConfig(lockConfig);
                getView().showTipsSuccess(getString(R.string.tips_set_success), null);
            }

            @Override
            public void failure(int code, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(msg, null);
                //刷新数据
                getLockInfo(getView().getDeviceId());
            }
        });
    }

    /**
     * Anti-prying alarm, in the setting-1 family. The server gets getAntiPryingAlarmStatus() from
     * the lock's reply, not the requested value.
     */
    public void setAntiPryingAlarmClick(final int value) {
        getView().showTipsLoading(R.string.tips_setting_anti_prying_alarm, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.ANTI_PRYING_ALARM_STATUS, value).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult result) {
                if (getView() == null) {
                    return;
                }
                LockConfigRequest lockConfig = new LockConfigRequest();
                lockConfig.setDeviceId(getView().getDeviceId());
                lockConfig.setAntiPryingAlarmStatus(result.getAntiPryingAlarmStatus());
                uploadLockConfig(lockConfig);
                getView().showTipsSuccess(getString(R.string.tips_set_success), null);
            }

            @Override
            public void failure(int code, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(msg, null);
                //刷新数据
                getLockInfo(getView().getDeviceId());
            }
        });
    }

    /**
     * Face detection switch, in the setting-1 family. The uploaded face status is read from the
     * lock's reply.
     */
    public void setFaceDetectClick(final int value) {
        getView().showTipsLoading(R.string.tips_setting_face_detect, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.FACE_STATUS, value).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult result) {
                if (getView() == null) {
                    return;
                }
                LockConfigRequest lockConfig = new LockConfigRequest();
                lockConfig.setDeviceId(getView().getDeviceId());
                lockConfig.setFaceStatus(result.getFaceStatus());
                uploadLockConfig(lockConfig);
                getView().showTipsSuccess(getString(R.string.tips_set_success), null);
            }

            @Override
            public void failure(int code, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(msg, null);
                //刷新数据
                getLockInfo(getView().getDeviceId());
            }
        });
    }

    /**
     * Face trigger mode. The boxed type goes unchanged to both the setting-2 command and the
     * upload request.
     */
    public void setFaceTriggerClick(final Integer type) {
        getView().showTipsLoading(R.string.tips_setting_face_trigger, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting2(LockSetting2Enum.FACE_TRIGGER_MODE, type).setCallback(new BleLockResultCallback<LockSet2Result>() {
            @Override
            public void success(LockSet2Result result) {
                if (getView() == null) {
                    return;
                }
                // The view gets the new value directly, before the upload, so the control shows it
                // without waiting for the reload that follows the upload.
                getView().setFaceTriggerValue(type);
                LockConfigRequest lockConfig = new LockConfigRequest();
                lockConfig.setDeviceId(getView().getDeviceId());
                lockConfig.setFaceTrigger(type);
                uploadLockConfig(lockConfig);
                // From here on, several setters pass the resource id to showTipsSuccess instead of
                // a resolved string; both forms appear in this class.
                getView().showTipsSuccess(R.string.tips_set_success, null);
            }

            @Override
            public void failure(int code, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(msg, null);
                //刷新数据
                getLockInfo(getView().getDeviceId());
            }
        });
    }

    /**
     * Anti-spoofing switch, using the setting-2 FACE_ANTI_SPOOFING command. The numeric
     * anti-spoofing time is handled separately by setFaceAntiSpoofing through the function-value
     * command.
     */
    public void setFaceAntiSpoofingClick(int value) {
        getView().showTipsLoading(R.string.tips_setting_face_anti_spoofing, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting2(LockSetting2Enum.FACE_ANTI_SPOOFING, value).setCallback(new BleLockResultCallback<LockSet2Result>() {
            @Override
            public void success(LockSet2Result result) {
                if (getView() == null) {
                    return;
                }
                LockConfigRequest lockConfig = new LockConfigRequest();
                lockConfig.setDeviceId(getView().getDeviceId());
                lockConfig.setFaceAntiSpoofing(value);
                uploadLockConfig(lockConfig);
                getView().showTipsSuccess(R.string.tips_set_success, null);
            }

            @Override
            public void failure(int code, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(msg, null);
                //刷新数据
                getLockInfo(getView().getDeviceId());
            }
        });
    }

    /**
     * Sends progress with a SET operation through deviceFunValue rather than a setting command.
     * The server records it as faceAntiSpoofingInhibitionTime.
     */
    public void setFaceAntiSpoofing(final int progress) {
        // The loading tip appears only when Lock.isInitAndConnect is false for this MAC. With a
        // ready connection the write runs with no tip at all.
        if (!Lock.isInitAndConnect(getView().getMac())) {
            getView().showTipsLoading(R.string.tips_face_anti_spoofing, !Lock.isConnect(getView().getMac()));
        }
        Lock.dispatch(getView(), getView().getMac())
                .deviceFunValue(DeviceFunValueOperationEnum.SET, DeviceFunValueTypeEnum.FACE_ANTI_SPOOFING, progress)
                .setCallback(new BleLockResultCallback<DeviceFunValueResult>() {
                    @Override
                    public void success(DeviceFunValueResult result) {
                        if (getView() == null) {
                            return;
                        }
                        LockConfigRequest lockConfig = new LockConfigRequest();
                        lockConfig.setDeviceId(getView().getDeviceId());
                        lockConfig.setFaceAntiSpoofingInhibitionTime(progress);
                        uploadLockConfig(lockConfig);
                        getView().showTipsSuccess(R.string.tips_set_success, null);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        // Failure hides the tip instead of showing the lock's message, so no error
                        // text is shown here; the reload still resets the control.
                        getView().hideTips();
                        //刷新数据
                        getLockInfo(getView().getDeviceId());
                    }
                });
    }

    /**
     * Safe mode, in the setting-1 family. The uploaded status comes from getSafeModeStatus() in
     * the lock's reply.
     */
    public void setSafeModeClick(final int value) {
        getView().showTipsLoading(R.string.tips_setting_safe_mode, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.SAFE_MODE_STATUS, value).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult result) {
                if (getView() == null) {
                    return;
                }
                LockConfigRequest lockConfig = new LockConfigRequest();
                lockConfig.setDeviceId(getView().getDeviceId());
                lockConfig.setSafeModeStatus(result.getSafeModeStatus());
                uploadLockConfig(lockConfig);
                getView().showTipsSuccess(getString(R.string.tips_set_success), null);
            }

            @Override
            public void failure(int code, String msg) {
                if (getView() == null) {
                    return;
                }
                // getView().getLockInfo() reads the view's cached info; it is not this presenter's
                // reload method. The lock's message is replaced only when two things hold: the
                // cached pass status equals MANUAL_LOCKING's type, and the code equals
                // MESSAGE_E8's code. Objects.equals treats a null pass status as no match instead
                // of throwing.
                if (Objects.equals(getView().getLockInfo().getConfigInfo().getPassStatus(), LockWorkModeEnum.MANUAL_LOCKING.getType())
                        && code == I7MessageEnum.MESSAGE_E8.getCode()){
                    msg = getString(R.string.tips_setting_safe_mode_error);
                }
                getView().showTipsFail(msg, null);
                //刷新数据
                getLockInfo(getView().getDeviceId());
            }
        });
    }

    /**
     * Radar monitoring switch, in the setting-1 family. The uploaded radar status is read from the
     * lock's reply.
     */
    public void setRadarMonitorClick(final int value) {
        getView().showTipsLoading(R.string.tips_setting_radar, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.RADAR_STATUS, value).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult result) {
                if (getView() == null) {
                    return;
                }
                LockConfigRequest lockConfig = new LockConfigRequest();
                lockConfig.setDeviceId(getView().getDeviceId());
                lockConfig.setRadarStatus(result.getRadarStatus());
                uploadLockConfig(lockConfig);
                getView().showTipsSuccess(getString(R.string.tips_set_success), null);
            }

            @Override
            public void failure(int code, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(msg, null);
                //刷新数据
                getLockInfo(getView().getDeviceId());
            }
        });
    }

    /**
     * Monitor distance, in the setting-1 family. The server records getMonitorDistance() from the
     * reply, which may differ from the requested value.
     */
    public void setMonitorDistanceClick(final Integer value) {
        getView().showTipsLoading(R.string.tips_setting_monitor_distance, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.MONITOR_DISTANCE, value).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult result) {
                if (getView() == null) {
                    return;
                }
                LockConfigRequest lockConfig = new LockConfigRequest();
                lockConfig.setDeviceId(getView().getDeviceId());
                lockConfig.setMonitorDistance(result.getMonitorDistance());
                uploadLockConfig(lockConfig);
                getView().showTipsSuccess(getString(R.string.tips_set_success), null);
            }

            @Override
            public void failure(int code, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(msg, null);
                //刷新数据
                getLockInfo(getView().getDeviceId());
            }
        });
    }

    /**
     * Monitor interval, in the setting-1 family. The server records getMonitorInterval() from the
     * lock's reply.
     */
    public void setMonitorIntervalClick(final Integer value) {
        getView().showTipsLoading(R.string.tips_setting_monitor_interval, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.MONITOR_INTERVAL, value).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult result) {
                if (getView() == null) {
                    return;
                }
                LockConfigRequest lockConfig = new LockConfigRequest();
                lockConfig.setDeviceId(getView().getDeviceId());
                lockConfig.setMonitorInterval(result.getMonitorInterval());
                uploadLockConfig(lockConfig);
                getView().showTipsSuccess(getString(R.string.tips_set_success), null);
            }

            @Override
            public void failure(int code, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(msg, null);
                //刷新数据
                getLockInfo(getView().getDeviceId());
            }
        });
    }

    // 场景模式设置
    public void setLoiteringCaptureThresholdClick(LockProfileModeEnum lockProfileModeEnum, final Integer time) {
        // time reaches the lock as FACE_WAITING_CAPTURE_THRESHOLD. lockProfileModeEnum is never
        // sent to the lock; only the server gets it, together with the threshold. As with the
        // anti-spoofing time, the tip appears only without a ready connection.
        if (!Lock.isInitAndConnect(getView().getMac())) {
            getView().showTipsLoading(R.string.tips_sence_mode, !Lock.isConnect(getView().getMac()));
        }
        Lock.dispatch(getView(), getView().getMac())
                .deviceFunValue(DeviceFunValueOperationEnum.SET, DeviceFunValueTypeEnum.FACE_WAITING_CAPTURE_THRESHOLD, time)
                .setCallback(new BleLockResultCallback<DeviceFunValueResult>() {
                    @Override
                    public void success(DeviceFunValueResult result) {
                        if (getView() == null) {
                            return;
                        }
                        LockConfigRequest lockConfig = new LockConfigRequest();
                        lockConfig.setDeviceId(getView().getDeviceId());
                        // Mode and threshold go in one request, so the server records them
                        // together in a single update.
                        lockConfig.setProfileMode(lockProfileModeEnum.getType());
                        lockConfig.setLoiteringCaptureThreshold(time);
                        uploadLockConfig(lockConfig);
                        getView().showTipsSuccess(getString(R.string.tips_set_success), null);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(msg, null);
                        //刷新数据
                        getLockInfo(getView().getDeviceId());
                    }
                });
    }

    /**
     * Hover reset. value goes to the lock unchanged as FACE_WAITING_CAPTURE_DEBOUNCE_TIME, and
     * unlike the scene-mode setter the loading tip is always shown.
     */
    public void setHoverResetClick(final Integer value) {
        getView().showTipsLoading(R.string.tips_setting_hover_reset, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .deviceFunValue(DeviceFunValueOperationEnum.SET, DeviceFunValueTypeEnum.FACE_WAITING_CAPTURE_DEBOUNCE_TIME, value)
                .setCallback(new BleLockResultCallback<DeviceFunValueResult>() {
                    @Override
                    public void success(DeviceFunValueResult result) {
                        if (getView() == null) {
                            return;
                        }
                        LockConfigRequest lockConfig = new LockConfigRequest();
                        lockConfig.setDeviceId(getView().getDeviceId());
                        // The server stores the type that LockHoverResetEnum.parseByValue maps
                        // value to, not value itself, so the lock and the server hold the same
                        // choice in different forms.
                        lockConfig.setRadarDetectionResetInterval(LockHoverResetEnum.parseByValue(value).getType());
                        uploadLockConfig(lockConfig);
                        getView().showTipsSuccess(getString(R.string.tips_set_success), null);
                    }

                    @Override
                    public void failure(int code, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(msg, null);
                        //刷新数据
                        getLockInfo(getView().getDeviceId());
                    }
                });
    }

    /**
     * Oblique alarm, in the setting-1 family. Its server record goes through
     * updateObliqueAlarmData with value as passed, and no reload follows a success.
     */
    public void setObliqueAlarmClick(final int value) {
        getView().showTipsLoading(R.string.tips_setting_oblique_alarm, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.OBLIQUE_ALARM, value).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult result) {
                if (getView() == null) {
                    return;
                }
                // The success tip is shown before the server call starts; if that call fails
                // later, the fail tip replaces it.
                getView().showTipsSuccess(R.string.tips_set_success, null);
                updateObliqueAlarmData(value);
            }

            @Override
            public void failure(int code, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(msg, null);
                //刷新数据
                getLockInfo(getView().getDeviceId());
            }
        });
    }

    /**
     * Sends status through the "other" lock service with a LockConfigFunctionRequest rather than a
     * LockConfigRequest. Neither outcome reloads the lock info, so the screen keeps the user's
     * choice.
     */
    private void updateObliqueAlarmData(int status) {
        LockConfigFunctionRequest req = new LockConfigFunctionRequest();
        req.setDeviceId(getView().getDeviceId());
        req.setStatus(status);
        BthomeApi.getLockOtherService().lockObliqueAlarm(req)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // The lock already holds the new status; this tip is the only sign that
                        // the server did not record it.
                        getView().showTipsFail(e.getMessage(), null);
                    }

                    @Override
                    protected void onResponse(Void unused) {
                    }
                });
    }

    /**
     * Defence power, in the setting-2 family. The requested value is uploaded unchanged, then the
     * usual reload follows the upload.
     */
    public void setDefencePowerClick(final int value) {
        getView().showTipsLoading(R.string.tips_setting_defence_power, !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting2(LockSetting2Enum.DEFENCE_POWER, value).setCallback(new BleLockResultCallback<LockSet2Result>() {
            @Override
            public void success(LockSet2Result result) {
                if (getView() == null) {
                    return;
                }
                LockConfigRequest lockConfig = new LockConfigRequest();
                lockConfig.setDeviceId(getView().getDeviceId());
                lockConfig.setDefencePower(value);
                uploadLockConfig(lockConfig);
                getView().showTipsSuccess(R.string.tips_set_success, null);
            }

            @Override
            public void failure(int code, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(msg, null);
                //刷新数据
                getLockInfo(getView().getDeviceId());
            }
        });
    }
}
