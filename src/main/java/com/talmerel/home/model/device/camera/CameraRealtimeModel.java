/*
 * Drives the live camera screen: it reads device properties to set the quality display and to
 * choose between the dormant view and starting the player. It also writes stream quality, starts
 * and stops pan-tilt movement, and manages saved look points. Every device call goes through the
 * RxPanelDevice built by init, so init must run before any other method. Look points are kept both
 * on the device, as memory points, and on the backend: addPoint chains four requests, and
 * getPointList, deleteCameraPoint and setCameraPoint read, remove and recall points. Results and
 * errors are pushed to the CameraRealtimeFragment through getView.
 */
package com.talmerel.home.model.device.camera;

import android.graphics.Bitmap;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.BaseIdentifierArgs;
import com.talmerel.home.aliyun.panel.args.MemoryPointSetArgs;
import com.talmerel.home.aliyun.panel.args.StartPTZActionArgs;
import com.talmerel.home.enums.camera.CameraPropertiesEnum;
import com.talmerel.home.fragment.device.camera.CameraControlEnums;
import com.talmerel.home.fragment.device.camera.CameraRealtimeFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.LookPointAddRequest;
import com.talmerel.home.net.entity.request.LookPointDeleteRequest;
import com.talmerel.home.net.entity.request.LookPointListRequest;
import com.talmerel.home.net.entity.request.LookPointUploadSnapRequest;
import com.talmerel.home.net.entity.response.LookPoint;
import com.talmerel.home.utils.ImageUtils;
import com.talmerel.home.utils.PanelDeviceDataUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

public class CameraRealtimeModel extends BaseViewModel<CameraRealtimeFragment> {
	/**
	 * 播放器只初始化一次
	 */
	public boolean needPlay = true;
	/**
	 * Assigned only in init; every method dereferences it, so calling one before init throws a
	 * NullPointerException.
	 */
	private RxPanelDevice rxPanelDevice;

	public void init(String iotId) {
		rxPanelDevice = new RxPanelDevice(iotId);
	}

	public void getCameraInfo() {
		rxPanelDevice.getProperties()
				.compose(getCompose())
				.to(getRxLife())
				.subscribe(new AliyunSubscriber() {
					@Override
					public void onSuccess(Object result) {
						int quality = PanelDeviceDataUtils.getInt(result, "StreamVideoQuality");
						// Quality is applied before the dormant check, so the quality control
						// updates whether or not the player starts.
						getView().setQualityUI(quality);
						// A DormantSwitch value of 1 shows the dormant view and skips player
						// setup; any other value goes on to start the player.
						if (Objects.equals(PanelDeviceDataUtils.getInt(result, CameraPropertiesEnum.DormantSwitch.name()), 1)) {
							getView().dormant();
						} else {
							if (needPlay) {
								// Cleared before the two init calls, so a second successful
								// property read does not set up the player and intercom again.
								needPlay = false;
								getView().initLivePlayer();
								getView().initLiveIntercom();
							}
						}
					}

					@Override
					public void onError(Throwable throwable) {
						LogUtils.e(throwable);
						ToastUtils.showShort(throwable.getMessage());
					}
				});
	}

	public void setQuality(final int quality) {
		// Writes StreamVideoQuality on the device; quality is final so the callback can show the
		// same value once the device accepts it.
		rxPanelDevice.setProperties(PanelDeviceDataUtils.getRequest(rxPanelDevice.getIotId(), "StreamVideoQuality", quality))
				.compose(getCompose())
				.to(getRxLife())
				.subscribe(new AliyunSubscriber() {
					@Override
					public void onSuccess(Object result) {
						// The quality label changes only after the device accepts the write, while
						// the button is hidden on both success and failure so the picker always
						// closes.
						getView().setQualityUI(quality);
						getView().hideQualityBtn();
					}

					@Override
					public void onError(Throwable throwable) {
						ToastUtils.showShort(throwable.getMessage());
						getView().hideQualityBtn();
					}
				});
	}

