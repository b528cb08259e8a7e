/*
 * Shows a camera's function settings screen and routes taps to sub-screens for base settings,
 * motion detection, SD card and cloud video. The device id and IoT id are read from the fragment
 * arguments in initData, and the click handlers read them from fields later. Toggling the alarm
 * switch sends a new config through the presenter. The config is fetched again in onResume, and
 * setAlarmPush is the method that puts a fetched config onto the switch. For the SD card row, the
 * status text shown in the row decides whether a tap opens SD settings or offers to format the
 * card.
 */
package com.talmerel.home.fragment.device.camera.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraFunSetBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.enums.camera.StorageStatusEnum;
import com.talmerel.home.fragment.device.camera.CameraICloudFragment;
import com.talmerel.home.fragment.device.camera.CameraSDSettingFragment;
import com.talmerel.home.net.entity.response.CameraConfig;
import com.talmerel.home.presenter.device.camera.detail.CameraFunSetModel;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

@FragmentBinder(viewBinding = FragmentCameraFunSetBinding.class, presenter = CameraFunSetModel.class)
public class CameraFunSetFragment extends GFragment<FragmentCameraFunSetBinding, CameraFunSetModel> {

    /**
     * Set in initData; Bundle.getLong returns 0 when the key is absent, so after initData this is
     * never null.
     */
    private Long deviceId;
    /**
     * IoT id used for the SD settings screen and for the format request; it is null when the
     * arguments lack the key.
     */
    private String iotId;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle("功能设置");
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
        getBinder().tvSetting.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Passes the whole argument bundle unchanged, so the base settings screen sees the
                // same deviceId and iotId keys.
                startFragment(new CameraBaseSettingFragment(), getArguments());
            }
        });

        getBinder().tvSdVideo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The row's displayed content selects the action, not a stored field: the NORMAL
                // status opens SD settings with deviceId and iotId passed as start data.
                if (StringUtils.equals(getBinder().tvSdVideo.getContent(), StorageStatusEnum.NORMAL.getValue())) {
                    startFragmentWithData(new CameraSDSettingFragment(), deviceId, iotId);
                }
                // An unformatted or bad card gets a confirmation dialog instead; any other status
                // text makes the tap do nothing.
                if (StringUtils.equalsAny(getBinder().tvSdVideo.getContent(), StorageStatusEnum.NOT_FORMAT.getValue(), StorageStatusEnum.BAD_CARD.getValue())) {
                    MessageDialogUtils.createCommonDialog(getActivity(), getString(R.string.tips), getString(R.string.f_camera_sd_setting_format_sdcard_confirm),
                            new BtbutlerBottomTipsDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                                    // The dialog is dismissed first, then the format request goes
                                    // through the presenter with the IoT id.
                                    dialog.dismiss();
                                    getPresenter().formatSDCard(iotId);
                                }
                            }).show();
                }
            }
        });
        getBinder().tvDetect.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragment(new CameraDetectFragment(), getArguments());
            }
        });
        getBinder().sbAlarmMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle sends a fresh config holding only the device id and the switch
                // value, 1 for on and 0 for off.
                CameraConfig cameraConfig = new CameraConfig();
                cameraConfig.setDeviceId(deviceId);
                cameraConfig.setAlarmPushSwitch(isChecked ? 1 : 0);
                getPresenter().setCameraConfig(cameraConfig);
            }
        });
        getBinder().tvCloudVideo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Unlike the other rows, the cloud screen gets a new bundle with only deviceId, so
                // iotId is not passed on.
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                startFragment(new CameraICloudFragment(),bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the alarm switch after returning from any sub-screen.
        getPresenter().getCameraConfig(deviceId);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadDataAfterAnimation() {
        // iotId is read from the arguments again rather than from the field; after initData both
        // hold the same value.
        getPresenter().getAliyunCameraSetting(getArguments().getString("iotId"));
    }

    public void setAlarmPush(CameraConfig cameraConfig) {
        // Objects.equals means a null switch value leaves the switch unchecked; only a value equal
        // to 1 checks it.
        getBinder().sbAlarmMessage.setChecked(Objects.equals(cameraConfig.getAlarmPushSwitch(), 1));
    }

}
