/*
 * Reads the firmware version of each module of a lock over Bluetooth, uploads those versions for
 * the device, and shows the view each circuit board paired with its upgrade file.
 * getUpgradeFileList only asks the server for the upgrade check, while getOTAVersion first runs
 * the chain built by _getOTAVersion. That chain does one Bluetooth read per module in a fixed
 * order, then reads a second board found by scan under its own MAC, then uploads and requests the
 * check. The view supplies the MACs and device id and receives tips, failures and the board list.
 */
package com.talmerel.home.presenter.home.lock.ota;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.LockCoreImpl;
import com.talmerel.blelock.lock.LockScan;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.GetModuleVersionResult;
import com.talmerel.blelock.lock.enums.DeviceModuleTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.ota.DeviceOTAListFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.DeviceOTACheckUpgradeRequest;
import com.talmerel.home.net.entity.request.DeviceOTAUploadRequest;
import com.talmerel.home.net.entity.request.ModuleVersion;
import com.talmerel.home.net.entity.response.DeviceOTACheckUpgradeResponse;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections4.CollectionUtils;

/**
 * @Description: 设备升级列表
 */
public class DeviceOTAListPresenter extends GPresenter<DeviceOTAListFragment> {

	/**
	 * Fetches the upgrade check for deviceId without touching the lock, so it shows what the
	 * server already holds rather than versions read just now.
	 */
	public void getUpgradeFileList(Long deviceId) {
		DeviceOTACheckUpgradeRequest request = new DeviceOTACheckUpgradeRequest();
		request.setDeviceId(deviceId);
		BthomeApi.getDeviceOTAService().checkUpgrade(request)
				.compose(getCompose())
				.to(getRxLife())
				.subscribe(new ApiSubscriber<DeviceOTACheckUpgradeResponse>() {
					@Override
					protected void onResponse(DeviceOTACheckUpgradeResponse response) {
						// A null response shows a toast and leaves the view's list as it was.
						if (response == null) {
							ToastUtils.showShort("获取升级文件失败");
							return;
						}
						// The update tip is shown only when the server listed at least one upgrade
						// file; isNotEmpty is false for both null and empty.
						getView().showUpdateTips(CollectionUtils.isNotEmpty(response.getUpgradeFileList()));

						// Each board gets the first upgrade file whose model serial equals its
						// own, and the break ignores later files with the same serial. Boards with
						// no match are left unchanged. For example, boards with serials 1 and 2
						// and a single file for serial 2 leave board 1 unchanged and give board 2
						// that file. Objects.equals also pairs two null serials.
						for (DeviceOTACheckUpgradeResponse.DevicePcb devicePcb : response.getDevicePcbList()) {
							for (DeviceOTACheckUpgradeResponse.UpgradeFile upgradeFile : response.getUpgradeFileList()) {
								if (Objects.equals(devicePcb.getModelSerial(), upgradeFile.getModelSerial())) {
									devicePcb.setUpgradeFile(upgradeFile);
									break;
								}
							}
						}
						// The view gets the board list, not the file list, so boards without an
						// upgrade still appear.
						getView().setUpgradeFileList(response.getDevicePcbList());
					}

					@Override
					protected void onFail(BtbutlerNetException e) {
						// Network failures surface only as a toast with the exception message.
						ToastUtils.showShort(e.getMessage());
					}
				});
	}

	/**
	 * Fresh sync: the syncing tip stays up while the Bluetooth reads, upload and check run in
	 * sequence, and it is replaced by either the list or a fail message.
	 */
	public void getOTAVersion() {
		getView().showTipsLoading(R.string.tips_syncing);
        _getOTAVersion()
            .compose(getCompose())
            .to(getRxLife())
            .subscribe(new ApiSubscriber<DeviceOTACheckUpgradeResponse>() {
                @Override
                protected void onResponse(DeviceOTACheckUpgradeResponse response) {
                    if (response == null) {
                        getView().showTipsFail(R.string.tips_sync_fail, null);
                        return;
                    }
                    // Same serial matching as in getUpgradeFileList: first match wins and
                    // unmatched boards are left as they were.
                    for (DeviceOTACheckUpgradeResponse.DevicePcb devicePcb : response.getDevicePcbList()) {
                        for (DeviceOTACheckUpgradeResponse.UpgradeFile upgradeFile : response.getUpgradeFileList()) {
                            if (Objects.equals(devicePcb.getModelSerial(), upgradeFile.getModelSerial())) {
                                devicePcb.setUpgradeFile(upgradeFile);
                                break;
                            }
                        }
                    }
                    getView().setUpgradeFileList(response.getDevicePcbList());
                    // The tip is hidden only after the list is set, so the view never shows an
                    // empty gap between the two.
                    getView().hideTips();
                }
                @Override
                protected void onFail(BtbutlerNetException e) {
					// Any error reaching the subscriber ends the sync here, and the fail tip
					// replaces the syncing tip.
					getView().showTipsFail(e.getMessage(), null);
                }
            });
	}

