/*
 * Reads firmware versions from a lock's boards and modules over Bluetooth, reports them to the
 * backend, and shows which boards have an upgrade file available. Two entry points feed the same
 * display step: getUpgradeFileList only asks the server, while getOTAVersion first runs eight BLE
 * version reads one after another, uploads the collected list, then asks the server. In both, each
 * returned board entry is paired with the first upgrade file that shares its model serial, and
 * then the board list is handed to the fragment. The fragment supplies the MAC address and the
 * device id, and it shows all progress and error feedback.
 */
package com.talmerel.home.model.device;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.arch.net.base.Response;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.GetModuleVersionResult;
import com.talmerel.blelock.lock.enums.DeviceModuleTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.DeviceOTAListFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.DeviceOTACheckUpgradeRequest;
import com.talmerel.home.net.entity.request.DeviceOTAUploadRequest;
import com.talmerel.home.net.entity.request.ModuleVersion;
import com.talmerel.home.net.entity.response.DeviceOTACheckUpgradeResponse;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Holds no fields of its own. Every input, result and message goes through getView().
 */
public class DeviceOTAListModel extends BaseViewModel<DeviceOTAListFragment> {

    /**
     * Refreshes from the server only. It sends the device id to checkUpgrade and pairs the
     * returned boards with upgrade files, without touching the lock. Failures show a toast, not
     * the tips dialog that getOTAVersion uses.
     */
    public void getUpgradeFileList(Long deviceId) {
        DeviceOTACheckUpgradeRequest params = new DeviceOTACheckUpgradeRequest();
        params.setDeviceId(deviceId);

        // Applies the getCompose transformer and getRxLife converter from BaseViewModel before
        // subscribing. getOTAVersion uses the same pair.
        BthomeApi.getDeviceOTAService()
                .checkUpgrade(params)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<DeviceOTACheckUpgradeResponse>() {
                    @Override
                    protected void onResponse(DeviceOTACheckUpgradeResponse response) {
                        // A null payload is reported as a failed fetch with a short toast, and the
                        // displayed list is not updated.
                        if (response == null) {
                            ToastUtils.showShort("获取升级文件失败");
                            return;
                        }
                        // The update hint depends only on whether the server listed any upgrade
                        // file at all, not on whether a file matched a board.
                        // CollectionUtils.isNotEmpty yields false for both a null and an empty
                        // list.
                        getView().showUpdateTips(CollectionUtils.isNotEmpty(response.getUpgradeFileList()));
                        // The nested scan attaches to each board the first file whose model serial
                        // equals its own, and break stops at that match. Example: a board with
                        // serial 3 and files with serials 1, 3, 3 gets the second file. This loop
                        // never calls setUpgradeFile for a board that has no match.
                        for(DeviceOTACheckUpgradeResponse.DevicePcb pcb : response.getDevicePcbList()) {
                            for(DeviceOTACheckUpgradeResponse.UpgradeFile file : response.getUpgradeFileList()) {
                                // Objects.equals compares without throwing on null, so two null
                                // serials also count as a match.
                                if(Objects.equals(pcb.getModelSerial(), file.getModelSerial())) {
                                    pcb.setUpgradeFile(file);
                                    break;
                                }
                            }
                        }

                        // The same board objects, now carrying their matched files, are given to
                        // the fragment.
                        getView().setUpgradeFileList(response.getDevicePcbList());
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Runs a full sync: it shows a syncing tip, reads versions from the lock, uploads them and
     * refreshes the upgrade list. Success closes the tip with hideTips. Any failure replaces it
     * with showTipsFail, including a failed main MCU read.
     */
    public void getOTAVersion() {
        getView().showTipsLoading(R.string.tips_syncing);
        // Nothing is sent to the lock until this subscribe, because each Flowable.create body runs
        // only when subscribed. The chain ends by yielding the checkUpgrade response.
        _getOTAVersion()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<DeviceOTACheckUpgradeResponse>() {
                    @Override
                    protected void onResponse(DeviceOTACheckUpgradeResponse response) {
                        // A null payload ends the sync with the generic failure tip instead of
                        // closing it.
                        if(response == null) {
                            getView().showTipsFail(R.string.tips_sync_fail, null);
                            return;
                        }

                        // Uses the same pairing rule as getUpgradeFileList: the first file with an
                        // equal model serial wins. Unlike that method, this path never calls
                        // showUpdateTips.
                        for(DeviceOTACheckUpgradeResponse.DevicePcb pcb : response.getDevicePcbList()) {
                            for(DeviceOTACheckUpgradeResponse.UpgradeFile file : response.getUpgradeFileList()) {
                                if(Objects.equals(pcb.getModelSerial(), file.getModelSerial())) {
                                    pcb.setUpgradeFile(file);
                                    break;
                                }
                            }
                        }

                        getView().setUpgradeFileList(response.getDevicePcbList());
                        // This is the only place the syncing tip is closed. Failure paths replace
                        // it with showTipsFail instead.
                        getView().hideTips();
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // Every error in the chain ends here, whether it comes from the first BLE
                        // read, the upload or the upgrade check. Its message is shown in the
                        // failure tip.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }


    /**
     * Builds a chain of eight sequential BLE version reads, then an upload of the gathered
     * versions, then a final upgrade check. The first read creates one ArrayList, and every later
     * step receives and appends to that same instance. Entries therefore keep the read order: main
     * MCU, vice MCU, fingerprint, face, radar, B board MCU, B board voice, vice circuit.
     */
    private Flowable<Response<DeviceOTACheckUpgradeResponse>> _getOTAVersion() {

        // The main MCU read starts the list. Each later read is created inside flatMap only when
        // the previous step emits, so reads never overlap on the lock. getView() and getMac() are
        // evaluated when each step runs, not when the chain is built.
        return Flowable.<List<ModuleVersion>>create(emitter -> Lock.dispatch(getView(), getView().getMac())
                .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_MAIN_MCU_VERSION)
                .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                    @Override
                    public void success(GetModuleVersionResult result) {
                        ModuleVersion version = new ModuleVersion();
                        // The module enum's numeric type code becomes the entry's model serial,
                        // and the version string from the lock becomes its full PCB value.
                        version.setModelSerial(DeviceModuleTypeEnum.A_BOARD_MAIN_MCU_VERSION.getType().intValue());
                        version.setFullPcb(result.getVersion());

                        List<ModuleVersion> list = new ArrayList<>();
                        list.add(version);
                        // Emits exactly one list and completes. That single emission is what lets
                        // the following flatMap start the next read.
                        emitter.onNext(list);
                        emitter.onComplete();
                    }

                    @Override
                    public void failure(int code, String message) {
                        // Only this first read is fatal: the error ends the whole chain before the
                        // upload. The onComplete call after it has no effect, because an RxJava
                        // emitter ignores signals after a terminal one.
                        emitter.onError(new Throwable(message));
                        emitter.onComplete();
                    }
                }), BackpressureStrategy.LATEST)
                .flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> Lock.dispatch(getView(), getView().getMac())
                                .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_VICE_MCU_VERSION)
                                .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
                                    @Override
                                    public void success(GetModuleVersionResult result) {
                                        ModuleVersion version = new ModuleVersion();
                                        version.setModelSerial(DeviceModuleTypeEnum.A_BOARD_VICE_MCU_VERSION.getType().intValue());
                                        version.setFullPcb(result.getVersion());

                                        // Appends to the list created by the main MCU step instead
                                        // of starting a new one.
                                        list.add(version);
                                        emitter.onNext(list);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void failure(int code, String message) {
                                        // A failed vice MCU read is skipped, not fatal: the
                                        // unchanged list is passed on so the remaining reads still
                                        // run. Example: if only this read fails, seven entries are
                                        // uploaded.
                                        emitter.onNext(list);
                                        emitter.onComplete();
                                    }
                                }), BackpressureStrategy.LATEST)
                ).flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> Lock.dispatch(getView(), getView().getMac())
                                .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_FINGERPRINT_MODULE_VERSION)
                                .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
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
                                    public void failure(int code, String message) {
                                        // The fingerprint read follows the same skip rule. Its
                                        // code and message are dropped.
                                        emitter.onNext(list);
                                        emitter.onComplete();
                                    }
                                }), BackpressureStrategy.LATEST)
                ).flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> Lock.dispatch(getView(), getView().getMac())
                                .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_FACE_MODULE_VERSION)
                                .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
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
                                    public void failure(int code, String message) {
                                        // A failed face module read is skipped in the same way.
                                        emitter.onNext(list);
                                        emitter.onComplete();
                                    }
                                }), BackpressureStrategy.LATEST)
                ).flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> Lock.dispatch(getView(), getView().getMac())
                                .getModuleVersion(DeviceModuleTypeEnum.A_BOARD_RADAR_MODULE_VERSION)
                                .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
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
                                    public void failure(int code, String message) {
                                        // Radar failures are skipped too. If this read and the
                                        // fingerprint read both fail, the uploaded list has six
                                        // entries: main MCU, vice MCU, face, B board MCU, B board
                                        // voice and vice circuit.
                                        emitter.onNext(list);
                                        emitter.onComplete();
                                    }
                                }), BackpressureStrategy.LATEST)
                ).flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> Lock.dispatch(getView(), getView().getMac())
                                .getModuleVersion(DeviceModuleTypeEnum.B_BOARD_MCU_VERSION)
                                .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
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
                                    public void failure(int code, String message) {
                                        // A failed B board MCU read is skipped and the list moves
                                        // on unchanged.
                                        emitter.onNext(list);
                                        emitter.onComplete();
                                    }
                                }), BackpressureStrategy.LATEST)
                ).flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> Lock.dispatch(getView(), getView().getMac())
                                .getModuleVersion(DeviceModuleTypeEnum.B_BOARD_VOICE_MODULE_VERSION)
                                .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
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
                                    public void failure(int code, String message) {
                                        // A failed B board voice read is skipped and the list
                                        // moves on unchanged.
                                        emitter.onNext(list);
                                        emitter.onComplete();
                                    }
                                }), BackpressureStrategy.LATEST)
                ).flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> Lock.dispatch(getView(), getView().getMac())
                                .getModuleVersion(DeviceModuleTypeEnum.VICE_CIRCUIT_VERSION)
                                .setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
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
                                    public void failure(int code, String message) {
                                        // This is the last read. Either way the list moves on to
                                        // the upload holding between one and eight entries, since
                                        // the main MCU entry is always present.
                                        emitter.onNext(list);
                                        emitter.onComplete();
                                    }
                                }), BackpressureStrategy.LATEST)
                ).flatMap(list -> {
                    // Sends the collected versions once, as a whole list, together with the
                    // fragment's device id.
                    DeviceOTAUploadRequest params = new DeviceOTAUploadRequest();
                    params.setDeviceId(getView().getDeviceId());
                    params.setData(list);
                    return BthomeApi.getDeviceOTAService()
                            .otaUpload(params);
                })
                .flatMap(response -> {
                    // The upload response is ignored; its arrival only triggers this step, so the
                    // check is made after the upload returns. An upload that fails as a stream
                    // error ends the chain before this point.
                    DeviceOTACheckUpgradeRequest params = new DeviceOTACheckUpgradeRequest();
                    params.setDeviceId(getView().getDeviceId());
                    // This Response is what the subscriber in getOTAVersion receives.
                    return BthomeApi.getDeviceOTAService()
                            .checkUpgrade(params);
                });
    }
}
