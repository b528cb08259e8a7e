/*
 * Fills one camera-product row per ProductResult: the product image is loaded from its URL, the
 * title shows the product name and the content line shows the model name.
 */
package com.talmerel.home.adapter.home.camera;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemCameraSelectBinding;
import com.talmerel.home.net.entity.response.ProductResult;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemCameraSelectBinding.class)
public class CameraProductAdapter extends CommonAdapter<ItemCameraSelectBinding, ProductResult> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemCameraSelectBinding binding, ProductResult productResult) {
        // Glide ties the request to this image view, so a later load into a recycled row replaces
        // the earlier one.
        Glide.with(binding.ivCamera)
                .load(productResult.getProductImgurl())
                .into(binding.ivCamera);
        binding.tvTitle.setText(productResult.getProductName());
        binding.tvContent.setText(productResult.getProductModelName());
    }
}
