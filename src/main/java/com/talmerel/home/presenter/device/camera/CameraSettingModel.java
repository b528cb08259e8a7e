/*
 * Backs a camera's settings screen by working against two channels: the app's backend (BthomeApi)
 * for camera info, deletion and alarm-push config, and the Aliyun device layer for live
 * properties, services and firmware status. Device properties are mapped onto form rows by
 * reflection. Each CameraPropertiesEnum name X is matched to a binder field formCameraX, and the
 * row's middle-view type decides whether the integer value becomes a switch state or a hint text.
 * Property writes restore the row when they fail. Every request is composed with getCompose() and
 * bound with getRxLife() before subscribing.
 */
package com.talmerel.home.presenter.device.camera;

import android.content.DialogInterface;
import android.view.View;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.aliyun.iot.response.SpyholeVersion;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.BaseIdentifierArgs;
import com.talmerel.home.enums.camera.CameraPropertiesEnum;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.camera.CameraSettingFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.CameraDeleteRequest;
import com.talmerel.home.net.entity.request.CameraInfoRequest;
import com.talmerel.home.net.entity.response.CameraConfig;
import com.talmerel.home.net.entity.response.CameraInfo;
import com.talmerel.home.utils.PanelDeviceDataUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.talmerel.arch.view.custom.CommonFormView;
import com.talmerel.arch.utils.JsonUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class CameraSettingModel extends GPresenter<CameraSettingFragment> {

    /**
     * Created on first use by whichever device method runs first, from that call's iotId. Later
     * calls reuse it even if they pass a different iotId, so one presenter serves one device.
     */
    private RxPanelDevice rxPanelDevice;

    /**
     * The delete confirmation must be dismissed before anything else happens. Only then is an
     * Update event posted to TabDeviceFragment and the stack popped back to MainFragment.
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
                                EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
                                getView().popBack(MainFragment.class);
                            }
                        });
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // A null dismiss listener means the user stays on this screen after a
                        // failed delete.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Loads the backend's camera record into the view; a failure only shows a toast.
     */
    public void cameraInfo(Long deviceId) {
        BthomeApi.getCameraService().cameraInfo(new CameraInfoRequest(deviceId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<CameraInfo>() {
                    @Override
                    protected void onResponse(CameraInfo r) {
                        getView().setCameraInfo(r);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Reads every device property and writes each one that is recognised into its form row. The
     * loop covers every CameraPropertiesEnum value and looks each one up in the response by its
     * enum name.
     */
    public void getAliyunCameraSetting(String iotId) {
        if (rxPanelDevice == null) rxPanelDevice = new RxPanelDevice(iotId);
        rxPanelDevice.getProperties()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object response) {
                        LogUtils.dTag(TAG, response.toString());

                        for (CameraPropertiesEnum cpe : CameraPropertiesEnum.values()) {
                            String typeName = cpe.name();
                            // Null when the response lacks this property, so that row keeps its
                            // current state.
                            Integer value = PanelDeviceDataUtils.getInt(response, typeName);
                            if (value == null) continue;
                            // Each property gets its own try, so a reflection failure on one is
                            // logged and the loop carries on with the next.
                            try {
                                CommonFormView formCamera = getFormView(typeName);
                                if (formCamera == null) continue;
                                LogUtils.dTag(TAG, "成功找到：" + "formCamera" + typeName);
                                // Middle-view types other than "switch" and "hint" are ignored. A
                                // null type makes the String switch throw NullPointerException,
                                // which the outer catch logs.
                                switch (formCamera.getMiddleView()) {
                                    case "switch":
                                        // Only the value 1 counts as on; 0, 2 or any other number
                                        // leaves the switch off.
                                        formCamera.setChecked(Objects.equals(value, 1));

                                        // The human-tracking row is visible only while human
                                        // detection is on. For example, value 1 gives VISIBLE and
                                        // 0 gives GONE.
                                        if (cpe == CameraPropertiesEnum.HumanDetectionSwitch) {
                                            getView().getBinder().formCameraHumanTrackingSwitch.setVisibility(Objects.equals(value, 1) ? View.VISIBLE : View.GONE);
                                        }

                                        break;
                                    case "hint":
                                        // Resolve the display text through the matching <typeName>Enum
                                        Class[] argClasses = new Class[1];
                                        argClasses[0] = Integer.class;
                                        // The enum is found by naming convention, e.g. a property
                                        // named X resolves to com.talmerel.home.enums.camera.XEnum.
                                        // That enum must declare a static parse(Integer) and a
                                        // getValue() returning String, or the outer catch logs the
                                        // failure and this property is skipped.
                                        Class<?> enumClazz = Class.forName("com.talmerel.home.enums.camera." + typeName + "Enum");
                                        // The parameter type is the boxed Integer.class, so a
                                        // parse(int) overload would not match and would throw
                                        // NoSuchMethodException.
                                        Method parse = enumClazz.getDeclaredMethod("parse", argClasses);
                                        // The receiver is null because parse is static. If parse
                                        // returns null, the following getClass() throws, and the
                                        // outer catch skips this property.
                                        Object enumObj = parse.invoke(null, value);
                                        Method invokeMethod =
                                                enumObj.getClass().getDeclaredMethod("getValue");
                                        try {
                                            // setAccessible lets a non-public getValue be called.
                                            // A failure here is logged by the inner catch and
                                            // leaves the row's previous tips.
                                            invokeMethod.setAccessible(true);
                                            String rightTips = (String) invokeMethod.invoke(enumObj);
                                            formCamera.setRightTips(rightTips);
                                        } catch (Exception ex) {
                                            LogUtils.dTag(TAG, ex.getMessage());
                                        }
                                        break;
                                }
                            } catch (Exception ex) {
                                LogUtils.dTag(TAG, ex.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                });
    }

    /**
     * Returns the form row for a property name by reading the binder's declared field "formCamera"
     * + typeName. When the field is absent, is not a CommonFormView, or holds null, the method
     * returns null instead of throwing, so callers simply skip that property.
     */
    public CommonFormView getFormView(String typeName) {
        try {
            // getDeclaredField throws NoSuchFieldException for an unknown name, which the catch
            // turns into null. Only fields declared on the binder's own class are found, not
            // inherited ones.
            Field formCameraField = getView().getBinder().getClass().getDeclaredField("formCamera" + typeName);
            if (formCameraField == null) return null;
            formCameraField.setAccessible(true);
            CommonFormView formCamera = (CommonFormView) formCameraField.get(getView().getBinder());
            if (formCamera == null) return null;
            LogUtils.dTag(TAG, "成功找到：" + "formCamera" + typeName);
            return formCamera;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes one device property. The row is expected to show the new value already.
     * beforeRightTips is the hint text to restore if the write fails; switch rows pass null
     * because they are restored by toggling.
     */
    public void setAliyunCameraSetting(String iotId, String type, Integer value, String beforeRightTips) {
        if (rxPanelDevice == null) rxPanelDevice = new RxPanelDevice(iotId);
        rxPanelDevice.setProperties(PanelDeviceDataUtils.getRequest(iotId, type, value))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object response) {
                        // Turning human detection off also turns tracking off. With value 0, the
                        // tracking row becomes GONE and unchecked, and a second write sets
                        // HumanTrackingSwitch to 0. With value 1, the row only becomes VISIBLE.
                        if (StringUtils.equals(type, CameraPropertiesEnum.HumanDetectionSwitch.name())) {
                            getView().getBinder().formCameraHumanTrackingSwitch.setVisibility(Objects.equals(value, 1) ? View.VISIBLE : View.GONE);
                            if (Objects.equals(value, 0)) {
                                getView().getBinder().formCameraHumanTrackingSwitch.setChecked(false);
                                // This nested call has a different type, so the branch above does
                                // not fire again. Its null beforeRightTips only matters for hint
                                // rows.
                                setAliyunCameraSetting(iotId, CameraPropertiesEnum.HumanTrackingSwitch.name(), 0, null);
                            }
                        }
                        LogUtils.dTag(TAG, "设置成功");
                    }

                    @Override
                    public void onError(Throwable error) {
                        ToastUtils.showShort(error.getMessage());
                        // On failure the row is restored. A switch row has its current checked
                        // state inverted, undoing the change made before the call, and a hint row
                        // gets beforeRightTips back.
                        CommonFormView formView = getFormView(type);
                        if (formView == null) return;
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

    /**
     * Invokes the device's Reboot service with empty identifier args; the outcome is reported only
     * by a toast.
     */
    public void rebootCamera(String iotId) {
        if (rxPanelDevice == null) rxPanelDevice = new RxPanelDevice(iotId);
        rxPanelDevice.invokeService("Reboot", new BaseIdentifierArgs())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object response) {
                        ToastUtils.showShort(R.string.tips_operation_successful);
                    }

                    @Override
                    public void onError(Throwable error) {
                        ToastUtils.showShort(error.getMessage());
                    }
                });
    }

    /**
     * Calibration is triggered by writing the property PTZCalibration as 1, not by invoking a
     * service.
     */
    public void cameraCalibration(String iotId) {
        if (rxPanelDevice == null) rxPanelDevice = new RxPanelDevice(iotId);
        rxPanelDevice.setProperties(PanelDeviceDataUtils.getRequest(iotId, "PTZCalibration", 1))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object response) {
                        ToastUtils.showShort(R.string.tips_operation_successful);
                    }

                    @Override
                    public void onError(Throwable error) {
                        ToastUtils.showShort(error.getMessage());
                    }
                });
    }

    /**
     * Asks the IoT cloud API for this device's firmware OTA state. The current version is always
     * shown. An update prompt appears only when the status is TO_BE_UPGRADED. isToast separates a
     * user-started check, which reports "already latest", from a silent one.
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
                        // StringUtils.equals is null-safe, so a missing status is treated as
                        // "nothing to upgrade".
                        if (!StringUtils.equals(spyholeVersion.getStatus(), "TO_BE_UPGRADED")) {
                            if (isToast) {
                                ToastUtils.showShort(R.string.tips_current_firmware_is_new);
                            }
                            return;
                        }

                        // COMPELLENT opens the forced-update flow and CONFIRM the optional one.
                        // Any other OTA type shows nothing, even though an upgrade is pending.
                        if (StringUtils.equals(spyholeVersion.getOtaType(), "COMPELLENT")) {
                            getView().spyholeForceUpdate();
                        }
                        if (StringUtils.equals(spyholeVersion.getOtaType(), "CONFIRM")) {
                            getView().spyholeUpdate();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                });
    }

    /**
     * Saves the alarm-push config to the backend. On failure it reloads the server's copy, so the
     * view goes back to the stored settings.
     */
    public void setCameraConfig(CameraConfig cameraConfig) {
        BthomeApi.getCameraService().cameraConfig(cameraConfig)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void r) {
                        ToastUtils.showShort(R.string.tips_operation_successful);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getCameraConfig(cameraConfig.getDeviceId());
                    }
                });
    }

    /**
     * Loads the alarm-push config into the view; a failure shows a fixed message instead of the
     * server's.
     */
    public void getCameraConfig(Long deviceId) {
        BthomeApi.getCameraService().getCameraConfig(new CameraInfoRequest(deviceId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<CameraConfig>() {
                    @Override
                    protected void onResponse(CameraConfig r) {
                        LogUtils.dTag(TAG, JsonUtils.toJson(r));
                        getView().setAlarmPush(r);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(R.string.tips_failed_retrieve_alarm_push_settings);
                    }
                });
    }

    public void formatSDCard(String iotId) {
        if (rxPanelDevice == null) rxPanelDevice = new RxPanelDevice(iotId);
        // The loading tip is shown before the service call. The success or failure tip from the
        // callbacks then replaces it.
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
                    public void onError(Throwable error) {
                        getView().showTipsFail(error.getMessage(), null);
                    }
                });
    }
}
