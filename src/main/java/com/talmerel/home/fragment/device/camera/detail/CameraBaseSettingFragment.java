package com.talmerel.home.fragment.device.camera.detail;

import android.view.View;
import android.widget.CompoundButton;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraBaseSettingBinding;
import com.talmerel.home.dialog.BottomListDialog;
import com.talmerel.home.enums.camera.CameraPropertiesEnum;
import com.talmerel.home.presenter.device.camera.detail.CameraBaseSettingModel;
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
        iotId = getArguments().getString("iotId");
    }

    @Override
    public void initView() {
        getBinder().btnCameraRestart.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                getPresenter().rebootCamera(iotId);
            }
        });
        getBinder().formCameraCalibration.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                getPresenter().cameraCalibration(iotId);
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
}
