/*
 * Drives a camera settings screen through two backends: the app's REST camera service (delete,
 * details, alarm-push config) and an Aliyun IoT panel device (property reads and writes, service
 * calls, firmware status). Property values read from the device are put onto the bound layout by
 * reflection: each CameraPropertiesEnum constant name is matched to a binding field named
 * "formCamera" plus that name. One RxPanelDevice is built from the iotId of the first device call
 * and reused by later calls, so it keeps the iotId it was built with. Every request goes through
 * getCompose() and is tied to the view's lifecycle by getRxLife(), and results reach the fragment
 * through getView().
 */
package com.talmerel.home.model.device.camera;

import android.view.View;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.arch.utils.JsonUtils;
import com.talmerel.arch.view.custom.CommonFormView;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.aliyun.iot.response.SpyholeVersion;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.BaseIdentifierArgs;
import com.talmerel.home.enums.camera.CameraPropertiesEnum;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.camera.CameraSettingFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.CameraDeleteRequest;
import com.talmerel.home.net.entity.request.CameraInfoRequest;
import com.talmerel.home.net.entity.response.CameraConfig;
import com.talmerel.home.net.entity.response.CameraInfo;
import com.talmerel.home.utils.PanelDeviceDataUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class CameraSettingModel extends BaseViewModel<CameraSettingFragment> {

    /**
     * Null until the first Aliyun call creates it, then shared by every later device call in this
     * model.
     */
    private RxPanelDevice rxPanelDevice;

    /**
     * 删除摄像机
     *
     * @param deviceId 设备id
     */
    public void cameraDelete(Long deviceId) {
        CameraDeleteRequest request = new CameraDeleteRequest();
        request.setDeviceId(deviceId);
        // The server removes the camera by its numeric device id; the UI reacts only after the
        // success dialog is dismissed.
        BthomeApi.getCameraService().cameraDelete(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        // The refresh events and the pop run inside the dialog callback, so the
                        // home and device tabs reload and the stack returns to MainFragment only
                        // after the user has seen the success tip.
                        getView().showTipsSuccess(R.string.tips_delete_success, dialog -> {
                            EventBus.getDefault().post(EventMessage.create(TabHomeFragment.class, new EventMessage.Update()));
                            EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
                            getView().popBack(MainFragment.class);
                        });
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * 获取目前摄像机的信息
     */
    public void cameraInfo(Long deviceId) {
        // On failure only a toast is shown and setCameraInfo is never called, so the view keeps
        // its previous data.
        BthomeApi.getCameraService().cameraInfo(new CameraInfoRequest(deviceId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<CameraInfo>() {
                    @Override
                    protected void onResponse(CameraInfo response) {
                        getView().setCameraInfo(response);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 获取Aliyun设备属性设置
     *
     * @param iotId            设备标识
     */
    public void getAliyunCameraSetting(String iotId) {
        // Every device method repeats this lazy creation, so any of them may be the first call
        // made.
        if(rxPanelDevice == null){
            rxPanelDevice = new RxPanelDevice(iotId);
        }
        rxPanelDevice.getProperties()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object response) {
                        LogUtils.dTag(TAG, response.toString());
                        // Each constant name serves as both the property key read from the
                        // response and the suffix of the form field. Constants for which getInt
                        // yields null are skipped.
                        for (CameraPropertiesEnum cpe : CameraPropertiesEnum.values()) {
                            String cName = cpe.name();
                            Integer integer = PanelDeviceDataUtils.getInt(response, cName);
                            if (integer != null) {
                                // This try wraps one constant at a time, so a missing enum class
                                // or a failed reflective call is logged and the loop moves on to
                                // the next property.
                                try {
                                    CommonFormView formView = getFormView(cName);
                                    if (formView != null) {
                                        LogUtils.dTag(TAG, "成功找到：formCamera" + cName);
                                        // The form's middle-view kind decides how the number is
                                        // shown. A "switch" form is checked only when the value
                                        // equals 1, a "hint" form gets a text label, and forms of
                                        // any other kind are left untouched.
                                        switch (formView.getMiddleView()) {
                                            case "switch":
                                                formView.setChecked(Objects.equals(integer, 1));
                                                if(cpe == CameraPropertiesEnum.HumanDetectionSwitch){
                                                    // The tracking row follows the detection value. For
                                                    // example, 1 makes it VISIBLE and 0 or any other
                                                    // number makes it GONE.
                                                    getView().getBind().formCameraHumanTrackingSwitch.setVisibility(Objects.equals(integer, 1) ? View.VISIBLE : View.GONE);
                                                }
                                                break;
                                            case "hint":
                                                // For a "hint" form, the class named cName plus
                                                // "Enum" in the camera enum package must declare a
                                                // static parse(Integer). For example, a constant X
                                                // loads com.talmerel.home.enums.camera.XEnum. The
                                                // text returned by getValue() on the parsed result
                                                // becomes the right-hand tip.
                                                Object invoke = Class.forName("com.talmerel.home.enums.camera." + cName + "Enum").getDeclaredMethod("parse", Integer.class).invoke(null, integer);
                                                Method methodValue = invoke.getClass().getDeclaredMethod("getValue");
                                                try {
                                                    methodValue.setAccessible(true);
                                                    formView.setRightTips((String) methodValue.invoke(invoke));
                                                } catch (Exception e) {
                                                    LogUtils.dTag(TAG, e.getMessage());
                                                }
                                                break;
                                        }
                                    }
                                } catch (Exception exception) {
                                    LogUtils.dTag(TAG, exception.getMessage());
                                }
                            }
                        }
                    }

                    // A failed property read is dropped without feedback, and the forms keep what
                    // they already showed.
                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * Finds the binding field "formCamera" plus name by reflection. It returns null when no such
     * field exists (the NoSuchFieldException is caught), when the field holds null, or on any
     * other reflection failure, so callers must check for null.
     */
    public CommonFormView getFormView(String name){
        try {
            Field declaredField = getView().getBind().getClass().getDeclaredField("formCamera" + name);
            if (declaredField == null) {
                return null;
            }
            declaredField.setAccessible(true);
            CommonFormView formView = (CommonFormView) declaredField.get(getView().getBind());
            if (formView == null) {
                return null;
            }
            LogUtils.dTag(TAG, "成功找到：formCamera" + name);
            return formView;
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * 设置Aliyun摄像机设置
     *
     * @param iotId            设备标识
     * @param type             属性名称
     * @param value            值
     * @param beforeRightTips  设置前的值
     */
    public void setAliyunCameraSetting(String iotId, String type, Integer value, String beforeRightTips) {
        if(rxPanelDevice == null){
            rxPanelDevice = new RxPanelDevice(iotId);
        }
        // Writes only the one property named by type, with the request built from the iotId passed
        // here.
        rxPanelDevice.setProperties(PanelDeviceDataUtils.getRequest(iotId, type, value))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object response) {
                        // Turning human detection off also hides and unchecks the tracking switch
                        // and sends a second write setting HumanTrackingSwitch to 0. That write's
                        // type is not HumanDetectionSwitch, so it never cascades again. Its null
                        // beforeRightTips is harmless because a switch form is rolled back by
                        // toggling, not from a tip.
                        if(StringUtils.equals(type, CameraPropertiesEnum.HumanDetectionSwitch.name())){
                            getView().getBind().formCameraHumanTrackingSwitch.setVisibility(Objects.equals(value, 1) ? View.VISIBLE : View.GONE);
                            if(Objects.equals(value, 0)){
                                getView().getBind().formCameraHumanTrackingSwitch.setChecked(false);
                                setAliyunCameraSetting(iotId, CameraPropertiesEnum.HumanTrackingSwitch.name(), 0, null);
                            }
                        }
                        LogUtils.dTag(TAG, "设置成功");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());

                        // Rollback after a failed write: a switch is inverted and a hint gets back
                        // beforeRightTips. The inversion restores the old state only if the form
                        // already shows the attempted value when the write is sent.
                        CommonFormView formView = getFormView(type);
                        if(formView == null){
                            return;
                        }
                        switch (formView.getMiddleView()) {
                            case "switch":
                                formView.setChecked(!formView.isChecked());
                                break;
                            case "hint":
                                formView.setRightTips(beforeRightTips);
                                break;
                        }
                    }
                });
    }

    /***
     * 重启摄像机
     * @param iotId 设备标识
     */
    public void rebootCamera(String iotId) {
        if(rxPanelDevice == null){
            rxPanelDevice = new RxPanelDevice(iotId);
        }
        // Reboot is a device service call with only base identifier arguments; success just shows
        // a toast.
        rxPanelDevice.invokeService("Reboot", new BaseIdentifierArgs())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object response) {
                        ToastUtils.showShort(R.string.tips_operation_successful);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * 摄像机云台校准
     *
     * @param iotId 设备标识
     */
    public void cameraCalibration(String iotId) {
        if(rxPanelDevice == null){
            rxPanelDevice = new RxPanelDevice(iotId);
        }
        // Calibration is started by writing 1 to the PTZCalibration property rather than by
        // calling a service.
        rxPanelDevice.setProperties(PanelDeviceDataUtils.getRequest(iotId, "PTZCalibration", 1))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(Object response) {
                        ToastUtils.showShort(R.string.tips_operation_successful);
                    }
                });
    }


    /**
     * 获取猫眼版本
     * @param iotId 猫眼标识
     */
    public void getSpyholeVersion(String iotId, boolean baseForcedTip) {
        // The firmware-status query sends only the iotId, through the IoT API gateway over HTTPS
        // with iotAuth.
        Map<String, Object> items = new HashMap<>();
        items.put("iotId", iotId);

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/living/ota/firmware/file/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0")
                .setAuthType("iotAuth")
                .setParams(items)
                .build();
        RxIotApiClient.getInstance().request(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object response) {
                        // The current version is always shown. Status TO_BE_UPGRADED with otaType
                        // COMPELLENT asks for a forced update, and with CONFIRM asks for an
                        // optional one. Any other status shows the "already latest" toast only
                        // when baseForcedTip is true, so checks made with false stay silent.
                        SpyholeVersion spyholeVersion = JsonUtils.parse(response.toString(), SpyholeVersion.class);
                        getView().setSpyholeVersion(spyholeVersion.getCurrentVersion());
                        if(StringUtils.equals(spyholeVersion.getStatus(), "TO_BE_UPGRADED")){
                            if(StringUtils.equals(spyholeVersion.getOtaType(), "COMPELLENT")){
                                getView().spyholeForceUpdate();
                            }
                            if(StringUtils.equals(spyholeVersion.getOtaType(), "CONFIRM")){
                                getView().spyholeUpdate();
                            }
                        }else {
                            if(baseForcedTip){
                                ToastUtils.showShort(R.string.tips_current_firmware_is_new);
                            }
                        }
                    }

                    // Failures of the firmware check are ignored, so the version label keeps its
                    // earlier value.
                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * 设置猫眼配置
     * @param cameraConfig 猫眼配置信息
     */
    public void setCameraConfig(CameraConfig cameraConfig){
        BthomeApi.getCameraService().cameraConfig(cameraConfig)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        ToastUtils.showShort(R.string.tips_operation_successful);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                        // After a failed save, the config is fetched again so the view shows the
                        // server's stored values instead of the rejected edit.
                        getCameraConfig(cameraConfig.getDeviceId());
                    }
                });
    }


    /**
     * 获取猫眼配置
     * @param deviceId 猫眼ID
     */
    public void getCameraConfig(Long deviceId){
        BthomeApi.getCameraService().getCameraConfig(new CameraInfoRequest(deviceId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<CameraConfig>() {
                    @Override
                    protected void onResponse(CameraConfig cameraConfig) {
                        LogUtils.dTag(TAG, JsonUtils.toJson(cameraConfig));
                        // The fetched config is passed to the view in full, and the view uses it
                        // to set its alarm-push state.
                        getView().setAlarmPush(cameraConfig);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(R.string.tips_failed_retrieve_alarm_push_settings);
                    }
                });
    }

    /**
     * 格式化TF卡
     * @param iotId 猫眼标识
     */
    public void formatSDCard(String iotId) {
        if(rxPanelDevice == null){
            rxPanelDevice = new RxPanelDevice(iotId);
        }
        // The loading tip is shown before the service call, and each outcome replaces it with a
        // success or failure tip.
        getView().showTipsLoading(R.string.tips_waiting);
        rxPanelDevice.invokeService("FormatTFCard", new BaseIdentifierArgs())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object response) {
                        getView().showTipsSuccess(R.string.tips_operation_successful, null);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getView().showTipsFail(throwable.getMessage(), null);
                    }
                });
    }
}
