/*
 * Presenter for the camera function settings screen. It shows the SD card storage status read from
 * the device and formats the card through a device service. It also reads and writes alarm-push
 * configuration through the BthomeApi camera service. Device calls share one RxPanelDevice created
 * lazily from the first iotId. A failed config write triggers a re-read, so the view repaints
 * through setAlarmPush with the stored values.
 */
package com.talmerel.home.presenter.device.camera.detail;

import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.BaseIdentifierArgs;
import com.talmerel.home.enums.camera.CameraPropertiesEnum;
import com.talmerel.home.enums.camera.StorageStatusEnum;
import com.talmerel.home.fragment.device.camera.detail.CameraFunSetFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.CameraInfoRequest;
import com.talmerel.home.net.entity.response.CameraConfig;
import com.talmerel.home.utils.PanelDeviceDataUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.talmerel.arch.utils.JsonUtils;

public class CameraFunSetModel extends GPresenter<CameraFunSetFragment> {

    /**
     * Created on the first device call and reused after that, bound to that call's iotId.
     */
    private RxPanelDevice rxPanelDevice;

    public void getAliyunCameraSetting(String iotId) {
        if (rxPanelDevice == null) {
            rxPanelDevice = new RxPanelDevice(iotId);
        }

        rxPanelDevice.getProperties()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {

                    @Override
                    public void onSuccess(Object value) {
                        LogUtils.dTag(TAG, value.toString());
                        // Of all the device properties returned, only StorageStatus is used here.
                        Integer integer = PanelDeviceDataUtils.getInt(value, CameraPropertiesEnum.StorageStatus.name());
                        // The integer code is mapped through StorageStatusEnum.parse, and getValue
                        // of the result becomes the label text on tvSdVideo.
                        getView().getBinder().tvSdVideo.setContent(StorageStatusEnum.parse(integer).getValue());
                    }

                    // Read failures are ignored, and the storage label keeps its previous text.
                    @Override
                    public void onError(Throwable e) {

                    }

                });
    }

    public void formatSDCard(String iotId) {
        if (rxPanelDevice == null) {
            rxPanelDevice = new RxPanelDevice(iotId);
        }

        // The loading tip is shown before the FormatTFCard service call starts. The success or
        // failure tip follows the device's answer.
        getView().showTipsLoading(R.string.tips_waiting);
        rxPanelDevice.invokeService("FormatTFCard", new BaseIdentifierArgs())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {

                    @Override
                    public void onSuccess(Object value) {
                        getView().showTipsSuccess(R.string.tips_operation_successful, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }

                });
    }

    /**
     * Passes the server's alarm-push config to setAlarmPush. A failure only shows a toast.
     */
    public void getCameraConfig(Long deviceId) {
        BthomeApi.getCameraService()
                .getCameraConfig(new CameraInfoRequest(deviceId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<CameraConfig>() {
                    @Override
                    protected void onResponse(CameraConfig cameraConfig) {
                        LogUtils.dTag(TAG, JsonUtils.toJson(cameraConfig));
                        getView().setAlarmPush(cameraConfig);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(R.string.tips_failed_retrieve_alarm_push_settings);
                    }
                });
    }

    /**
     * On success this only shows a toast. The view is not refreshed because it already shows what
     * the user chose.
     */
    public void setCameraConfig(CameraConfig cameraConfig) {
        BthomeApi.getCameraService()
                .cameraConfig(cameraConfig)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void resp) {
                        ToastUtils.showShort(R.string.tips_operation_successful);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                        // After a failed save, the config is re-read so the view returns to the
                        // values stored on the server.
                        getCameraConfig(cameraConfig.getDeviceId());
                    }

                });
    }

}
