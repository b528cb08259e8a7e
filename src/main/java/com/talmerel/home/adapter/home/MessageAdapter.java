/*
 * Fills a message-center row from an AppUserMessageResult: title, home name, description, device,
 * address and creation time, plus a read or unread status label whose text, color and background
 * follow the message's read flag.
 */
package com.talmerel.home.adapter.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemMessageCenterBinding;
import com.talmerel.home.net.entity.response.AppUserMessageResult;
import com.dalbezo.arch.Arch;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

import java.util.Objects;

/**
 * 消息中心
 */
@AdapterBinder(viewBinding = ItemMessageCenterBinding.class)
public class MessageAdapter extends CommonAdapter<ItemMessageCenterBinding, AppUserMessageResult> {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
                                 ItemMessageCenterBinding binding, AppUserMessageResult item) {
        binding.tvType.setText(item.getTitle());
        binding.tvHome.setText(item.getHomeName());
        binding.tvMessage.setText(item.getDesc());

        // Only a flag equal to the integer 1 counts as read; 0, null or any other value takes the
        // unread styling, and both branches set text, color and background so a recycled row never
        // keeps the other style.
        if (Objects.equals(item.getIsRead(), 1)) {
            binding.tvStatus.setText(R.string.tips_read);
            binding.tvStatus.setTextColor(Arch.getCompat().getColor(R.color.second_black));
            binding.tvStatus.setBackgroundResource(R.drawable.bg_message_center_status_confirm);
        } else {
            binding.tvStatus.setText(R.string.tips_unread);
            binding.tvStatus.setTextColor(Arch.getCompat().getColor(R.color.main));
            binding.tvStatus.setBackgroundResource(R.drawable.bg_message_center_status_unconfirmed);
        }

        binding.tvDevice.setText(item.getDeviceName());
        binding.tvLocation.setText(item.getAddress());
        binding.tvTime.setText(item.getCreateTime());
    }
}
