/*
 * Backs the main spyhole screen using two back ends: BthomeApi services for device detail, lock
 * info and push settings, and IoT API requests for online status, firmware version and the cloud
 * recording switch. Each method sends one request through getCompose() and getRxLife() and reports
 * to SpyholeFragment. IoT replies arrive as JSON text and are read with Gson or JsonUtils. No
 * state is shared between methods. Some IoT failures are ignored or only logged, so the view hears
 * only of the errors that each method forwards.
 */
package com.talmerel.home.presenter.home.lock.syphole;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.aliyun.iot.response.SpyholeCloudStatus;
import com.talmerel.home.aliyun.iot.response.SpyholeVersion;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.request.LockPushSetRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalbezo.arch.presenter.GPresenter;
import com.talmerel.arch.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SpyholePresenter extends GPresenter<SpyholeFragment> {

    public void getSpyholeDetail(Long deviceId) {
        BthomeApi.getSpyholeService()
                .spyholeDetail(deviceId)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<SpyholeDetailResponse>() {
                    @Override
                    protected void onResponse(SpyholeDetailResponse detailResponses) {
                        getView().getSpyholeDetailSuccess(detailResponses);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // A failed detail load goes to showLayoutError with the exception, whereas
                        // the other methods here toast, log or call a specific fail method.
                        getView().showLayoutError(e);
                    }
                });
    }

    /**
     * Requests the lock info with setShowAuthAmount(false). A failure is both logged and toasted.
     */
    public void getLockInfo(Long deviceId) {
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        request.setShowAuthAmount(false);
        BthomeApi.getLockServiceV2()
                .lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult lockInfoResult) {
                        getView().getLockInfoSuccess(lockInfoResult);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        LogUtils.d(e.toString());
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Shows the changing tip first, then sends the boolean as 1 for on and 0 for off.
     */
    public void setPushStatus(Long deviceId, boolean pushStatus) {
        getView().showTipsLoading(R.string.tips_changing);
        LockPushSetRequest request = new LockPushSetRequest();
        request.setPushStatus(pushStatus ? 1 : 0);
        request.setDeviceId(deviceId);
        BthomeApi.getLockOtherService()
                .lockPushSet(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        getView().showTipsSuccess(R.string.tips_change_success, null);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                        // changePushStatusFail follows the failure tip, so the view learns that
                        // the setting was not changed.
                        getView().changePushStatusFail();
                    }
                });
    }

    /**
     * Reads the device status, and any error is ignored.
     */
    public void getSpyholeStatus(String iotId) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/thing/status/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.4")
                .setAuthType("iotAuth")
                .setParams(params);
        RxIotApiClient.getInstance()
                .request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        // The reply must be a JSON object with a status member, which getAsInt
                        // reads and which is passed to setStatus unchanged.
                        Integer status = new Gson().fromJson(o.toString(), JsonObject.class).get("status").getAsInt();
                        getView().setStatus(status);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Checks the device firmware, and errors are ignored.
     */
    public void getSpyholeVersion(String iotId, boolean hint) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/living/ota/firmware/file/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0")
                .setAuthType("iotAuth")
                .setParams(params);
        RxIotApiClient.getInstance()
                .request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        SpyholeVersion result = com.talmerel.arch.utils.JsonUtils.parse(o.toString(), SpyholeVersion.class);
                        // The current version reaches the view on every successful reply, before
                        // any update decision is made.
                        getView().setSpyholeVersion(result.getCurrentVersion());
                        // Only a TO_BE_UPGRADED status leads to a prompt. An otaType of COMPELLENT
                        // calls spyholeForceUpdate, CONFIRM calls spyholeUpdate, and any other
                        // type does nothing.
                        if (StringUtils.equals(result.getStatus(), "TO_BE_UPGRADED")) {
                            if (StringUtils.equals(result.getOtaType(), "COMPELLENT")) {
                                getView().spyholeForceUpdate();
                            }
                            if (StringUtils.equals(result.getOtaType(), "CONFIRM")) {
                                getView().spyholeUpdate();
                            }
                        } else {
                            // With any other status, the already-newest toast appears only when
                            // hint is true, so checks made without hint stay silent.
                            if (hint) {
                                ToastUtils.showShort(R.string.tips_current_firmware_is_new);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Reads whether cloud recording is switched on and passes switchOn to the view.
     */
    public void getCloudStatus(String iotId) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/vision/customer/record/switch/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0")
                .setAuthType("iotAuth")
                .setParams(params);
        RxIotApiClient.getInstance()
                .request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        SpyholeCloudStatus result = com.talmerel.arch.utils
                                .JsonUtils.parse(o.toString(), SpyholeCloudStatus.class);
                        getView().getCloudStatusSuccess(result.getSwitchOn());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors whose message contains "401" return early without being logged,
                        // and all other errors are logged at debug level.
                        if (StringUtils.contains(e.getMessage(), "401")) {
                            return;
                        }
                        LogUtils.dTag(e.toString());
                    }
                });
    }

    /**
     * Sends the new recording switch state. Success needs no handling here, and only a failure is
     * reported, through setCloudStatusFail, so the view knows the switch was not applied.
     */
    public void setCloudStatus(String iotId, boolean isOpen) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        params.put("switchOn", isOpen);
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/vision/customer/record/switch/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0")
                .setAuthType("iotAuth")
                .setParams(params);
        RxIotApiClient.getInstance()
                .request(builder.build())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onError(Throwable e) {
                        getView().setCloudStatusFail();
                    }

                    @Override
                    public void onSuccess(Object o) {
                    }
                });
    }
}
