/*
 * Presenter for a camera settings screen. It reads and writes device properties through one
 * RxPanelDevice and mirrors them onto form widgets, which it finds by reflection on the fragment's
 * binder. getAliyunCameraSetting fetches all properties. For each CameraPropertiesEnum constant
 * that has an integer value, it looks up the binder field "formCamera"+name and fills that widget.
 * setAliyunCameraSetting writes one property and puts the widget back if the write fails. Every
 * device call creates the shared RxPanelDevice lazily from the iotId it is given, so a later call
 * with another iotId still talks to the first device.
 */
package com.talmerel.home.presenter.device.camera.detail;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.BaseIdentifierArgs;
import com.talmerel.home.enums.camera.CameraPropertiesEnum;
import com.talmerel.home.fragment.device.camera.detail.CameraBaseSettingFragment;
import com.talmerel.home.utils.PanelDeviceDataUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.form.FormSwitchButton;
import com.dalbezo.arch.ui.form.FormTextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Objects;

public class CameraBaseSettingModel extends GPresenter<CameraBaseSettingFragment> {

    /**
     * Set by whichever device method runs first and reused after that. Its iotId is fixed by that
     * first call.
     */
    private RxPanelDevice rxPanelDevice;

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
                            // A null here skips the property, so its widget keeps whatever it
                            // already shows.
                            Integer integer = PanelDeviceDataUtils.getInt(value, name);
                            if (integer == null) {
                                continue;
                            }

                            try {
                                // For example, the constant HumanDetectionSwitch looks up the
                                // binder field formCameraHumanDetectionSwitch. Null means the
                                // binder has no such field or its value is null, and the property
                                // is skipped.
                                View formCamera = getFormView(name);
                                if (formCamera == null) continue;

                                LogUtils.dTag(TAG, "成功找到：formCamera" + name);
                                Class formCameraType = formCamera.getClass();
                                // The class is compared exactly, so a subclass of FormSwitchButton
                                // or FormTextView matches neither branch and the widget is left
                                // unchanged.
                                if (formCameraType.equals(FormSwitchButton.class)) {
                                    // 开关
                                    FormSwitchButton formSwitchButton = (FormSwitchButton) formCamera;
                                    // Only 1 checks the switch. A value of 0, 2 or any other
                                    // number unchecks it.
                                    formSwitchButton.setChecked(Objects.equals(integer, 1));
                                } else if (formCameraType.equals(FormTextView.class)) {
                                    // 列表对话框
                                    FormTextView formTextView = (FormTextView) formCamera;
                                    // Text widgets need an enum class in
                                    // com.talmerel.home.enums.camera named after the property plus
                                    // "Enum", with a static parse(Integer) and a getValue
                                    // returning the display String. If any of these is missing,
                                    // the outer catch logs the error and the loop moves on.
                                    Class<?> atClazz = Class.forName("com.talmerel.home.enums.camera." + name + "Enum");
                                    Method parse = atClazz.getDeclaredMethod("parse", Integer.class);
                                    // The receiver is null because parse is static. If parse
                                    // returns null, the getClass call on the next line throws, and
                                    // the outer catch handles it.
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
                                // A reflection failure for one property is logged only. The loop
                                // continues with the next constant, so one bad mapping does not
                                // stop the other widgets from filling.
                                LogUtils.dTag(TAG, e.getMessage());
                            }
                        }
                    }

                    // Read failures are ignored, so the form keeps its previous state and the user
                    // gets no message.
                    @Override
                    public void onError(Throwable e) {

                    }

                });
    }

    /**
     * The lookup uses getDeclaredField, which sees only fields declared on the binder's own class.
     * A missing field, a null value, or a value that is not a View all end in null instead of an
     * exception.
     */
    public View getFormView(String name) {
        View formCamera;
        try {
            Field declaredField = getView().getBinder().getClass().getDeclaredField("formCamera" + name);
            if (declaredField == null) {
                return null;
            }
            // This allows the field to be read even when it is not public.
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
     * preRightTips is the text to restore in a text widget when the write fails. A switch is
     * restored by flipping it, so it must already show the requested state when this is called.
     */
    public void setAliyunCameraSetting(String iotId, String type, Integer value, String preRightTips) {
        if (rxPanelDevice == null) {
            rxPanelDevice = new RxPanelDevice(iotId);
        }

        // getRequest builds the write for the single property type=value, for example
        // "HumanDetectionSwitch" with 1.
        rxPanelDevice.setProperties(PanelDeviceDataUtils.getRequest(iotId, type, value))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object value) {
                        LogUtils.dTag(TAG, "设置成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        ToastUtils.showShort(message);

                        // type is also the binder field suffix, so it must match a
                        // "formCamera"+type field for the rollback to find its widget.
                        View formCamera = getFormView(type);
                        if (formCamera == null) return;

                        Class formCameraType = formCamera.getClass();

                        if (formCameraType.equals(FormSwitchButton.class)) {
                            // 开关
                            FormSwitchButton formSwitchButton = (FormSwitchButton) formCamera;
                            // Flipping the current state undoes the user's toggle without needing
                            // the old value.
                            formSwitchButton.setChecked(!formSwitchButton.isChecked());
                        } else if (formCameraType.equals(FormTextView.class)) {
                            // 列表对话框
                            FormTextView formTextView = (FormTextView) formCamera;
                            formTextView.setContent(preRightTips);
                        }
                    }

                });
    }

    public void rebootCamera(String iotId) {
        if (rxPanelDevice == null) {
            rxPanelDevice = new RxPanelDevice(iotId);
        }

        // Invokes the device's "Reboot" service with a freshly built BaseIdentifierArgs. The
        // outcome is only shown as a toast.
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

        // Calibration is triggered by writing PTZCalibration=1 as a property, not by invoking a
        // service. No widget is touched by the result.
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

}
