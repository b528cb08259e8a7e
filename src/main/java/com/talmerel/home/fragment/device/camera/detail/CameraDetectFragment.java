package com.talmerel.home.fragment.device.camera.detail;

import android.view.View;
import android.widget.CompoundButton;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraDetectBinding;
import com.talmerel.home.dialog.BottomListDialog;
import com.talmerel.home.enums.camera.AlarmPushIntervalEnum;
import com.talmerel.home.enums.camera.CameraPropertiesEnum;
import com.talmerel.home.enums.camera.NoticeTimeSectionEnum;
import com.talmerel.home.fragment.device.camera.CameraNoticeTimeSectionFragment;
import com.talmerel.home.net.entity.response.CameraConfig;
import com.talmerel.home.presenter.device.camera.detail.CameraDetectModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.form.FormSwitchButton;
import com.dalbezo.arch.ui.form.FormTextView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.lang.reflect.Method;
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
                config.setAlarmPushSwitch(isChecked ? 1 : 0);
                getPresenter().setCameraConfig(config);
            }
        });
        getBinder().formCameraAlarmPushInterval.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                List<String> options = new ArrayList<>();
                for (AlarmPushIntervalEnum value : AlarmPushIntervalEnum.values()) {
                    options.add(value.getValue());
                }
                BottomListDialog dialog = new BottomListDialog(getContext());
                dialog.setContent("", options);
                dialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                    @Override
                    public void onClick(int position, String item) {
                        getBinder().formCameraAlarmPushInterval.setContent(item);
                        CameraConfig config = new CameraConfig();
                        config.setDeviceId(deviceId);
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
                startFragmentWithData(new CameraNoticeTimeSectionFragment(), deviceId, getBinder().formCameraNoticeTimeSection1.getContent());
            }
        });
        // A switch row sends 1 or 0; a text row offers the values of its property enum.
        for (CameraPropertiesEnum value : CameraPropertiesEnum.values()) {
            String property = value.name();
            View form = getPresenter().getFormView(property);
            if (form instanceof FormSwitchButton) {
                ((FormSwitchButton) form).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        getPresenter().setAliyunCameraSetting(iotId, property, isChecked ? 1 : 0, null);
                    }
                });
            } else if (form instanceof FormTextView) {
                form.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onClickEvent(View v) {
                        showOptions(property, (FormTextView) form);
                    }
                });
            }
        }
    }

    /**
     * Lists the values of the enum named property + "Enum"; a pick shows the new text first and
     * the presenter restores the previous text if the write fails.
     */
    private void showOptions(String property, FormTextView form) {
        try {
            Object[] constants = Class.forName("com.talmerel.home.enums.camera." + property + "Enum").getEnumConstants();
            List<String> options = new ArrayList<>();
            List<Integer> keys = new ArrayList<>();
            for (Object o : constants) {
                Method getValue = o.getClass().getDeclaredMethod("getValue");
                Method getKey = o.getClass().getDeclaredMethod("getKey");
                options.add((String) getValue.invoke(o));
                keys.add((Integer) getKey.invoke(o));
            }
            BottomListDialog dialog = new BottomListDialog(getContext());
            dialog.setContent("", options);
            dialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                @Override
                public void onClick(int position, String item) {
                    String pre = form.getContent();
                    form.setContent(item);
                    getPresenter().setAliyunCameraSetting(iotId, property, keys.get(position), pre);
                }
            });
            dialog.show();
        } catch (Exception e) {
            LogUtils.dTag(TAG, e.getMessage());
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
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
        getBinder().formCameraAlarmPush.setChecked(Objects.equals(config.getAlarmPushSwitch(), 1));
        getBinder().formCameraAlarmPushInterval.setContent(AlarmPushIntervalEnum.parse(config.getAlarmPushInterval()).getValue());
        if (StringUtils.isEmpty(config.getNoticeTimeSection1()) || StringUtils.equals(config.getNoticeTimeSection1(), "00:00-24:00")) {
            getBinder().formCameraNoticeTimeSection1.setContent(NoticeTimeSectionEnum.ALL_DAY.getValue());
        } else {
            getBinder().formCameraNoticeTimeSection1.setContent(config.getNoticeTimeSection1());
        }
    }
}
