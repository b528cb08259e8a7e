/*
 * Collects a mobile number and a display name for one device and hands them to the presenter as a
 * direct-share request. initData reads the device id from the arguments, and initView wires the
 * submit button, which builds the request from the two input fields at the moment of the tap.
 */
package com.talmerel.home.fragment.device.annunciator;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentDeviceShareAddBinding;
import com.talmerel.home.net.entity.request.DeviceDirectShareRequest;
import com.talmerel.home.presenter.device.annunciator.DeviceShareAddModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/**
 * Shares a device straight to another user's account (mobile number and a display name). The
 * request's mobile check runs when the request is sent.
 */
@FragmentBinder(viewBinding = FragmentDeviceShareAddBinding.class, presenter = DeviceShareAddModel.class)
public class DeviceShareAddFragment extends GFragment<FragmentDeviceShareAddBinding, DeviceShareAddModel> {

    private Long deviceId;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_device_share_add_title);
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
        // Bundle.getLong returns 0 when the key is missing, so deviceId is never null after this
        // and a missing argument sends device 0.
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public void initView() {
        getBinder().btConfirmSubmit.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // A new request is built on each tap, and nothing is checked here: empty fields go
                // to the presenter as they are.
                DeviceDirectShareRequest request = new DeviceDirectShareRequest();
                request.setDeviceId(deviceId);
                request.setMobile(getBinder().etAccount.getContent());
                request.setUserName(getBinder().etName.getContent());
                getPresenter().add(request);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }
}
