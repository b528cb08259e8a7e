/*
 * Builds a camera's settings screen. initView wires each row either to a presenter request, such
 * as delete, reboot, calibration, alarm switch or a device property, or to another screen, such as
 * rename, share, notice time or SD card. onResume reloads camera info and alarm config by
 * deviceId, and loadDataAfterAnimation loads the property settings and firmware version by iotId.
 * The public methods put results such as CameraInfo and CameraConfig into the rows and open the
 * firmware update dialogs. deviceId and iotId are read once from start data and shared by all
 * these handlers.
 */
package com.talmerel.home.fragment.device.camera;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraSettingBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.enums.DeviceTypeEnum;
import com.talmerel.home.enums.camera.AlarmPushIntervalEnum;
import com.talmerel.home.enums.camera.CameraPropertiesEnum;
import com.talmerel.home.enums.camera.NoticeTimeSectionEnum;
import com.talmerel.home.enums.camera.StorageStatusEnum;
import com.talmerel.home.fragment.device.annunciator.AnnunciatorEditFragment;
import com.talmerel.home.fragment.device.annunciator.DeviceShareFragment;
import com.talmerel.home.net.entity.response.CameraConfig;
import com.talmerel.home.net.entity.response.CameraInfo;
import com.talmerel.home.presenter.device.camera.CameraSettingModel;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.view.dialog.DialogSpyholeUpdate;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.talmerel.arch.view.custom.CommonFormView;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

@FragmentBinder(presenter = CameraSettingModel.class, viewBinding = FragmentCameraSettingBinding.class)
public class CameraSettingFragment extends GFragment<FragmentCameraSettingBinding, CameraSettingModel> {

