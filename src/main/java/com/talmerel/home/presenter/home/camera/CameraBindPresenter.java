/*
 * Binds a newly provisioned camera to the account through the IoT cloud API, then hands the view a
 * request for the backend add step. bindCamera builds one HTTPS request, runs it through the base
 * presenter's transformer and lifecycle binder, and reports the outcome through activateSuccess or
 * activateFail. On success, the iotId from the cloud reply is packed into a CameraAddRequest
 * together with the product code and device name. A known error code becomes a localized message,
 * and any other error message is shown as it arrives.
 */
package com.talmerel.home.presenter.home.camera;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.fragment.home.camera.CameraBindFragment;
import com.talmerel.home.net.entity.request.CameraAddRequest;
import com.talmerel.home.net.entity.response.ProductResult;
import com.dalbezo.arch.presenter.GPresenter;
import com.talmerel.arch.utils.JsonUtils;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CameraBindPresenter extends GPresenter<CameraBindFragment> {

    public void bindCamera(ProductResult product, DeviceInfo deviceInfo) {
        // The bind call pairs the selected product's code with the device name and token that
        // provisioning reported in deviceInfo, so both arguments must come from the same
        // provisioning run.
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/awss/token/user/bind")
                .setApiVersion("1.0.8")
                .setAuthType("iotAuth")
                .setScheme(Scheme.HTTPS)
                .addParam("productKey",product.getProductCode())
                .addParam("deviceName", deviceInfo.deviceName)
                .addParam("token", deviceInfo.token);
        RxIotApiClient.getInstance().request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        // The reply is parsed from its string form into a Map and iotId is cast to
                        // String. A reply without that key gives a null iotId, which is passed on
                        // unchanged.
                        String iotId = (String) JsonUtils.parse(result.toString(), Map.class).get("iotId");

                        CameraAddRequest cameraAddRequest = new CameraAddRequest();
                        cameraAddRequest.setIotId(iotId);
                        cameraAddRequest.setProductCode(product.getProductCode());
                        // The device name from provisioning is reused as the MAC field of the add
                        // request.
                        cameraAddRequest.setMac(deviceInfo.deviceName);
                        getView().activateSuccess(cameraAddRequest);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // StringUtils.contains returns false for a null message, so a null message
                        // falls through to the else branch. A message containing 2064 is replaced
                        // by the already-bound tip.
                        if (StringUtils.contains(e.getMessage(),"2064")) {
                            getView().activateFail(getString(R.string.tips_camera_already_bind));
                        } else {
                            getView().activateFail(e.getMessage());
                        }
                    }
                });
    }
}
