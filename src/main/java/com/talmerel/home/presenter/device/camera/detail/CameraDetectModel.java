/*
 * Presenter behind the camera detection screen. It combines two back ends: device properties and
 * services over one lazily created RxPanelDevice, and the app's BthomeApi camera service for
 * deleting the camera and for alarm-push configuration. Property values flow from
 * getAliyunCameraSetting into widgets found by the binder field name "formCamera"+property. User
 * edits flow back through setAliyunCameraSetting, which puts the widget back if the write fails.
 * The human tracking switch depends on human detection: it is visible only while detection is 1,
 * and turning detection off also unchecks tracking and writes 0 to it. A failed config write
 * re-reads the server config so the view shows the stored values again.
 */
package com.talmerel.home.presenter.device.camera.detail;

import android.content.DialogInterface;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.BaseIdentifierArgs;
import com.talmerel.home.enums.camera.CameraPropertiesEnum;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.camera.detail.CameraDetectFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.CameraDeleteRequest;
import com.talmerel.home.net.entity.request.CameraInfoRequest;
import com.talmerel.home.net.entity.response.CameraConfig;
import com.talmerel.home.utils.PanelDeviceDataUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.form.FormSwitchButton;
import com.dalbezo.arch.ui.form.FormTextView;
import com.talmerel.arch.utils.JsonUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class CameraDetectModel extends GPresenter<CameraDetectFragment> {

    /**
     * Created by the first device call and reused after that. Its iotId comes from that first
     * call, and deletion and config calls never use it.
     */
    private RxPanelDevice rxPanelDevice;

    /**
     * Deletes the camera on the server by deviceId. This goes through BthomeApi, not through the
     * device connection.
     */
    public void cameraDelete(Long deviceId) {
        CameraDeleteRequest cameraDeleteRequest = new CameraDeleteRequest();
        cameraDeleteRequest.setDeviceId(deviceId);

        BthomeApi.getCameraService()
                .cameraDelete(cameraDeleteRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void resp) {

                        // Navigation waits until the success tip is dismissed. At that point the
                        // device tab is told to update, and then the screen pops back to
                        // MainFragment.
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
                        // On failure the user stays on this screen. No event is posted and no
                        // navigation happens.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Uses the same reflective fill as the base settings screen, plus the rule that hides or shows
     * human tracking.
     */
    public void getAliyunCameraSetting(String iotId) {
        if (rxPanelDevice == null) {
            rxPanelDevice = new RxPanelDevice(iotId);
        }

        rxPanelDevice.getProperties()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {

                    @Override
                    public void onSuccess(Object value) {
                        LogUtils.dTag(TAG, value.toString());
                        // 匹配枚举里的所有类型
                        CameraPropertiesEnum[] values = CameraPropertiesEnum.values();
                        for (CameraPropertiesEnum anEnum : values) {
                            String name = anEnum.name();
                            // A null value skips the property, so its widget is left as it was.
                            Integer integer = PanelDeviceDataUtils.getInt(value, name);
                            if (integer == null) {
                                continue;
                            }

                            try {
                                // The widget is resolved from the binder field
                                // "formCamera"+constant name. If no such field exists, the
                                // property is skipped.
                                View formCamera = getFormView(name);
                                if (formCamera == null) continue;

                                LogUtils.dTag(TAG, "成功找到：formCamera" + name);
                                Class formCameraType = formCamera.getClass();
                                // The class is compared exactly, so subclasses of the form widgets
                                // are not updated.
                                if (formCameraType.equals(FormSwitchButton.class)) {
                                    // 开关
                                    FormSwitchButton formSwitchButton = (FormSwitchButton) formCamera;
                                    // Only 1 checks the switch. Any other number unchecks it.
                                    formSwitchButton.setChecked(Objects.equals(integer, 1));

                                    // The tracking switch's visibility follows the detection value
                                    // read from the device: 1 shows it and 0 hides it. Its own
                                    // checked state is set separately when the loop reaches
                                    // HumanTrackingSwitch.
                                    if (anEnum == CameraPropertiesEnum.HumanDetectionSwitch) {
                                        getView().getBinder().formCameraHumanTrackingSwitch.setVisibility(Objects.equals(integer, 1) ? View.VISIBLE : View.GONE);
                                    }
                                } else if (formCameraType.equals(FormTextView.class)) {
                                    // 列表对话框
                                    FormTextView formTextView = (FormTextView) formCamera;
                                    // Text widgets depend on a "<property>Enum" class with a
                                    // static parse(Integer) and a getValue returning the display
                                    // text. Any missing piece is caught below and only logged.
                                    Class<?> atClazz = Class.forName("com.talmerel.home.enums.camera." + name + "Enum");
                                    Method parse = atClazz.getDeclaredMethod("parse", Integer.class);
                                    Object invoke = parse.invoke(null, integer);
                                    Method getValue = invoke.getClass().getDeclaredMethod("getValue");
                                    try {
                                        getValue.setAccessible(true);
                                        formTextView.setContent((String) getValue.invoke(invoke));
                                    } catch (Exception e) {
                                        LogUtils.dTag(TAG, e.getMessage());
                                    }
                                }
                            } catch (Exception e) {
                                // A failure for one property is logged, and the loop goes on with
                                // the next constant.
                                LogUtils.dTag(TAG, e.getMessage());
                            }
                        }
                    }

                    // Read failures are ignored, and the form keeps its current state.
                    @Override
                    public void onError(Throwable e) {

                    }

                });
    }

    /**
     * This repeats the base settings lookup. It returns null when the binder field is missing,
     * null, or not a View.
     */
    public View getFormView(String name) {
        View formCamera;
        try {
            Field declaredField = getView().getBinder().getClass().getDeclaredField("formCamera" + name);
            if (declaredField == null) {
                return null;
            }
            declaredField.setAccessible(true);
            formCamera = (View) declaredField.get(getView().getBinder());
            if (formCamera == null) {
                return null;
            } else {
                LogUtils.dTag(TAG, "成功找到：formCamera" + name);
            }
        } catch (Exception e) {
            return null;
        }
        return formCamera;
    }

    /**
     * preRightTips is used only to restore a text widget after a failed write. Switches are
     * restored by flipping them, so the switch must already show the new state.
     */
    public void setAliyunCameraSetting(String iotId, String type, Integer value, String preRightTips) {
        if (rxPanelDevice == null) {
            rxPanelDevice = new RxPanelDevice(iotId);
        }

        rxPanelDevice.setProperties(PanelDeviceDataUtils.getRequest(iotId, type, value))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object object) {
                        // The extra steps apply only to HumanDetectionSwitch, and only after the
                        // device accepts the write.
                        if (StringUtils.equals(type, CameraPropertiesEnum.HumanDetectionSwitch.name())) {
                            // Objects.equals is null-safe here. A value of 1 shows tracking, while
                            // 0 or null hides it.
                            getView().getBinder().formCameraHumanTrackingSwitch.setVisibility(Objects.equals(value, 1) ? View.VISIBLE : View.GONE);
                            // For example, writing HumanDetectionSwitch=0 hides tracking, unchecks
                            // it, and then recursively writes HumanTrackingSwitch=0. Turning
                            // detection back on to 1 only shows the switch and does not re-enable
                            // tracking.
                            if (Objects.equals(value, 0)) {
                                getView().getBinder().formCameraHumanTrackingSwitch.setChecked(false);
                                // Passing null for preRightTips does not matter here, because a
                                // failure on this switch is rolled back by flipping it, and the
                                // text is not used.
                                setAliyunCameraSetting(iotId, CameraPropertiesEnum.HumanTrackingSwitch.name(), 0, null);
                            }
                        }

                        LogUtils.dTag(TAG, "设置成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The device error message is shown, and then the widget for this property
                        // is put back.
                        String message = e.getMessage();
                        ToastUtils.showShort(message);

                        View formCamera = getFormView(type);
                        if (formCamera == null) return;

                        Class formCameraType = formCamera.getClass();

                        if (formCameraType.equals(FormSwitchButton.class)) {
                            // 开关
                            FormSwitchButton formSwitchButton = (FormSwitchButton) formCamera;
                            // This flips the switch back to the state it had before the user's
                            // toggle.
                            formSwitchButton.setChecked(!formSwitchButton.isChecked());
                        } else if (formCameraType.equals(FormTextView.class)) {
                            // 列表对话框
                            FormTextView formTextView = (FormTextView) formCamera;
                            // This restores the text the caller saw before the change.
                            formTextView.setContent(preRightTips);
                        }
                    }

                });
    }

    public void rebootCamera(String iotId) {
        if (rxPanelDevice == null) {
            rxPanelDevice = new RxPanelDevice(iotId);
        }

        // Sends the "Reboot" service call to the device. Success and failure are only shown as
        // toasts.
        rxPanelDevice.invokeService("Reboot", new BaseIdentifierArgs())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {

                    @Override
                    public void onSuccess(Object value) {
                        ToastUtils.showShort(R.string.tips_operation_successful);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                });
    }

    public void cameraCalibration(String iotId) {
        if (rxPanelDevice == null) {
            rxPanelDevice = new RxPanelDevice(iotId);
        }

        // Calibration is triggered by writing PTZCalibration=1 as a property, not by a service
        // call.
        rxPanelDevice.setProperties(PanelDeviceDataUtils.getRequest(iotId, "PTZCalibration", 1))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object value) {
                        ToastUtils.showShort(R.string.tips_operation_successful);
                    }
                });
    }

    /**
     * Saves alarm-push settings on the server. On failure it re-reads them, so the view goes back
     * to the stored values.
     */
    public void setCameraConfig(CameraConfig cameraConfig) {
        BthomeApi.getCameraService()
                .cameraConfig(cameraConfig)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void resp) {
                        ToastUtils.showShort(R.string.tips_operation_successful);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                        // The re-read ends in setAlarmPush, which repaints the view with the
                        // server's config.
                        getCameraConfig(cameraConfig.getDeviceId());
                    }

                });
    }

    /**
     * Passes the server config to the view's setAlarmPush. On failure it shows a toast and leaves
     * the view unchanged.
     */
    public void getCameraConfig(Long deviceId) {
        BthomeApi.getCameraService()
                .getCameraConfig(new CameraInfoRequest(deviceId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<CameraConfig>() {
                    @Override
                    protected void onResponse(CameraConfig cameraConfig) {
                        LogUtils.dTag(TAG, JsonUtils.toJson(cameraConfig));
                        getView().setAlarmPush(cameraConfig);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(R.string.tips_failed_retrieve_alarm_push_settings);
                    }
                });
    }

    public void formatSDCard(String iotId) {
        if (rxPanelDevice == null) {
            rxPanelDevice = new RxPanelDevice(iotId);
        }

        // The loading tip is shown before the service call starts. The success or failure tip
        // follows once the device answers.
        getView().showTipsLoading(R.string.tips_waiting);
        rxPanelDevice.invokeService("FormatTFCard", new BaseIdentifierArgs())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {

                    @Override
                    public void onSuccess(Object value) {
                        getView().showTipsSuccess(R.string.tips_operation_successful, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }

                });
    }

}
