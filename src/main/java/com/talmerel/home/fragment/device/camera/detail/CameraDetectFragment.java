/*
 * Keeps two sources of settings on one screen. Detection properties are read and written on the
 * device by iotId; they load once after the enter animation and are wired through
 * CameraPropertyForms. Alarm push settings are stored on the server by deviceId; they load on
 * every resume and are filled in by setAlarmPush. Each server change is sent as a CameraConfig
 * that carries only the device id and the one changed field.
 */
package com.talmerel.home.fragment.device.camera.detail;

import android.view.View;
import android.widget.CompoundButton;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraDetectBinding;
import com.talmerel.home.dialog.BottomListDialog;
import com.talmerel.home.enums.camera.AlarmPushIntervalEnum;
import com.talmerel.home.enums.camera.NoticeTimeSectionEnum;
import com.talmerel.home.fragment.device.camera.CameraNoticeTimeSectionFragment;
import com.talmerel.home.net.entity.response.CameraConfig;
import com.talmerel.home.presenter.device.camera.detail.CameraDetectModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Camera detection settings: motion, sound, human, pet and crying detection on the device, and the
 * alarm push switch, interval and notice time kept on the server. Reads "deviceId" and "iotId"
 * from its arguments.
 */
@FragmentBinder(viewBinding = FragmentCameraDetectBinding.class, presenter = CameraDetectModel.class)
public class CameraDetectFragment extends GFragment<FragmentCameraDetectBinding, CameraDetectModel> {

    private Long deviceId;
    private String iotId;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_camera_detect_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        // The server config uses deviceId and the device properties use iotId; a missing deviceId
        // reads as 0 and a missing iotId as null.
        deviceId = getArguments().getLong("deviceId");
        iotId = getArguments().getString("iotId");
    }

    @Override
    public void initView() {
        getBinder().formCameraAlarmPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CameraConfig config = new CameraConfig();
                config.setDeviceId(deviceId);
                // The switch is sent as 1 for on and 0 for off, the same encoding setAlarmPush
                // reads back.
                config.setAlarmPushSwitch(isChecked ? 1 : 0);
                getPresenter().setCameraConfig(config);
            }
        });
        getBinder().formCameraAlarmPushInterval.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Options are listed in enum declaration order, which lets the picked position
                // index straight back into values() below.
                List<String> options = new ArrayList<>();
                for (AlarmPushIntervalEnum value : AlarmPushIntervalEnum.values()) {
                    options.add(value.getValue());
                }
                BottomListDialog dialog = new BottomListDialog(getContext());
                dialog.setContent("", options);
                dialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                    @Override
                    public void onClick(int position, String item) {
                        // The row shows the picked label at once, before the presenter is called.
                        getBinder().formCameraAlarmPushInterval.setContent(item);
                        CameraConfig config = new CameraConfig();
                        config.setDeviceId(deviceId);
                        // For example, picking the third entry sends the key of values()[2].
                        config.setAlarmPushInterval(AlarmPushIntervalEnum.values()[position].getKey());
                        getPresenter().setCameraConfig(config);
                    }
                });
                dialog.show();
            }
        });
        getBinder().formCameraNoticeTimeSection1.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The notice time screen gets the device id and the row's current text, so it
                // starts from what is shown, including the all-day label.
                startFragmentWithData(new CameraNoticeTimeSectionFragment(), deviceId, getBinder().formCameraNoticeTimeSection1.getContent());
            }
        });
        CameraPropertyForms.bind(getContext(), getPresenter()::getFormView,
                (property, value, pre) -> getPresenter().setAliyunCameraSetting(iotId, property, value, pre));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        // Device-side values are read once here; only the server config is refreshed on resume.
        getPresenter().getAliyunCameraSetting(iotId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on every resume so a notice time changed on the pushed screen shows on return.
        getPresenter().getCameraConfig(deviceId);
    }

    /**
     * Fills the server-side alarm rows. A null switch counts as off; an empty or all-day section
     * shows the all-day label.
     */
    public void setAlarmPush(CameraConfig config) {
        // Any value other than 1, for example 0 or 2, leaves the switch off.
        getBinder().formCameraAlarmPush.setChecked(Objects.equals(config.getAlarmPushSwitch(), 1));
        getBinder().formCameraAlarmPushInterval.setContent(AlarmPushIntervalEnum.parse(config.getAlarmPushInterval()).getValue());
        // For example, "00:00-24:00" and an empty or null section both show the all-day label,
        // while "08:00-20:00" is shown as it is; StringUtils.isEmpty is null-safe.
        if (StringUtils.isEmpty(config.getNoticeTimeSection1()) || StringUtils.equals(config.getNoticeTimeSection1(), "00:00-24:00")) {
            getBinder().formCameraNoticeTimeSection1.setContent(NoticeTimeSectionEnum.ALL_DAY.getValue());
        } else {
            getBinder().formCameraNoticeTimeSection1.setContent(config.getNoticeTimeSection1());
        }
    }
}