	/**
	 * 转动摄像头
	 */
	public void controlCamera(CameraControlEnums controlEnum) {
		StartPTZActionArgs args = new StartPTZActionArgs();
		args.setActionType(controlEnum.getParams());
		args.setSpeed(0);
		// Movement keeps going until stopControlCamera sends StopPTZAction; a successful reply is
		// ignored and only errors reach the user.
		rxPanelDevice.invokeService("StartPTZAction", args)
				.compose(getCompose())
				.to(getRxLife())
				.subscribe(new AliyunSubscriber() {
					@Override
					public void onSuccess(Object result) {
					}

					@Override
					public void onError(Throwable throwable) {
						ToastUtils.showShort(throwable.getMessage());
					}
				});
	}

	/**
	 * 停止转动摄像头
	 */
	public void stopControlCamera() {
		// Ends the movement begun by controlCamera; usually paired with it, such as press and
		// release of a direction control.
		rxPanelDevice.invokeService("StopPTZAction", new BaseIdentifierArgs())
				.compose(getCompose())
				.to(getRxLife())
				.subscribe(new AliyunSubscriber() {
					@Override
					public void onSuccess(Object result) {

					}

					@Override
					public void onError(Throwable throwable) {
						ToastUtils.showShort(throwable.getMessage());
					}
				});
	}

	/**
	 * 添加观察点
	 */
	public void addPoint(Long deviceId, final String name, Bitmap bitmap) {
		// The loading tip stays up until one of the four chained steps shows success or failure.
		getView().showTipsLoading(R.string.tips_adding);
		// Filled in stages and shared by the nested steps: name and device now, picUrl after the
		// upload, pan, tilt and zoom after the device read-back.
		final LookPointAddRequest lookPointAddRequest = new LookPointAddRequest();
		lookPointAddRequest.setName(name);
		lookPointAddRequest.setDeviceId(deviceId);

		//上传快照
		LookPointUploadSnapRequest snapRequest = new LookPointUploadSnapRequest();
		// The snapshot is encoded by ImageUtils and uploaded first; the server returns the URL
		// that becomes picUrl.
		snapRequest.setData(ImageUtils.encodeImage(bitmap));
		BthomeApi.getCameraLookPointService().uploadSnap(snapRequest)
				.compose(getCompose())
				.to(getRxLife())
				.subscribe(new ApiSubscriber<String>() {
					@Override
					protected void onResponse(String picUrl) {
						lookPointAddRequest.setPicUrl(picUrl);
						addPointService();
					}
					private void addPointService() {
						MemoryPointSetArgs args = new MemoryPointSetArgs();
						// ADD asks the device to store its current position as a memory point
						// under the given name.
						args.setActionType(MemoryPointSetArgs.ActionTypeEnum.ADD.getValue());
						MemoryPointSetArgs.MemoryPoint point = new MemoryPointSetArgs.MemoryPoint();
						point.setName(name);
						args.setData(point);
						rxPanelDevice.invokeService("MemoryPointSet", args)
								.compose(getCompose())
								.to(getRxLife())
								.subscribe(new AliyunSubscriber() {
									@Override
									public void onSuccess(Object result) {
										// Coordinates are read back only after the device confirms
										// the store, so they describe the point just saved.
										getProperties();
									}

									@Override
									public void onError(Throwable throwable) {
										getView().showTipsFail(throwable.getMessage(), null);
									}
								});
					}

					private void getProperties() {
						rxPanelDevice.getProperties()
								.compose(getCompose())
								.to(getRxLife())
								.subscribe(new AliyunSubscriber() {
									@Override
									public void onSuccess(Object result) {
										// The device reports the stored position through the
										// MemoryPointSetu32Pan, Tilt and Zoom properties; these
										// are copied into the backend request.
										int u32Pan = PanelDeviceDataUtils.getInt(result, "MemoryPointSetu32Pan");
										int u32Tilt = PanelDeviceDataUtils.getInt(result, "MemoryPointSetu32Tilt");
										int u32Zoom = PanelDeviceDataUtils.getInt(result, "MemoryPointSetu32Zoom");
										lookPointAddRequest.setU32Pan(u32Pan);
										lookPointAddRequest.setU32Tilt(u32Tilt);
										lookPointAddRequest.setU32Zoom(u32Zoom);
										// Resolves to the anonymous class's no-argument addPoint,
										// the backend save that ends the chain, not the enclosing
										// model method.
										addPoint();
									}

									@Override
									public void onError(Throwable throwable) {
										getView().showTipsFail(throwable.getMessage(), null);
									}
								});
					}

					private void addPoint() {
						BthomeApi.getCameraLookPointService().lookPointAdd(lookPointAddRequest)
								.compose(getCompose())
								.to(getRxLife())
								.subscribe(new ApiSubscriber<Void>() {
									@Override
									protected void onResponse(Void data) {
										// Success is shown only here, after all four steps have
										// succeeded.
										getView().showTipsSuccess(R.string.tips_add_success, null);
									}

									@Override
									protected void onFail(NetException exception) {
										getView().showTipsFail(exception.getMessage(),null);
									}
								});
					}

					@Override
					protected void onFail(NetException exception) {
						// An upload failure ends the chain before the device or backend is asked
						// to store anything.
						getView().showTipsFail(exception.getMessage(),null);
					}
				});
	}

