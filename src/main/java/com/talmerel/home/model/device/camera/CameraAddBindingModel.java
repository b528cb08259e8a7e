/*
 * Binds a newly provisioned camera to the signed-in user through the IoT cloud's token-bind API
 * and reports the outcome to CameraAddBindingFragment. bindCamera builds the request from the
 * product code plus the device name and token that provisioning produced, and sends it through the
 * shared RxIotApiClient. On success it packs the returned iotId, the product code and the device
 * name into a CameraAddRequest for activateSuccess. Every failure goes to activateFail.
 */
package com.talmerel.home.model.device.camera;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.arch.utils.JsonUtils;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.fragment.device.camera.CameraAddBindingFragment;
import com.talmerel.home.net.entity.request.CameraAddRequest;
import com.talmerel.home.net.entity.response.ProductResult;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CameraAddBindingModel extends BaseViewModel<CameraAddBindingFragment> {

    /**
     * The product code is sent as productKey, and deviceName is reused as the MAC in the success
     * payload, so the product and the device info must describe the same device.
     */
    public void bindCamera(ProductResult product, DeviceInfo deviceInfo){
        IoTRequestBuilder ioTRequestBuilder = new IoTRequestBuilder();
        ioTRequestBuilder.setPath("/awss/token/user/bind")
                .setApiVersion("1.0.8")
                .setAuthType("iotAuth")
                .setScheme(Scheme.HTTPS)
                .addParam("productKey", product.getProductCode())
                .addParam("deviceName", deviceInfo.deviceName)
                .addParam("token", deviceInfo.token);

        RxIotApiClient.getInstance()
                .request(ioTRequestBuilder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object object) {
                        // The response is parsed as a plain Map and only the iotId key is read. A
                        // response without that key leaves iotId null in the request passed to the
                        // view.
                        Map map = JsonUtils.parse(object.toString(), Map.class);
                        String iotId = (String)map.get("iotId");
                        CameraAddRequest cameraAddRequest = new CameraAddRequest();
                        cameraAddRequest.setIotId(iotId);
                        cameraAddRequest.setProductCode(product.getProductCode());
                        cameraAddRequest.setMac(deviceInfo.deviceName);
                        // 配网成功
                        getView().activateSuccess(cameraAddRequest);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error message containing "2064" is replaced by the localized
                        // already-bound tip. StringUtils.contains returns false for a null
                        // message, so a null message takes the else branch.
                        if (StringUtils.contains(e.getMessage(),"2064")) {
                            getView().activateFail(getString(R.string.tips_camera_already_bind));
                        } else {
                            getView().activateFail(e.getMessage());
                        }
                    }
                });
    }
}
