/*
 * Backs the peephole device screen's view with two kinds of calls. The app's backend is reached
 * through BthomeApi and ApiSubscriber for device detail and the lock push setting. The IoT cloud
 * is reached through RxIotApiClient and AliyunSubscriber for online status, firmware version and
 * the cloud recording switch. Every IoT request is built the same way, with an iotId parameter, an
 * API path and version, HTTPS and the iotAuth auth type. Several IoT error handlers are empty, so
 * those failures leave the view unchanged, and the model keeps no state between calls.
 */
package com.talmerel.home.model.device.spyhole;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.arch.utils.JsonUtils;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.aliyun.iot.response.SpyholeCloudStatus;
import com.talmerel.home.aliyun.iot.response.SpyholeVersion;
import com.talmerel.home.fragment.device.spyhole.SpyholeFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.request.LockPushSetRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @description 可视猫眼ViewModel
 */
public class SpyholeModel extends BaseViewModel<SpyholeFragment> {

    /**
     * Failure switches the view to its error layout with the message, while most other calls here
     * only toast.
     */
    public void getSpyholeDetail(Long spyholeId){
        BthomeApi.getSpyholeService()
                .spyholeDetail(spyholeId)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<SpyholeDetailResponse>() {
                    @Override
                    protected void onResponse(SpyholeDetailResponse spyholeDetailResponse) {
                        getView().getSpyholeDetailSuccess(spyholeDetailResponse);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showLayoutError(e.getMessage());
                    }
                });
    }

    /**
     * Reads the lock's push flag for a device, with scene fixed at 1. Only getPushStatus from the
     * result reaches the view.
     */
    public void getLockInfo(Long deviceId){

        LockInfoRequest lockInfoRequest = new LockInfoRequest();
        lockInfoRequest.setDeviceId(deviceId);
        lockInfoRequest.setScene(1);

        BthomeApi.getLockService()
                .lockInfo(lockInfoRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult lockInfoResult) {
                        getView().getLockPushStatusSuccess(lockInfoResult.getPushStatus());
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void setPushStatus(Long deviceId, boolean pushStatus){

        // The changing tip appears before the request is built and is later replaced by a success
        // or failure tip.
        getView().showTipsLoading(R.string.tips_changing);

        LockPushSetRequest lockPushSetRequest = new LockPushSetRequest();
        // The backend takes the flag as an integer: true becomes 1, false becomes 0.
        lockPushSetRequest.setPushStatus(pushStatus? 1 : 0);
        lockPushSetRequest.setDeviceId(deviceId);

        BthomeApi.getLockOtherService()
                .lockPushSet(lockPushSetRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void aVoid) {
                        getView().showTipsSuccess(R.string.tips_change_success, null);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                        // Besides the failure tip, changePushStatusFail tells the view that the
                        // setting did not change. Success shows only the tip.
                        getView().changePushStatusFail();
                    }
                });
    }


    /**
     * 获取猫眼网络状态
     * @param iotId
     */
    public void getSpyholeStatus(String iotId){
        // Asks the IoT /thing/status/get API for the device's online status. It uses API version
        // 1.0.4, while the other IoT calls here use 1.0.0.
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/thing/status/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.4")
                .setAuthType("iotAuth")
                .setParams(params);

        RxIotApiClient.getInstance().request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        // The reply's string form is parsed as a JSON object, and its status field
                        // is read as an int. The reply must therefore carry a numeric status
                        // field.
                        Integer statue = new Gson().fromJson(data.toString(), JsonObject.class)
                                .get("status")
                                .getAsInt();
                        getView().setStatus(statue);
                    }

                    // Errors are ignored, so the view keeps whatever status it showed before.
                    @Override
                    public void onError(Throwable error) {

                    }
                });
    }

    /**
     * 获取猫眼版本号信息
     * @param iotId
     */
    public void getSpyholeVersion(String iotId, boolean showToast){
        // Queries firmware OTA info. showToast decides whether an up-to-date result is announced,
        // so a background check can run silently.
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("iotId", iotId);

        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/living/ota/firmware/file/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0")
                .setAuthType("iotAuth")
                .setParams(requestParams);

        RxIotApiClient.getInstance().request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {

                        SpyholeVersion spyholeVersion = JsonUtils.parse(data.toString(), SpyholeVersion.class);

                        // The current version always reaches the view before the upgrade decision.
                        getView().setSpyholeVersion(spyholeVersion.getCurrentVersion());

                        // Any status other than TO_BE_UPGRADED counts as up to date and ends here.
                        // Because StringUtils.equals is null-safe, a null status counts as up to
                        // date too.
                        if (!StringUtils.equals(spyholeVersion.getStatus(), "TO_BE_UPGRADED")){
                            if (showToast){
                                ToastUtils.showShort(com.talmerel.home.R.string.tips_current_firmware_is_new);
                            }
                            return;
                        }

                        // When an upgrade is due, COMPELLENT asks the view for a forced update and
                        // CONFIRM for an optional one. Any other otaType does nothing.
                        if (StringUtils.equals(spyholeVersion.getOtaType(), "COMPELLENT")){
                            getView().spyholeForceUpdate();
                        }

                        if (StringUtils.equals(spyholeVersion.getOtaType(), "CONFIRM")){
                            getView().spyholeUpdate();
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * 获取云录制开关状态
     * @param iotId
     */
    public void getCloudStatus(String iotId){
        // Reads the cloud recording switch and passes getSwitchOn to the view.
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);

        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/vision/customer/record/switch/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0")
                .setAuthType("iotAuth")
                .setParams(params);


        RxIotApiClient.getInstance().request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        SpyholeCloudStatus spyholeCloudStatus = JsonUtils.parse(data.toString(), SpyholeCloudStatus.class);
                        getView().getCloudStatusSuccess(spyholeCloudStatus.getSwitchOn());
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Errors whose message contains 401 are dropped without a toast.
                        // StringUtils.contains returns false for a null message, so such errors
                        // still reach the toast.
                        if (StringUtils.contains(error.getMessage(), "401")) {
                            return;
                        }

                        ToastUtils.showShort(error.getMessage());
                    }
                });
    }


    public void setCloudStatus(String iotId, boolean status){
        // Writes the switch value. Success needs no view update, and failure calls
        // setCloudStatusFail so the view learns the switch was not saved.
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        params.put("switchOn", status);
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/vision/customer/record/switch/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0")
                .setAuthType("iotAuth")
                .setParams(params);

        RxIotApiClient.getInstance().request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getView().setCloudStatusFail();
                    }
                });

    }
}