	/**
	 * Builds the chain lazily, so none of the reads inside the create blocks start until
	 * getOTAVersion subscribes. Each stage emits one list and completes, and flatMap passes that
	 * same list instance on for the next stage to append to. Entries therefore follow stage order:
	 * main MCU, vice MCU, fingerprint, face, radar, B board MCU, voice, vice circuit.
	 */
	private Flowable<BtbutlerResponse<DeviceOTACheckUpgradeResponse>> _getOTAVersion() {
		Lock.removeAll();
        // The main MCU read creates the list that every later stage appends to.
        return Flowable.<List<ModuleVersion>>create(emitter -> {
			Lock.dispatch(getView(), getView().getMac())
				.getModuleVersion(DeviceModuleTypeEnum.A_BOARD_MAIN_MCU_VERSION)
				.setCallback(new BleLockResultCallback<GetModuleVersionResult>() {
					@Override
					public void success(GetModuleVersionResult result) {
						ModuleVersion moduleVersion = new ModuleVersion();
						// Each entry pairs the module's type code, as an int, with the version
						// string the lock returned.
						moduleVersion.setModelSerial(DeviceModuleTypeEnum.A_BOARD_MAIN_MCU_VERSION.getType().intValue());
						moduleVersion.setFullPcb(result.getVersion());
						List<ModuleVersion> list = new ArrayList<>();
						list.add(moduleVersion);
						emitter.onNext(list);
						emitter.onComplete();
					}
		
					@Override
					public void failure(int errorCode, String error) {
						// This is the only read whose failure errors the whole chain, so without a
						// main MCU version nothing is uploaded. The onComplete after onError is
						// dropped by the emitter.
						emitter.onError(new Throwable(error));
						emitter.onComplete();
					}
				});
        }, BackpressureStrategy.LATEST)
        .flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> {
				Lock.dispatch(getView(), getView().getMac())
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
						public void failure(int errorCode, String error) {
							// Skips this module rather than failing the sync.
							emitter.onNext(list);
							emitter.onComplete();
						}
					});
        }, BackpressureStrategy.LATEST))
        .flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> {
				Lock.dispatch(getView(), getView().getMac())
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
						public void failure(int errorCode, String error) {
							emitter.onNext(list);
							emitter.onComplete();
						}
					});
        }, BackpressureStrategy.LATEST))
        .flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> {
				Lock.dispatch(getView(), getView().getMac())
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
						public void failure(int errorCode, String error) {
							emitter.onNext(list);
							emitter.onComplete();
						}
					});
        }, BackpressureStrategy.LATEST))
        .flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> {
				Lock.dispatch(getView(), getView().getMac())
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
						public void failure(int errorCode, String error) {
							emitter.onNext(list);
							emitter.onComplete();
						}
					});
        }, BackpressureStrategy.LATEST))
		.flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> {
				// The B board modules are read through the same MAC as the A board modules.
				Lock.dispatch(getView(), getView().getMac())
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
						public void failure(int errorCode, String error) {
							emitter.onNext(list);
							emitter.onComplete();
						}
					});
        }, BackpressureStrategy.LATEST))
		.flatMap(list -> Flowable.<List<ModuleVersion>>create(emitter -> {
				Lock.dispatch(getView(), getView().getMac())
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
						public void failure(int errorCode, String error) {
							emitter.onNext(list);
							emitter.onComplete();
						}
					});
        }, BackpressureStrategy.LATEST))
		.flatMap(list -> Flowable.create(new FlowableOnSubscribe<List<ModuleVersion>>() {
				@Override
				public void subscribe(FlowableEmitter<List<ModuleVersion>> emitter) throws Throwable {
					// The cast relies on dispatch returning a LockCoreImpl. The rollback auth key
					// is taken before the first MAC is removed from Lock.
					LockCoreImpl lockCore = (LockCoreImpl) Lock.dispatch(getView(), getView().getMac());
					String authKey = lockCore.getRollbackAuthKeyStr();
					Lock.remove(getView().getMac());
					// The second board is reached under its own MAC, reusing the first board's auth key
					String secondMac = getView().getSecondMac();
					LockScan.LockFindListener findListener = new LockScan.LockFindListener(){
		
						@Override
						public void onFind() {
							// The listener unregisters itself on the first find, so a repeated
							// find cannot start a second read and emit twice on this emitter.
							LockScan.removeLockFindListener(secondMac, this);	
							
							LockCoreImpl lockCore = (LockCoreImpl) Lock.dispatch(getView(), getView().getSecondMac());
							// The auth key must be set before getModuleVersion is issued to the
							// second board.
							lockCore.setAuthKey(authKey);
		
							lockCore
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
									public void failure(int errorCode, String error) {
										// A failed second-board read still forwards the list, so
										// the upload goes ahead without the vice circuit entry.
										emitter.onNext(list);
										emitter.onComplete();
									}
								});
						}
					};
					// Nothing reads the second board until the scan reports it. If it never does,
					// only the timeout moves the chain on.
					LockScan.addLockFindListener(secondMac, findListener);
					// Disposal, whether from the timeout or from the subscriber being disposed,
					// unregisters the listener so a late find cannot start a read.
					emitter.setCancellable(() -> LockScan.removeLockFindListener(secondMac, findListener));
				}
				// A second board that is not found gets as long as a lock takes to be found and
				// connected (5 s and 10 s), then a copy of the versions read so far goes on without
				// it, so a late read cannot change the list being uploaded.
        }, BackpressureStrategy.LATEST).timeout(15, TimeUnit.SECONDS, Flowable.just(new ArrayList<>(list))))
		.flatMap(list -> {
			// Uploads the collected versions for the view's device. The list can hold anywhere
			// from one entry (main MCU only) up to all eight.
			DeviceOTAUploadRequest request = new DeviceOTAUploadRequest();
			request.setDeviceId(getView().getDeviceId());
			request.setData(list);
			return BthomeApi.getDeviceOTAService().otaUpload(request);
		})
		.flatMap(result -> {
			DeviceOTACheckUpgradeRequest request = new DeviceOTACheckUpgradeRequest();
			request.setDeviceId(getView().getDeviceId());
			// Returns the same check response type that getOTAVersion's subscriber matches and
			// shows.
			return BthomeApi.getDeviceOTAService().checkUpgrade(request);
		});
		
	}
}