	/**
	 * 获取观察点列表
	 */
	public void getPointList(Long deviceId) {
		LookPointListRequest request = new LookPointListRequest();
		request.setDeviceId(deviceId);
		BthomeApi.getCameraLookPointService().lookPointList(request)
				.compose(getCompose())
				.to(getRxLife())
				.subscribe(new ApiSubscriber<List<LookPoint>>() {
					@Override
					protected void onResponse(List<LookPoint> list) {
						// A null or empty list only shows a toast; the fragment's point list is
						// left as it was.
						if (CollectionUtils.isEmpty(list)) {
							ToastUtils.showShort(R.string.tips_no_data);
						} else {
							((CameraRealtimeFragment) getView()).showPointList(list);
						}
					}

					@Override
					protected void onFail(NetException exception) {
						ToastUtils.showShort(exception.getMessage());
					}
				});
	}

	/**
	 * 删除观察点
	 */
	public void deleteCameraPoint(final int position, Long id) {
		// position is the row in the fragment's list; it is passed back to deletePoint only after
		// the server confirms, so a failed delete leaves the row shown.
		getView().showTipsLoading(R.string.tips_deleting);
		LookPointDeleteRequest request = new LookPointDeleteRequest();
		request.setId(id);
		BthomeApi.getCameraLookPointService().lookPointDelete(request)
				.compose(getCompose())
				.to(getRxLife())
				.subscribe(new ApiSubscriber<Void>() {
					@Override
					protected void onResponse(Void data) {
						getView().showTipsSuccess(R.string.tips_delete_success, null);
						getView().deletePoint(position);
					}

					@Override
					protected void onFail(NetException exception) {
						getView().showTipsFail(exception.getMessage(),null);
					}
				});
	}

	public void setCameraPoint(LookPoint item) {
		MemoryPointSetArgs args = new MemoryPointSetArgs();
		// CALL with the saved pan, tilt and zoom moves the camera back to that point; the name is
		// not sent.
		args.setActionType(MemoryPointSetArgs.ActionTypeEnum.CALL.getValue());
		MemoryPointSetArgs.MemoryPoint memoryPoint = new MemoryPointSetArgs.MemoryPoint();
		memoryPoint.setU32Pan(item.getU32Pan());
		memoryPoint.setU32Tilt(item.getU32Tilt());
		memoryPoint.setU32Zoom(item.getU32Zoom());
		args.setData(memoryPoint);
		rxPanelDevice.invokeService("MemoryPointSet", args)
				.compose(getCompose())
				.to(getRxLife())
				.subscribe(new AliyunSubscriber() {
					@Override
					public void onSuccess(Object result) {

					}

					@Override
					public void onError(Throwable throwable) {
						ToastUtils.showShort(throwable.getMessage());
					}
				});
	}
}
