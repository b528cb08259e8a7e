/*
 * Drives a smart-lock settings screen by pairing Bluetooth commands sent through Lock.dispatch
 * with REST calls that mirror the result on the server. Most setters follow one shape: show a
 * loading tip, write the value to the lock, and on success show a tip whose dismissal updates the
 * view and then pushes the same value upstream. On failure they show the reason and often call a
 * view fail hook. Multi-step flows (authorization sync, full config sync, OTA version upload)
 * chain their steps through callbacks or RxJava flatMap, so each step starts only after the
 * previous one answered. Every call reads the device id, MAC and cached lock info from the
 * attached LockSetFragment.
 */
package com.talmerel.home.model.device.lock;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.arch.net.base.Response;
import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.device.i7.BleI7LockInfo;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.entity.result.DeviceFunValueResult;
import com.talmerel.blelock.lock.entity.result.GetAuthBleResult;
import com.talmerel.blelock.lock.entity.result.GetBatteryBleResult;
import com.talmerel.blelock.lock.entity.result.GetModuleVersionResult;
import com.talmerel.blelock.lock.entity.result.GetNbInfoResult;
import com.talmerel.blelock.lock.entity.result.LockSet2Result;
import com.talmerel.blelock.lock.entity.result.LockSetResult;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.lock.enums.DeviceFunValueOperationEnum;
import com.talmerel.blelock.lock.enums.DeviceFunValueTypeEnum;
import com.talmerel.blelock.lock.enums.DeviceModuleTypeEnum;
import com.talmerel.blelock.lock.enums.LockSetting2Enum;
import com.talmerel.blelock.lock.enums.LockSettingEnum;
import com.talmerel.blelock.lock.enums.UnlockTypeEnum;
import com.talmerel.blelock.lock.ota.OTAUpdateUtils;
import com.talmerel.blelock.message.I7MessageEnum;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.enums.LockDelayEnum;
import com.talmerel.home.enums.LockHoverResetEnum;
import com.talmerel.home.enums.LockProfileModeEnum;
import com.talmerel.home.enums.LockWorkModeEnum;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.enums.VcodeTypeEnum;
import com.talmerel.home.fragment.device.DeviceOTAListFragment;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.lock.LockSetFragment;
import com.talmerel.home.fragment.device.lock.UserDeviceFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.LockMonitorDistanceRequest;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.DeviceOTACheckUpgradeRequest;
import com.talmerel.home.net.entity.request.DeviceOTAUploadRequest;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.talmerel.home.net.entity.request.LockAntiPryingAlarmRequest;
import com.talmerel.home.net.entity.request.LockAuthSyncRequest;
import com.talmerel.home.net.entity.request.LockBatteryUpdateRequest;
import com.talmerel.home.net.entity.request.LockConfigFunctionRequest;
import com.talmerel.home.net.entity.request.LockConfigRequest;
import com.talmerel.home.net.entity.request.LockDelayCloseTimeRequest;
import com.talmerel.home.net.entity.request.LockDeleteRequest;
import com.talmerel.home.net.entity.request.LockFaceRequest;
import com.talmerel.home.net.entity.request.LockForceDeleteRequest;
import com.talmerel.home.net.entity.request.LockIllegalAlarmRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.request.LockLanguageRequest;
import com.talmerel.home.net.entity.request.LockMonitorIntervalRequest;
import com.talmerel.home.net.entity.request.LockMotorTorqueRequest;
import com.talmerel.home.net.entity.request.LockNbSyncRequest;
import com.talmerel.home.net.entity.request.LockOpenDirectionRequest;
import com.talmerel.home.net.entity.request.LockOpenTimeRequest;
import com.talmerel.home.net.entity.request.LockPassRequest;
import com.talmerel.home.net.entity.request.LockPushSetRequest;
import com.talmerel.home.net.entity.request.LockRadarRequest;
import com.talmerel.home.net.entity.request.LockResetRequest;
import com.talmerel.home.net.entity.request.LockSafeModeRequest;
import com.talmerel.home.net.entity.request.LockTimeSyncRequest;
import com.talmerel.home.net.entity.request.LockVoiceRequest;
import com.talmerel.home.net.entity.request.LockVolumeRequest;
import com.talmerel.home.net.entity.request.ModuleVersion;
import com.talmerel.home.net.entity.response.DeviceOTACheckUpgradeResponse;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.LockTimeSyncResult;
import com.talmerel.home.utils.AppUserInfo;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

/**
 * Keeps almost no state of its own. Every operation pulls the device id, MAC and cached lock info
 * from the fragment returned by getView(), so the view must be attached when any public method is
 * entered. Only the BLE callbacks re-check for a null view before using it.
 */
public class LockSetModel extends BaseViewModel<LockSetFragment> {

    /**
     * Shared NB sync payload. getLockNbCardInfo fills its fields from the lock's reply and
     * lockNbSync sends it, so the two must run in that order. Because the object is reused, a
     * later sync overwrites the identifiers of the previous one instead of creating a fresh
     * request.
     */
    private final LockNbSyncRequest lockNbSyncRequest = new LockNbSyncRequest();
    private LockOpenTimeRequest lockOpenTimeRequest;


    public LockSetModel() {
    }

