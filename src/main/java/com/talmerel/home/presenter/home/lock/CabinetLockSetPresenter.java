/*
 * Drives the cabinet-lock settings screen: it loads lock details, requests a delete-lock
 * verification code, removes the lock through either the app backend or the Aliyun IoT unbind
 * endpoint, cancels a received share, reports the Bluetooth link state and starts firmware
 * upgrades. Each network call builds a request, passes through getCompose, is bound with
 * getRxLife, and routes its result back to CabinetLockSetFragment through getView. The upgrade
 * path first asks the backend whether board versions are needed. If they are, it reads them from
 * the lock over Bluetooth in a fixed order, uploads them, checks again, and then opens the OTA
 * list screen.
 */
package com.talmerel.home.presenter.home.lock;

import android.content.DialogInterface;
import android.os.Bundle;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.GetModuleVersionResult;
import com.talmerel.blelock.lock.enums.DeviceModuleTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.enums.VcodeTypeEnum;
import com.talmerel.home.fragment.home.lock.cabinet.CabinetLockSetFragment;
import com.talmerel.home.fragment.home.lock.ota.DeviceOTAListFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.DeviceCancelReceivedRequest;
import com.talmerel.home.net.entity.request.DeviceOTACheckUpgradeRequest;
import com.talmerel.home.net.entity.request.DeviceOTAUploadRequest;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.talmerel.home.net.entity.request.LockDeleteRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.request.ModuleVersion;
import com.talmerel.home.net.entity.response.DeviceOTACheckUpgradeResponse;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.utils.AppUserInfo;
import com.bl.blelibrary.BLEService;
import com.bl.blelibrary.utils.BLEUtils;
import com.bl.blelibrary.utils.GlobalParameterUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.reactivestreams.Publisher;

/**
 * Keeps no fields of its own; the device id and MAC used by the upgrade flow are read from the
 * view each time a step needs them.
 */
public class CabinetLockSetPresenter extends GPresenter<CabinetLockSetFragment> {

