/*
 * Presenter for the lock settings screen that sends server and cloud requests and reports each
 * outcome back to the LockSetFragment view it is bound to. Deleting a lock runs in stages:
 * deleteLock asks the server, which may approve the delete or demand a forced delete.
 * lockForceDelete covers the forced path. Both then hand off to the view's deleteAliLock, while
 * deleteAliLock(iotId) unbinds the device on the Aliyun IoT cloud. The OTA check reads each
 * module's firmware version over Bluetooth in a fixed order, uploads the list and checks again
 * before opening the OTA list page. Every request chain is composed with getCompose and converted
 * with getRxLife before subscribing.
 */
package com.talmerel.home.presenter.home.lock;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.LockCoreImpl;
import com.talmerel.blelock.lock.LockScan;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.GetModuleVersionResult;
import com.talmerel.blelock.lock.enums.DeviceModuleTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.enums.VcodeTypeEnum;
import com.talmerel.home.fragment.home.lock.LockSetFragment;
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
import com.talmerel.home.net.entity.request.LockForceDeleteRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.request.ModuleVersion;
import com.talmerel.home.net.entity.response.DeviceOTACheckUpgradeResponse;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.utils.AppUserInfo;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

/**
 * Has no fields of its own. The device id, MAC and second MAC are read from the view each time
 * they are used, so they must stay valid on the view for as long as the long OTA chain is running.
 */
public class LockSetPresenter extends GPresenter<LockSetFragment> {