    /**
     * Loads the lock details with scene 2 for the device id the fragment currently reports and
     * hands the result to the view. The loading indicator is cleared on both outcomes. Errors only
     * surface as a short toast, so the view keeps whatever it showed before.
     */
    public void getLockInfo(Long deviceId) {
        LockInfoRequest lockInfoRequest = new LockInfoRequest();
        lockInfoRequest.setScene(2);
        lockInfoRequest.setDeviceId(getView().getDeviceId());
        BthomeApi.getLockService()
                .lockInfo(lockInfoRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult lockInfoResult) {
                        getView().getLockInfoSuccess(lockInfoResult);
                        getView().hideLoading();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Writes the voice status to the lock, mapping isMute true to 1 and false to 0, so muting
     * sends VOICE_STATUS with 1. Unlike most setters in this class, the server copy is updated
     * directly in the success callback rather than after the success tip is dismissed.
     */
    public void setMuteClick(boolean isMute) {
        // The second argument is true while Lock.isConnect reports no connection to this MAC. Most
        // BLE-backed actions below pass the same flag when they show their loading tip.
        getView().showTipsLoading(R.string.tips_setting,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.VOICE_STATUS, isMute ? 1 : 0).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult data) {
                // BLE replies arrive asynchronously. Returning on a null view keeps the callback
                // from touching a screen that is no longer attached, and it also skips the server
                // update that would read the device id from that view.
                if (getView() == null) {
                    return;
                }
                setMuteOnline(isMute ? 1 : 0);
                getView().setVolumeSuccess(-1);
                getView().showTipsSuccess(getString(R.string.tips_set_success), null);
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                // On failure the view is told first, through setMuteFail, and then the lock's
                // reason is shown. Nothing is sent to the server, so the stored voice status stays
                // as it was.
                getView().setMuteFail();
                getView().showTipsFail(errReason, null);
            }
        });
    }

    /**
     * Resets the lock over BLE first and notifies the server only after the lock confirms. The
     * success tip appears immediately without waiting for that server call. If the BLE reset
     * fails, the server is never contacted.
     */
    public void resetLockClick() {
        getView().showTipsLoading(R.string.tips_initializing,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).resetLock().setCallback(new BleLockResultCallback<BleResult>() {
            @Override
            public void success(BleResult data) {
                if (getView() == null) {
                    return;
                }
                resetLockOnline();
                getView().showTipsSuccess(getString(R.string.tips_init_success), null);
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, null);
            }
        });
    }

    /**
     * Fire-and-forget server notice of the reset. Both callbacks are empty, so a failed request
     * leaves no trace in the UI and is not retried.
     */
    private void resetLockOnline() {
        LockResetRequest request = new LockResetRequest();
        request.setDeviceId(getView().getDeviceId());
        BthomeApi.getLockOtherService().lockReset(request).compose(getCompose())
                .to(getRxLife()).subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                    }

                    @Override
                    protected void onFail(NetException e) {

                    }
                });
    }

    /**
     * Stores the voice flag (1 or 0, as mapped in setMuteClick) on the server. Success is silent
     * and only a failure produces a toast. The lock already holds the new value at this point
     * either way.
     */
    private void setMuteOnline(int flag) {
        LockVoiceRequest request = new LockVoiceRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setStatus(flag);
        BthomeApi.getLockOtherService().lockVoice(request).compose(getCompose())
                .to(getRxLife()).subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Reads ICCID, IMEI and IMSI from the lock over BLE, copies them into the shared
     * lockNbSyncRequest together with the device id, then uploads them. A BLE failure ends the
     * flow with a fail tip and no upload.
     */
    public void getLockNbCardInfo() {
        getView().showTipsLoading(R.string.tips_syncing,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).getNbInfo().setCallback(new BleLockResultCallback<GetNbInfoResult>() {
            @Override
            public void success(GetNbInfoResult data) {
                if (getView() == null) {
                    return;
                }
                lockNbSyncRequest.setDeviceId(getView().getDeviceId());
                lockNbSyncRequest.setIccid(data.getIccid());
                lockNbSyncRequest.setImei(data.getImei());
                lockNbSyncRequest.setImsi(data.getImsi());
                lockNbSync();
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, null);
            }
        });
    }

    /**
     * Uploads the NB identifiers gathered by getLockNbCardInfo. After the success tip is dismissed
     * it reloads the lock info, so the screen shows the values as the server now holds them. A
     * failure shows the server message and skips the reload.
     */
    private void lockNbSync() {
        BthomeApi.getLockOtherService().lockNbSync(lockNbSyncRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        getView().showTipsSuccess(getString(R.string.tips_sync_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getLockInfo(getView().getDeviceId());
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * 按顺序同步各类授权：密码 -> 卡片 -> 指纹 -> 掌静脉 -> 人脸，门锁不支持的类型直接跳过
     */
    public void getAuth() {
        // The chain starts at the password step. Each step either syncs its own type or forwards
        // to the next, so one call walks the whole chain down to the final success tip. A failure
        // at any step shows its reason and stops the chain, which leaves the later types unsynced
        // for this run.
        getView().showTipsLoading(R.string.tips_connecting,
                !Lock.isConnect(getView().getMac()));
        getPasswordAuth();
    }

    /**
     * 获取锁密码方法
     */
    private void getPasswordAuth() {
        // A lock without password support goes straight to the card step without a BLE round trip.
        // The same skip-and-forward pattern repeats for every type, which is how unsupported types
        // fall through the chain.
        if (!getView().getLockInfo().getHasPwd()) {
            getCardAuth();
            return;
        }
        getView().showTipsLoading(R.string.tips_sync_password,
                !Lock.isConnect(getView().getMac()));
        // Asks the lock for the ids of its stored password entries. The reply's ids become the
        // owner list that is sent to the server.
        Lock.dispatch(getView(), getView().getMac()).getNormalAuth(UnlockTypeEnum.PASSWORD).setCallback(new BleLockResultCallback<GetAuthBleResult>() {
            @Override
            public void success(GetAuthBleResult data) {
                if (getView() == null) {
                    return;
                }
                LockAuthSyncRequest request = new LockAuthSyncRequest();
                // The lock's auth ids are sent as one comma-joined string through TextUtils.join,
                // so ids 3, 7 and 12 become "3,7,12". Every step of the chain builds its request
                // this way.
                request.setOwnerIdArray(TextUtils.join(",", data.getAuthIds()));
                passwordAuthSync(request);
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, null);
            }
        });
    }

    /**
     * 是否删除原有 (目前只有i7用)
     *
     * @return 1代表删除原有，0-不删除
     */
    private Integer getDeleteAllAuth() {
        // The flag comes from the BLE info cached for this MAC. Only an I7 lock whose info reports
        // getDeleteAllAuth as true yields 1. A missing cache entry or any other lock model yields
        // 0.
        BleLockInfo bleLockInfo = Lock.getBleLockInfo(getView().getMac());
        if (bleLockInfo == null) {
            return 0;
        }
        if (bleLockInfo instanceof BleI7LockInfo) {
            return ((BleI7LockInfo) bleLockInfo).getDeleteAllAuth() ? 1 : 0;
        }
        return 0;
    }

    /**
     * Completes the request with user auth mode, the password auth type, the device id and the
     * delete-all flag, then uploads it. On success the chain moves on to cards. Each of the five
     * *AuthSync methods sets the same four fields, and only the auth type differs.
     */
    private void passwordAuthSync(LockAuthSyncRequest request) {
        request.setAuthMode(AuthModeEnum.USER.getType());
        request.setAuthType(AuthTypeEnum.Password.getTypeId());
        request.setDeviceId(getView().getDeviceId());
        // This is evaluated at upload time, so the flag reflects the BLE info cached when this
        // step runs, not when getAuth was called.
        request.setIsDeleteAll(getDeleteAllAuth());

        BthomeApi.getLockOtherService().lockAuthSync(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        // Proceeding only from onResponse keeps the steps strictly sequential, so
                        // the card read never overlaps the password upload on the same lock
                        // connection.
                        getCardAuth();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * 获取锁卡片 方法
     */
    private void getCardAuth() {
        // Second step. When the lock has no card support it forwards to the fingerprint step;
        // otherwise it reads the card ids over BLE and hands them to cardAuthSync.
        if (!getView().getLockInfo().getHasCard()) {
            getFingerAuth();
            return;
        }
        getView().showTipsLoading(R.string.tips_sync_card,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).getNormalAuth(UnlockTypeEnum.CARD).setCallback(new BleLockResultCallback<GetAuthBleResult>() {
            @Override
            public void success(GetAuthBleResult data) {
                if (getView() == null) {
                    return;
                }
                LockAuthSyncRequest request = new LockAuthSyncRequest();
                request.setOwnerIdArray(TextUtils.join(",", data.getAuthIds()));
                cardAuthSync(request);
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, null);
            }
        });
    }

    /**
     * Uploads the card ids under the card auth type. On success it continues to the fingerprint
     * step; on failure it shows the server message and the chain stops.
     */
    private void cardAuthSync(LockAuthSyncRequest request) {
        request.setAuthMode(AuthModeEnum.USER.getType());
        request.setAuthType(AuthTypeEnum.Card.getTypeId());
        request.setDeviceId(getView().getDeviceId());
        request.setIsDeleteAll(getDeleteAllAuth());
        BthomeApi.getLockOtherService().lockAuthSync(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        getFingerAuth();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * 获取锁指纹 方法
     */
    private void getFingerAuth() {
        // Third step. When the lock reports no fingerprint support it forwards to the palm-vein
        // step; otherwise it reads the fingerprint ids and passes them to fingerSync via
        // fingerAuthSync.
        if (!getView().getLockInfo().getHasFinger()) {
            getPalmVeinAuth();
            return;
        }
        getView().showTipsLoading(R.string.tips_sync_finger,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).getNormalAuth(UnlockTypeEnum.FINGER).setCallback(new BleLockResultCallback<GetAuthBleResult>() {
            @Override
            public void success(GetAuthBleResult data) {
                if (getView() == null) {
                    return;
                }
                LockAuthSyncRequest request = new LockAuthSyncRequest();
                request.setOwnerIdArray(TextUtils.join(",", data.getAuthIds()));
                fingerAuthSync(request);
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, null);
            }
        });
    }

    /**
     * Uploads the fingerprint ids with the finger auth type, then continues with the palm-vein
     * step once the server has accepted them.
     */
    private void fingerAuthSync(LockAuthSyncRequest request) {
        request.setAuthMode(AuthModeEnum.USER.getType());
        request.setAuthType(AuthTypeEnum.Finger.getTypeId());
        request.setDeviceId(getView().getDeviceId());
        request.setIsDeleteAll(getDeleteAllAuth());
        BthomeApi.getLockOtherService().lockAuthSync(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        getPalmVeinAuth();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * 获取锁掌静脉 方法
     */
    private void getPalmVeinAuth() {
        // false 就是没有这个功能
        if (!getView().getLockInfo().getHasPalmVein()) {
            getFaceAuth();
            return;
        }
        // Palm-vein ids use the same join-and-upload path as the earlier types, with
        // UnlockTypeEnum.PALM_VEIN on the lock side and AuthTypeEnum.PalmVein on the server side.
        getView().showTipsLoading(R.string.tips_sync_palm_vein,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).getNormalAuth(UnlockTypeEnum.PALM_VEIN).setCallback(new BleLockResultCallback<GetAuthBleResult>() {
            @Override
            public void success(GetAuthBleResult data) {
                if (getView() == null) {
                    return;
                }
                LockAuthSyncRequest request = new LockAuthSyncRequest();
                request.setOwnerIdArray(TextUtils.join(",", data.getAuthIds()));
                palmVeinAuthSync(request);
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, null);
            }
        });
    }

    /**
     * Uploads the palm-vein ids. On success the chain reaches its last step, face.
     */
    private void palmVeinAuthSync(LockAuthSyncRequest request) {
        request.setAuthMode(AuthModeEnum.USER.getType());
        request.setAuthType(AuthTypeEnum.PalmVein.getTypeId());
        request.setDeviceId(getView().getDeviceId());
        request.setIsDeleteAll(getDeleteAllAuth());
        BthomeApi.getLockOtherService().lockAuthSync(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        getFaceAuth();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * 获取锁人脸方法
     */
    private void getFaceAuth() {
        // Face is the last step. When the lock has no face support, this branch ends the chain
        // with the sync-success tip instead of forwarding anywhere.
        if (!getView().getLockInfo().getHasFace()) {
            getView().showTipsSuccess(getString(R.string.tips_sync_success), new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // On dismiss, Update events go to the device tab and to the user-device list
                    // so both can refresh. The same two posts follow a successful face upload, so
                    // every successful run of the chain ends with them.
                    EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
                    EventBus.getDefault().post(EventMessage.create(UserDeviceFragment.class, new EventMessage.Update()));
                }
            });
            return;
        }
        getView().showTipsLoading(R.string.tips_sync_face,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).getNormalAuth(UnlockTypeEnum.FACE).setCallback(new BleLockResultCallback<GetAuthBleResult>() {
            @Override
            public void success(GetAuthBleResult data) {
                if (getView() == null) {
                    return;
                }
                LockAuthSyncRequest request = new LockAuthSyncRequest();
                request.setOwnerIdArray(TextUtils.join(",", data.getAuthIds()));
                faceAuthSync(request);
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, null);
            }
        });
    }

    /**
     * Final upload of the chain when the lock does support face auth. Its success tip, and the two
     * Update events posted on its dismissal, mark the end of the whole sync.
     */
    private void faceAuthSync(LockAuthSyncRequest request) {
        request.setAuthMode(AuthModeEnum.USER.getType());
        request.setAuthType(AuthTypeEnum.Face.getTypeId());
        request.setDeviceId(getView().getDeviceId());
        request.setIsDeleteAll(getDeleteAllAuth());
        BthomeApi.getLockOtherService().lockAuthSync(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        getView().showTipsSuccess(getString(R.string.tips_sync_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
                                EventBus.getDefault().post(EventMessage.create(UserDeviceFragment.class, new EventMessage.Update()));
                            }
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Reads the battery level over BLE, then uploads it. On success the toast appends the same
     * value to the now-battery text, so a reading of 80 shows that prefix followed by 80. Both
     * outcomes hide the tip.
     */
    public void getBattery() {
        getView().showTipsLoading(R.string.tips_sync_battery,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).getLockBattery().setCallback(new BleLockResultCallback<GetBatteryBleResult>() {
            @Override
            public void success(GetBatteryBleResult data) {
                if (getView() == null) {
                    return;
                }
                LockBatteryUpdateRequest request = new LockBatteryUpdateRequest();
                request.setDeviceId(getView().getDeviceId());
                request.setBattery(data.getBattery());
                // The upload is nested in the BLE success callback, so the level sent is exactly
                // the one the lock just reported, captured from data.
                BthomeApi.getLockService().lockBatteryUpdate(request)
                        .compose(getCompose())
                        .to(getRxLife())
                        .subscribe(new ApiSubscriber<Void>() {
                            @Override
                            protected void onResponse(Void unused) {
                                getView().hideTips();
                                ToastUtils.showShort(getString(R.string.tips_now_battery) + data.getBattery());
                            }

                            @Override
                            protected void onFail(NetException e) {
                                getView().hideTips();
                                ToastUtils.showShort(e.getMessage());
                            }
                        });
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().hideTips();
                ToastUtils.showShort(errReason);
            }
        });
    }

    /**
     * 同步门锁时间 方法
     */
    public void lockTimeClick() {
        // Time flows from the server to the lock here. The server returns the time to use, and
        // setLockTime writes it to the lock. If the server call fails, the tip is hidden, the
        // message is toasted and no BLE command is sent.
        getView().showTipsLoading(R.string.tips_sync_time,
                !Lock.isConnect(getView().getMac()));
        LockTimeSyncRequest request = new LockTimeSyncRequest();
        request.setDeviceId(getView().getDeviceId());
        BthomeApi.getLockOtherService().lockTimeSync(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockTimeSyncResult>() {
                    @Override
                    protected void onResponse(LockTimeSyncResult lockTimeSyncResult) {
                        setLockTime(lockTimeSyncResult.getTime());
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().hideTips();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * First of three reads in the config sync. GET with value 0 returns the main settings block,
     * which is copied field by field into a fresh LockConfigRequest. A failure of this first read
     * aborts the whole sync with a fail tip, unlike the two reads that follow.
     */
    public void syncLockConfigClick() {
        getView().showTipsLoading(R.string.tips_sync_lock_config,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockSetting(LockSettingEnum.GET, 0)
                .setCallback(new BleLockResultCallback<LockSetResult>() {
                    @Override
                    public void success(LockSetResult data) {
                        if (getView() == null) {
                            return;
                        }
                        LockConfigRequest request = new LockConfigRequest();
                        request.setDeviceId(getView().getDeviceId());
                        request.setAntiPryingAlarmStatus(data.getAntiPryingAlarmStatus());
                        request.setDelayCloseTime(data.getDelayCloseTime());
                        request.setFaceStatus(data.getFaceStatus());
                        request.setLangType(data.getLangType());
                        request.setAlarmStatus(data.getAlarmStatus());
                        request.setMonitorDistance(data.getMonitorDistance());
                        request.setMonitorInterval(data.getMonitorInterval());
                        request.setPassStatus(data.getPassStatus());
                        request.setOpenDirection(data.getOpenDirection());
                        request.setRadarStatus(data.getRadarStatus());
                        request.setTorque(data.getTorque());
                        request.setVolume(data.getVolume());
                        request.setVoiceStatus(data.getVoiceStatus());
                        request.setSafeModeStatus(data.getSafeModeStatus());
                        request.setOpenStatus(data.getOpenStatus());
                        // 远程开门 BLE关闭和开启与App相反
                        request.setNetworkOpenStatus(!Objects.equals(data.getNetworkOpenStatus(), 1) ? 1 : 0);
                        // The network-open value set just above goes through Objects.equals, so
                        // the inversion is null-safe: a BLE value of 1 becomes 0, while 0 or null
                        // becomes 1. The key and anti-lock notices below use the same mapping.
                        request.setRemoteOpenStatus(data.getRemoteOpenStatus());
                        request.setOpenTime(data.getDelayCloseTime());
                        request.setExclusiveCardMode(data.getExclusiveCardMode());
                        request.setObliqueAlarm(data.getObliqueAlarm());
                        // 机械钥匙提示 BLE关闭和开启与App相反
                        request.setMachKeyNotice(!Objects.equals(data.getMachKeyNotice(), 1) ? 1 : 0);
                        // 防反锁提示BLE关闭和开启与App相反
                        request.setAntiLockNotice(!Objects.equals(data.getAntiLockNotice(), 1) ? 1 : 0);
                        // The request is passed on, not sent yet. The next two reads add their
                        // fields to the same object, and there is a single upload at the end.
                        syncLockConfig2(request);
                    }

                    @Override
                    public void failure(int errCode, String errReason) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(errReason, null);
                    }
                });
    }

    /**
     * Second read. The extended settings block fills the power, interlocking, face-trigger and
     * fingerprint fields. A failure here is tolerated, and the sync continues with those fields
     * left unset.
     */
    private void syncLockConfig2(LockConfigRequest request) {
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockSetting2(LockSetting2Enum.GET, 0)
                .setCallback(new BleLockResultCallback<LockSet2Result>() {
                    @Override
                    public void success(LockSet2Result data) {
                        if (getView() == null) {
                            return;
                        }
                        // 人脸活体检测
                        request.setFaceAntiSpoofing(data.getFaceAntiSpoofing());
                        // 猫眼灯亮度
                        request.setSpyholePower(data.getSpyholePower());
                        // 红外灯亮度
                        request.setInfraredPower(data.getInfraredPower());
                        //   语音球灯亮度
                        request.setVoiceBallPower(data.getVoiceBallPower());
                        // 语音识别模块
                        request.setSpeechRecognitionPower(data.getSpeechRecognitionPower());
                        // 前置RGB补光灯
                        request.setFrontRgbPower(data.getFrontRgbPower());
                        // 后置RGB补光灯
                        request.setRearRgbPower(data.getRearRgbPower());
                        // 电子联锁
                        request.setElectronicInterlocking(data.getElectronicInterlocking());
                        // 室内机电子联锁
                        request.setIndoorElectronicInterlocking(data.getIndoorElectronicInterlocking());
                        // 防撬
                        request.setDefencePower(data.getDefencePower());
                        // 人脸触发
                        request.setFaceTrigger(data.getFaceTrigger());
                        // 指纹模组
                        request.setFingerPower(data.getFingerPower());
                        syncDeviceFunValue(request);
                    }

                    @Override
                    public void failure(int errCode, String errReason) {
                        if (getView() == null) {
                            return;
                        }
                        // Continuing on failure means the config is still uploaded, just without
                        // the extended fields this read would have added.
                        syncDeviceFunValue(request);
                    }
                });
    }

    /**
     * Third read. GET with type ALL and value -1 returns the function values, which fill the wait
     * time, infrared distance, anti-spoofing inhibition time and loitering threshold. As with the
     * second read, a failure still leads to the upload.
     */
    private void syncDeviceFunValue(LockConfigRequest request) {
        Lock.dispatch(getView(), getView().getMac())
                .deviceFunValue(DeviceFunValueOperationEnum.GET, DeviceFunValueTypeEnum.ALL, -1)
                .setCallback(new BleLockResultCallback<DeviceFunValueResult>() {
                    @Override
                    public void success(DeviceFunValueResult data) {
                        if (getView() == null) {
                            return;
                        }
                        // 门锁等待时间
                        request.setLockWaitTime(data.getLockWaitTime());
                        // 猫眼红外距离
                        request.setInfraredDistance(data.getInfraredDistance());
                        // 人脸活体抑制时间
                        request.setFaceAntiSpoofingInhibitionTime(data.getFaceAntiSpoofingInhibitionTime());
                        // 徘徊抓拍阈值
                        request.setLoiteringCaptureThreshold(data.getLoiteringCaptureThreshold());
                        // The profile mode is not read from the lock. It is derived from the
                        // loitering threshold through LockProfileModeEnum.parseByTime, so the
                        // stored mode always matches the threshold it was computed from.
                        LockProfileModeEnum modeEnum = LockProfileModeEnum.parseByTime(data.getLoiteringCaptureThreshold());
                        request.setProfileMode(modeEnum.getType());
                        // 雷达检测重置时间
                        request.setRadarDetectionResetInterval(LockHoverResetEnum.parseByValue(data.getFaceWaitingCaptureDebounceTime()).getType());
                        // The radar reset interval set just above is the enum type that
                        // LockHoverResetEnum maps from the raw debounce time. setHoverResetClick
                        // uses the same mapping when it uploads a single change, so both paths
                        // store the same representation.
                        saveLockConfig(request);
                    }

                    @Override
                    public void failure(int errCode, String errReason) {
                        if (getView() == null) {
                            return;
                        }
                        saveLockConfig(request);
                    }
                });
    }

    /**
     * Single upload of everything the three reads gathered. Success shows the tip and lets the
     * view refresh through syncLockConfigSuccess. On failure it falls back to the generic
     * sync-failed text when the server message is empty.
     */
    private void saveLockConfig(LockConfigRequest request) {
        BthomeApi.getLockService().lockConfig(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void aVoid) {
                        getView().showTipsSuccess(R.string.tips_sync_success, null);
                        getView().syncLockConfigSuccess();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(StringUtils.isNotEmpty(e.getMessage()) ? e.getMessage() : getString(R.string.tips_sync_fail), null);
                    }
                });
    }

    /**
     * Parses the server's time string with TimeUtils.string2Date and writes the resulting Date to
     * the lock. The toast shows the original string rather than a reformatted date.
     */
    private void setLockTime(String time) {
        Date date = TimeUtils.string2Date(time);
        Lock.dispatch(getView(), getView().getMac()).setLockDatetime(date).setCallback(new BleLockResultCallback<BleResult>() {
            @Override
            public void success(BleResult data) {
                if (getView() == null) {
                    return;
                }
                getView().hideTips();
                ToastUtils.showShort(getString(R.string.tips_now_time) + time);
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().hideTips();
                ToastUtils.showShort(errReason);
            }
        });
    }

    /**
     * Only turns pushes on. The status is fixed at 1, and there is no path here that sends any
     * other value. The loading tip uses the plain-text overload without a connection flag, because
     * no BLE command is involved.
     */
    public void lockPushSet() {
        getView().showTipsLoading(getString(R.string.tips_opening_push));
        LockPushSetRequest request = new LockPushSetRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setPushStatus(1);
        BthomeApi.getLockOtherService().lockPushSet(request).compose(getCompose())
                .to(getRxLife()).subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        ToastUtils.showShort(R.string.tips_change_success);
                        getView().hideTips();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().hideTips();
                    }
                });
    }


    /**
     * Requests a verification code for deleting the lock, sent to the given endpoint. The channel
     * follows the account type: mobile users get MOBILE and every other account gets EMAIL. Only
     * success reaches the view, through getCodeSuccess.
     */
    public void getCode(String endpoint) {
        GetCodeRequest getCodeRequest = new GetCodeRequest();
        getCodeRequest.setEndpoint(endpoint);
        if (AppUserInfo.getInstance().isMobileUser()) {
            getCodeRequest.setType(VcodeTypeEnum.MOBILE.getStatus());
        } else {
            getCodeRequest.setType(VcodeTypeEnum.EMAIL.getStatus());
        }
        getCodeRequest.setScene(VcodeEnum.DELETE_LOCK.getType());
        BthomeApi.getLoginService().getCode(getCodeRequest).compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    protected void onResponse(Void unused) {
                        getView().getCodeSuccess();
                    }
                });
    }

    /**
     * Uses a raw ResourceSubscriber instead of ApiSubscriber because the response code itself
     * picks the branch. One specific code opens the force-delete dialog, code 0 moves on to
     * removing the cloud binding, and any other code shows the message and closes the delete
     * dialog.
     */
    public void deleteLock(LockDeleteRequest request) {
        getView().showTipsLoading(getString(R.string.tips_deleting));
        BthomeApi.getLockService().lockDelete(request).compose(getCompose()).to(getRxLife())
                .subscribe(new ResourceSubscriber<Response<String>>() {
                    @Override
                    public void onNext(Response<String> stringResponse) {
                        // For this code the loading tip is hidden first, and the response data
                        // string goes to the force-delete dialog, which can lead to
                        // lockForceDelete.
                        if (stringResponse.getCode() == 200273) {
                            getView().hideTips();
                            getView().openLockForceDeleteDialog(stringResponse.getData());
                        } else if (stringResponse.getCode() == 0) {
                            getView().deleteAliLock();
                        } else {
                            getView().showTipsFail(stringResponse.getMsg(), null);
                            getView().deleteDialogDismiss();
                        }
                    }

                    // Transport errors take the same route as an unknown response code: a fail tip
                    // and a dismissed delete dialog.
                    @Override
                    public void onError(Throwable t) {
                        getView().showTipsFail(t.getMessage(), null);
                        getView().deleteDialogDismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Second delete path, reached from the force-delete dialog. On success it joins the normal
     * path at deleteAliLock on the view. On failure only the tip is shown, and the dialog is left
     * to the view.
     */
    public void lockForceDelete(LockForceDeleteRequest request) {
        getView().showTipsLoading(getString(R.string.tips_deleting));
        BthomeApi.getLockService().lockForceDelete(request).compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        getView().deleteAliLock();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Standard setter shape. The lock gets VOLUME with the chosen value. When the success tip is
     * dismissed, the view is updated and the server copy is sent through updateVolumeData. The
     * server is only touched after the lock has accepted the value.
     */
    public void setVolumeClick(Integer typeValue) {
        getView().showTipsLoading(R.string.tips_setting_lock_volume,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.VOLUME, typeValue).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult data) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setVolumeSuccess(typeValue);
                        updateVolumeData(typeValue);
                    }
                });
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, null);
            }
        });
    }

    /**
     * Background mirror of the volume. Success is silent and failure only toasts; the view keeps
     * the new value either way, since it was set before this call.
     */
    private void updateVolumeData(Integer typeValue) {
        LockVolumeRequest request = new LockVolumeRequest();
        request.setType(typeValue);
        request.setDeviceId(getView().getDeviceId());
        BthomeApi.getLockOtherService().lockVolume(request).compose(getCompose())
                .to(getRxLife()).subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {

                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Needs two BLE round trips: a GET to learn the lock's default language type, then the
     * LANG_TYPE write. The value written to the lock may differ from the user's pick, but the view
     * and the server always receive typeValue unchanged.
     */
    public void setLanguageClick(Integer typeValue) {
        getView().showTipsLoading(R.string.tips_setting_language,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac())
                .setOrGetLockSetting(LockSettingEnum.GET, 0)
                .setCallback(new BleLockResultCallback<LockSetResult>() {
                    @Override
                    public void success(LockSetResult data) {
                        if (getView() == null) {
                            return;
                        }

                        // Working copy, so the user's choice in typeValue stays intact for the
                        // view and the server while only the value sent to the lock may change.
                        int langType = typeValue;
                        // For example, picking 1 on a lock whose default type is 1 writes 0, and
                        // picking 0 writes 1; any pick other than 1 also becomes 1. With any other
                        // default, the pick is written as is.
                        if (data.getDefaultLangType() == 1) {
                            // 锁的默认语言类型为1时，下发的语言取值取反
                            langType = langType == 1 ? 0 : 1;
                        }
                        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.LANG_TYPE, langType)
                                .setCallback(new BleLockResultCallback<LockSetResult>() {
                                    @Override
                                    public void success(LockSetResult data) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                getView().setLanguageSuccess(typeValue);
                                                updateLangTypeData(typeValue);
                                            }
                                        });
                                    }

                                    @Override
                                    public void failure(int errCode, String errReason) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        getView().showTipsFail(errReason, null);
                                    }
                                });
                    }

                    @Override
                    public void failure(int errCode, String errReason) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(errReason, null);
                    }
                });

    }

    /**
     * Stores the user-facing language value on the server, not the possibly flipped value that was
     * written to the lock.
     */
    private void updateLangTypeData(Integer typeValue) {
        LockLanguageRequest request = new LockLanguageRequest();
        request.setLang(typeValue);
        request.setDeviceId(getView().getDeviceId());
        BthomeApi.getLockOtherService().lockLang(request).compose(getCompose())
                .to(getRxLife()).subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {

                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    /**
     * Same setter shape as above. A failure here also runs setAntiPryingAlarmFail, but only once
     * the fail tip is dismissed, so the view's failure handling comes after the user has seen the
     * reason.
     */
    public void setAntiPryingAlarmClick(int antiPryingAlarmValue) {
        getView().showTipsLoading(R.string.tips_setting_anti_prying_alarm,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.ANTI_PRYING_ALARM_STATUS, antiPryingAlarmValue).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult data) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setAntiPryingAlarmSuccess(antiPryingAlarmValue);
                        updateAntiPryingAlarmData(antiPryingAlarmValue);
                    }
                });
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setAntiPryingAlarmFail();
                    }
                });
            }
        });
    }

    /**
     * Writes ALARM_STATUS to the lock. Success updates the view and then the server on dismissal;
     * failure calls setIllegalAlarmFail after the fail tip closes.
     */
    public void setIllegalAlarmClick(int illegalAlarmValue) {
        getView().showTipsLoading(R.string.tips_setting_illegal_alarm,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.ALARM_STATUS, illegalAlarmValue).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult data) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setIllegalAlarmSuccess(illegalAlarmValue);
                        updateIllegalAlarmAlarmData(illegalAlarmValue);
                    }
                });
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setIllegalAlarmFail();
                    }
                });
            }
        });
    }


    /**
     * Mirrors the illegal-alarm status to the server after the lock accepted it. Failure only
     * toasts and does not revert the lock or the view.
     */
    private void updateIllegalAlarmAlarmData(int illegalAlarmValue) {
        LockIllegalAlarmRequest request = new LockIllegalAlarmRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setStatus(illegalAlarmValue);
        BthomeApi.getLockOtherService().lockIllegalAlarm(request).compose(getCompose())
                .to(getRxLife()).subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {

                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    /**
     * Mirrors the anti-prying alarm status to the server. The value is the same one written over
     * BLE, with no mapping in between.
     */
    private void updateAntiPryingAlarmData(int antiPryingAlarmValue) {
        LockAntiPryingAlarmRequest request = new LockAntiPryingAlarmRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setStatus(antiPryingAlarmValue);
        BthomeApi.getLockOtherService().lockAntiPryingAlarm(request).compose(getCompose())
                .to(getRxLife()).subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {

                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    /**
     * Writes FACE_STATUS to the lock. The view and server are updated on dismissal of the success
     * tip; setFaceFail runs on dismissal of the fail tip.
     */
    public void setFaceDetectClick(int faceValue) {
        getView().showTipsLoading(R.string.tips_setting_face_detect,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.FACE_STATUS, faceValue).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult data) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setFaceSuccess(faceValue);
                        updateFaceData(faceValue);
                    }
                });
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setFaceFail();
                    }
                });
            }
        });
    }

    /**
     * Writes SAFE_MODE_STATUS. Unlike the alarm setters, the fail hook runs immediately, before
     * the fail tip is shown, not on its dismissal.
     */
    public void setSafeModeClick(int safeModeValue) {
        getView().showTipsLoading(R.string.tips_setting_safe_mode,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.SAFE_MODE_STATUS, safeModeValue).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult data) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setSafeModeSuccess(safeModeValue);
                        updateSafeModeData(safeModeValue);
                    }
                });
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                // A dedicated safe-mode error text replaces the lock's reason only when both
                // conditions hold: the work-mode row currently shows the MANUAL_LOCKING message
                // and the error code equals I7MessageEnum.MESSAGE_E8's code. Otherwise errReason
                // is shown as given.
                String tips = StringUtils.equals(getView().getBind().layoutLockFunction.formPassStatus.getRightTips(), LockWorkModeEnum.MANUAL_LOCKING.getMessage()) && errCode == I7MessageEnum.MESSAGE_E8.getCode() ?
                        getString(R.string.tips_setting_safe_mode_error) : errReason;
                getView().setSafeModeFail();
                getView().showTipsFail(tips, null);
            }
        });
    }

    /**
     * Writes RADAR_STATUS to the lock. It follows the same success and failure handling as the
     * alarm setters, with setRadarMonitorFail on dismissal of the fail tip.
     */
    public void setRadarMonitorClick(int radarMonitor) {
        getView().showTipsLoading(R.string.tips_setting_radar,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.RADAR_STATUS, radarMonitor).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult data) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setRadarMonitorValue(radarMonitor);
                        updateRadarMonitorData(radarMonitor);
                    }
                });
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setRadarMonitorFail();
                    }
                });
            }
        });
    }


    /**
     * Server mirror of the face status; success is silent and failure only toasts.
     */
    private void updateFaceData(int faceValue) {
        LockFaceRequest request = new LockFaceRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setStatus(faceValue);
        BthomeApi.getLockOtherService().lockFace(request).compose(getCompose())
                .to(getRxLife()).subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {

                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    /**
     * Server mirror of the safe-mode status, called only after the lock accepted it and the
     * success tip was dismissed.
     */
    private void updateSafeModeData(int safeModeValue) {
        LockSafeModeRequest request = new LockSafeModeRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setStatus(safeModeValue);
        BthomeApi.getLockOtherService().lockSafeMode(request).compose(getCompose())
                .to(getRxLife()).subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {

                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    /**
     * Server mirror of the radar status. The request carries the raw value the lock received.
     */
    private void updateRadarMonitorData(int radarMonitorValue) {
        LockRadarRequest request = new LockRadarRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setStatus(radarMonitorValue);
        BthomeApi.getLockOtherService().lockRadar(request).compose(getCompose())
                .to(getRxLife()).subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {

                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    /**
     * Writes MONITOR_DISTANCE to the lock. On failure there is no view fail hook, only the tip, so
     * any control change the view already made is left as it is.
     */
    public void setMonitorDistanceClick(Integer monitorDistanceValue) {
        getView().showTipsLoading(R.string.tips_setting_monitor_distance,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.MONITOR_DISTANCE, monitorDistanceValue).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult data) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setMonitorDistanceSuccess(monitorDistanceValue);
                        updateMonitorDistanceData(monitorDistanceValue);
                    }
                });
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, null);
            }
        });
    }

    /**
     * Writes MONITOR_INTERVAL to the lock. It behaves like the distance setter, including the lack
     * of a fail hook.
     */
    public void setMonitorIntervalClick(Integer monitorIntervalValue) {
        getView().showTipsLoading(R.string.tips_setting_monitor_interval,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.MONITOR_INTERVAL, monitorIntervalValue).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult data) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setMonitorIntervalSuccess(monitorIntervalValue);
                        updateMonitorIntervalData(monitorIntervalValue);
                    }
                });
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, null);
            }
        });
    }

    /**
     * Writes PASS_STATUS, which both the work-mode and pass-mode entry points use. A failure calls
     * setPassModeFail before showing the reason.
     */
    public void setWorkModeClick(Integer workModeValue) {
        getView().showTipsLoading(R.string.tips_setting_work_mode,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.PASS_STATUS, workModeValue).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult data) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setWorkModeValue(workModeValue);
                        updateWorkModeData(workModeValue);
                    }
                });
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().setPassModeFail();
                getView().showTipsFail(errReason, null);
            }
        });
    }

    /**
     * Alias kept so that both UI entry points share one BLE and server path.
     */
    public void setPassModeClick(Integer workModeValue) {
        setWorkModeClick(workModeValue);
    }

    /**
     * Stores the PASS_STATUS value on the server through the pass endpoint, using the same number
     * that was sent to the lock.
     */
    private void updateWorkModeData(Integer workModeValue) {
        LockPassRequest request = new LockPassRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setStatus(workModeValue);
        BthomeApi.getLockOtherService().lockPass(request).compose(getCompose())
                .to(getRxLife()).subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {

                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Server mirror of the monitor interval. The value is placed in the request's type field
     * rather than a status field.
     */
    private void updateMonitorIntervalData(Integer monitorIntervalValue) {
        LockMonitorIntervalRequest request = new LockMonitorIntervalRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setType(monitorIntervalValue);
        BthomeApi.getLockOtherService().lockMonitorInterval(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Server mirror of the monitor distance, also placed in the request's type field.
     */
    private void updateMonitorDistanceData(Integer monitorDistanceValue) {
        LockMonitorDistanceRequest request = new LockMonitorDistanceRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setType(monitorDistanceValue);
        BthomeApi.getLockOtherService().lockMonitorDistance(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Writes OPEN_DIRECTION. The view and server are updated on dismissal of the success tip; a
     * failure only shows the reason.
     */
    public void setOpenDirectionClick(Integer openDirectionValue) {
        getView().showTipsLoading(R.string.tips_setting_open_direction,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.OPEN_DIRECTION, openDirectionValue).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult data) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setOpenDirectionSuccess(openDirectionValue);
                        updateOpenDirectionData(openDirectionValue);
                    }
                });
            }


            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, null);
            }
        });
    }

    // 雷达检测重置时间设置
    public void setHoverResetClick(Integer value) {
        // Uses the function-value channel (SET of FACE_WAITING_CAPTURE_DEBOUNCE_TIME) instead of
        // the settings block. The raw value goes to the lock, while the server receives the
        // LockHoverResetEnum type mapped from it.
        getView().showTipsLoading(R.string.tips_setting_hover_reset,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).deviceFunValue(
                        DeviceFunValueOperationEnum.SET, DeviceFunValueTypeEnum.FACE_WAITING_CAPTURE_DEBOUNCE_TIME, value
                ).setCallback(new BleLockResultCallback<DeviceFunValueResult>() {
                    @Override
                    public void success(DeviceFunValueResult data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().setHoverResetSuccess(value);
                                LockConfigRequest request = new LockConfigRequest();
                                request.setDeviceId(getView().getDeviceId());
                                request.setRadarDetectionResetInterval(LockHoverResetEnum.parseByValue(value).getType());
                                // Only the radar reset interval and device id are set, so the
                                // upload carries just this one change through the shared
                                // uploadLockConfig path.
                                uploadLockConfig(request);
                            }
                        });
                    }


                    @Override
                    public void failure(int errCode, String errReason) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showTipsFail(errReason, null);
                    }
                });
    }

    /**
     * Writes DELAY_CLOSE_TIME to the lock using the value as chosen. The server receives a
     * different form of it, computed in updateLockClickDelayData.
     */
    public void setLockClickDelayClick(Integer lockClickDelayValue) {
        getView().showTipsLoading(R.string.tips_setting_lock_click_delay,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.DELAY_CLOSE_TIME, lockClickDelayValue).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult data) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setLockClickDelaySuccess(lockClickDelayValue);
                        updateLockClickDelayData(lockClickDelayValue);
                    }
                });
            }


            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, null);
            }
        });
    }

    /**
     * Writes TORQUE to the lock and mirrors the same number to the server on dismissal of the
     * success tip.
     */
    public void setMotorTorqueClick(Integer motorTorqueValue) {
        getView().showTipsLoading(R.string.tips_setting_motor_torque,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.TORQUE, motorTorqueValue).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult data) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setMotorTorqueSuccess(motorTorqueValue);
                        updateMotorTorqueData(motorTorqueValue);
                    }
                });
            }


            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, null);
            }
        });
    }


    /**
     * Server mirror of the opening direction, placed in the request's type field.
     */
    private void updateOpenDirectionData(Integer openDirectionValue) {
        LockOpenDirectionRequest request = new LockOpenDirectionRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setType(openDirectionValue);
        BthomeApi.getLockOtherService().lockOpenDirection(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    private void updateLockClickDelayData(Integer lockClickDelayValue) {
        LockDelayCloseTimeRequest request = new LockDelayCloseTimeRequest();
        request.setDeviceId(getView().getDeviceId());
        // The lock takes the selection value, while the server takes the number held in the
        // matching LockDelayEnum message. Integer.parseInt throws if that message is not numeric,
        // so each enum entry used here must carry digits.
        request.setTime(Integer.parseInt(LockDelayEnum.parse(lockClickDelayValue).getMessage()));
        BthomeApi.getLockOtherService().lockDelayCloseTime(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Server mirror of the motor torque; the value is passed through unchanged.
     */
    private void updateMotorTorqueData(Integer motorTorqueValue) {
        LockMotorTorqueRequest request = new LockMotorTorqueRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setTorque(motorTorqueValue);
        BthomeApi.getLockOtherService().lockMotorTorque(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Writes OBLIQUE_ALARM. Success updates the view and server on dismissal; failure runs
     * setObliqueAlarmFail on dismissal of the fail tip.
     */
    public void setObliqueAlarmClick(int value) {
        getView().showTipsLoading(R.string.tips_setting_oblique_alarm,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.OBLIQUE_ALARM, value).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult data) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setObliqueAlarmSuccess(value);
                        updateObliqueAlarmData(value);
                    }
                });
            }


            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setObliqueAlarmFail();
                    }
                });
            }
        });
    }

    /**
     * Sends the oblique alarm value unchanged through the generic function request, unlike the two
     * notice setters below, which invert theirs.
     */
    private void updateObliqueAlarmData(int value) {
        LockConfigFunctionRequest request = new LockConfigFunctionRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setStatus(value);
        BthomeApi.getLockOtherService().lockObliqueAlarm(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Writes EXCLUSIVE_CARD_MODE, with the same tip-dismissal handling as the oblique alarm
     * setter.
     */
    public void setExclusiveCardClick(int value) {
        getView().showTipsLoading(R.string.tips_setting_exclusive_card,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.EXCLUSIVE_CARD_MODE, value).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult data) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setExclusiveCardSuccess(value);
                        updateExclusiveCardData(value);
                    }
                });
            }


            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setExclusiveCardFail();
                    }
                });
            }
        });
    }

    /**
     * Server mirror of the exclusive-card mode using the generic function request; the value is
     * not transformed.
     */
    private void updateExclusiveCardData(int value) {
        LockConfigFunctionRequest request = new LockConfigFunctionRequest();
        request.setDeviceId(getView().getDeviceId());
        request.setStatus(value);
        BthomeApi.getLockOtherService().exclusiveCardMode(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Writes ANTI_LOCK_NOTICE with the value in the lock's own sense. The server gets the inverted
     * value in updateAntiLockTipsData.
     */
    public void setAntiLockTipsClick(int value) {
        getView().showTipsLoading(R.string.tips_setting_anti_lock,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.ANTI_LOCK_NOTICE, value).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult data) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setAntiLockTipsSuccess(value);
                        updateAntiLockTipsData(value);
                    }
                });
            }


            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setAntiLockTipsFail();
                    }
                });
            }
        });
    }

    private void updateAntiLockTipsData(int value) {
        LockConfigFunctionRequest request = new LockConfigFunctionRequest();
        request.setDeviceId(getView().getDeviceId());
        // Inverts before upload, matching the mapping used by the full config sync: a lock value
        // of 1 is stored as 0, and any other value as 1.
        request.setStatus(value == 1 ? 0 : 1);
        BthomeApi.getLockOtherService().lockAntiLockNotice(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Writes MACH_KEY_NOTICE in the lock's sense, with the same dismissal-driven success and
     * failure hooks as the other notice setter.
     */
    public void setKeyTipsClick(int value) {
        getView().showTipsLoading(R.string.tips_setting_key_tips,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting(LockSettingEnum.MACH_KEY_NOTICE, value).setCallback(new BleLockResultCallback<LockSetResult>() {
            @Override
            public void success(LockSetResult data) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsSuccess(R.string.tips_set_success, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setKeyTipsSuccess(value);
                        updateKeyTipsData(value);
                    }
                });
            }


            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getView().setKeyTipsFail();
                    }
                });
            }
        });
    }

    private void updateKeyTipsData(int value) {
        LockConfigFunctionRequest request = new LockConfigFunctionRequest();
        request.setDeviceId(getView().getDeviceId());
        // Same inversion as the anti-lock notice: value 1 is stored as 0, and every other value as
        // 1.
        request.setStatus(value == 1 ? 0 : 1);
        BthomeApi.getLockOtherService().lockMachKeyNotice(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Removes the account-to-device binding on the cloud IoT platform by calling the unbind path
     * over HTTPS with iotAuth and the given iotId.
     */
    public void deleteAliLock(String iotId) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        IoTRequestBuilder builder = new IoTRequestBuilder();
        builder.setPath("/uc/unbindAccountAndDev")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.9")
                .setAuthType("iotAuth")
                .setParams(params);
        RxIotApiClient.getInstance().request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    // Both the success and the error callback show the delete-success tip and call
                    // deleteLockSuccess on dismiss, so the screen proceeds the same way whatever
                    // the unbind call returns.
                    @Override
                    public void onSuccess(Object object) {
                        getView().showTipsSuccess(getString(R.string.f_lock_set_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().deleteLockSuccess();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        getView().showTipsSuccess(getString(R.string.f_lock_set_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().deleteLockSuccess();
                            }
                        });
                    }
                });
    }

    int count = 0;
    List<OTAUpdateUtils.UserDataFrame> userDataFrameList;

    /**
     * Writes the TIMING_LOCK function value. The loading tip only appears when the lock is not
     * already initialised and connected, so quick changes on a live connection show no spinner.
     * last is the value the view reverts to on failure.
     */
    public void setTimingLock(int last,int value) {
        if (!Lock.isInitAndConnect(getView().getMac())) {
            getView().showTipsLoading(R.string.tips_face_timing_lock,
                    !Lock.isConnect(getView().getMac()));
        }
        Lock.dispatch(getView(), getView().getMac()).deviceFunValue(
                DeviceFunValueOperationEnum.SET, DeviceFunValueTypeEnum.TIMING_LOCK, value
        ).setCallback(new BleLockResultCallback<DeviceFunValueResult>() {
            @Override
            public void success(DeviceFunValueResult data) {
                if (getView() == null) {
                    return;
                }
                getView().hideTips();
                ToastUtils.showShort(R.string.tips_change_success);
                // On success, the view and server receive data.getLockWaitTime() from the lock's
                // reply, not the requested value, so they reflect what the lock actually applied.
                getView().setTimingLockValue(data.getLockWaitTime());
                LockConfigRequest request = new LockConfigRequest();
                request.setDeviceId(getView().getDeviceId());
                request.setLockWaitTime(data.getLockWaitTime());
                uploadLockConfig(request);
            }


            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().hideTips();
                ToastUtils.showShort(errReason);
                getView().setTimingLockValue(last);
            }
        });

    }

    /**
     * Writes FACE_ANTI_SPOOFING through the function-value channel. The requested value is
     * uploaded as the anti-spoofing inhibition time, and a failure restores the progress control
     * to last.
     */
    public void setFaceAntiSpoofing(int last,int value) {

        if (!Lock.isInitAndConnect(getView().getMac())) {
            getView().showTipsLoading(R.string.tips_face_anti_spoofing,
                    !Lock.isConnect(getView().getMac()));
        }
        Lock.dispatch(getView(), getView().getMac()).deviceFunValue(
                DeviceFunValueOperationEnum.SET, DeviceFunValueTypeEnum.FACE_ANTI_SPOOFING, value
        ).setCallback(new BleLockResultCallback<DeviceFunValueResult>() {
            @Override
            public void success(DeviceFunValueResult data) {
                if (getView() == null) {
                    return;
                }
                LockConfigRequest request = new LockConfigRequest();
                request.setDeviceId(getView().getDeviceId());
                request.setFaceAntiSpoofingInhibitionTime(value);
                // The upload starts before the tip is hidden. Its result is only reported if it
                // fails, through a toast from uploadLockConfig.
                uploadLockConfig(request);
                getView().hideTips();
                ToastUtils.showShort(R.string.tips_change_success);
            }


            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().hideTips();
                getView().setFaceAntiSpoofingProgress(last);
                ToastUtils.showShort(errReason);
            }
        });
    }

    /**
     * Writes the loitering capture threshold. On success, the chosen profile mode and the
     * threshold are reported to the view and uploaded together. On failure, setSceneModeFail
     * receives last so the previous mode can be restored.
     */
    public void setLoiteringCaptureThresholdClick(LockProfileModeEnum type,Integer last, Integer value) {
        if (!Lock.isInitAndConnect(getView().getMac())) {
            getView().showTipsLoading(R.string.tips_sence_mode,
                    !Lock.isConnect(getView().getMac()));
        }
        Lock.dispatch(getView(), getView().getMac()).deviceFunValue(
                DeviceFunValueOperationEnum.SET, DeviceFunValueTypeEnum.FACE_WAITING_CAPTURE_THRESHOLD, value
        ).setCallback(new BleLockResultCallback<DeviceFunValueResult>() {
            @Override
            public void success(DeviceFunValueResult data) {
                if (getView() == null) {
                    return;
                }
                getView().hideTips();
                ToastUtils.showShort(R.string.tips_change_success);
                getView().setSceneModeSuccess(type, value);
                LockConfigRequest request = new LockConfigRequest();
                request.setDeviceId(getView().getDeviceId());
                request.setProfileMode(type.getType());
                request.setLoiteringCaptureThreshold(value);
                uploadLockConfig(request);
            }


            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().hideTips();
                ToastUtils.showShort(errReason);
                getView().setSceneModeFail(last);
            }
        });
    }

    /**
     * Shared partial upload for single-setting changes. Callers build a LockConfigRequest with
     * only the device id and the fields they changed. Success is silent and failure only toasts.
     */
    private void uploadLockConfig(LockConfigRequest request) {
        BthomeApi.getLockService()
                .lockConfig(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void aVoid) {
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Writes FACE_TRIGGER_MODE through the second settings block. The view is updated and the
     * upload started straight away in the success callback, before the success tip.
     */
    public void setFaceTriggerClick(Integer type) {
        getView().showTipsLoading(R.string.tips_setting_face_trigger,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting2(LockSetting2Enum.FACE_TRIGGER_MODE, type).setCallback(new BleLockResultCallback<LockSet2Result>() {
            @Override
            public void success(LockSet2Result data) {
                if (getView() == null) {
                    return;
                }
                getView().setFaceTriggerValue(type);
                LockConfigRequest request = new LockConfigRequest();
                request.setDeviceId(getView().getDeviceId());
                request.setFaceTrigger(type);
                uploadLockConfig(request);
                getView().showTipsSuccess(R.string.tips_set_success, null);
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().showTipsFail(errReason, null);
            }
        });
    }

    /**
     * Writes FACE_ANTI_SPOOFING through the second settings block. On success it refreshes the
     * view, uploads the value as faceAntiSpoofing and shows the tip; failure calls
     * setFaceAntiSpoofingFail and shows the reason.
     */
    public void setFaceAntiSpoofingClick(int value) {
        getView().showTipsLoading(R.string.tips_setting_face_anti_spoofing,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting2(LockSetting2Enum.FACE_ANTI_SPOOFING, value).setCallback(new BleLockResultCallback<LockSet2Result>() {
            @Override
            public void success(LockSet2Result data) {
                if (getView() == null) {
                    return;
                }
                getView().setFaceAntiSpoofingValue();
                LockConfigRequest request = new LockConfigRequest();
                request.setDeviceId(getView().getDeviceId());
                request.setFaceAntiSpoofing(value);
                uploadLockConfig(request);
                getView().showTipsSuccess(R.string.tips_set_success, null);
            }

            @Override
            public void failure(int errCode, String errReason) {
                getView().setFaceAntiSpoofingFail();
                getView().showTipsFail(errReason, null);
            }
        });
    }

    /**
     * Writes DEFENCE_POWER in the second settings block, then uploads it. A failure calls
     * setDefencePowerFail before the reason is shown.
     */
    public void setDefencePowerClick(int value) {
        getView().showTipsLoading(R.string.tips_setting_defence_power,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting2(LockSetting2Enum.DEFENCE_POWER, value).setCallback(new BleLockResultCallback<LockSet2Result>() {
            @Override
            public void success(LockSet2Result data) {
                if (getView() == null) {
                    return;
                }
                LockConfigRequest request = new LockConfigRequest();
                request.setDeviceId(getView().getDeviceId());
                request.setDefencePower(value);
                uploadLockConfig(request);
                getView().showTipsSuccess(R.string.tips_set_success, null);
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().setDefencePowerFail();
                getView().showTipsFail(errReason, null);
            }
        });
    }

    /**
     * Writes FINGER_POWER in the second settings block. It follows the same success and failure
     * pattern as the defence setter.
     */
    public void setFingerPowerClick(int value) {
        getView().showTipsLoading(R.string.tips_setting_finger_power,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting2(LockSetting2Enum.FINGER_POWER, value).setCallback(new BleLockResultCallback<LockSet2Result>() {
            @Override
            public void success(LockSet2Result data) {
                if (getView() == null) {
                    return;
                }
                LockConfigRequest request = new LockConfigRequest();
                request.setDeviceId(getView().getDeviceId());
                request.setFingerPower(value);
                uploadLockConfig(request);
                getView().showTipsSuccess(R.string.tips_set_success, null);
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().setFingerPowerFail();
                getView().showTipsFail(errReason, null);
            }
        });
    }

    /**
     * Writes SPYHOLE_POWER in the second settings block and uploads the same value on success.
     */
    public void setSpyholePowerClick(int value) {
        getView().showTipsLoading(R.string.tips_setting_spyhole_power,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting2(LockSetting2Enum.SPYHOLE_POWER, value).setCallback(new BleLockResultCallback<LockSet2Result>() {
            @Override
            public void success(LockSet2Result data) {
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
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().setSpyholePowerFail();
                getView().showTipsFail(errReason, null);
            }
        });
    }

    /**
     * Writes INDOOR_ELECTRONIC_INTERLOCKING in the second settings block. On failure,
     * setIndoorElectronicInterlockingFail runs before the tip.
     */
    public void setIndoorElectronicInterlockingClick(int value) {
        getView().showTipsLoading(R.string.tips_setting_indoor_electronic_interlocking,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting2(LockSetting2Enum.INDOOR_ELECTRONIC_INTERLOCKING, value).setCallback(new BleLockResultCallback<LockSet2Result>() {
            @Override
            public void success(LockSet2Result data) {
                if (getView() == null) {
                    return;
                }
                LockConfigRequest request = new LockConfigRequest();
                request.setDeviceId(getView().getDeviceId());
                request.setIndoorElectronicInterlocking(value);
                uploadLockConfig(request);
                getView().showTipsSuccess(R.string.tips_set_success, null);
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().setIndoorElectronicInterlockingFail();
                getView().showTipsFail(errReason, null);
            }
        });
    }

    /**
     * Writes ELECTRONIC_INTERLOCKING in the second settings block. It is handled the same way as
     * the indoor variant.
     */
    public void setElectronicInterlockingClick(int value) {
        getView().showTipsLoading(R.string.tips_setting_electronic_interlocking,
                !Lock.isConnect(getView().getMac()));
        Lock.dispatch(getView(), getView().getMac()).setOrGetLockSetting2(LockSetting2Enum.ELECTRONIC_INTERLOCKING, value).setCallback(new BleLockResultCallback<LockSet2Result>() {
            @Override
            public void success(LockSet2Result data) {
                if (getView() == null) {
                    return;
                }
                LockConfigRequest request = new LockConfigRequest();
                request.setDeviceId(getView().getDeviceId());
                request.setElectronicInterlocking(value);
                uploadLockConfig(request);
                getView().showTipsSuccess(R.string.tips_set_success, null);
            }

            @Override
            public void failure(int errCode, String errReason) {
                if (getView() == null) {
                    return;
                }
                getView().setElectronicInterlockingFail();
                getView().showTipsFail(errReason, null);
            }
        });
    }

    /**
     * Asks the server whether an upgrade check can proceed. If the server first wants module
     * versions, they are read from the lock and uploaded before the check is repeated. Any success
     * ends on the OTA list screen, which receives the device id and MAC.
     */
    public void otaUpdateClick() {
        DeviceOTACheckUpgradeRequest request = new DeviceOTACheckUpgradeRequest();
        request.setDeviceId(getView().getDeviceId());
        BthomeApi.getDeviceOTAService().checkUpgrade(request)
                .compose(getCompose())
                .flatMap(new Function<Response<DeviceOTACheckUpgradeResponse>, Publisher<Response<DeviceOTACheckUpgradeResponse>>>() {
                    @Override
                    public Publisher<Response<DeviceOTACheckUpgradeResponse>> apply(Response<DeviceOTACheckUpgradeResponse> response) throws Throwable {
                        // 服务端要求时先读取并上传各模块版本
                        if (Objects.equals(response.getCode(), 0)) {
                            // Objects.equals with true is null-safe, so a missing flag takes the
                            // plain branch rather than throwing.
                            if (Objects.equals(response.getData().isNeedGetPcbVersion(), true)) {
                                getView().showTipsLoading(R.string.tips_get_pcb_version);
                                // getOTAVersion ends with a fresh checkUpgrade, so both branches
                                // emit a check-upgrade response. The second response is handed to
                                // the subscriber as is, without going through this code-0 test
                                // again.
                                return getOTAVersion().compose(getCompose());
                            } else {
                                return Flowable.just(response);
                            }
                        } else {
                            // A non-zero code becomes a NetException that carries the server
                            // message and code, which ApiSubscriber routes to onFail.
                            return Flowable.error(new NetException(response.getMsg(), response.getCode()));
                        }
                    }
                })
                .to(getRxLife())
                .subscribe(new ApiSubscriber<DeviceOTACheckUpgradeResponse>() {
                    @Override
                    protected void onResponse(DeviceOTACheckUpgradeResponse response) {
                        getView().hideTips();
                        // The OTA list fragment is opened with the device id and MAC as its
                        // arguments, in that order.
                        getView().startFragmentWithData(new DeviceOTAListFragment(), new Object[]{getView().getDeviceId(), getView().getMac()});
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Builds the version list step by step over BLE. The list object created by the first step is
     * passed along, and each later step appends to it, so the final list holds up to eight entries
     * in enum order. If the fingerprint and radar reads fail, for example, six entries are
     * uploaded.
     */
    private Flowable<Response<DeviceOTACheckUpgradeResponse>> getOTAVersion() {
        // 依次读取各模块版本，上传后重新检查升级；只有主MCU版本读取失败会中断
        FlowableOnSubscribe<List<ModuleVersion>> a10MainMcuVersion = emitter -> {
            // The main-MCU read seeds a new list. Each entry stores the module's enum type as an
            // int serial and the reported version string as the full PCB value.
            Lock.dispatch(getView(), getView().getMac()).getModuleVersion(DeviceModuleTypeEnum.A_BOARD_MAIN_MCU_VERSION).setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                @Override
                public void success(GetModuleVersionResult data) {
                    ModuleVersion moduleVersion = new ModuleVersion();
                    moduleVersion.setModelSerial(DeviceModuleTypeEnum.A_BOARD_MAIN_MCU_VERSION.getType().intValue());
                    moduleVersion.setFullPcb(data.getVersion());
                    List<ModuleVersion> list = new ArrayList<>();
                    list.add(moduleVersion);
                    emitter.onNext(list);
                    emitter.onComplete();
                }

                @Override
                public void failure(int errCode, String errReason) {
                    // This is the only step that emits an error, so a main-MCU read failure
                    // reaches the subscriber's onFail and nothing is uploaded.
                    emitter.onError(new Throwable(errReason));
                    emitter.onComplete();
                }
            });
        };

        // BackpressureStrategy.LATEST is enough because each step emits exactly one list before
        // completing, and flatMap only starts the next BLE read after the previous one has
        // answered.
        return Flowable.create(a10MainMcuVersion, BackpressureStrategy.LATEST)
                .flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> {
                    Lock.dispatch(getView(), getView().getMac()).getModuleVersion(DeviceModuleTypeEnum.A_BOARD_VICE_MCU_VERSION).setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                        @Override
                        public void success(GetModuleVersionResult data) {
                            ModuleVersion moduleVersion = new ModuleVersion();
                            moduleVersion.setModelSerial(DeviceModuleTypeEnum.A_BOARD_VICE_MCU_VERSION.getType().intValue());
                            moduleVersion.setFullPcb(data.getVersion());
                            // Appends to the same list received from the previous step rather than
                            // copying it, which is how the entries accumulate across the chain.
                            list.add(moduleVersion);
                            emitter.onNext(list);
                            emitter.onComplete();
                        }

                        @Override
                        public void failure(int errCode, String errReason) {
                            // A failed secondary read re-emits the unchanged list, so that module
                            // is simply missing from the upload and the chain continues.
                            emitter.onNext(list);
                            emitter.onComplete();
                        }
                    });
                }, BackpressureStrategy.LATEST))
                .flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> {
                    Lock.dispatch(getView(), getView().getMac()).getModuleVersion(DeviceModuleTypeEnum.A_BOARD_FINGERPRINT_MODULE_VERSION).setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                        @Override
                        public void success(GetModuleVersionResult data) {
                            ModuleVersion moduleVersion = new ModuleVersion();
                            moduleVersion.setModelSerial(DeviceModuleTypeEnum.A_BOARD_FINGERPRINT_MODULE_VERSION.getType().intValue());
                            moduleVersion.setFullPcb(data.getVersion());
                            list.add(moduleVersion);
                            emitter.onNext(list);
                            emitter.onComplete();
                        }

                        @Override
                        public void failure(int errCode, String errReason) {
                            emitter.onNext(list);
                            emitter.onComplete();
                        }
                    });
                }, BackpressureStrategy.LATEST))
                .flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> {
                    Lock.dispatch(getView(), getView().getMac()).getModuleVersion(DeviceModuleTypeEnum.A_BOARD_FACE_MODULE_VERSION).setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                        @Override
                        public void success(GetModuleVersionResult data) {
                            ModuleVersion moduleVersion = new ModuleVersion();
                            moduleVersion.setModelSerial(DeviceModuleTypeEnum.A_BOARD_FACE_MODULE_VERSION.getType().intValue());
                            moduleVersion.setFullPcb(data.getVersion());
                            list.add(moduleVersion);
                            emitter.onNext(list);
                            emitter.onComplete();
                        }

                        @Override
                        public void failure(int errCode, String errReason) {
                            emitter.onNext(list);
                            emitter.onComplete();
                        }
                    });

                }, BackpressureStrategy.LATEST))
                .flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> {
                    Lock.dispatch(getView(), getView().getMac()).getModuleVersion(DeviceModuleTypeEnum.A_BOARD_RADAR_MODULE_VERSION).setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                        @Override
                        public void success(GetModuleVersionResult data) {
                            ModuleVersion moduleVersion = new ModuleVersion();
                            moduleVersion.setModelSerial(DeviceModuleTypeEnum.A_BOARD_RADAR_MODULE_VERSION.getType().intValue());
                            moduleVersion.setFullPcb(data.getVersion());
                            list.add(moduleVersion);
                            emitter.onNext(list);
                            emitter.onComplete();
                        }

                        @Override
                        public void failure(int errCode, String errReason) {
                            emitter.onNext(list);
                            emitter.onComplete();
                        }
                    });

                }, BackpressureStrategy.LATEST))
                .flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> {
                    Lock.dispatch(getView(), getView().getMac()).getModuleVersion(DeviceModuleTypeEnum.B_BOARD_MCU_VERSION).setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                        @Override
                        public void success(GetModuleVersionResult data) {
                            ModuleVersion moduleVersion = new ModuleVersion();
                            moduleVersion.setModelSerial(DeviceModuleTypeEnum.B_BOARD_MCU_VERSION.getType().intValue());
                            moduleVersion.setFullPcb(data.getVersion());
                            list.add(moduleVersion);
                            emitter.onNext(list);
                            emitter.onComplete();
                        }

                        @Override
                        public void failure(int errCode, String errReason) {
                            emitter.onNext(list);
                            emitter.onComplete();
                        }
                    });

                }, BackpressureStrategy.LATEST))
                .flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> {
                    Lock.dispatch(getView(), getView().getMac()).getModuleVersion(DeviceModuleTypeEnum.B_BOARD_VOICE_MODULE_VERSION).setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                        @Override
                        public void success(GetModuleVersionResult data) {
                            ModuleVersion moduleVersion = new ModuleVersion();
                            moduleVersion.setModelSerial(DeviceModuleTypeEnum.B_BOARD_VOICE_MODULE_VERSION.getType().intValue());
                            moduleVersion.setFullPcb(data.getVersion());
                            list.add(moduleVersion);
                            emitter.onNext(list);
                            emitter.onComplete();
                        }

                        @Override
                        public void failure(int errCode, String errReason) {
                            emitter.onNext(list);
                            emitter.onComplete();
                        }
                    });

                }, BackpressureStrategy.LATEST))
                .flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> {
                    Lock.dispatch(getView(), getView().getMac()).getModuleVersion(DeviceModuleTypeEnum.VICE_CIRCUIT_VERSION).setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                        @Override
                        public void success(GetModuleVersionResult data) {
                            ModuleVersion moduleVersion = new ModuleVersion();
                            moduleVersion.setModelSerial(DeviceModuleTypeEnum.VICE_CIRCUIT_VERSION.getType().intValue());
                            moduleVersion.setFullPcb(data.getVersion());
                            list.add(moduleVersion);
                            emitter.onNext(list);
                            emitter.onComplete();
                        }

                        @Override
                        public void failure(int errCode, String errReason) {
                            emitter.onNext(list);
                            emitter.onComplete();
                        }
                    });

                }, BackpressureStrategy.LATEST))
                .flatMap(list -> {
                    // Uploads the collected list for this device. Its response is not inspected
                    // here, and the next flatMap runs the repeat check as soon as it arrives.
                    DeviceOTAUploadRequest deviceOTAUploadRequest = new DeviceOTAUploadRequest();
                    deviceOTAUploadRequest.setDeviceId(getView().getDeviceId());
                    deviceOTAUploadRequest.setData(list);
                    return BthomeApi.getDeviceOTAService().otaUpload(deviceOTAUploadRequest);
                })
                .flatMap(response -> {
                    // The repeated check-upgrade call is what this Flowable finally emits back to
                    // otaUpdateClick's subscriber.
                    DeviceOTACheckUpgradeRequest checkUpgradeRequest = new DeviceOTACheckUpgradeRequest();
                    checkUpgradeRequest.setDeviceId(getView().getDeviceId());
                    return BthomeApi.getDeviceOTAService().checkUpgrade(checkUpgradeRequest);
                });
    }

}
