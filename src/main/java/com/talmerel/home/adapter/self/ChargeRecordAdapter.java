/*
 * Binds each OrderResponse to a charge record row showing the pay time, the package name placed
 * into a title template, and the total amount.
 */
package com.talmerel.home.adapter.self;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemChargeRecordBinding;
import com.talmerel.home.net.entity.response.OrderResponse;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemChargeRecordBinding.class)
public class ChargeRecordAdapter extends CommonAdapter<ItemChargeRecordBinding, OrderResponse> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemChargeRecordBinding binding, OrderResponse item) {

        Context context = holder.itemView.getContext();

        binding.tvDate.setText(item.getPayTime());
        // The package name fills the placeholder in the charge_record_s template string.
        binding.tvTitle.setText(String.format(context.getString(R.string.charge_record_s), item.getPackageName()));
        // The total is shown through String.valueOf with no currency or decimal formatting.
        binding.tvTotalMoney.setText(String.valueOf(item.getTotalMoney()));
    }
}
