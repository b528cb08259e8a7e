/*
 * Handles a camera that another user shared with this one. It loads the backend camera record,
 * with the fragment's TransferView serving as the empty/error state, and lets the user either
 * cancel the share or delete the camera. It also checks firmware status through the IoT cloud API,
 * using the same flow as the settings presenter. Each request is composed with getCompose() and
 * bound with getRxLife() before subscribing.
 */
package com.talmerel.home.presenter.device.camera;

import android.content.DialogInterface;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.aliyun.iot.response.SpyholeVersion;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.device.camera.UserCameraFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.CameraDeleteRequest;
import com.talmerel.home.net.entity.request.CameraInfoRequest;
import com.talmerel.home.net.entity.request.DeviceCancelReceivedRequest;
import com.talmerel.home.net.entity.response.CameraInfo;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 分享过来的摄像头
 */
public class UserCameraModel extends GPresenter<UserCameraFragment> {

    /**
     * Hides the transfer view only after the info arrives. On failure the message is shown in
     * place through TransferView.TYPE_EMPTY rather than in a toast, so the page never renders
     * without data.
     */
    public void getDeviceInfo(Long deviceId) {
        BthomeApi.getCameraService().cameraInfo(new CameraInfoRequest(deviceId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<CameraInfo>() {
                    @Override
                    protected void onResponse(CameraInfo r) {
                        getView().getTransferView().hide();
                        getView().getDeviceInfoSuccess(r);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        LogUtils.dTag(TAG, e);
                        getView().getTransferView().show(TransferView.TYPE_EMPTY, e.getMessage());
                    }
                });
    }

    public void cancelReceived(Long deviceId) {
        BthomeApi.getDeviceService().cancelReceived(new DeviceCancelReceivedRequest(deviceId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_canceling);
                    }

                    @Override
                    protected void onResponse(Void r) {
                        // After the success tip closes, popBack() with no target goes back one
                        // level, while deletion pops all the way to MainFragment.
                        getView().showTipsSuccess(R.string.tips_unshared_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().popBack();
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Deletes the camera through the backend and returns to MainFragment after the success tip
     * closes. Unlike the settings presenter, it posts no update event for the device tab.
     */
    public void cameraDelete(Long deviceId) {
        CameraDeleteRequest request = new CameraDeleteRequest();
        request.setDeviceId(deviceId);
        BthomeApi.getCameraService().cameraDelete(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void r) {
                        getView().showTipsSuccess(R.string.tips_delete_success, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getView().popBack(MainFragment.class);
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Same firmware check as in the settings screen. The current version is always shown, and
     * isToast controls whether an up-to-date result is reported to the user.
     */
    public void getSpyholeVersion(String iotId, boolean isToast) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);

        /* 调用云端API，需要构造IoTAPIClient的入参 */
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
                    public void onSuccess(Object response) {
                        SpyholeVersion spyholeVersion = JsonUtils.parse(response.toString(), SpyholeVersion.class);
                        getView().setSpyholeVersion(spyholeVersion.getCurrentVersion());
                        // A null or missing status also ends here, because StringUtils.equals
                        // treats null as unequal to the literal.
                        if (!StringUtils.equals(spyholeVersion.getStatus(), "TO_BE_UPGRADED")) {
                            if (isToast) {
                                ToastUtils.showShort(R.string.tips_current_firmware_is_new);
                            }
                            return;
                        }

                        // COMPELLENT leads to the forced update and CONFIRM to the optional one;
                        // other OTA types prompt nothing.
                        if ((StringUtils.equals(spyholeVersion.getOtaType(), "COMPELLENT"))) {
                            getView().spyholeForceUpdate();
                        }
                        if ((StringUtils.equals(spyholeVersion.getOtaType(), "CONFIRM"))) {
                            getView().spyholeUpdate();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                });
    }


}
