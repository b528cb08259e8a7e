/*
 * Starts the IoT SDK's QR-code provisioning for a camera and turns the SDK's ready status into QR
 * content for CameraAddQrcodeFragment. getCameraQRCode puts a DeviceInfo carrying the product key
 * and the forced QR link type on the shared AddDeviceBiz singleton, then starts provisioning with
 * a listener. When the SDK reports prepare type 1, the listener pushes the Wi-Fi name and password
 * with the value 60. When the SDK reports QR_PROVISION_READY, the listener reads the token from
 * the status message and builds the QR content. The other callbacks only log.
 */
package com.talmerel.home.model.device.camera;

import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.add.IAddDeviceListener;
import com.aliyun.alink.business.devicecenter.api.add.ProvisionStatus;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.arch.utils.JsonUtils;
import com.talmerel.home.fragment.device.camera.CameraAddQrcodeFragment;
import com.talmerel.home.utils.CameraQrcode;
import com.blankj.utilcode.util.LogUtils;

import java.util.Map;

public class CameraAddQrcodeModel extends BaseViewModel<CameraAddQrcodeFragment> {

    public void getCameraQRCode(String productKey,String ssid,String pwd){
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.productKey = productKey;
        deviceInfo.linkType = "ForceAliLinkTypeQR";
        // The device is placed on the singleton before startAddDevice is called on the same
        // instance.
        AddDeviceBiz.getInstance().setDevice(deviceInfo);
        AddDeviceBiz.getInstance().startAddDevice(getView().getContext(), new IAddDeviceListener() {
            @Override
            public void onPreCheck(boolean success, DCErrorCode errorCode) {
                LogUtils.dTag(TAG,"onPreCheck: " + success + " " + errorCode);
            }

            @Override
            public void onProvisionPrepare(int type) {
                // Only prepare type 1 triggers toggleProvision. Other types are ignored.
                if (type == 1) {
                    // 更新 Wi-Fi 信息，刷新二维码
                    AddDeviceBiz.getInstance().toggleProvision(ssid, pwd,60);
                }
            }

            @Override
            public void onProvisioning() {
                LogUtils.dTag(TAG,"onProvisioning: ");
            }

            @Override
            public void onProvisionStatus(ProvisionStatus provisionStatus) {
                if (provisionStatus == ProvisionStatus.QR_PROVISION_READY) {
                    // 二维码已经准备好
                    LogUtils.dTag(TAG,"onProvisionStatus: " + provisionStatus.message());
                    // The status message is parsed as a Map and the token is read from key "t". A
                    // missing key passes a null token to CameraQrcode.create.
                    Map map = JsonUtils.parse(provisionStatus.message(),Map.class);
                    String token = (String) map.get("t");

                    // The QR content combines the same ssid and pwd that were given to
                    // toggleProvision with the token from the SDK.
                    CameraQrcode.CameraQrcodeResult cameraQrcodeResult = CameraQrcode.create(ssid,pwd,token);
                    getView().getQrcodeSuccess(cameraQrcodeResult);
                }
            }

            @Override
            public void onProvisionedResult(boolean success, DeviceInfo deviceInfo, DCErrorCode errorCode) {
                // The final provisioning result is only logged, and the view is not notified from
                // this callback.
                LogUtils.dTag(TAG,"onProvisionedResult: " + success + " " + JsonUtils.toJson(deviceInfo) + " " + errorCode);
            }
        });
    }
}
