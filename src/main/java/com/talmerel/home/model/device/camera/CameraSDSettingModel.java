/*
 * Shows SD-card status and capacity on the settings screen and starts a card format. Both methods
 * create the RxPanelDevice from the iotId passed on the first call and reuse it afterwards, so
 * later iotIds are ignored. Results are written straight into the fragment's data-binding views.
 */
package com.talmerel.home.model.device.camera;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.arch.view.custom.EmptyView;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.BaseIdentifierArgs;
import com.talmerel.home.databinding.FragmentCameraSdSettingBinding;
import com.talmerel.home.enums.camera.StorageStatusEnum;
import com.talmerel.home.fragment.device.camera.CameraSDSettingFragment;
import com.talmerel.home.utils.PanelDeviceDataUtils;

public class CameraSDSettingModel extends BaseViewModel<CameraSDSettingFragment> {
	private RxPanelDevice rxPanelDevice;

	public void getAliyunCameraSetting(String iotId) {
		// Created lazily, so either method may be called first.
		if (rxPanelDevice == null) {
			rxPanelDevice = new RxPanelDevice(iotId);
		}
		rxPanelDevice.getProperties()
				.compose(getCompose())
				.to(getRxLife())
				.subscribe(new AliyunSubscriber() {
					@Override
					public void onSuccess(Object result) {
						StorageStatusEnum statusEnum = StorageStatusEnum.parse(PanelDeviceDataUtils.getInt(result, "StorageStatus"));
						//存储状态
						((FragmentCameraSdSettingBinding) getView().getBind()).cfvSdCardStorageStatus.setRightTips(statusEnum == null ? "" : statusEnum.getValue());
						//总容量
						Double total = PanelDeviceDataUtils.getDouble(result,"StorageTotalCapacity");
						if (total != null) {
							// Dividing by 1024 three times turns the raw value into the shown
							// figure: 32212254720 becomes 30.0 and displays as "30.00GB".
							Double totalGB = total / 1024 / 1024 / 1024;
							((FragmentCameraSdSettingBinding) getView().getBind()).cfvSdCardStorageTotalCapacity.setRightTips(String.format("%.2f",totalGB) + "GB");
						}

						Double remain = PanelDeviceDataUtils.getDouble(result,"StorageRemainCapacity");
						// A missing remaining-capacity value leaves that field as it was, as for
						// the total above.
						if (remain != null) {
							Double remainGB = remain / 1024 / 1024 / 1024;
							((FragmentCameraSdSettingBinding) getView().getBind()).cfvSdCardStorageRemainCapacity.setRightTips(String.format("%.2f",remainGB) + "GB");
						}
						// The empty view is hidden only after every field has been filled.
						getView().getTransfer().hide();
					}

					@Override
					public void onError(Throwable throwable) {
						// A failed read replaces the settings with an empty layout that shows the
						// error message.
						getView().getTransfer().setEmpty(throwable.getMessage());
						getView().getTransfer().show(EmptyView.LAYOUT_EMPTY);
					}
				});
	}

	/**
	 * 调用格式化接口
	 */
	public void formatSDCard(String iotId) {
		if (rxPanelDevice == null) {
			rxPanelDevice = new RxPanelDevice(iotId);
		}
		getView().showTipsLoading(R.string.tips_waiting);
		// Success is shown once the device replies; the capacity fields are not refreshed here
		// after formatting.
		rxPanelDevice.invokeService("FormatTFCard", new BaseIdentifierArgs())
				.compose(getCompose())
				.to(getRxLife())
				.subscribe(new AliyunSubscriber() {
			@Override
			public void onSuccess(Object result) {
				getView().showTipsSuccess(R.string.tips_operation_successful,null);
			}

			@Override
			public void onError(Throwable throwable) {
				getView().showTipsFail(throwable.getMessage(),null);
			}
		});
	}
}
