/*
 * Renders Bluetooth lock scan results as rows with the MAC address, signal strength, a display
 * name and a product image. Row taps are forwarded to the base adapter's onClickListener with the
 * position and the lock info. The name and the image follow the same precedence: an i7 lock with a
 * non-empty product value uses that value, and a G7 lock uses its product value when it is
 * non-empty. All other locks fall back to the advertised name and the bundled scan-device image.
 */
package com.talmerel.home.adapter.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.device.g7.BleG7LockInfo;
import com.talmerel.blelock.lock.device.i7.BleI7LockInfo;
import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemScanEquipmentBinding;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

import org.apache.commons.lang3.StringUtils;

@AdapterBinder(viewBinding = ItemScanEquipmentBinding.class)
public class LockScanAdapter extends CommonAdapter<ItemScanEquipmentBinding, BleLockInfo> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemScanEquipmentBinding bind, BleLockInfo bleLockInfo) {
        bind.tvMyDeviceMac.setText(bleLockInfo.getMac());
        // RSSI is shifted by 100 before it reaches the signal view, so -60 becomes 40.
        bind.tvMyDeviceSignal.setBleSignal(bleLockInfo.getRssi() + 100);
        // An i7 lock with an empty product name fails this test and is not a G7 lock, so it
        // reaches the last else and shows the advertised name.
        if (bleLockInfo instanceof BleI7LockInfo && StringUtils.isNotEmpty(((BleI7LockInfo) bleLockInfo).getProductName())) {
            // i7锁展示产品名称
            bind.tvMyDeviceName.setText(((BleI7LockInfo) bleLockInfo).getProductName());
        } else if (bleLockInfo instanceof BleG7LockInfo) {
            // G7锁展示产品名称
            BleG7LockInfo bleG7LockInfo = (BleG7LockInfo) bleLockInfo;
            if (StringUtils.isNotEmpty(bleG7LockInfo.getProductName())) {
                bind.tvMyDeviceName.setText(bleG7LockInfo.getProductName());
            } else {
                bind.tvMyDeviceName.setText(bleLockInfo.getName());
            }
        } else {
            bind.tvMyDeviceName.setText(bleLockInfo.getName());
        }
        // Every branch loads some image, so a reused row is always given a picture for the current
        // lock.
        if (bleLockInfo instanceof BleI7LockInfo && StringUtils.isNotEmpty(((BleI7LockInfo) bleLockInfo).getProductImgUrl())) {
            Glide.with(bind.ivFingerprintLock)
                    .load(((BleI7LockInfo) bleLockInfo).getProductImgUrl())
                    .into(bind.ivFingerprintLock);
        } else if (bleLockInfo instanceof BleG7LockInfo) {
            BleG7LockInfo bleG7LockInfo = (BleG7LockInfo) bleLockInfo;
            if (StringUtils.isNotEmpty(bleG7LockInfo.getProductImgUrl())) {
                Glide.with(bind.ivFingerprintLock)
                        .load(bleG7LockInfo.getProductImgUrl())
                        .into(bind.ivFingerprintLock);
            } else {
                Glide.with(bind.ivFingerprintLock)
                        .load(R.mipmap.ic_eg_scan_device)
                        .into(bind.ivFingerprintLock);
            }
        } else {
            Glide.with(bind.ivFingerprintLock)
                    .load(R.mipmap.ic_eg_scan_device)
                    .into(bind.ivFingerprintLock);
        }
        // The position captured at this bind is the one passed to the click callback, and nothing
        // happens if no listener is set.
        bind.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(position, bleLockInfo);
                }
            }
        });
    }
}
