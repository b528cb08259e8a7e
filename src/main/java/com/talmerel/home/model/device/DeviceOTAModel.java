/*
 * Drives a lock firmware update from download to server report: it fetches the firmware
 * description, pushes it to the lock over BLE in a fixed frame order, and later reads the lock's
 * module versions and uploads them. Each BLE callback call is wrapped in Flowable.create and
 * chained with flatMap, so a step starts only after the previous one emits, and an error in a
 * required step skips all later steps. updateLockFirmware takes the OTAData that downloadFirmware
 * hands to the fragment through downloadFinish. updateAppConfig does not depend on the other two
 * and reads its versions straight from the lock. The fragment supplies the MAC, device id and
 * activity, and it receives every status text and button state.
 */
package com.talmerel.home.model.device;

import android.view.WindowManager;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.arch.net.base.Response;
import com.dalbezo.common.utils.HexUtils;
import com.talmerel.arch.utils.JsonUtils;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.entity.result.GetModuleVersionResult;
import com.talmerel.blelock.lock.enums.DeviceModuleTypeEnum;
import com.talmerel.blelock.lock.enums.OtaModelNoEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.DeviceOTAFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.DeviceOTAUploadRequest;
import com.talmerel.home.net.entity.request.ModuleVersion;
import com.talmerel.home.net.entity.response.DeviceOTACheckUpgradeResponse;
import com.talmerel.home.utils.download.DownLoadObserver;
import com.talmerel.home.utils.download.DownloadInfo;
import com.talmerel.home.utils.download.DownloadManager;
import com.talmerel.home.utils.download.OTAData;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.reactivestreams.Publisher;

/**
 * @Description: 设备OTA ViewModel
 */
public class DeviceOTAModel extends BaseViewModel<DeviceOTAFragment> {

    /**
     * Downloads the upgrade description at the file's JSON URL and reports progress, failure or
     * the parsed OTAData to the fragment. The button is only re-enabled here on failure; on
     * success the fragment decides what comes next.
     */
    public void downloadFirmware(DeviceOTACheckUpgradeResponse.UpgradeFile upgradeFile) {
        // The observer's callbacks run per DownloadInfo update, and onComplete fires once the
        // whole body is available.
        DownloadManager.getInstance().download(upgradeFile.getUpgradeJsonUrl(), new DownLoadObserver() {

            @Override
            public void onNext(DownloadInfo downloadInfo) {
                super.onNext(downloadInfo);
                // Progress is multiplied by 100 and truncated by the int cast, so a progress of
                // 0.456 shows as 45%, not 46%.
                getView().statusContent("固件下载中", "固件下载进度：" + (int) (downloadInfo.getProgress() * 100) + "%");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The shared DownloadManager is cancelled before the failure is shown, and the
                // button is re-enabled so the user can start again.
                DownloadManager.getInstance().cancel();
                getView().statusContent("固件下载失败", e.getMessage());
                getView().setButtonEnable(true);
            }

            @Override
            public void onComplete(String json) {
                getView().statusContent("固件下载完成", getString(R.string.f_device_ota_please_update_lock));
                // The payload is read from the observer's downloadInfo, not from the json
                // argument, and is parsed into the frame set the BLE update sends.
                OTAData otaData = JsonUtils.parse(downloadInfo.getData(), OTAData.class);
                // byteValue keeps only the low 8 bits of the model serial, so a serial of 257
                // would be parsed as 1; the resulting enum is what enterOtaMode later receives.
                otaData.setModelNo(OtaModelNoEnum.parse(upgradeFile.getModelSerial().byteValue()));
                // Passes the completed OTAData to the fragment, which is expected to feed it back
                // into updateLockFirmware.
                getView().downloadFinish(otaData);
            }
        });
    }

