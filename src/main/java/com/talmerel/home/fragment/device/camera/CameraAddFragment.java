/*
 * Final step of adding a camera. It receives the add request, already holding a room id, as start
 * data index 0. When the user taps next, it overwrites the device name and hands the request to
 * the presenter's addCamera.
 */
package com.talmerel.home.fragment.device.camera;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraAddBinding;
import com.talmerel.home.net.entity.request.CameraAddRequest;
import com.talmerel.home.presenter.device.camera.CameraAddModel;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(presenter = CameraAddModel.class, viewBinding = FragmentCameraAddBinding.class)
public class CameraAddFragment extends GFragment<FragmentCameraAddBinding, CameraAddModel> {

    /**
     * Set in initData from start data; the next button's click handler modifies and submits it.
     */
    private CameraAddRequest request;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_camera_add_title);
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
        request = (CameraAddRequest) getStartData(0);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void initView() {
        getBinder().btnNext.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The device name is overwritten on every tap, so any name set earlier is replaced
                // before the request is sent.
                request.setDeviceName("");
                getPresenter().addCamera(request);
            }
        });
    }

}
