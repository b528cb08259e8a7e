/*
 * Loads the camera's device settings by iotId after the enter animation and writes each change
 * back by iotId. Restart and calibration are single presenter calls. The property rows are wired
 * through CameraPropertyForms, which finds each row through the presenter's getFormView and routes
 * every edit, with the row's previous text, to setAliyunCameraSetting.
 */
package com.talmerel.home.fragment.device.camera.detail;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraBaseSettingBinding;
import com.talmerel.home.presenter.device.camera.detail.CameraBaseSettingModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;


/**
 * Base camera settings (sleep, LED, time overlay, alarm, flip, infrared, anti-flicker), restart
 * and calibration. Reads "iotId" from its arguments. Each row is the binder field
 * "formCamera" + property name, found through the presenter.
 */
@FragmentBinder(viewBinding = FragmentCameraBaseSettingBinding.class, presenter = CameraBaseSettingModel.class)
public class CameraBaseSettingFragment extends GFragment<FragmentCameraBaseSettingBinding, CameraBaseSettingModel> {

    private String iotId;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_camera_base_setting_title);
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
        // Bundle.getString returns null when the key is absent, and that value is passed to every
        // presenter call on this screen.
        iotId = getArguments().getString("iotId");
    }

    @Override
    public void initView() {
        getBinder().btnCameraRestart.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Each tap sends one restart request; this screen adds no confirmation step.
                getPresenter().rebootCamera(iotId);
            }
        });
        getBinder().formCameraCalibration.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                getPresenter().cameraCalibration(iotId);
            }
        });
        // Listeners are attached here, before loadDataAfterAnimation fetches the current values.
        CameraPropertyForms.bind(getContext(), getPresenter()::getFormView,
                (property, value, pre) -> getPresenter().setAliyunCameraSetting(iotId, property, value, pre));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        // The settings are fetched once per page, after the enter animation, not on resume.
        getPresenter().getAliyunCameraSetting(iotId);
    }
}
