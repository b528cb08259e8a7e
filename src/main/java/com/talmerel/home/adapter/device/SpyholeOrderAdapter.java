/*
 * Binds storage order responses into order rows: the package name, the pay time as given, and the
 * total amount.
 */
package com.talmerel.home.adapter.device;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemOrderBinding;
import com.talmerel.home.net.entity.response.StorageOrderResponse;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemOrderBinding.class)
public class SpyholeOrderAdapter extends CommonAdapter<ItemOrderBinding, StorageOrderResponse> {
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull ItemOrderBinding binding, StorageOrderResponse response) {
        binding.tvOrderName.setText(response.getPackageName());
        binding.tvOrderTime.setText(response.getPayTime());
        // The currency sign goes after the value, so a total of 30 shows as 30￥. This string
        // concatenation is why the SetTextI18n lint warning is suppressed.
        binding.tvOrderStatus.setText(response.getTotalMoney() + "￥");
    }
}
