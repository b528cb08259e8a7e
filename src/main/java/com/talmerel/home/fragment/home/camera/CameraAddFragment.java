/*
 * First step after a product is chosen. It reads the ProductResult passed under the
 * "productResult" key and shows its image. On Next it forwards the same object under the same key
 * to CameraWifiInputFragment, and the title bar's back button pops this fragment.
 */
package com.talmerel.home.fragment.home.camera;

import android.os.Bundle;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraAddBinding;
import com.talmerel.home.net.entity.response.ProductResult;
import com.talmerel.home.presenter.home.camera.CameraAddPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(viewBinding = FragmentCameraAddBinding.class,
        presenter = CameraAddPresenter.class)
public class CameraAddFragment extends GFragment<FragmentCameraAddBinding, CameraAddPresenter> {

    private ProductResult product;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.camera_add_title);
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

    }

    @Override
    public void initData() {
        // The "productResult" key must match what the caller put in the Bundle. initView
        // dereferences product, so it depends on this having run and found a value.
        product = (ProductResult) getArguments().getSerializable("productResult");
    }

    @Override
    public void initView() {
        // Glide is scoped to the image view itself, so the load follows that view's lifecycle.
        Glide.with(getBinder().ivProduct).load(product.getProductImgurl()).into(getBinder().ivProduct);
        getBinder().btnNext.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                Bundle args = new Bundle();
                // Re-packs the same product under the same key, which is the key each later camera
                // step reads.
                args.putSerializable("productResult", product);
                startFragment(new CameraWifiInputFragment(), args);
            }
        });
    }
}
