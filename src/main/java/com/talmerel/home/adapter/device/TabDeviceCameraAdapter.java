/*
 * Binds each Device into a home-tab camera row showing the product image and name, a spyhole
 * screenshot, a cloud-storage status badge and an online status. Taps on the lock area go to the
 * click listener inherited from CommonAdapter. Taps on the spyhole area go to
 * OnItemChildViewClickListener. An optional ItemAliyunDataSyncLoader, set before binding, is given
 * the device's iotId so it can fill the spyhole image and the online-status text.
 */
package com.talmerel.home.adapter.device;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talmerel.arch.adapter.CommonAdapter;
import com.talmerel.arch.adapter.ViewHolder;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemTabHomeCameraBinding;
import com.talmerel.home.net.entity.response.Device;
import com.talmerel.home.utils.ItemAliyunDataSyncLoader;
import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.Date;

public class TabDeviceCameraAdapter extends CommonAdapter<Device, ItemTabHomeCameraBinding> {

    private OnItemChildViewClickListener onItemChildViewClickListener;

    private ItemAliyunDataSyncLoader itemAliyunDataSyncLoader;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemTabHomeCameraBinding binding = ItemTabHomeCameraBinding.bind(holder.itemView);
        // The device is read by the bound position, and click handlers capture this same device
        // object for the row.
        Device device = getDataList().get(position);
        Glide.with(holder.itemView)
                .load(device.getProductImgUrl())
                .into(binding.ivCamera);
        binding.tvDeviceName.setText(device.getDeviceName());
        // Reports getAdapterPosition() as read at tap time, not the bound position, together with
        // the device captured at bind time.
        binding.llLock.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (onClickListener != null)
                    onClickListener.onClick(holder.getAdapterPosition(), device);
            }
        });

        binding.flSpyhole.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // The field is read when the tap happens, so a listener set after this row was
                // bound still receives it.
                if (onItemChildViewClickListener != null) {
                    onItemChildViewClickListener.onSpyhole(device);
                }
            }
        });
        // The neutral screenshot picture is the placeholder and animation is off, so a rebind
        // neither flashes blank nor keeps the previous device's screenshot.
        RequestBuilder<Drawable> placeholder = Glide.with(binding.ivSpyhole)
                .load(device.getScreenshot(holder.itemView.getContext()))
                .placeholder(R.mipmap.ic_device_screenshot);
        placeholder.dontAnimate().into(binding.ivSpyhole);
        // Red plus "expired" is the starting state, so a recycled row that last showed "in effect"
        // is reset before the date check.
        binding.ivSpyholeStatus.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.red_FF5931)));
        binding.tvSpyholeStatus.setText(R.string.tips_expired);//有效期
        // There are three outcomes: no expire time gives red "not opened", a time after now gives
        // the success colour and "in effect", and a past time keeps the red "expired" default. For
        // example, an expire time one day ahead passes after(new Date()) and switches the badge to
        // "in effect".
        if (!TextUtils.isEmpty(device.getStorageExpireTime())) {
            //有效期标识
            Date expireDate = DateUtils.parse(device.getStorageExpireTime());
            if (expireDate.after(new Date())) {
                binding.ivSpyholeStatus.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.success)));
                binding.tvSpyholeStatus.setText(R.string.tips_in_effect);
            }
        } else {
            binding.ivSpyholeStatus.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.red_FF5931)));
            binding.tvSpyholeStatus.setText(R.string.tips_not_opened);
        }

        // When no loader is set this is skipped, leaving ivSpyhole with the Glide request and
        // tvOnlineStatus unchanged. The loader is read at bind time, so one set later only affects
        // rows bound afterwards.
        if (itemAliyunDataSyncLoader != null) {
            itemAliyunDataSyncLoader.giveImage(device.getIotId(), binding.ivSpyhole);
            itemAliyunDataSyncLoader.giveStatus(device.getIotId(), binding.tvOnlineStatus);
        }
    }

    @Override
    public ItemTabHomeCameraBinding bindView(ViewGroup parent) {
        return ItemTabHomeCameraBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    public void setItemAliyunDataSyncLoader(ItemAliyunDataSyncLoader itemAliyunDataSyncLoader) {
        this.itemAliyunDataSyncLoader = itemAliyunDataSyncLoader;
    }

    /**
     * Sets the listener that receives flSpyhole taps through onSpyhole.
     */
    public void setOnShareClickListener(OnItemChildViewClickListener li) {
        this.onItemChildViewClickListener = li;
    }

    /**
     * Callback for a tap on a row's spyhole area, given the Device bound to that row.
     */
    public interface OnItemChildViewClickListener {
        /**
         * 单击
         *
         * @param device 设备
         */
        void onSpyhole(Device device);
    }
}
