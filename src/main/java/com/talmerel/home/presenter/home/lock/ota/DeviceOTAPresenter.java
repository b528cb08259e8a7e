/*
 * Downloads an OTA firmware package, writes it to a Bluetooth lock frame by frame, then reads the
 * lock's module versions and uploads them, pushing status text to a DeviceOTAFragment at each
 * stage. downloadFirmware parses the package into OTAData and hands it to the view.
 * updateLockFirmware later takes that OTAData back and, chosen by the file's model serial, runs
 * one of two frame pipelines that differ mainly in whether they address the view's main MAC or its
 * second MAC. Each pipeline is a chain of Flowable.create stages, each wrapping one Lock callback,
 * so a stage starts only after the previous one succeeds and any failure ends the chain.
 * updateAppConfig is a separate entry point: it clears the cached Lock entries, reads versions
 * over the main MAC and then the second MAC, and sends them to the server.
 */
package com.talmerel.home.presenter.home.lock.ota;

import android.view.WindowManager;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.LockCoreImpl;
import com.talmerel.blelock.lock.LockScan;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.entity.result.GetModuleVersionResult;
import com.talmerel.blelock.lock.enums.DeviceModuleTypeEnum;
import com.talmerel.blelock.lock.enums.OtaModelNoEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.ota.DeviceOTAFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.DeviceOTAUploadRequest;
import com.talmerel.home.net.entity.request.ModuleVersion;
import com.talmerel.home.net.entity.response.DeviceOTACheckUpgradeResponse;
import com.talmerel.home.utils.download.DownLoadObserver;
import com.talmerel.home.utils.download.DownloadInfo;
import com.talmerel.home.utils.download.DownloadManager;
import com.talmerel.home.utils.download.OTAData;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.common.utils.HexUtils;
import com.talmerel.arch.utils.JsonUtils;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections4.CollectionUtils;
import org.reactivestreams.Publisher;

public class DeviceOTAPresenter extends GPresenter<DeviceOTAFragment> {


    /**
     * Starts the download of the upgrade file's JSON package and reports progress, failure and
     * completion from the observer. The button is re-enabled only on failure; on success the view
     * instead receives the parsed OTAData through downloadFinish.
     */
    public void downloadFirmware(DeviceOTACheckUpgradeResponse.UpgradeFile upgradeFile) {
        DownloadManager.getInstance().download(upgradeFile.getUpgradeJsonUrl(), new DownLoadObserver() {
            @Override
            public void onNext(DownloadInfo downloadInfo) {
                super.onNext(downloadInfo);
                // Progress is treated as a fraction and truncated by the int cast, so 0.256 shows
                // as 25%.
                getView().statusContent("固件下载中", "固件下载进度：" + (int) (downloadInfo.getProgress() * 100) + "%");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The shared DownloadManager is cancelled and then the button is re-enabled, so
                // the user can retry from the view.
                DownloadManager.getInstance().cancel();
                getView().statusContent("固件下载失败", e.getMessage());
                getView().setButtonEnable(true);
            }

            @Override
            public void onComplete(String result) {
                getView().statusContent("固件下载完成", getString(R.string.f_device_ota_please_update_lock));
                // Parses the downloaded data into OTAData and stamps it with a model number taken
                // from the upgrade file, not from the package. byteValue() keeps the low 8 bits of
                // the serial, so serial 7 reaches OtaModelNoEnum.parse as byte 7.
                OTAData otaData = JsonUtils.parse(downloadInfo.getData(), OTAData.class);
                otaData.setModelNo(OtaModelNoEnum.parse(upgradeFile.getModelSerial().byteValue()));
                getView().downloadFinish(otaData);
            }
        });
    }

