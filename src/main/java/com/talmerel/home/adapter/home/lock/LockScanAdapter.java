/*
 * Lists Bluetooth locks found by a scan, one row per BleLockInfo, showing its MAC, a signal value,
 * a name and a picture. I7 and G7 lock infos supply a product name and image URL when present;
 * otherwise the generic name and a bundled lock image are used. A row tap passes the bound
 * position and the item to the onClickListener, if one is set.
 */
package com.talmerel.home.adapter.home.lock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.device.g7.BleG7LockInfo;
import com.talmerel.blelock.lock.device.i7.BleI7LockInfo;
import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemLockAddBleBinding;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.StringFormat;

import org.apache.commons.lang3.StringUtils;

/**
 * <pre>
 *     desc  : 蓝牙锁扫描
 * </pre>
 */
@AdapterBinder(viewBinding = ItemLockAddBleBinding.class)
public class LockScanAdapter extends CommonAdapter<ItemLockAddBleBinding, BleLockInfo> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemLockAddBleBinding binding, BleLockInfo item) {
        binding.tvLockMac.setText(item.getMac());
        // 以-100为0点
        int rssi = item.getRssi() + 100;
        // 自定义一个最大值
        if (rssi > 60) {
            rssi = 60;
        }
        binding.tvLockSignal.setText(StringFormat.merge(R.string.lock_scan_signal_d, rssi));

        // 锁品牌图片和锁名称
        if (item instanceof BleI7LockInfo && StringUtils.isNotEmpty(((BleI7LockInfo) item).getProductName())) {
            binding.tvLockName.setText(((BleI7LockInfo) item).getProductName());
        } else if (item instanceof BleG7LockInfo) {
            if (StringUtils.isNotEmpty(((BleG7LockInfo) item).getProductName())) {
                binding.tvLockName.setText(((BleG7LockInfo) item).getProductName());
            } else {
                binding.tvLockName.setText(item.getName());
            }
        } else {
            binding.tvLockName.setText(item.getName());
        }
        // The image uses the same three-way choice, with the bundled lock image as the fallback,
        // so every row gets a fresh load and a recycled row never keeps the previous lock's
        // picture.
        if (item instanceof BleI7LockInfo && StringUtils.isNotEmpty(((BleI7LockInfo) item).getProductImgUrl())) {
            Glide.with(binding.ivLock)
                    .load(((BleI7LockInfo) item).getProductImgUrl())
                    .into(binding.ivLock);
        } else if (item instanceof BleG7LockInfo) {
            if (StringUtils.isNotEmpty(((BleG7LockInfo) item).getProductImgUrl())) {
                Glide.with(binding.ivLock)
                        .load(((BleG7LockInfo) item).getProductImgUrl())
                        .into(binding.ivLock);
            } else {
                Glide.with(binding.ivLock)
                        .load(R.mipmap.ic_example_lock)
                        .into(binding.ivLock);
            }
        } else {
            Glide.with(binding.ivLock)
                    .load(R.mipmap.ic_example_lock)
                    .into(binding.ivLock);
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Passes the position captured when the row was bound, together with its item.
                    onClickListener.onClick(position, item);
                }
            }
        });
    }
}