    /**
     * Subscribes to the frame sequence from createUpdateLockFirmware and turns its single final
     * result or its error into status text, button state and update callbacks on the fragment.
     */
    public void updateLockFirmware(OTAData otaData) {
        createUpdateLockFirmware(otaData).to(getRxLife())
                .subscribe(new ResourceSubscriber<BleResult>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The screen is held on while the transfer runs, because the whole
                        // sequence depends on the BLE link staying active for several round trips.
                        getView().getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }

                    @Override
                    public void onNext(BleResult bleResult) {
                        // The only value that reaches here comes from the reset-frame step. That
                        // step turns a send failure into success, so the failure branch runs only
                        // when the lock reports an unsuccessful result on a delivered reset frame.
                        if (bleResult.isSuccess()) {
                            getView().statusContent("固件更新成功", "由于设备固件更新，请点击\"立即同步\"按钮同步配置信息");
                            getView().updateSuccess();
                        } else {
                            getView().statusContent("固件更新失败", bleResult.getMessage());
                            getView().setButtonEnable(true);
                            getView().updateFail();
                            // After a failed result the reset frame is sent once more through
                            // sendResetData, whose outcome is ignored.
                            sendResetData(otaData.getResetFrame());
                        }

                    }

                    // Errors from entering OTA mode, the config frame, any data frame or the check
                    // frame all end here, and later steps are not run. Like the failure branch, it
                    // re-enables the button and sends the reset frame.
                    @Override
                    public void onError(Throwable t) {
                        getView().statusContent("固件更新失败", t.getMessage());
                        getView().setButtonEnable(true);
                        getView().updateFail();
                        sendResetData(otaData.getResetFrame());
                    }

                    @Override
                    public void onComplete() {
                        // Removes the keep-screen-on flag that was added in onStart once the
                        // sequence has ended normally.
                        getView().getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                });
    }

    /**
     * Sends a single hex frame to the lock without waiting for the result: both callbacks are
     * empty, so success and failure are treated the same.
     */
    private void sendResetData(String resetFrame) {
        Lock.dispatch(getView(), getView().getMac()).sendOtaData(HexUtils.stringToBytes(resetFrame))
                .setCallback(new BleLockResultCallback<BleResult>() {
                    @Override
                    public void success(BleResult bleResult) {

                    }

                    @Override
                    public void failure(int i, String s) {

                    }
                });
    }

    /**
     * Builds the update sequence: enter OTA mode, then the config frame, then every data frame in
     * list order, then the check frame, then the reset frame. Nothing runs until the Flowable is
     * subscribed. Each step ignores the previous step's BleResult, so a success callback alone is
     * enough to move on.
     */
    public Flowable<BleResult> createUpdateLockFirmware(OTAData otaData) {

        // Wrapping otaData in just lets each stage be a flatMap that opens the next BLE request
        // only after the previous stage emits.
        return Flowable.just(otaData)
                .flatMap((Function<OTAData, Publisher<BleResult>>) otaData1 ->
                        Flowable.create((FlowableOnSubscribe<BleResult>) emitter -> {
                            LogUtils.d("进入OTA模式", otaData1.getModelNo());
                            // The model number set in downloadFirmware selects the OTA mode. A
                            // failure here ends the sequence before any frame is sent.
                            Lock.dispatch(getView(), getView().getMac()).enterOtaMode(otaData1.getModelNo())
                                    .setCallback(new BleLockResultCallback<BleResult>() {
                                        @Override
                                        public void success(BleResult bleResult) {
                                            emitter.onNext(bleResult);
                                            // onNext lets the next flatMap stage start, and
                                            // onComplete closes this inner Flowable. LATEST
                                            // backpressure is enough because each inner Flowable
                                            // emits at most one item.
                                            emitter.onComplete();
                                        }

                                        @Override
                                        public void failure(int i, String s) {
                                            // Reporting the failure as onError stops the chain, so
                                            // no later frames are sent, and delivers the message
                                            // to the subscriber's onError.
                                            emitter.onError(new Throwable(s));
                                            emitter.onComplete();
                                        }
                                    });
                        }, BackpressureStrategy.LATEST))
                .flatMap((Function<BleResult, Publisher<BleResult>>) result -> Flowable.create(emitter -> {
                    // The config frame is sent as bytes decoded from its hex string. Once it
                    // succeeds, the data frames are converted to a List<String> through a JSON
                    // round trip and sent by sendUserData.
                    LogUtils.d("发送配置帧");
                    Lock.dispatch(getView(), getView().getMac()).sendOtaData(HexUtils.stringToBytes(otaData.getConfigFrame()))
                            .setCallback(new BleLockResultCallback<BleResult>() {
                                @Override
                                public void success(BleResult bleResult) {
                                    emitter.onNext(bleResult);
                                    emitter.onComplete();
                                }

                                @Override
                                public void failure(int i, String s) {
                                    emitter.onError(new Throwable(s));
                                    emitter.onComplete();
                                }
                            });
                }, BackpressureStrategy.LATEST))
                .flatMap(o -> sendUserData(JsonUtils.parse(JsonUtils.toJson(otaData.getDataFrame()), new TypeToken<List<String>>() {
                })))
                .flatMap((Function<BleResult, Publisher<BleResult>>) result -> Flowable.create(emitter -> {
                    // The check frame goes out only after sendUserData has emitted the result of
                    // the last data frame.
                    LogUtils.d("发送校验帧");
                    Lock.dispatch(getView(), getView().getMac()).sendOtaData(HexUtils.stringToBytes(otaData.getCheckFrame()))
                            .setCallback(new BleLockResultCallback<BleResult>() {
                                @Override
                                public void success(BleResult bleResult) {
                                    emitter.onNext(bleResult);
                                    emitter.onComplete();
                                }

                                @Override
                                public void failure(int i, String s) {
                                    emitter.onError(new Throwable(s));
                                    emitter.onComplete();
                                }
                            });
                }, BackpressureStrategy.LATEST))
                .flatMap((Function<BleResult, Publisher<BleResult>>) result -> Flowable.create(emitter -> {
                    LogUtils.d("发送重启帧");
                    // The reset frame is the last step. Whatever this stage emits is the single
                    // value the subscriber's onNext sees.
                    Lock.dispatch(getView(), getView().getMac()).sendOtaData(HexUtils.stringToBytes(otaData.getResetFrame()))
                            .setCallback(new BleLockResultCallback<BleResult>() {
                                @Override
                                public void success(BleResult bleResult) {
                                    emitter.onNext(bleResult);
                                    emitter.onComplete();
                                }

                                @Override
                                public void failure(int i, String s) {
                                    // 重启帧发送失败也按成功处理
                                    BleResult result = new BleResult();
                                    // A new BleResult with success set is emitted, so
                                    // updateLockFirmware shows the success status rather than the
                                    // failure branch.
                                    result.setSuccess(true);
                                    emitter.onNext(result);
                                    emitter.onComplete();
                                }
                            });
                }, BackpressureStrategy.LATEST));

    }


    /**
     * Sends the frames in the list one at a time, in order, through recursion. Each call removes
     * and sends the head of the list and, once the send succeeds, calls itself on the rest. It
     * finally emits the BleResult of the last frame.
     */
    public Flowable<BleResult> sendUserData(List<String> list) {
        // The size logged is the count before this call removes its frame, so a three-frame list
        // logs 3, then 2, then 1 across the recursive calls.
        LogUtils.d("发送用户数据帧", list.size());
        return Flowable.just(list).flatMap(new Function<List<String>, Publisher<BleResult>>() {
            @Override
            public Publisher<BleResult> apply(List<String> dataFrame) throws Throwable {
                // remove(0) changes the list that was passed in, and that list is what the
                // recursion carries forward. An empty list throws IndexOutOfBoundsException here,
                // which reaches the subscriber as an error.
                String remove = dataFrame.remove(0);
                return Flowable.create(new FlowableOnSubscribe<Object>() {

                    @Override
                    public void subscribe(FlowableEmitter<Object> emitter) throws Throwable {
                        Lock.dispatch(getView(), getView().getMac()).sendOtaData(HexUtils.stringToBytes(remove))
                                .setCallback(new BleLockResultCallback<BleResult>() {
                                    @Override
                                    public void success(BleResult bleResult) {
                                        // After a successful send, an empty remainder means this
                                        // was the last frame, so its BleResult is emitted.
                                        // Otherwise the shortened list is emitted instead, and the
                                        // stage below turns it into the next recursive call.
                                        if (CollectionUtils.isEmpty(dataFrame)) {
                                            emitter.onNext(bleResult);
                                            emitter.onComplete();
                                        } else {
                                            // Emitting the list itself rather than a result is how
                                            // this step signals that frames remain. This is why
                                            // the inner Flowable is typed as Object.
                                            emitter.onNext(dataFrame);
                                            emitter.onComplete();
                                        }
                                    }

                                    @Override
                                    public void failure(int i, String s) {
                                        // A failed frame stops the recursion, so later frames are
                                        // never sent and the error travels up through each
                                        // enclosing flatMap.
                                        emitter.onError(new Throwable(s));
                                        emitter.onComplete();
                                    }
                                });

                    }
                }, BackpressureStrategy.LATEST).flatMap(new Function<Object, Publisher<BleResult>>() {
                    @Override
                    public Publisher<BleResult> apply(Object o) throws Throwable {
                        // The stage tells the two outcomes apart by type: a BleResult ends the
                        // recursion, and a List means more frames remain. For three frames, the
                        // first two passes take the List path and the third returns the BleResult.
                        if (o instanceof BleResult) {
                            return Flowable.just((BleResult) o);
                        }
                        List<String> list = (List<String>) o;
                        // The recursive call sends the next head of the same list, so the frames
                        // go out strictly in sequence, each one waiting for the previous success.
                        return sendUserData(list);
                    }
                });
            }
        });
    }

    /**
     * Reads the lock's module versions, uploads them for the fragment's device, and reports the
     * result. The button is re-enabled whether the upload succeeds or fails.
     */
    public void updateAppConfig() {
        updateOTAVersion().compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void result) {
                        getView().statusContent("配置更新成功", "");
                        getView().setButtonEnable(true);
                        // Tells the fragment that the configuration sync finished after the status
                        // and button have already been updated.
                        getView().updateAppConfigSuccess();
                    }

                    @Override
                    protected void onFail(NetException ex) {
                        // Any failure ends here, including a failed main MCU read, which aborts
                        // the chain before the upload.
                        getView().statusContent("配置更新失败", ex.getMessage());
                        getView().setButtonEnable(true);
                    }

                });
    }

    /**
     * Queries eight module versions from the lock one after another, collects them in a single
     * list, and posts that list with the device id. Only the A-board main MCU read is required: if
     * any other read fails, that module is skipped and the same list is passed on. The list
     * therefore holds between 1 and 8 entries, in query order.
     */
    private Flowable<Response<Void>> updateOTAVersion() {
        return Flowable.create(new FlowableOnSubscribe<List<ModuleVersion>>() {
            @Override
            public void subscribe(FlowableEmitter<List<ModuleVersion>> emitter) throws Throwable {
                // The main MCU query comes first and creates the list. Every later stage appends
                // to this same list instance.
                Lock.dispatch(getView(), getView().getMac()).getModuleVersion(DeviceModuleTypeEnum.A_BOARD_MAIN_MCU_VERSION)
                        .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                            @Override
                            public void success(GetModuleVersionResult getModuleVersionResult) {
                                // Each entry pairs the module type's integer code with the version
                                // string the lock reported.
                                ModuleVersion version = new ModuleVersion();
                                version.setModelSerial(DeviceModuleTypeEnum.A_BOARD_MAIN_MCU_VERSION.getType().intValue());
                                version.setFullPcb(getModuleVersionResult.getVersion());
                                List<ModuleVersion> list = new ArrayList<>();
                                list.add(version);
                                emitter.onNext(list);
                                emitter.onComplete();
                            }

                            @Override
                            public void failure(int i, String s) {
                                // Unlike the later stages, a failure here raises an error, so no
                                // other module is queried and nothing is uploaded.
                                emitter.onError(new Throwable(s));
                                emitter.onComplete();
                            }
                        });
            }
        }, BackpressureStrategy.LATEST).flatMap((Function<List<ModuleVersion>, Publisher<List<ModuleVersion>>>) list -> {
            // The vice MCU is queried next. Success appends its entry to the list created by the
            // main MCU stage.
            return Flowable.create(emitter -> {
                Lock.dispatch(getView(), getView().getMac()).getModuleVersion(DeviceModuleTypeEnum.A_BOARD_VICE_MCU_VERSION)
                        .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                            @Override
                            public void success(GetModuleVersionResult getModuleVersionResult) {
                                ModuleVersion version = new ModuleVersion();
                                version.setModelSerial(DeviceModuleTypeEnum.A_BOARD_VICE_MCU_VERSION.getType().intValue());
                                version.setFullPcb(getModuleVersionResult.getVersion());
                                list.add(version);
                                emitter.onNext(list);
                                emitter.onComplete();
                            }

                            @Override
                            public void failure(int i, String s) {
                                // On failure the list is passed through unchanged, so one missing
                                // module never stops the upload. For example, if the fingerprint
                                // and radar reads fail, six entries are uploaded.
                                emitter.onNext(list);
                                emitter.onComplete();
                            }
                        });
            }, BackpressureStrategy.LATEST);
        }).flatMap((Function<List<ModuleVersion>, Publisher<List<ModuleVersion>>>) list -> {
            return Flowable.create(emitter -> {
                // The fingerprint module is queried third. This stage and the ones after it follow
                // the same append-or-skip pattern.
                Lock.dispatch(getView(), getView().getMac()).getModuleVersion(DeviceModuleTypeEnum.A_BOARD_FINGERPRINT_MODULE_VERSION)
                        .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                            @Override
                            public void success(GetModuleVersionResult getModuleVersionResult) {
                                ModuleVersion version = new ModuleVersion();
                                version.setModelSerial(DeviceModuleTypeEnum.A_BOARD_FINGERPRINT_MODULE_VERSION.getType().intValue());
                                version.setFullPcb(getModuleVersionResult.getVersion());
                                list.add(version);
                                emitter.onNext(list);
                                emitter.onComplete();
                            }

                            @Override
                            public void failure(int i, String s) {
                                emitter.onNext(list);
                                emitter.onComplete();
                            }
                        });
            }, BackpressureStrategy.LATEST);
        }).flatMap((Function<List<ModuleVersion>, Publisher<List<ModuleVersion>>>) list -> {
            return Flowable.create(emitter -> {
                // The face module is queried fourth and is appended only when the read succeeds.
                Lock.dispatch(getView(), getView().getMac()).getModuleVersion(DeviceModuleTypeEnum.A_BOARD_FACE_MODULE_VERSION)
                        .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                            @Override
                            public void success(GetModuleVersionResult getModuleVersionResult) {
                                ModuleVersion version = new ModuleVersion();
                                version.setModelSerial(DeviceModuleTypeEnum.A_BOARD_FACE_MODULE_VERSION.getType().intValue());
                                version.setFullPcb(getModuleVersionResult.getVersion());
                                list.add(version);
                                emitter.onNext(list);
                                emitter.onComplete();
                            }

                            @Override
                            public void failure(int i, String s) {
                                emitter.onNext(list);
                                emitter.onComplete();
                            }
                        });
            }, BackpressureStrategy.LATEST);
        }).flatMap((Function<List<ModuleVersion>, Publisher<List<ModuleVersion>>>) list -> {
            return Flowable.create(emitter -> {
                // The radar module is queried fifth and is appended only when the read succeeds.
                Lock.dispatch(getView(), getView().getMac()).getModuleVersion(DeviceModuleTypeEnum.A_BOARD_RADAR_MODULE_VERSION)
                        .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                            @Override
                            public void success(GetModuleVersionResult getModuleVersionResult) {
                                ModuleVersion version = new ModuleVersion();
                                version.setModelSerial(DeviceModuleTypeEnum.A_BOARD_RADAR_MODULE_VERSION.getType().intValue());
                                version.setFullPcb(getModuleVersionResult.getVersion());
                                list.add(version);
                                emitter.onNext(list);
                                emitter.onComplete();
                            }

                            @Override
                            public void failure(int i, String s) {
                                emitter.onNext(list);
                                emitter.onComplete();
                            }
                        });
            }, BackpressureStrategy.LATEST);
        }).flatMap((Function<List<ModuleVersion>, Publisher<List<ModuleVersion>>>) list -> {
            return Flowable.create(emitter -> {
                // The B-board MCU is queried sixth and is appended only when the read succeeds.
                Lock.dispatch(getView(), getView().getMac()).getModuleVersion(DeviceModuleTypeEnum.B_BOARD_MCU_VERSION)
                        .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                            @Override
                            public void success(GetModuleVersionResult getModuleVersionResult) {
                                ModuleVersion version = new ModuleVersion();
                                version.setModelSerial(DeviceModuleTypeEnum.B_BOARD_MCU_VERSION.getType().intValue());
                                version.setFullPcb(getModuleVersionResult.getVersion());
                                list.add(version);
                                emitter.onNext(list);
                                emitter.onComplete();
                            }

                            @Override
                            public void failure(int i, String s) {
                                emitter.onNext(list);
                                emitter.onComplete();
                            }
                        });
            }, BackpressureStrategy.LATEST);
        }).flatMap((Function<List<ModuleVersion>, Publisher<List<ModuleVersion>>>) list -> {
            return Flowable.create(emitter -> {
                // The B-board voice module is queried seventh and is appended only when the read
                // succeeds.
                Lock.dispatch(getView(), getView().getMac()).getModuleVersion(DeviceModuleTypeEnum.B_BOARD_VOICE_MODULE_VERSION)
                        .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                            @Override
                            public void success(GetModuleVersionResult getModuleVersionResult) {
                                ModuleVersion version = new ModuleVersion();
                                version.setModelSerial(DeviceModuleTypeEnum.B_BOARD_VOICE_MODULE_VERSION.getType().intValue());
                                version.setFullPcb(getModuleVersionResult.getVersion());
                                list.add(version);
                                emitter.onNext(list);
                                emitter.onComplete();
                            }

                            @Override
                            public void failure(int i, String s) {
                                emitter.onNext(list);
                                emitter.onComplete();
                            }
                        });
            }, BackpressureStrategy.LATEST);
        }).flatMap((Function<List<ModuleVersion>, Publisher<List<ModuleVersion>>>) list -> {
            return Flowable.create(emitter -> {
                // The vice circuit is the eighth and last query. Its result, or the unchanged
                // list, moves on to the upload stage.
                Lock.dispatch(getView(), getView().getMac()).getModuleVersion(DeviceModuleTypeEnum.VICE_CIRCUIT_VERSION)
                        .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                            @Override
                            public void success(GetModuleVersionResult getModuleVersionResult) {
                                ModuleVersion version = new ModuleVersion();
                                version.setModelSerial(DeviceModuleTypeEnum.VICE_CIRCUIT_VERSION.getType().intValue());
                                version.setFullPcb(getModuleVersionResult.getVersion());
                                list.add(version);
                                emitter.onNext(list);
                                emitter.onComplete();
                            }

                            @Override
                            public void failure(int i, String s) {
                                emitter.onNext(list);
                                emitter.onComplete();
                            }
                        });
            }, BackpressureStrategy.LATEST);
        }).flatMap((Function<List<ModuleVersion>, Publisher<Response<Void>>>) list -> {
            // Builds the upload request from the fragment's device id and the collected list,
            // which always contains at least the main MCU entry.
            DeviceOTAUploadRequest request = new DeviceOTAUploadRequest();
            request.setDeviceId(getView().getDeviceId());
            request.setData(list);
            // The Flowable returned by the service becomes the result of the whole chain, so
            // updateAppConfig's subscriber sees only the upload response.
            return BthomeApi.getDeviceOTAService().otaUpload(request);
        });
    }
}
