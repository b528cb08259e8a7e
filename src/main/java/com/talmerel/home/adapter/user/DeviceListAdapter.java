/*
 * Binds each Device to a row: the product image is loaded with Glide, the device name is set, and
 * a label joins the selected home's name with the device's room name.
 */
package com.talmerel.home.adapter.user;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemDeviceChargeBinding;
import com.talmerel.home.net.entity.response.Device;
import com.talmerel.home.utils.BthomeUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemDeviceChargeBinding.class)
public class DeviceListAdapter extends CommonAdapter<ItemDeviceChargeBinding, Device> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemDeviceChargeBinding binding, Device data) {
        Context context = holder.itemView.getContext();
        // Glide ties the request to the icon view, so rebinding a recycled row replaces the
        // earlier image load.
        Glide.with(binding.ivDeviceIcon).load(data.getProductImgUrl()).into(binding.ivDeviceIcon);
        binding.tvDeviceName.setText(data.getDeviceName());
        // The home name is the same for every row; only the room name varies.
        String roomName = String.format(context.getString(R.string.device_list_fragment_family_room),
                BthomeUtils.getSelectedHome().getName(), data.getRoomName());
        binding.tvRoomName.setText(roomName);

    }
}
