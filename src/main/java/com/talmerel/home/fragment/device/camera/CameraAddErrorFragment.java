/*
 * Failure page shown after camera binding times out; its single action returns to the scan page.
 */
package com.talmerel.home.fragment.device.camera;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraAddErrorBinding;
import com.talmerel.home.fragment.home.camera.CameraScanFragment;
import com.talmerel.home.presenter.device.camera.CameraAddErrorModel;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/**
 * The title bar has only a back button and no title; back pops just this page.
 */
@FragmentBinder(presenter = CameraAddErrorModel.class, viewBinding = FragmentCameraAddErrorBinding.class)
public class CameraAddErrorFragment extends GFragment<FragmentCameraAddErrorBinding, CameraAddErrorModel> {

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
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

    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void initView() {
        getBinder().btnReset.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Pops the back stack down to CameraScanFragment, leaving the binding and error
                // pages behind so scanning can start again.
                popBack(CameraScanFragment.class);
            }
        });
    }

}
