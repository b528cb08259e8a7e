/*
 * Screen for a camera's local recordings: initView shows the loading state and turns on
 * pull-to-refresh and load-more.
 */
package com.talmerel.home.fragment.device.camera;

import com.talmerel.home.databinding.FragmentCameraLocalRecordBinding;
import com.talmerel.home.presenter.device.camera.CameraLocalRecordModel;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.transfer.TransferView;

@FragmentBinder(presenter = CameraLocalRecordModel.class, viewBinding = FragmentCameraLocalRecordBinding.class)
public class CameraLocalRecordFragment extends GFragment<FragmentCameraLocalRecordBinding, CameraLocalRecordModel> {
    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The loading view stays visible because none of the load hooks here request data or hide
        // it.
        getBinder().transferView.show(TransferView.TYPE_LOADING);
        getBinder().refreshLayout.setEnableRefresh(true);
        getBinder().refreshLayout.setEnableLoadMore(true);
    }
}