    /**
     * Runs one frame pipeline for the package and reports the outcome to the view. The config,
     * data, check and reset frames must be hex strings, since every one goes through
     * HexUtils.stringToBytes. Objects.equals compares the boxed serial with a boxed 7, so a null
     * serial takes the main-MAC branch instead of throwing.
     */
    public void updateLockFirmware(OTAData downloadInfo, DeviceOTACheckUpgradeResponse.UpgradeFile file) {
        LogUtils.d(file);
        // model serial 7 is updated through the second MAC
        if (Objects.equals(file.getModelSerial(), 7)) {
            createSecondMacUpdateLockFirmware(downloadInfo, file).to(getRxLife()).subscribe(new ResourceSubscriber<BleResult>() {
                @Override
                protected void onStart() {
                    super.onStart();
                    // The screen is kept on while the chain runs, and the flag is cleared in
                    // onComplete, which follows the single BleResult a finished chain emits.
                    getView().getActivity().getWindow().addFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }

                @Override
                public void onNext(BleResult bleResult) {
                    // The value arriving here always comes from the reset stage, so it is false
                    // only when the reset frame's success callback delivers a result flagged as
                    // failed.
                    if (bleResult.isSuccess()) {
                        getView().statusContent("固件更新成功", "由于设备固件更新，请点击\"立即同步\"按钮同步配置信息");
                        getView().updateSuccess();
                    } else {
                        getView().statusContent("固件更新失败", bleResult.getMessage());
                        getView().setButtonEnable(true);
                        getView().updateFail();
                        // On failure the reset frame goes to the second MAC, the same board the
                        // pipeline was writing to.
                        sendResetData(getView().getSecondMac(), downloadInfo.getResetFrame());
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // An error from any earlier stage lands here with the lock's message, and none
                    // of the later stages ran, so the reset frame is sent separately.
                    getView().statusContent("固件更新失败", t.getMessage());
                    getView().setButtonEnable(true);
                    getView().updateFail();
                    sendResetData(getView().getSecondMac(), downloadInfo.getResetFrame());
                }

                @Override
                public void onComplete() {
                    getView().getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            });
        } else {
            // The handling matches the second-MAC branch, but every frame, including the reset
            // sent on failure, goes to getView().getMac().
            createUpdateLockFirmware(downloadInfo, file).to(getRxLife()).subscribe(new ResourceSubscriber<BleResult>() {
                @Override
                protected void onStart() {
                    super.onStart();
                    getView().getActivity().getWindow().addFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }

                @Override
                public void onNext(BleResult bleResult) {
                    if (bleResult.isSuccess()) {
                        getView().statusContent("固件更新成功", "由于设备固件更新，请点击\"立即同步\"按钮同步配置信息");
                        getView().updateSuccess();
                    } else {
                        getView().statusContent("固件更新失败", bleResult.getMessage());
                        getView().setButtonEnable(true);
                        getView().updateFail();
                        sendResetData(getView().getMac(), downloadInfo.getResetFrame());
                    }
                }

                @Override
                public void onError(Throwable t) {
                    getView().statusContent("固件更新失败", t.getMessage());
                    getView().setButtonEnable(true);
                    getView().updateFail();
                    sendResetData(getView().getMac(), downloadInfo.getResetFrame());
                }

                @Override
                public void onComplete() {
                    getView().getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            });
        }

    }

    /**
     * Sends the reset frame outside any Rx chain, with empty callbacks. Its outcome never reaches
     * the view, which has already been told the update failed.
     */
    private void sendResetData(String mac, String resetFrame) {
        Lock.dispatch(getView(), mac).sendOtaData(HexUtils.stringToBytes(resetFrame)).setCallback(new BleLockResultCallback<BleResult>() {
            @Override
            public void failure(int errorCode, String errorMsg) {

            }

            @Override
            public void success(BleResult result) {

            }
        });
    }

    /**
     * Builds, without starting, the pipeline for the board behind the second MAC. The stages are:
     * enter OTA mode, config frame, every data frame, check frame, then reset frame. Each stage
     * waits for the previous stage's success callback.
     */
    public Flowable<BleResult> createSecondMacUpdateLockFirmware(OTAData downloadInfo, DeviceOTACheckUpgradeResponse.UpgradeFile file) {
        // This runs when the Flowable is built, not when it is subscribed. The main MAC's cached
        // Lock entry is therefore dropped even if the chain is never subscribed.
        Lock.remove(getView().getMac());
        // Flowable.just feeds the package in once, so each flatMap stage runs once per
        // subscription. The later stages read downloadInfo directly and ignore the value handed to
        // them.
        return Flowable.just(downloadInfo).flatMap(otaData -> Flowable.<BleResult>create(emitter -> {
            LogUtils.d("进入OTA模式", otaData.getModelNo());
            // enterOtaMode uses the model number that downloadFirmware stamped on the package, so
            // OTAData built any other way needs setModelNo before this stage runs.
            Lock.dispatch(getView(), getView().getSecondMac())
                    .enterOtaMode(otaData.getModelNo()).setCallback(new BleLockResultCallback<BleResult>() {
                        @Override
                        public void success(BleResult result) {
                            // Emitting one value and then completing lets the next flatMap start
                            // exactly one send. A failure callback becomes onError, which skips
                            // every later stage and reaches the subscriber's onError.
                            emitter.onNext(result);
                            emitter.onComplete();
                        }

                        @Override
                        public void failure(int errorCode, String errorMsg) {
                            emitter.onError(new Throwable(errorMsg));
                            emitter.onComplete();
                        }
                    });
        }, BackpressureStrategy.LATEST)).flatMap(bleResult -> Flowable.<BleResult>create(emitter -> {
            // The config frame is sent only after the lock has acknowledged OTA mode, because this
            // stage is created only when the previous one emits.
            LogUtils.d("发送配置帧");
            Lock.dispatch(getView(), getView().getSecondMac())
                    .sendOtaData(HexUtils.stringToBytes(downloadInfo.getConfigFrame())).setCallback(new BleLockResultCallback<BleResult>() {
                        @Override
                        public void success(BleResult result) {
                            emitter.onNext(result);
                            emitter.onComplete();
                        }

                        @Override
                        public void failure(int errorCode, String errorMsg) {
                            emitter.onError(new Throwable(errorMsg));
                            emitter.onComplete();
                        }
                    });
        }, BackpressureStrategy.LATEST)).flatMap(result -> sendSecondUserData(JsonUtils.parse(JsonUtils.toJson(downloadInfo.getDataFrame()),
                new TypeToken<List<String>>() {
                }))).flatMap(bleResult -> Flowable.<BleResult>create(emitter -> {
            // This stage is reached only after sendSecondUserData emits its final BleResult, that
            // is, after the last data frame is acknowledged. The JSON round trip just before it
            // gives that method a list built from JSON to consume with remove(0), rather than the
            // package's own data frame list.
            LogUtils.d("发送校验帧");
            Lock.dispatch(getView(), getView().getSecondMac())
                    .sendOtaData(HexUtils.stringToBytes(downloadInfo.getCheckFrame())).setCallback(new BleLockResultCallback<BleResult>() {
                        @Override
                        public void success(BleResult result) {
                            emitter.onNext(result);
                            emitter.onComplete();
                        }

                        @Override
                        public void failure(int errorCode, String errorMsg) {
                            emitter.onError(new Throwable(errorMsg));
                            emitter.onComplete();
                        }
                    });
        }, BackpressureStrategy.LATEST)).flatMap(bleResult -> Flowable.<BleResult>create(emitter -> {
            // The reset frame is the last write, and its result is the single onNext that
            // updateLockFirmware receives.
            LogUtils.d("发送重启帧");
            Lock.dispatch(getView(), getView().getSecondMac())
                    .sendOtaData(HexUtils.stringToBytes(downloadInfo.getResetFrame())).setCallback(new BleLockResultCallback<BleResult>() {
                        @Override
                        public void success(BleResult result) {

                            emitter.onNext(result);
                            emitter.onComplete();
                        }

                        // a failed reply to the reset frame still counts as success
                        @Override
                        public void failure(int errorCode, String errorMsg) {
                            BleResult bleResult = new BleResult();
                            bleResult.setSuccess(true);
                            emitter.onNext(bleResult);
                            emitter.onComplete();
                        }
                    });
        }, BackpressureStrategy.LATEST));
    }

    /**
     * Same pipeline as createSecondMacUpdateLockFirmware, addressed to the main MAC. It drops no
     * cached Lock entry first and sends its data frames through sendUserData.
     */
    public Flowable<BleResult> createUpdateLockFirmware(OTAData downloadInfo, DeviceOTACheckUpgradeResponse.UpgradeFile file) {
        return Flowable.just(downloadInfo).flatMap(otaData -> Flowable.<BleResult>create(emitter -> {
            LogUtils.d("进入OTA模式", otaData.getModelNo());
            Lock.dispatch(getView(), getView().getMac())
                    .enterOtaMode(otaData.getModelNo()).setCallback(new BleLockResultCallback<BleResult>() {
                        @Override
                        public void success(BleResult result) {
                            emitter.onNext(result);
                            emitter.onComplete();
                        }

                        @Override
                        public void failure(int errorCode, String errorMsg) {
                            emitter.onError(new Throwable(errorMsg));
                            emitter.onComplete();
                        }
                    });
        }, BackpressureStrategy.LATEST)).flatMap(bleResult -> Flowable.<BleResult>create(emitter -> {
            LogUtils.d("发送配置帧");
            Lock.dispatch(getView(), getView().getMac())
                    .sendOtaData(HexUtils.stringToBytes(downloadInfo.getConfigFrame())).setCallback(new BleLockResultCallback<BleResult>() {
                        @Override
                        public void success(BleResult result) {
                            emitter.onNext(result);
                            emitter.onComplete();
                        }

                        @Override
                        public void failure(int errorCode, String errorMsg) {
                            emitter.onError(new Throwable(errorMsg));
                            emitter.onComplete();
                        }
                    });
        }, BackpressureStrategy.LATEST)).flatMap(result -> sendUserData(JsonUtils.parse(JsonUtils.toJson(downloadInfo.getDataFrame()),
                new TypeToken<List<String>>() {
                }))).flatMap(bleResult -> Flowable.<BleResult>create(emitter -> {
            // Like every stage, this one calls Lock.dispatch again with the current view and MAC
            // when it runs, rather than holding one Lock object across stages.
            LogUtils.d("发送校验帧");
            Lock.dispatch(getView(), getView().getMac())
                    .sendOtaData(HexUtils.stringToBytes(downloadInfo.getCheckFrame())).setCallback(new BleLockResultCallback<BleResult>() {
                        @Override
                        public void success(BleResult result) {
                            emitter.onNext(result);
                            emitter.onComplete();
                        }

                        @Override
                        public void failure(int errorCode, String errorMsg) {
                            emitter.onError(new Throwable(errorMsg));
                            emitter.onComplete();
                        }
                    });
        }, BackpressureStrategy.LATEST)).flatMap(bleResult -> Flowable.<BleResult>create(emitter -> {
            LogUtils.d("发送重启帧");
            Lock.dispatch(getView(), getView().getMac())
                    .sendOtaData(HexUtils.stringToBytes(downloadInfo.getResetFrame())).setCallback(new BleLockResultCallback<BleResult>() {
                        @Override
                        public void success(BleResult result) {

                            emitter.onNext(result);
                            emitter.onComplete();
                        }

                        // a failed reply to the reset frame still counts as success
                        @Override
                        public void failure(int errorCode, String errorMsg) {
                            BleResult bleResult = new BleResult();
                            bleResult.setSuccess(true);
                            emitter.onNext(bleResult);
                            emitter.onComplete();
                        }
                    });
        }, BackpressureStrategy.LATEST));
    }


    /**
     * Sends data frames to the second MAC one at a time by recursion. Each call removes the head
     * of the list and sends it; after the success callback it finishes with that BleResult if the
     * list is empty, or else emits the shorter list for a new call. With frames [A, B, C]: A is
     * sent and [B, C] emitted, then B and [C], then C with an empty list. C's BleResult then
     * travels back up through every nested flatMap as the single result. The caller's list is
     * consumed in place.
     */
    public Flowable<BleResult> sendSecondUserData(List<String> jsonData) {
        LogUtils.d("发送用户数据帧", jsonData.size());
        return Flowable.just(jsonData).flatMap(new Function<List<String>, Publisher<BleResult>>() {
            @Override
            public Publisher<BleResult> apply(List<String> list) throws Throwable {
                // An empty list makes remove(0) throw IndexOutOfBoundsException inside flatMap,
                // which reaches the subscriber as an error before anything is sent.
                String data = list.remove(0);
                // The emitter is typed Object because it carries two kinds of item: a finishing
                // BleResult or the remaining List<String>. The flatMap below tells them apart with
                // instanceof.
                return Flowable.create(new FlowableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(FlowableEmitter<Object> emitter) throws Throwable {
                        Lock.dispatch(getView(), getView().getSecondMac())
                                .sendOtaData(HexUtils.stringToBytes(data)).setCallback(new BleLockResultCallback<BleResult>() {
                                    @Override
                                    public void success(BleResult result) {
                                        // The list is checked after remove(0), so it is empty
                                        // exactly when the frame just acknowledged was the last
                                        // one.
                                        if (CollectionUtils.isEmpty(list)) {
                                            emitter.onNext(result);
                                            emitter.onComplete();
                                        } else {
                                            emitter.onNext(list);
                                            emitter.onComplete();
                                        }
                                    }

                                    @Override
                                    public void failure(int errorCode, String errorMsg) {
                                        // A failed frame ends the whole recursion with an error,
                                        // so the remaining frames, the check frame and the
                                        // pipeline's reset frame are not sent.
                                        emitter.onError(new Throwable(errorMsg));
                                        emitter.onComplete();
                                    }
                                });

                    }
                }, BackpressureStrategy.LATEST).flatMap(new Function<Object, Publisher<BleResult>>() {
                    @Override
                    public Publisher<BleResult> apply(Object using) throws Throwable {
                        if (using instanceof BleResult) {
                            LogUtils.d(using);
                            return Flowable.just((BleResult) using);
                        } else {
                            LogUtils.d("else = " + using);
                            List<String> list = (List<String>) using;
                            // The unchecked cast holds because the emitter above only ever emits a
                            // BleResult or this List<String>.
                            return sendSecondUserData(list);
                        }
                    }
                });
            }
        });

    }


    /**
     * Same recursion as sendSecondUserData, sending to the main MAC and without logging each step.
     */
    public Flowable<BleResult> sendUserData(List<String> jsonData) {
        LogUtils.d("发送用户数据帧", jsonData.size());
        return Flowable.just(jsonData).flatMap(new Function<List<String>, Publisher<BleResult>>() {
            @Override
            public Publisher<BleResult> apply(List<String> list) throws Throwable {
                String data = list.remove(0);
                return Flowable.create(new FlowableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(FlowableEmitter<Object> emitter) throws Throwable {
                        Lock.dispatch(getView(), getView().getMac())
                                .sendOtaData(HexUtils.stringToBytes(data)).setCallback(new BleLockResultCallback<BleResult>() {
                                    @Override
                                    public void success(BleResult result) {
                                        if (CollectionUtils.isEmpty(list)) {
                                            emitter.onNext(result);
                                            emitter.onComplete();
                                        } else {
                                            emitter.onNext(list);
                                            emitter.onComplete();
                                        }
                                    }

                                    @Override
                                    public void failure(int errorCode, String errorMsg) {
                                        emitter.onError(new Throwable(errorMsg));
                                        emitter.onComplete();
                                    }
                                });

                    }
                }, BackpressureStrategy.LATEST).flatMap(new Function<Object, Publisher<BleResult>>() {
                    @Override
                    public Publisher<BleResult> apply(Object using) throws Throwable {
                        if (using instanceof BleResult) {
                            return Flowable.just((BleResult) using);
                        } else {
                            List<String> list = (List<String>) using;
                            return sendUserData(list);
                        }
                    }
                });
            }
        });

    }

    /**
     * Reads the lock's module versions, uploads them and reports the outcome. The button is
     * re-enabled on both success and failure, and updateAppConfigSuccess is called only on
     * success.
     */
    public void updateAppConfig() {
        updateOTAVersion().compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void response) {
                        getView().statusContent("配置更新成功", "");
                        getView().setButtonEnable(true);
                        getView().updateAppConfigSuccess();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        getView().statusContent("配置更新失败", ex.getMessage());
                        getView().setButtonEnable(true);
                    }
                });
    }

    /**
     * Builds the version list in a fixed order: seven reads over the main MAC, one over the second
     * MAC, then the upload. Only the first read is required; if it fails, the chain errors and
     * nothing is uploaded. Any later read that fails leaves its module out and passes the list on
     * unchanged.
     */
    private Flowable<BtbutlerResponse<Void>> updateOTAVersion() {
        // This runs when the Flowable is built, so every cached Lock entry is cleared before the
        // first read calls Lock.dispatch.
        Lock.removeAll();
        return Flowable.<List<ModuleVersion>>create(emitter -> Lock.dispatch(getView(), getView().getMac())
                .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_MAIN_MCU_VERSION).setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                    @Override
                    public void success(GetModuleVersionResult result) {
                        ModuleVersion version = new ModuleVersion();
                        // The module type's code is stored as the serial, so each version the
                        // server receives is keyed by its DeviceModuleTypeEnum type.
                        version.setModelSerial(DeviceModuleTypeEnum.A_BOARD_MAIN_MCU_VERSION.getType().intValue());
                        version.setFullPcb(result.getVersion());
                        List<ModuleVersion> moduleVersions = new ArrayList<>();
                        moduleVersions.add(version);
                        emitter.onNext(moduleVersions);
                        emitter.onComplete();
                    }

                    @Override
                    public void failure(int errorCode, String errorMsg) {
                        emitter.onError(new Throwable(errorMsg));
                        emitter.onComplete();
                    }
                }), BackpressureStrategy.LATEST).flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> Lock.dispatch(getView(), getView().getMac())
                .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_VICE_MCU_VERSION).setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                    @Override
                    public void success(GetModuleVersionResult result) {
                        ModuleVersion version = new ModuleVersion();
                        version.setModelSerial(DeviceModuleTypeEnum.A_BOARD_VICE_MCU_VERSION.getType().intValue());
                        version.setFullPcb(result.getVersion());
                        // The ArrayList created by the first read is the same object passed along
                        // and appended to by every later stage.
                        list.add(version);
                        emitter.onNext(list);
                        emitter.onComplete();
                    }

                    @Override
                    public void failure(int errorCode, String errorMsg) {
                        // A failed read emits the list as it stands rather than an error, so the
                        // remaining modules are still read and uploaded.
                        emitter.onNext(list);
                        emitter.onComplete();
                    }
                }), BackpressureStrategy.LATEST)).flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> Lock.dispatch(getView(), getView().getMac())
                .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_FINGERPRINT_MODULE_VERSION).setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                    @Override
                    public void success(GetModuleVersionResult result) {
                        ModuleVersion version = new ModuleVersion();
                        version.setModelSerial(DeviceModuleTypeEnum.A_BOARD_FINGERPRINT_MODULE_VERSION.getType().intValue());
                        version.setFullPcb(result.getVersion());
                        list.add(version);
                        emitter.onNext(list);
                        emitter.onComplete();
                    }

                    @Override
                    public void failure(int errorCode, String errorMsg) {
                        emitter.onNext(list);
                        emitter.onComplete();
                    }
                }), BackpressureStrategy.LATEST)).flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> Lock.dispatch(getView(), getView().getMac())
                .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_FACE_MODULE_VERSION).setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                    @Override
                    public void success(GetModuleVersionResult result) {
                        ModuleVersion version = new ModuleVersion();
                        version.setModelSerial(DeviceModuleTypeEnum.A_BOARD_FACE_MODULE_VERSION.getType().intValue());
                        version.setFullPcb(result.getVersion());
                        list.add(version);
                        emitter.onNext(list);
                        emitter.onComplete();
                    }

                    @Override
                    public void failure(int errorCode, String errorMsg) {
                        emitter.onNext(list);
                        emitter.onComplete();
                    }
                }), BackpressureStrategy.LATEST)).flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> Lock.dispatch(getView(), getView().getMac())
                .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_RADAR_MODULE_VERSION).setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                    @Override
                    public void success(GetModuleVersionResult result) {
                        ModuleVersion version = new ModuleVersion();
                        version.setModelSerial(DeviceModuleTypeEnum.A_BOARD_RADAR_MODULE_VERSION.getType().intValue());
                        version.setFullPcb(result.getVersion());
                        list.add(version);
                        emitter.onNext(list);
                        emitter.onComplete();
                    }

                    @Override
                    public void failure(int errorCode, String errorMsg) {
                        emitter.onNext(list);
                        emitter.onComplete();
                    }
                }), BackpressureStrategy.LATEST)).flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> Lock.dispatch(getView(), getView().getMac())
                .getModuleVersion(DeviceModuleTypeEnum.B_BOARD_MCU_VERSION).setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                    @Override
                    public void success(GetModuleVersionResult result) {
                        ModuleVersion version = new ModuleVersion();
                        version.setModelSerial(DeviceModuleTypeEnum.B_BOARD_MCU_VERSION.getType().intValue());
                        version.setFullPcb(result.getVersion());
                        list.add(version);
                        emitter.onNext(list);
                        emitter.onComplete();
                    }

                    @Override
                    public void failure(int errorCode, String errorMsg) {
                        emitter.onNext(list);
                        emitter.onComplete();
                    }
                }), BackpressureStrategy.LATEST)).flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> Lock.dispatch(getView(), getView().getMac())
                .getModuleVersion(DeviceModuleTypeEnum.B_BOARD_VOICE_MODULE_VERSION).setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                    @Override
                    public void success(GetModuleVersionResult result) {
                        ModuleVersion version = new ModuleVersion();
                        version.setModelSerial(DeviceModuleTypeEnum.B_BOARD_VOICE_MODULE_VERSION.getType().intValue());
                        version.setFullPcb(result.getVersion());
                        list.add(version);
                        emitter.onNext(list);
                        emitter.onComplete();
                    }

                    @Override
                    public void failure(int errorCode, String errorMsg) {
                        emitter.onNext(list);
                        emitter.onComplete();
                    }
                }), BackpressureStrategy.LATEST)).flatMap(list -> Flowable.create(new FlowableOnSubscribe<List<ModuleVersion>>() {
            @Override
            public void subscribe(FlowableEmitter<List<ModuleVersion>> emitter) throws Throwable {
                // The cast expects Lock.dispatch to return a LockCoreImpl. The auth key is read
                // from the main MAC's lock before that lock's entry is removed, so the key is
                // still available for the second MAC.
                LockCoreImpl lockCore = (LockCoreImpl) Lock.dispatch(getView(), getView().getMac());
                String authKeyStr = lockCore.getRollbackAuthKeyStr();
                Lock.remove(getView().getMac());
                String secondMac = getView().getSecondMac();
                LockScan.LockFindListener findListener = new LockScan.LockFindListener() {
                    @Override
                    public void onFind() {
                        // The listener unregisters itself on its first find, so a repeated scan
                        // hit cannot start a second read and emit twice.
                        LockScan.removeLockFindListener(secondMac, this);
                        LockCoreImpl lockCore = (LockCoreImpl) Lock.dispatch(getView(), getView().getSecondMac());
                        // The key read from the main MAC's lock is set on the second MAC's lock
                        // before the version request is sent.
                        lockCore.setAuthKey(authKeyStr);
                        lockCore.getModuleVersion(DeviceModuleTypeEnum.VICE_CIRCUIT_VERSION).setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                            @Override
                            public void success(GetModuleVersionResult result) {
                                ModuleVersion version = new ModuleVersion();
                                version.setModelSerial(DeviceModuleTypeEnum.VICE_CIRCUIT_VERSION.getType().intValue());
                                version.setFullPcb(result.getVersion());
                                list.add(version);
                                emitter.onNext(list);
                                emitter.onComplete();
                            }

                            @Override
                            public void failure(int errorCode, String errorMsg) {
                                // As with the other optional reads, a failure forwards the list
                                // without this version.
                                emitter.onNext(list);
                                emitter.onComplete();
                            }
                        });
                    }
                };
                // The read starts only when the scanner reports the second MAC; if it never does,
                // only the timeout below ends this stage.
                LockScan.addLockFindListener(secondMac, findListener);
                // The timeout cancels this stage on expiry, and cancelling removes the listener. A
                // late find therefore cannot dispatch to the lock after the stage has ended.
                emitter.setCancellable(() -> LockScan.removeLockFindListener(secondMac, findListener));
            }
            // A second board that is not found gets as long as a lock takes to be found and
            // connected (5 s and 10 s), then a copy of the versions read so far goes on without
            // it, so a late read cannot change the list being uploaded.
        }, BackpressureStrategy.LATEST).timeout(15, TimeUnit.SECONDS, Flowable.just(new ArrayList<>(list)))).flatMap(list -> {
            // The request carries the view's device id and every version gathered: one to eight
            // entries, depending on which optional reads succeeded.
            DeviceOTAUploadRequest request = new DeviceOTAUploadRequest();
            request.setDeviceId(getView().getDeviceId());
            request.setData(list);
            // The upload's Flowable becomes the chain's output, so updateAppConfig's subscriber
            // sees either the server's reply or an error from the first version read.
            return BthomeApi.getDeviceOTAService().otaUpload(request);
        });
    }

}
