/*
 * Lists scanned cabinet locks with MAC, a signal figure derived from RSSI, product name and
 * product image. A tap passes the lock to the outer listener.
 */
package com.talmerel.home.adapter.home.lock.cabinet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemLockAddBleBinding;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.StringFormat;

@AdapterBinder(viewBinding = ItemLockAddBleBinding.class)
public class CabinetLockScanAdapter extends CommonAdapter<ItemLockAddBleBinding, CabinetLock> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemLockAddBleBinding binding, CabinetLock item) {
        binding.tvLockMac.setText(item.getMac());
        // Adds 100 to the RSSI and caps the result at 60: RSSI -70 gives 30, and RSSI -30 gives
        // 70, which becomes 60. There is no lower bound, and a null RSSI fails on unboxing.
        int abs = 100 + item.getRssi();
        if (abs > 60) {
            abs = 60;
        }
        binding.tvLockSignal.setText(StringFormat.merge(R.string.lock_scan_signal_d, abs));
        binding.tvLockName.setText(item.getProductName());

        // The image view's current drawable serves as the placeholder while Glide loads the
        // product image URL.
        Glide.with(binding.ivLock)
                .load(item.getProductImageUrl())
                .placeholder(binding.ivLock.getDrawable())
                .into(binding.ivLock);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) onClickListener.onClick(position, item);
            }
        });
    }
}
