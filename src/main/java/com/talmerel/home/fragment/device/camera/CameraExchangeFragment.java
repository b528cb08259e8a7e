/*
 * Lets the user redeem an activation code for one device. The title bar's back button pops this
 * screen. On a click, the entered code and the device id from the arguments go into a
 * DeviceRedeemRequest, which the presenter sends.
 */
package com.talmerel.home.fragment.device.camera;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraExchangeBinding;
import com.talmerel.home.net.entity.request.DeviceRedeemRequest;
import com.talmerel.home.presenter.device.camera.CameraExchangeModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(presenter = CameraExchangeModel.class, viewBinding = FragmentCameraExchangeBinding.class)
public class CameraExchangeFragment extends GFragment<FragmentCameraExchangeBinding, CameraExchangeModel> {
    private Long deviceId;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle("激活码领取");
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
        // getLong gives 0 when the key is absent, and that 0 is autoboxed into deviceId.
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public void initView() {
        getBinder().btnExchange.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                DeviceRedeemRequest request = new DeviceRedeemRequest();
                // The code is sent as entered, with no empty check here.
                request.setCode(getBinder().formActivationCode.getContent());
                request.setDeviceId(deviceId);
                getPresenter().redeem(request);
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
