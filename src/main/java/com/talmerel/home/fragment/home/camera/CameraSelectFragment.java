/*
 * Lists camera products for the user to pick from. The list starts in a loading state, and the
 * presenter is asked for products after the enter animation. setCameraProductList hides the
 * loading view and fills the adapter, while getCameraProductListFail shows the empty state with
 * the message. Tapping a product opens CameraAddFragment with it under the "productResult" key.
 */
package com.talmerel.home.fragment.home.camera;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.home.camera.CameraProductAdapter;
import com.talmerel.home.databinding.FragmentCameraSelectBinding;
import com.talmerel.home.net.entity.response.ProductResult;
import com.talmerel.home.presenter.home.camera.CameraSelectPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;

@FragmentBinder(viewBinding = FragmentCameraSelectBinding.class,
        presenter = CameraSelectPresenter.class)
public class CameraSelectFragment extends GFragment<FragmentCameraSelectBinding, CameraSelectPresenter> {

    private CameraProductAdapter cameraProductAdapter;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.camera_select_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        getPresenter().getCameraProductList();
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public void initData() {
        // The adapter and its click handler are created here and attached in initView, so initView
        // needs this to have run first.
        cameraProductAdapter = new CameraProductAdapter();
        cameraProductAdapter.setOnClickListener(new BaseAdapter.OnClickListener<ProductResult>() {
            @Override
            public void onClick(int position, ProductResult productResult) {
                Bundle args = new Bundle();
                args.putSerializable("productResult", productResult);
                startFragment(new CameraAddFragment(), args);
            }
        });

    }

    @Override
    public void initView() {
        getTransferView().show(TransferView.TYPE_LOADING);
        // The binding's root is the RecyclerView itself, so the adapter and layout manager are set
        // on it directly.
        getBinder().getRoot().setAdapter(cameraProductAdapter);
        getBinder().getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setCameraProductList(List<ProductResult> results) {
        getTransferView().hide();
        cameraProductAdapter.setDataList(results);
    }

    public void getCameraProductListFail(String message) {
        // The loading view is replaced by the empty state carrying the failure message; the
        // adapter is left unchanged.
        getTransferView().show(TransferView.TYPE_EMPTY, message);
    }
}
