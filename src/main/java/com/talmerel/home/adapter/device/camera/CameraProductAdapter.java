/*
 * Binds each ProductResult into a camera-product row, loading its image with Glide and showing the
 * product name and model name. bindView inflates the layout that onBindViewHolder later re-binds
 * from holder.itemView.
 */
package com.talmerel.home.adapter.device.camera;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talmerel.arch.adapter.CommonAdapter;
import com.talmerel.arch.adapter.ViewHolder;
import com.talmerel.home.databinding.ItemCameraAddBinding;
import com.talmerel.home.net.entity.response.ProductResult;
import com.bumptech.glide.Glide;

public class CameraProductAdapter extends CommonAdapter<ProductResult, ItemCameraAddBinding> {

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemCameraAddBinding binding = ItemCameraAddBinding.bind(holder.itemView);
        ProductResult product = getDataList().get(position);
        Glide.with(holder.itemView)
                .load(product.getProductImgurl())
                .into(binding.ivCamera);
        binding.tvCameraProductName.setText(product.getProductName());
        binding.tvCameraProductDesc.setText(product.getProductModelName());

    }

    @Override
    public ItemCameraAddBinding bindView(ViewGroup parent) {
        // attachToParent is false because the RecyclerView adds the row itself; the parent is
        // passed only so layout params resolve.
        return ItemCameraAddBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
