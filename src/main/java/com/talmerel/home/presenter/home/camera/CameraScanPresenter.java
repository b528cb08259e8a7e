/*
 * Starts QR-code provisioning for a camera through the device center SDK and turns its ready
 * status into a QR code for the view. A DeviceInfo is set on the shared AddDeviceBiz singleton,
 * then startAddDevice reports progress through the listener. When the SDK asks for them, the Wi-Fi
 * SSID and password are handed over. When the SDK reports the QR-ready status, a value from its
 * message is combined with the same credentials to build the code. The remaining callbacks only
 * log.
 */
package com.talmerel.home.presenter.home.camera;

import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.add.IAddDeviceListener;
import com.aliyun.alink.business.devicecenter.api.add.ProvisionStatus;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.talmerel.home.fragment.home.camera.CameraScanFragment;
import com.talmerel.home.utils.CameraQrcode;
import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.talmerel.arch.utils.JsonUtils;

import java.util.Map;

public class CameraScanPresenter extends GPresenter<CameraScanFragment> {

    public void getCameraQRCode(String productCode, String ssid, String password) {
        DeviceInfo device = new DeviceInfo();
        device.productKey = productCode;
        // Selects QR-based provisioning, which is the path that leads to the QR_PROVISION_READY
        // status handled below.
        device.linkType = "ForceAliLinkTypeQR";

        // The device must be set on the singleton before startAddDevice runs, because the SDK
        // reads it from there.
        AddDeviceBiz.getInstance().setDevice(device);
        AddDeviceBiz.getInstance().startAddDevice(getView().getContext(), new IAddDeviceListener() {
            @Override
            public void onPreCheck(boolean isSuccess, DCErrorCode code) {
                LogUtils.dTag(TAG, "onPreCheck: " + isSuccess + " " + code);
            }

            @Override
            public void onProvisionPrepare(int type) {
                // 进入设置准备流程
                if (type == 1) {
                    // Only prepare type 1 passes the credentials, with 60 as the timeout argument.
                    // Other types do nothing here.
                    AddDeviceBiz.getInstance().toggleProvision(ssid, password, 60);
                }
            }

            @Override
            public void onProvisioning() {
                LogUtils.dTag(TAG, "onProvisioning: ");
            }

            @Override
            public void onProvisionStatus(ProvisionStatus status) {
                // Only the QR-ready status is acted on. Its message is parsed as JSON, and field t
                // is passed as a String to CameraQrcode.create along with the SSID and password.
                if (status == ProvisionStatus.QR_PROVISION_READY) {
                    LogUtils.dTag(TAG, "onProvisionStatus: " + status.message());
                    Map map = JsonUtils.parse(status.message(), Map.class);
                    CameraQrcode.CameraQrcodeResult cameraQrcodeResult = CameraQrcode.create(ssid, password, (String)map.get("t"));
                    getView().getQrcodeSuccess(cameraQrcodeResult);
                }
            }

            @Override
            public void onProvisionedResult(boolean isSuccess, DeviceInfo deviceInfo, DCErrorCode code) {
                // The final result is only logged. Binding is left to a later screen.
                LogUtils.dTag(TAG, "onProvisionedResult: " + isSuccess + " " + JsonUtils.toJson(deviceInfo) + " " + code);
            }
        });
    }

}