    /**
     * Authorization counts are turned off in the request. Success hides the view's transfer layer
     * before handing the result to getLockInfoSuccess. Failure switches that same layer to its
     * error type with the exception message, so the fragment has no separate failure callback to
     * implement.
     */
    public void getLockInfo(Long deviceId) {
        LockInfoRequest request = new LockInfoRequest();
        request.setShowAuthAmount(false);
        request.setDeviceId(deviceId);
        BthomeApi.getLockServiceV2()
                .lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult data) {
                        getView().getTransferView().hide();
                        getView().getLockInfoSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().getTransferView().show(TransferView.TYPE_ERROR, e.getMessage());
                    }
                });
    }

    /**
     * The verification channel follows the signed-in account: mobile status for mobile users and
     * email status for everyone else. The scene is always the delete-lock one. Failure only shows
     * a toast; getCodeSuccess is the fragment's signal that the code was sent.
     */
    public void getCode(String endpoint) {
        GetCodeRequest request = new GetCodeRequest();
        request.setEndpoint(endpoint);
        if (AppUserInfo.getInstance().isMobileUser()) {
            request.setType(VcodeTypeEnum.MOBILE.getStatus());
        } else {
            request.setType(VcodeTypeEnum.EMAIL.getStatus());
        }
        request.setScene(VcodeEnum.DELETE_LOCK.getType());
        BthomeApi.getLoginService()
                .getCode(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    protected void onResponse(Void data) {
                        getView().getCodeSuccess();
                    }
                });
    }

    /**
     * The loading tip appears before the request is subscribed. A plain ResourceSubscriber is used
     * instead of ApiSubscriber, so the business code is checked here by hand. Both failure
     * branches call deleteDialogDismiss, so the confirmation dialog is closed whether the server
     * rejects the request or the request itself errors.
     */
    public void deleteLock(LockDeleteRequest request) {
        getView().showTipsLoading(getString(R.string.tips_deleting));
        BthomeApi.getLockService()
                .lockDelete(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ResourceSubscriber<BtbutlerResponse<String>>() {
                    @Override
                    public void onNext(BtbutlerResponse<String> response) {
                        // Only code 0 counts as success. For example, a response with code 1 takes
                        // the else branch, which shows the server's message and closes the delete
                        // dialog.
                        if (0 == response.getCode()) {
                            // deleteLockSuccess runs only after the user dismisses the success
                            // tip, not as soon as the response arrives.
                            getView().showTipsSuccess(getString(R.string.f_lock_set_delete_success), new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getView().deleteLockSuccess();
                                }
                            });
                        } else {
                            getView().showTipsFail(response.getMsg(), null);
                            getView().deleteDialogDismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        getView().showTipsFail(t.getMessage(), null);
                        getView().deleteDialogDismiss();
                    }

                    // Left empty because every outcome is already handled in onNext or onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unbinds the device identified by iotId from the current account on the Aliyun IoT platform.
     * The request is fixed to HTTPS, iotAuth and API version 1.0.9, and its only parameter is
     * iotId. Success mirrors deleteLock, calling deleteLockSuccess after the tip is dismissed. Any
     * error shows the fixed delete-failed string rather than the exception message.
     */
    public void deleteAliLock(String iotId) {
        Map<String, Object> map = new HashMap<>();
        map.put("iotId", iotId);
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/uc/unbindAccountAndDev")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.9")
                .setAuthType("iotAuth")
                .setParams(map);
        RxIotApiClient
                .getInstance()
                .request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        getView().showTipsSuccess(getString(R.string.f_lock_set_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().deleteLockSuccess();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showTipsFail(R.string.f_lock_set_delete_fail, null);
                    }
                });
    }

    /**
     * The flatMap below picks one of three outcomes. With code 0 and the pcb-version flag set, it
     * runs getOTAVersion, which yields a second check response. With code 0 and no flag, it passes
     * the first response through unchanged. Any other code becomes a BtbutlerNetException carrying
     * the server's code and message, so onFail receives it.
     */
    public void otaUpdateClick() {
        DeviceOTACheckUpgradeRequest request = new DeviceOTACheckUpgradeRequest();
        request.setDeviceId(getView().getDeviceId());
        // This chain is bound with getRxLife, like the other requests in this class.
        BthomeApi.getDeviceOTAService()
                .checkUpgrade(request)
                .compose(getCompose())
                .flatMap(new Function<BtbutlerResponse<DeviceOTACheckUpgradeResponse>, Publisher<BtbutlerResponse<DeviceOTACheckUpgradeResponse>>>() {
                    @Override
                    public Publisher<BtbutlerResponse<DeviceOTACheckUpgradeResponse>> apply(BtbutlerResponse<DeviceOTACheckUpgradeResponse> response) throws Throwable {
                        // Objects.equals works on a boxed code, and a null code is simply not 0.
                        if (Objects.equals(response.getCode(), 0)) {
                            // Comparing with Objects.equals treats a null flag like false, so the
                            // Bluetooth reads are skipped in that case.
                            if (Objects.equals(response.getData().isNeedGetPcbVersion(), true)) {
                                getView().showTipsLoading(R.string.tips_get_pcb_version);
                                // getCompose is also applied to the inner chain, the same
                                // transformer the outer request receives.
                                return getOTAVersion().compose(getCompose());
                            } else {
                                return Flowable.just(response);
                            }
                        } else {
                            return Flowable.error(new BtbutlerNetException(response.getCode(), response.getMsg()));
                        }
                    }
                })
                .to(getRxLife())
                .subscribe(new ApiSubscriber<DeviceOTACheckUpgradeResponse>() {
                    // The response data is not read here. Whichever branch ran, success hides the
                    // tip and opens DeviceOTAListFragment with the device id and MAC under the
                    // keys "deviceId" and "mac".
                    @Override
                    protected void onResponse(DeviceOTACheckUpgradeResponse data) {
                        getView().hideTips();
                        Bundle bundle = new Bundle();
                        bundle.putLong("deviceId", getView().getDeviceId());
                        bundle.putString("mac", getView().getMac());
                        getView().startFragment(new DeviceOTAListFragment(), bundle);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Reads eight module versions from the lock one after another. Each stage is a Flowable.create
     * whose callback emits one shared list and then completes, so the next read starts only after
     * the previous one has finished. The first read is required; each later read appends an entry
     * on success and forwards the list unchanged on failure. For example, if only the fingerprint
     * and radar reads fail, the upload carries 6 entries. The list is then uploaded and the
     * upgrade check is repeated, and the returned Flowable emits that second check's response.
     */
    private Flowable<BtbutlerResponse<DeviceOTACheckUpgradeResponse>> getOTAVersion() {
        return Flowable.<List<ModuleVersion>>create(emitter -> Lock.dispatch(getView(), getView().getMac())
                .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_MAIN_MCU_VERSION)
                .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                    @Override
                    public void success(GetModuleVersionResult result) {
                        // Each entry pairs the module's numeric type from DeviceModuleTypeEnum
                        // with the version string reported by the lock.
                        ModuleVersion moduleVersion = new ModuleVersion();
                        moduleVersion.setModelSerial(DeviceModuleTypeEnum.A_BOARD_MAIN_MCU_VERSION.getType().intValue());
                        moduleVersion.setFullPcb(result.getVersion());
                        // This list is created once here and mutated by every later stage. Each
                        // stage receives it only after the previous stage has emitted.
                        List<ModuleVersion> list = new ArrayList<>();
                        list.add(moduleVersion);
                        emitter.onNext(list);
                        emitter.onComplete();
                    }

                    @Override
                    public void failure(int errorCode, String errorMsg) {
                        // Unlike the later stages, a failed main-MCU read ends the whole chain
                        // with an error carrying the lock's message, which is then returned to
                        // otaUpdateClick.
                        emitter.onError(new Throwable(errorMsg));
                        emitter.onComplete();
                    }
                }), BackpressureStrategy.LATEST)
                .flatMap((Function<List<ModuleVersion>, Flowable<List<ModuleVersion>>>) list -> {
                    // Each stage opens a new Lock.dispatch for the same MAC and asks for a single
                    // module. Flowable.create runs this only when flatMap subscribes, which keeps
                    // the Bluetooth requests strictly sequential.
                    return Flowable.create(emitter -> Lock.dispatch(getView(), getView().getMac())
                            .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_VICE_MCU_VERSION)
                            .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                @Override
                                public void success(GetModuleVersionResult result) {
                                    ModuleVersion moduleVersion = new ModuleVersion();
                                    moduleVersion.setModelSerial(DeviceModuleTypeEnum.A_BOARD_VICE_MCU_VERSION.getType().intValue());
                                    moduleVersion.setFullPcb(result.getVersion());
                                    list.add(moduleVersion);
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }

                                @Override
                                public void failure(int errorCode, String errorMsg) {
                                    // A module the lock cannot report is left out of the upload
                                    // instead of stopping the remaining reads.
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }
                            }), BackpressureStrategy.LATEST);
                })
                .flatMap((Function<List<ModuleVersion>, Flowable<List<ModuleVersion>>>) list -> {
                    // Fingerprint module stage: same pattern, and the same list is passed on even
                    // if this read fails.
                    return Flowable.create(emitter -> Lock.dispatch(getView(), getView().getMac())
                            .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_FINGERPRINT_MODULE_VERSION)
                            .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                @Override
                                public void success(GetModuleVersionResult result) {
                                    ModuleVersion moduleVersion = new ModuleVersion();
                                    moduleVersion.setModelSerial(DeviceModuleTypeEnum.A_BOARD_FINGERPRINT_MODULE_VERSION.getType().intValue());
                                    moduleVersion.setFullPcb(result.getVersion());
                                    list.add(moduleVersion);
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }

                                @Override
                                public void failure(int errorCode, String errorMsg) {
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }
                            }), BackpressureStrategy.LATEST);
                })
                .flatMap((Function<List<ModuleVersion>, Flowable<List<ModuleVersion>>>) list -> {
                    // Face module stage: same pattern as the stages before it.
                    return Flowable.create(emitter -> Lock.dispatch(getView(), getView().getMac())
                            .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_FACE_MODULE_VERSION)
                            .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                @Override
                                public void success(GetModuleVersionResult result) {
                                    ModuleVersion moduleVersion = new ModuleVersion();
                                    moduleVersion.setModelSerial(DeviceModuleTypeEnum.A_BOARD_FACE_MODULE_VERSION.getType().intValue());
                                    moduleVersion.setFullPcb(result.getVersion());
                                    list.add(moduleVersion);
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }

                                @Override
                                public void failure(int errorCode, String errorMsg) {
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }
                            }), BackpressureStrategy.LATEST);
                })
                .flatMap((Function<List<ModuleVersion>, Flowable<List<ModuleVersion>>>) list -> {
                    // Radar module stage: same pattern as the stages before it.
                    return Flowable.create(emitter -> Lock.dispatch(getView(), getView().getMac())
                            .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_RADAR_MODULE_VERSION)
                            .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                @Override
                                public void success(GetModuleVersionResult result) {
                                    ModuleVersion moduleVersion = new ModuleVersion();
                                    moduleVersion.setModelSerial(DeviceModuleTypeEnum.A_BOARD_RADAR_MODULE_VERSION.getType().intValue());
                                    moduleVersion.setFullPcb(result.getVersion());
                                    list.add(moduleVersion);
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }

                                @Override
                                public void failure(int errorCode, String errorMsg) {
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }
                            }), BackpressureStrategy.LATEST);
                })
                .flatMap((Function<List<ModuleVersion>, Flowable<List<ModuleVersion>>>) list -> {
                    // From here the stages query the B-board modules, in the same way as the
                    // A-board ones.
                    return Flowable.create(emitter -> Lock.dispatch(getView(), getView().getMac())
                            .getModuleVersion(DeviceModuleTypeEnum.B_BOARD_MCU_VERSION)
                            .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                @Override
                                public void success(GetModuleVersionResult result) {
                                    ModuleVersion moduleVersion = new ModuleVersion();
                                    moduleVersion.setModelSerial(DeviceModuleTypeEnum.B_BOARD_MCU_VERSION.getType().intValue());
                                    moduleVersion.setFullPcb(result.getVersion());
                                    list.add(moduleVersion);
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }

                                @Override
                                public void failure(int errorCode, String errorMsg) {
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }
                            }), BackpressureStrategy.LATEST);
                })
                .flatMap((Function<List<ModuleVersion>, Flowable<List<ModuleVersion>>>) list -> {
                    return Flowable.create(emitter -> Lock.dispatch(getView(), getView().getMac())
                            .getModuleVersion(DeviceModuleTypeEnum.B_BOARD_VOICE_MODULE_VERSION)
                            .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                @Override
                                public void success(GetModuleVersionResult result) {
                                    ModuleVersion moduleVersion = new ModuleVersion();
                                    moduleVersion.setModelSerial(DeviceModuleTypeEnum.B_BOARD_VOICE_MODULE_VERSION.getType().intValue());
                                    moduleVersion.setFullPcb(result.getVersion());
                                    list.add(moduleVersion);
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }

                                @Override
                                public void failure(int errorCode, String errorMsg) {
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }
                            }), BackpressureStrategy.LATEST);
                })
                .flatMap((Function<List<ModuleVersion>, Flowable<List<ModuleVersion>>>) list -> {
                    // Last Bluetooth stage; whatever the list holds after it is what gets
                    // uploaded.
                    return Flowable.create(emitter -> Lock.dispatch(getView(), getView().getMac())
                            .getModuleVersion(DeviceModuleTypeEnum.VICE_CIRCUIT_VERSION)
                            .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                @Override
                                public void success(GetModuleVersionResult result) {
                                    ModuleVersion moduleVersion = new ModuleVersion();
                                    moduleVersion.setModelSerial(DeviceModuleTypeEnum.VICE_CIRCUIT_VERSION.getType().intValue());
                                    moduleVersion.setFullPcb(result.getVersion());
                                    list.add(moduleVersion);
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }

                                @Override
                                public void failure(int errorCode, String errorMsg) {
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }
                            }), BackpressureStrategy.LATEST);
                })
                .flatMap(list -> {
                    // Uploads all collected versions under the current device id. The next step
                    // ignores the upload's response body, but an error from this call still ends
                    // the chain.
                    DeviceOTAUploadRequest request = new DeviceOTAUploadRequest();
                    request.setDeviceId(getView().getDeviceId());
                    request.setData(list);
                    return BthomeApi.getDeviceOTAService().otaUpload(request);
                })
                .flatMap(response -> {
                    // The check is repeated after the upload, so otaUpdateClick receives a result
                    // computed with the uploaded versions.
                    DeviceOTACheckUpgradeRequest request = new DeviceOTACheckUpgradeRequest();
                    request.setDeviceId(getView().getDeviceId());
                    return BthomeApi.getDeviceOTAService().checkUpgrade(request);
                });
    }

    /**
     * onRequest shows the canceling tip when the request starts. Success shows the
     * unshared-success tip and pops back only after that tip is dismissed. Failure shows the
     * exception message.
     */
    public void cancel(DeviceCancelReceivedRequest request) {
        BthomeApi.getDeviceService()
                .cancelReceived(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_canceling);
                    }

                    @Override
                    protected void onResponse(Void response) {
                        getView().showTipsSuccess(R.string.tips_unshared_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    public void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * The link counts as up when the Bluetooth service reports STATE_CONNECTED. When the global
     * type is 0, a token must also have been obtained. For example, a connected link without a
     * token returns false under type 0 and true under any other type.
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

}
