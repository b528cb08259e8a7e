/*
 * Lists the users a device is shared with. Each row shows the user's avatar, loaded by Glide from
 * the head image URL, along with the name and mobile. A tap on the cancel label is passed to a
 * listener along with the row position and user.
 */
package com.talmerel.home.adapter.device.annunciator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemDeviceShareBinding;
import com.talmerel.home.net.entity.request.DeviceShareUser;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@AdapterBinder(viewBinding = ItemDeviceShareBinding.class)
public class DeviceShareAdapter extends CommonAdapter<ItemDeviceShareBinding, DeviceShareUser> {

    private OnDeviceShareItemClickListener onDeviceShareItemClickListener;

    public void setOnDeviceShareItemClickListener(OnDeviceShareItemClickListener onDeviceShareItemClickListener) {
        this.onDeviceShareItemClickListener = onDeviceShareItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, ItemDeviceShareBinding itemBinding, DeviceShareUser deviceShareUser) {
        // Glide ties the load to the image view. Loading into a recycled view replaces any request
        // still pending for it.
        Glide.with(itemBinding.ivUserHeader).load(deviceShareUser.getHeadImgurl()).into(itemBinding.ivUserHeader);
        itemBinding.tvUser.setText(deviceShareUser.getUserName());
        itemBinding.tvMobile.setText(deviceShareUser.getMobile());
        itemBinding.tvCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // With no listener set, taps on cancel are ignored.
                if (onDeviceShareItemClickListener != null) {
                    onDeviceShareItemClickListener.onCancel(position, deviceShareUser);
                }
            }
        });
    }

    /**
     * Receives the position and user of the row whose cancel label was tapped.
     */
    public interface OnDeviceShareItemClickListener {

        void onCancel(int position, DeviceShareUser deviceShareUser);
    }
}