    /**
     * Set by setCameraInfo, which also fills the name row and the delete button's visibility.
     */
    private CameraInfo cameraInfo;
    private Long deviceId;
    private String iotId;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_camera_settings_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        return titleBar;
    }

    @Override
    public void initData() {
        // Start data order is (deviceId, iotId), the same order this class uses when it opens
        // CameraSDSettingFragment.
        deviceId = getStartData(0);
        iotId = getStartData(1);

    }

    @Override
    public void initView() {
        getBinder().formCameraName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                // The name editor starts from the text currently shown in the row, which
                // setCameraInfo filled from CameraInfo.getDeviceName().
                bundle.putString("deviceName", getBinder().formCameraName.getRightTips());
                startFragment(new AnnunciatorEditFragment(), bundle);
            }
        });
        getBinder().btnCameraDelete.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                MessageDialogUtils.createCommonDialog(getContext(), getString(R.string.tips), getString(R.string.tips_confirm_delete_camera),
                        new BtbutlerBottomTipsDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                                dialog.dismiss();
                                // Deletion is keyed by deviceId, not iotId, and is sent only after
                                // the user confirms.
                                getPresenter().cameraDelete(deviceId);
                            }
                        }).show();
            }
        });
        getBinder().btnCameraRestart.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                getPresenter().rebootCamera(iotId);
            }
        });
        getBinder().formCameraUpdate.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // This is the same request as in loadDataAfterAnimation except for the true flag;
                // the two calls differ only in that argument.
                getPresenter().getSpyholeVersion(iotId, true);
            }
        });
        getBinder().formCameraShare.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putInt("deviceType", DeviceTypeEnum.ANNUNCIATOR.getType());
                startFragment(new DeviceShareFragment(), bundle);
            }
        });
        getBinder().formCameraCalibration.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                getPresenter().cameraCalibration(iotId);
            }
        });
        getBinder().formCameraAlarmPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The config sent carries only deviceId and the switch state, mapped as checked to
                // 1 and unchecked to 0.
                CameraConfig config = new CameraConfig();
                config.setDeviceId(deviceId);
                config.setAlarmPushSwitch(isChecked ? 1 : 0);
                getPresenter().setCameraConfig(config);
            }
        });
        getBinder().formCameraNoticeTimeSection1.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Passes the row's displayed text, which setAlarmPush may have set to the ALL_DAY
                // label rather than a time range.
                startFragmentWithData(new CameraNoticeTimeSectionFragment(), deviceId, getBinder().formCameraNoticeTimeSection1.getRightTips());
            }
        });
        getBinder().formCameraAlarmPushInterval.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                List<String> alarmPushIntervalList = new ArrayList<>();
                for (AlarmPushIntervalEnum value : AlarmPushIntervalEnum.values()) {
                    alarmPushIntervalList.add(value.getValue());
                }
            }
        });
        //开关属性设置，需要逐个捕获事件
        for (CameraPropertiesEnum value : CameraPropertiesEnum.values()) {
            // The enum constant's name is both the key used to find the form and the property name
            // sent in setAliyunCameraSetting.
            String property = value.name();
            CommonFormView form = getPresenter().getFormView(property);
            // Properties with no form view from the presenter get no listener.
            if (form == null) {
                continue;
            }
            // The choice comes from the form's middle view type; types other than "switch" and
            // "hint" get no listener.
            switch (form.getMiddleView()) {
                case "switch":
                    form.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // property is captured per loop pass, so each switch sends its own
                            // name. For example, a checked switch sends (iotId, name, 1, null).
                            getPresenter().setAliyunCameraSetting(iotId, property, isChecked ? 1 : 0, null);
                        }
                    });
                    break;
                case "hint":
                    // StorageStatus is the one hint row that acts on the card state instead of
                    // listing enum options.
                    if (StringUtils.equals(property, CameraPropertiesEnum.StorageStatus.name())) {
                        form.setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            public void onClickEvent(View v) {
                                // The card state is read from the row's right text at click time,
                                // so the text must equal a StorageStatusEnum value. NORMAL opens
                                // the SD card screen with (deviceId, iotId).
                                if (StringUtils.equals(form.getRightTips(), StorageStatusEnum.NORMAL.getValue())) {
                                    startFragmentWithData(new CameraSDSettingFragment(), deviceId, iotId);
                                }
                                // A card that is not formatted or bad leads to a format
                                // confirmation. Any other text does nothing on click.
                                if (StringUtils.equalsAny(form.getRightTips(), StorageStatusEnum.NOT_FORMAT.getValue(), StorageStatusEnum.BAD_CARD.getValue())) {
                                    MessageDialogUtils.createCommonDialog(getActivity(), getString(R.string.tips), getString(R.string.f_camera_sd_setting_format_sdcard_confirm),
                                            new BtbutlerBottomTipsDialog.OnConfirmListener() {
                                                @Override
                                                public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                                                    dialog.dismiss();
                                                    getPresenter().formatSDCard(iotId);
                                                }
                                            }).show();
                                }
                            }
                        });
                        return;
                    }
                    form.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onClickEvent(View v) {
                            try {
                                // The enum class is found by name, so each "hint" property needs a
                                // matching <property>Enum in com.talmerel.home.enums.camera with a
                                // getValue() returning String. A missing class or method is caught
                                // and only printed.
                                Class clazz = Class.forName("com.talmerel.home.enums.camera." + property + "Enum");
                                List<String> options = new ArrayList<>();
                                Object[] objects = clazz.getEnumConstants();
                                for (Object o : objects) {
                                    Method field2 = o.getClass().getDeclaredMethod("getValue");
                                    // Each getValue result is cast to String. A non-String result
                                    // throws ClassCastException, which the catch below prints.
                                    options.add((String) field2.invoke(o));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
            }

        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        // Both requests use iotId and run after the enter animation; the version request passes
        // false, unlike the update row's true.
        getPresenter().getAliyunCameraSetting(iotId);
        getPresenter().getSpyholeVersion(iotId, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // These are requested on every resume rather than once, so name, role and alarm config are
        // reloaded each time this screen becomes active again.
        getPresenter().cameraInfo(deviceId);
        getPresenter().getCameraConfig(deviceId);

    }

    /**
     * Stores the info and shows its name in the name row. The delete button is only ever hidden
     * here, never shown again.
     */
    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
        getBinder().formCameraName.setRightTips(cameraInfo.getDeviceName());
        // StringUtils.equals is null-safe: a null role or any role other than ADMIN's type hides
        // the delete button, and only an exact match keeps it.
        if(!StringUtils.equals(cameraInfo.getRole(), DeviceRoleEnum.ADMIN.getType())){
            getBinder().btnCameraDelete.setVisibility(View.GONE);
        }
    }

    public void setSpyholeVersion(String version) {
        // The version text is shown as-is as the update row's right text.
        getBinder().formCameraUpdate.setRightTips(version);
    }

    /**
     * Uses createOnlyConfirmDialog where spyholeUpdate uses createCommonDialog. On confirm both
     * open a DialogSpyholeUpdate bound to iotId.
     */
    public void spyholeForceUpdate() {
        MessageDialogUtils.createOnlyConfirmDialog(getContext(), R.string.tips, Integer.valueOf(R.string.tips_spyhole_update_tips), new BtbutlerBottomTipsDialog.OnConfirmListener() {
            @Override
            public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                dialog.dismiss();
                DialogSpyholeUpdate dialogSpyholeUpdate = new DialogSpyholeUpdate(getContext());
                dialogSpyholeUpdate.setIotId(iotId);
                dialogSpyholeUpdate.show();
            }
        }).show();
    }

    public void spyholeUpdate() {
        MessageDialogUtils.createCommonDialog(getContext(), R.string.tips, Integer.valueOf(R.string.tips_spyhole_update_tips), new BtbutlerBottomTipsDialog.OnConfirmListener() {
            @Override
            public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                dialog.dismiss();
                DialogSpyholeUpdate dialogSpyholeUpdate = new DialogSpyholeUpdate(getContext());
                dialogSpyholeUpdate.setIotId(iotId);
                dialogSpyholeUpdate.show();
            }
        }).show();
    }

    public void setAlarmPush(CameraConfig config) {
        // Objects.equals with 1 treats null as off: 1 checks the switch, while 0 or null unchecks
        // it.
        getBinder().formCameraAlarmPush.setChecked(Objects.equals(config.getAlarmPushSwitch(), 1));
        // The stored interval is mapped through AlarmPushIntervalEnum.parse, and the row shows
        // that constant's label.
        getBinder().formCameraAlarmPushInterval.setRightTips(AlarmPushIntervalEnum.parse(config.getAlarmPushInterval()).getValue());
        // Empty, null or "00:00-24:00" shows the ALL_DAY label. Any other range, for example
        // "08:00-20:00", is shown unchanged.
        if (StringUtils.isEmpty(config.getNoticeTimeSection1()) || StringUtils.equals(config.getNoticeTimeSection1(), "00:00-24:00")) {
            getBinder().formCameraNoticeTimeSection1.setRightTips(NoticeTimeSectionEnum.ALL_DAY.getValue());
        } else {
            getBinder().formCameraNoticeTimeSection1.setRightTips(config.getNoticeTimeSection1());
        }
    }
}
