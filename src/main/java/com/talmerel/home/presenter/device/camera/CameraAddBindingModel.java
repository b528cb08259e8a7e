/*
 * Binds a freshly provisioned camera to the user through the Aliyun IoT API client. Each bind
 * calls /awss/token/user/bind with the product code as productKey, plus the device name and token.
 * On success, the iotId read from the JSON reply is packed with the product code and device name
 * into a CameraAddRequest for the view's activateSuccess. checkCamera first calls
 * /awss/token/check with only the product key and token, then binds using the deviceName that the
 * check returns. Every request maps an error message containing "2064" to the camera-already-bound
 * string; any other error passes its message straight to activateFail.
 */
package com.talmerel.home.presenter.device.camera;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.fragment.device.camera.CameraAddBindingFragment;
import com.talmerel.home.net.entity.request.CameraAddRequest;
import com.talmerel.home.net.entity.response.ProductResult;
import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.talmerel.arch.utils.JsonUtils;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CameraAddBindingModel extends GPresenter<CameraAddBindingFragment> {



    /**
     * Overload that takes its deviceName and token from a DeviceInfo. It builds the same bind
     * request but subscribes inline instead of going through excuteBind.
     */
    public void bindCamera(ProductResult product, DeviceInfo deviceInfo) {

        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/awss/token/user/bind")
                .setApiVersion("1.0.8")
                .setAuthType("iotAuth")
                .setScheme(Scheme.HTTPS)
                .addParam("productKey", product.getProductCode())
                .addParam("deviceName", deviceInfo.deviceName)
                .addParam("token", deviceInfo.token);
        RxIotApiClient.getInstance().request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        // The reply's string form is parsed as a raw Map, so iotId has to be cast
                        // from Object.
                        Map map = JsonUtils.parse(data.toString(), Map.class);
                        String iotId = (String) map.get("iotId");
                        CameraAddRequest request = new CameraAddRequest();
                        request.setIotId(iotId);
                        request.setProductCode(product.getProductCode());
                        // The device name fills the request's mac field; nothing else sets mac
                        // here.
                        request.setMac(deviceInfo.deviceName);
                        getView().activateSuccess(request);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // StringUtils.contains returns false for a null message, so a null message
                        // takes the else branch and reaches activateFail as null.
                        if (StringUtils.contains(error.getMessage(), "2064")) {
                            getView().activateFail(getString(R.string.tips_camera_already_bind));
                        } else {
                            getView().activateFail(error.getMessage());
                        }
                    }
                });
    }

    /**
     * Overload used after a token check, where the device name comes from the check reply rather
     * than a DeviceInfo. It builds the bind request and hands it to excuteBind.
     */
    public void bindCamera(ProductResult product, String deviceName, String token) {
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/awss/token/user/bind")
                .setApiVersion("1.0.8")
                .setAuthType("iotAuth")
                .setScheme(Scheme.HTTPS)
                .addParam("productKey", product.getProductCode())
                .addParam("deviceName", deviceName)
                .addParam("token", token);

        excuteBind(product, deviceName, builder);
    }

    /**
     * Runs a prepared bind request. It converts the reply into a CameraAddRequest whose mac is the
     * deviceName argument, and applies the same error mapping as the other bind paths.
     */
    private void excuteBind(ProductResult product, String deviceName, IoTRequestBuilder builder) {
        RxIotApiClient.getInstance().request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        Map map = JsonUtils.parse(data.toString(), Map.class);
                        String iotId = (String) map.get("iotId");
                        CameraAddRequest request = new CameraAddRequest();
                        request.setIotId(iotId);
                        request.setProductCode(product.getProductCode());
                        request.setMac(deviceName);
                        getView().activateSuccess(request);
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (StringUtils.contains(error.getMessage(), "2064")) {
                            getView().activateFail(getString(R.string.tips_camera_already_bind));
                        } else {
                            getView().activateFail(error.getMessage());
                        }
                    }
                });
    }

    /**
     * Checks the token before binding, chaining two requests. The view hears activateSuccess only
     * if both the check and the bind succeed, and a failure in either reaches activateFail.
     */
    public void checkCamera(ProductResult product, String token) {
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/awss/token/check")
                .setApiVersion("1.0.8")
                .setAuthType("iotAuth")
                .setScheme(Scheme.HTTPS)
                .addParam("productKey", product.getProductCode())
                .addParam("token", token);

        // Logs only the TAG, marking that a check is about to be sent.
        LogUtils.dTag(TAG);

        RxIotApiClient.getInstance().request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        Map map = JsonUtils.parse(data.toString(), Map.class);
                        String iotId = (String) map.get("iotId");
                        // Only deviceName from the check reply is carried forward. It goes with
                        // the original token into the second request.
                        String deviceName = (String) map.get("deviceName");
                        String productKey = (String) map.get("productKey");
                        bindCamera(product, deviceName, token);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // The check applies the same "2064" mapping, so the already-bound message
                        // can come from either step.
                        if (StringUtils.contains(error.getMessage(), "2064")) {
                            getView().activateFail(getString(R.string.tips_camera_already_bind));
                        } else {
                            getView().activateFail(error.getMessage());
                        }
                    }
                });


    }
}
