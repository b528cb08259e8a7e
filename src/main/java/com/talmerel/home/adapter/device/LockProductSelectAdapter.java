/*
 * Shows each product as a row with its name and an image that Glide loads from the product's image
 * URL.
 */
package com.talmerel.home.adapter.device;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemLockProductSelectBinding;
import com.talmerel.home.net.entity.response.ProductResult;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemLockProductSelectBinding.class)
public class LockProductSelectAdapter extends CommonAdapter<ItemLockProductSelectBinding, ProductResult> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemLockProductSelectBinding bind, ProductResult product) {
        bind.tvProductName.setText(product.getProductName());
        // Glide is scoped to the image view, so when a recycled row is rebound, the new load
        // replaces any earlier request on that view.
        Glide.with(bind.ivProductImg)
                .load(product.getProductImgurl())
                .into(bind.ivProductImg);
    }
}
