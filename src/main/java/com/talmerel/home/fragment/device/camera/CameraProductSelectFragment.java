/*
 * Lists camera product types for the user to choose from. A loading overlay shows from initView
 * until the model, called after the enter animation, reports back through setCameraProductList or
 * getCameraProductListFail. Tapping a product opens the reset tutorial with that product as its
 * start data.
 */
package com.talmerel.home.fragment.device.camera;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.arch.adapter.BaseAdapter;
import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.arch.view.custom.EmptyView;
import com.talmerel.home.R;
import com.talmerel.home.adapter.device.camera.CameraProductAdapter;
import com.talmerel.home.databinding.FragmentCameraProductSelectBinding;
import com.talmerel.home.model.device.camera.CameraProductSelectModel;
import com.talmerel.home.net.entity.response.ProductResult;

import java.util.List;

/**
 * - 摄像头类型选择
 */
@ViewBind(FragmentCameraProductSelectBinding.class)
@ViewModel(CameraProductSelectModel.class)
public class CameraProductSelectFragment extends GFragment<FragmentCameraProductSelectBinding, CameraProductSelectModel> {

    /**
     * - 摄像头类型适配器
     */
    private CameraProductAdapter cameraProductAdapter;


    @Override
    public void setTitle(@NonNull TitleHelper titleHelper) {
        titleHelper.setTitle(R.string.f_camera_product_select_title, R.color.white)
                .setBackgroundColor(R.color.main, false)
                .setBack(R.color.white, new OnNoDoubleClickListener(){
                    @Override
                    public void onClickEvent(View v) {
                        popBack();
                    }
                })
                .release();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        cameraProductAdapter = new CameraProductAdapter();

        // 点击摄像头类型
        cameraProductAdapter.setOnClickListener(new BaseAdapter.OnClickListener<ProductResult>() {
            @Override
            public void onClick(int position, ProductResult item) {
                // 跳转到摄像头重置教程界面
                startFragmentWithData(new CameraAddResetFragment(), item);
            }
        });
    }

    @Override
    public void initView() {
        // The overlay stays until success hides it or failure replaces it with the error message.
        getTransfer().show(EmptyView.LAYOUT_LOADING);
        // The binding's root view is the list itself, so the adapter and layout manager go
        // straight on it.
        getBind().getRoot().setAdapter(cameraProductAdapter);
        getBind().getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void loadDataAfterAnimation() {
        // 获取摄像头类型数据
        getModel().getCameraProductList();
    }

    @Override
    public boolean injectTitle() {
        return true;
    }

    @Override
    public boolean injectTransfer() {
        // Enables the transfer view that the loading, success and failure paths all call through
        // getTransfer.
        return true;
    }

    /**
     * - 获取摄像头类型数据成功
     * @param data
     */
    public void setCameraProductList(List<ProductResult> data) {
        // The overlay is hidden before the list is filled, so an empty result shows an empty list
        // rather than the overlay.
        getTransfer().hide();
        cameraProductAdapter.setDataList(data);
    }

    /**
     * - 获取摄像头类型数据失败
     * @param message
     */
    public void getCameraProductListFail(String message) {
        // On failure the overlay stays up showing the message, and the list is left as it was.
        getTransfer().setEmpty(message);
    }
}