    /**
     * Requests lock details without the authorization counts. hideLoading runs on success and on
     * failure, so a loading indicator is cleared either way; on failure the server message is only
     * toasted.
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
                    protected void onResponse(LockInfoResult response) {
                        getView().getLockInfoSuccess(response);
                        getView().hideLoading();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Requests a verification code for the delete-lock scene, sent to the given endpoint. The
     * delivery type comes from the account type, not from the endpoint string: a mobile user
     * always gets MOBILE and any other user gets EMAIL.
     */
    public void getCode(String phone){
        GetCodeRequest request = new GetCodeRequest();
        request.setEndpoint(phone);
        if(AppUserInfo.getInstance().isMobileUser()){
            request.setType(VcodeTypeEnum.MOBILE.getStatus());
        }else{
            request.setType(VcodeTypeEnum.EMAIL.getStatus());
        }
        request.setScene(VcodeEnum.DELETE_LOCK.getType());
        BthomeApi.getLoginService()
                .getCode(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    // A failure only toasts the message, and getCodeSuccess is never called, so
                    // the view gets no success callback.
                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    protected void onResponse(Void response) {
                        getView().getCodeSuccess();
                    }
                });
    }

    /**
     * Uses a plain ResourceSubscriber over the whole BtbutlerResponse, so onNext sees the response
     * code and can branch on it here instead of getting only the unwrapped data.
     */
    public void deleteLock(LockDeleteRequest request) {
        getView().showTipsLoading(getString(R.string.tips_deleting));
        BthomeApi.getLockService().lockDelete(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ResourceSubscriber<BtbutlerResponse<String>>() {
                    @Override
                    public void onNext(BtbutlerResponse<String> stringBtbutlerResponse) {
                        // Three outcomes. FORCE_DELETE_LOCK hides the tips and opens the
                        // force-delete dialog with the response data. Code 0 passes on to the
                        // view's deleteAliLock with the deleting tip still up. Any other code
                        // shows the server message and dismisses the delete dialog.
                        if (stringBtbutlerResponse.getCode() == BtbutlerNetException.FORCE_DELETE_LOCK) {
                            getView().hideTips();
                            getView().openLockForceDeleteDialog(stringBtbutlerResponse.getData());
                        }else if(stringBtbutlerResponse.getCode() == 0) {
                            getView().deleteAliLock();
                        } else {
                            getView().showTipsFail(stringBtbutlerResponse.getMsg(), null);
                            getView().deleteDialogDismiss();
                        }
                    }

                    // A transport error is handled like a rejected code: the failure message is
                    // shown and the delete dialog is dismissed.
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
     * Second step of the forced path, reached after the user confirms the dialog opened by
     * deleteLock. Success joins the normal path at the view's deleteAliLock. Failure shows the
     * message, but unlike deleteLock it does not dismiss the delete dialog.
     */
    public void lockForceDelete(LockForceDeleteRequest request) {
        getView().showTipsLoading(getString(R.string.tips_deleting));
        BthomeApi.getLockService()
                .lockForceDelete(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void response) {
                        getView().deleteAliLock();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Unbinds the account from the device on the Aliyun IoT cloud through the unbindAccountAndDev
     * API, using iotAuth authentication and the device's iotId as the only parameter.
     */
    public void deleteAliLock(String iotId) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/uc/unbindAccountAndDev")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.9")
                .setAuthType("iotAuth")
                .setParams(params);

        RxIotApiClient.getInstance()
                .request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    // Success and error below do the same thing: show the delete-success tip, then
                    // call deleteLockSuccess when it is dismissed. The result of the cloud unbind
                    // never changes what the user sees.
                    @Override
                    public void onSuccess(Object response) {
                        getView().showTipsSuccess(getString(R.string.f_lock_set_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().deleteLockSuccess();
                            }
                        });
                    }

                    // The error is not shown, so a failed unbind still ends in the same success
                    // tip and deleteLockSuccess call.
                    @Override
                    public void onError(Throwable e) {
                        getView().showTipsSuccess(getString(R.string.f_lock_set_delete_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().deleteLockSuccess();
                            }
                        });
                    }
                });
    }

    /**
     * Entry point for the firmware update button. It runs a server upgrade check, and only if that
     * returns code 0 does it run getOTAVersion, which reads versions over Bluetooth, uploads them
     * and checks again. The OTA list page opens only after that whole chain emits.
     */
    public void otaUpdateClick() {
        DeviceOTACheckUpgradeRequest request = new DeviceOTACheckUpgradeRequest();
        request.setDeviceId(getView().getDeviceId());
        BthomeApi.getDeviceOTAService().checkUpgrade(request)
                .compose(getCompose())
                .flatMap(new Function<BtbutlerResponse<DeviceOTACheckUpgradeResponse>, Publisher<BtbutlerResponse<DeviceOTACheckUpgradeResponse>>>() {
                    @Override
                    public Publisher<BtbutlerResponse<DeviceOTACheckUpgradeResponse>> apply(BtbutlerResponse<DeviceOTACheckUpgradeResponse> response) throws Throwable {
                        // Only code 0 continues. Any other code becomes a BtbutlerNetException
                        // carrying the server code and message, and onFail shows that message.
                        if (Objects.equals(response.getCode(), Integer.valueOf(0))) {
                            // The loading tip is shown only after the first check passes and stays
                            // up for all the Bluetooth reads, the upload and the second check,
                            // until onResponse or onFail replaces it.
                            getView().showTipsLoading(R.string.tips_get_pcb_version);
                            return getOTAVersion().compose(getCompose());
                        }
                        return Flowable.error(new BtbutlerNetException(response.getCode(), response.getMsg()));
                    }
                })
                .to(getRxLife())
                .subscribe(new ApiSubscriber<DeviceOTACheckUpgradeResponse>() {
                    // The response is not read. Reaching this point only means every stage
                    // finished, and the page is opened with identifiers taken from the view.
                    @Override
                    protected void onResponse(DeviceOTACheckUpgradeResponse response) {
                        getView().hideTips();
                        Bundle bundle = new Bundle();
                        bundle.putLong("deviceId", getView().getDeviceId());
                        bundle.putString("mac", getView().getMac());
                        // The OTA page always gets a second MAC. For example, a lock with no
                        // second board gets its main MAC under both "mac" and "secondMac".
                        if (TextUtils.isEmpty(getView().getSecondMac())) {
                            bundle.putString("secondMac", getView().getMac());
                        } else {
                            bundle.putString("secondMac", getView().getSecondMac());
                        }
                        getView().startFragment(new DeviceOTAListFragment(), bundle);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Builds a chain of Bluetooth reads, each wrapped in Flowable.create and run strictly in
     * order, because every flatMap waits for the list emitted by the step before it. One ArrayList
     * is passed down the chain, and each successful read appends a ModuleVersion whose modelSerial
     * is the module type and whose fullPcb is the reported version. For example, if the
     * fingerprint and radar reads fail, the list holds main MCU, vice MCU, face, B-board MCU and
     * B-board voice, plus the vice circuit if the second board answers.
     */
    private Flowable<BtbutlerResponse<DeviceOTACheckUpgradeResponse>> getOTAVersion() {
        // Runs as soon as getOTAVersion is called, not on subscription, so it is done before the
        // first Lock.dispatch in the chain.
        Lock.removeAll();
        // The main MCU read is the only required one. It creates the list, and everything after it
        // appends to that list.
        return Flowable.<List<ModuleVersion>>create((emitter) -> {
            Lock.dispatch(getView(), getView().getMac())
                    .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_MAIN_MCU_VERSION)
                    .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                        @Override
                        public void success(GetModuleVersionResult data) {
                            ModuleVersion version = new ModuleVersion();
                            version.setModelSerial(DeviceModuleTypeEnum.A_BOARD_MAIN_MCU_VERSION.getType().intValue());
                            version.setFullPcb(data.getVersion());
                            List<ModuleVersion> list = new ArrayList<>();
                            list.add(version);
                            emitter.onNext(list);
                            emitter.onComplete();
                        }

                        @Override
                        public void failure(int code, String msg) {
                            emitter.onError(new Throwable(msg));
                            emitter.onComplete();
                        }
                    });
        }, BackpressureStrategy.LATEST)
                .flatMap((list) -> Flowable.<List<ModuleVersion>>create((emitter) -> {
                    Lock.dispatch(getView(), getView().getMac())
                            .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_VICE_MCU_VERSION)
                            .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                @Override
                                public void success(GetModuleVersionResult data) {
                                    ModuleVersion version = new ModuleVersion();
                                    version.setModelSerial(DeviceModuleTypeEnum.A_BOARD_VICE_MCU_VERSION.getType().intValue());
                                    version.setFullPcb(data.getVersion());
                                    list.add(version);
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }

                                @Override
                                public void failure(int code, String msg) {
                                    // The vice MCU version is skipped, and the list read so far
                                    // goes on to the fingerprint read.
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }
                            });
                }, BackpressureStrategy.LATEST))
                .flatMap((list) -> Flowable.<List<ModuleVersion>>create((emitter) -> {
                    Lock.dispatch(getView(), getView().getMac())
                            .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_FINGERPRINT_MODULE_VERSION)
                            .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                @Override
                                public void success(GetModuleVersionResult data) {
                                    ModuleVersion version = new ModuleVersion();
                                    version.setModelSerial(DeviceModuleTypeEnum.A_BOARD_FINGERPRINT_MODULE_VERSION.getType().intValue());
                                    version.setFullPcb(data.getVersion());
                                    list.add(version);
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }

                                @Override
                                public void failure(int code, String msg) {
                                    // The fingerprint version is skipped, and the chain moves on
                                    // to the face module.
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }
                            });
                }, BackpressureStrategy.LATEST))
                .flatMap((list) -> Flowable.<List<ModuleVersion>>create((emitter) -> {
                    Lock.dispatch(getView(), getView().getMac())
                            .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_FACE_MODULE_VERSION)
                            .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                @Override
                                public void success(GetModuleVersionResult data) {
                                    ModuleVersion version = new ModuleVersion();
                                    version.setModelSerial(DeviceModuleTypeEnum.A_BOARD_FACE_MODULE_VERSION.getType().intValue());
                                    version.setFullPcb(data.getVersion());
                                    list.add(version);
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }

                                @Override
                                public void failure(int code, String msg) {
                                    // The face version is skipped, and the chain moves on to the
                                    // radar module.
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }
                            });
                }, BackpressureStrategy.LATEST))
                .flatMap((list) -> Flowable.<List<ModuleVersion>>create((emitter) -> {
                    Lock.dispatch(getView(), getView().getMac())
                            .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_RADAR_MODULE_VERSION)
                            .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                @Override
                                public void success(GetModuleVersionResult data) {
                                    ModuleVersion version = new ModuleVersion();
                                    version.setModelSerial(DeviceModuleTypeEnum.A_BOARD_RADAR_MODULE_VERSION.getType().intValue());
                                    version.setFullPcb(data.getVersion());
                                    list.add(version);
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }

                                @Override
                                public void failure(int code, String msg) {
                                    // The radar version is skipped, and the chain moves on to the
                                    // B-board MCU.
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }
                            });
                }, BackpressureStrategy.LATEST))
                .flatMap((list) -> Flowable.<List<ModuleVersion>>create((emitter) -> {
                    Lock.dispatch(getView(), getView().getMac())
                            .getModuleVersion(DeviceModuleTypeEnum.B_BOARD_MCU_VERSION)
                            .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                @Override
                                public void success(GetModuleVersionResult data) {
                                    ModuleVersion version = new ModuleVersion();
                                    version.setModelSerial(DeviceModuleTypeEnum.B_BOARD_MCU_VERSION.getType().intValue());
                                    version.setFullPcb(data.getVersion());
                                    list.add(version);
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }

                                @Override
                                public void failure(int code, String msg) {
                                    // The B-board MCU version is skipped, and the chain moves on
                                    // to the B-board voice module.
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }
                            });
                }, BackpressureStrategy.LATEST))
                .flatMap((list) -> Flowable.<List<ModuleVersion>>create((emitter) -> {
                    Lock.dispatch(getView(), getView().getMac())
                            .getModuleVersion(DeviceModuleTypeEnum.B_BOARD_VOICE_MODULE_VERSION)
                            .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                @Override
                                public void success(GetModuleVersionResult data) {
                                    ModuleVersion version = new ModuleVersion();
                                    version.setModelSerial(DeviceModuleTypeEnum.B_BOARD_VOICE_MODULE_VERSION.getType().intValue());
                                    version.setFullPcb(data.getVersion());
                                    list.add(version);
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }

                                @Override
                                public void failure(int code, String msg) {
                                    // The B-board voice version is skipped, and the list goes on
                                    // to the second-board stage.
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }
                            });
                }, BackpressureStrategy.LATEST))
                .flatMap(new Function<List<ModuleVersion>, Publisher<List<ModuleVersion>>>() {
                    @Override
                    public Publisher<List<ModuleVersion>> apply(List<ModuleVersion> list) throws Throwable {
                        // The fallback copy passed to timeout is made when apply runs, before this
                        // subscribe starts the scan. It therefore holds only the versions read
                        // from the main lock, and later appends to list cannot reach it.
                        return Flowable.create(new FlowableOnSubscribe<List<ModuleVersion>>() {
                            @Override
                            public void subscribe(FlowableEmitter<List<ModuleVersion>> emitter) throws Throwable {
                                // the secondary board is reached over its own MAC, reusing the main lock's auth key
                                String authKey = ((LockCoreImpl) Lock.dispatch(getView(), getView().getMac())).getRollbackAuthKeyStr();
                                // Logs the main and second MAC, with the main MAC as the log tag.
                                LogUtils.d(getView().getMac(), getView().getSecondMac());
                                // Drops the main MAC's lock instance once its auth key has been
                                // taken above, before any instance is dispatched for the second
                                // MAC.
                                Lock.remove(getView().getMac());
                                // Nothing is emitted until the secondary MAC shows up in a scan,
                                // or until the timeout below gives up on it.
                                String secondMac = getView().getSecondMac();
                                // Fires when a scan finds the second MAC. It dispatches a lock for
                                // that MAC, gives it the main lock's auth key and reads the vice
                                // circuit version. This is the only place this stage emits before
                                // the timeout.
                                LockScan.LockFindListener findListener = new LockScan.LockFindListener() {
                                    @Override
                                    public void onFind() {
                                        // The listener unregisters itself first, so a repeated
                                        // find of the same MAC cannot start a second read or emit
                                        // twice.
                                        LockScan.removeLockFindListener(getView().getSecondMac(), this);
                                        LockCoreImpl other = (LockCoreImpl) Lock.dispatch(getView(), getView().getSecondMac());
                                        LogUtils.d(getView().getSecondMac());
                                        // The key must be set before getModuleVersion, because the
                                        // read on the second board uses the main lock's key rather
                                        // than one of its own.
                                        other.setAuthKey(authKey);
                                        other
                                                .getModuleVersion(DeviceModuleTypeEnum.VICE_CIRCUIT_VERSION)
                                                .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                                    @Override
                                                    public void success(GetModuleVersionResult data) {
                                                        ModuleVersion version = new ModuleVersion();
                                                        version.setModelSerial(DeviceModuleTypeEnum.VICE_CIRCUIT_VERSION.getType().intValue());
                                                        version.setFullPcb(data.getVersion());
                                                        list.add(version);
                                                        emitter.onNext(list);
                                                        emitter.onComplete();
                                                    }

                                                    @Override
                                                    public void failure(int code, String msg) {
                                                        // If the second board is found but its read fails,
                                                        // the list goes on without the vice circuit entry
                                                        // instead of waiting for the timeout.
                                                        emitter.onNext(list);
                                                        emitter.onComplete();
                                                    }
                                                });
                                    }
                                };
                                // The listener is registered under the second MAC value read once
                                // above, and the cancellable below removes it under that same
                                // value.
                                LockScan.addLockFindListener(secondMac, findListener);
                                // Cancelling the subscription removes the listener. This also
                                // happens when timeout switches to its fallback, because timeout
                                // cancels the upstream, so a board found later no longer starts a
                                // read.
                                emitter.setCancellable(() -> LockScan.removeLockFindListener(secondMac, findListener));
                            }
                            // A second board that is not found gets as long as a lock takes to be
                            // found and connected (5 s and 10 s), then a copy of the versions read so
                            // far goes on without it, so a late read cannot change the list uploaded.
                        }, BackpressureStrategy.LATEST).timeout(15, TimeUnit.SECONDS, Flowable.just(new ArrayList<>(list)));
                    }
                })
                .flatMap((list) -> {
                    // Uploads whatever list reached this point for the device. The upload response
                    // is not examined; any emitted response leads on to the next step.
                    DeviceOTAUploadRequest request = new DeviceOTAUploadRequest();
                    request.setDeviceId(getView().getDeviceId());
                    request.setData(list);
                    return BthomeApi.getDeviceOTAService().otaUpload(request);
                })
                .flatMap((response) -> {
                    // Runs the upgrade check again after the upload. Its response is the final
                    // item of getOTAVersion, and that item is what otaUpdateClick's subscriber
                    // receives.
                    DeviceOTACheckUpgradeRequest request = new DeviceOTACheckUpgradeRequest();
                    request.setDeviceId(getView().getDeviceId());
                    return BthomeApi.getDeviceOTAService().checkUpgrade(request);
                });
    }

    /**
     * Sends a cancel request for a device the user received. onRequest shows the canceling tip
     * when the request starts.
     */
    public void cancel(DeviceCancelReceivedRequest request) {
        BthomeApi.getDeviceService().cancelReceived(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_canceling);
                    }

                    @Override
                    protected void onResponse(Void response) {
                        // On success the unshare-success tip is shown, and the page pops back only
                        // when that tip is dismissed.
                        getView().showTipsSuccess(R.string.tips_unshared_success, (dialog) -> {
                            getView().popBack();
                        });
                    }

                    @Override
                    public void onFail(BtbutlerNetException e) {
                        // On failure the message is shown and the page stays open.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }
}
