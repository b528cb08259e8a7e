/*
 * Lists rooms for picking one, showing each name and device count and tinting the row at
 * getClickPosition().
 */
package com.talmerel.home.adapter.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemRoomSelectBinding;
import com.talmerel.home.net.entity.response.Room;
import com.blankj.utilcode.util.ColorUtils;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemRoomSelectBinding.class)
public class RoomSelectListAdapter extends CommonAdapter<ItemRoomSelectBinding, Room> {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, ItemRoomSelectBinding binding, Room item) {
        binding.tvHomeName.setText(item.getName());

        boolean selected = getClickPosition() == position;

        // A missing count shows an empty label rather than text left from a recycled row.
        if (item.getDeviceAmount() != null) {
            binding.tvDeviceCount.setText(String.valueOf(item.getDeviceAmount()));
        } else {
            binding.tvDeviceCount.setText("");
        }
        // Selection changes only the background; both colors are set on each bind so a reused row
        // drops an old tint.
        binding.getRoot().setBackgroundColor(ColorUtils.getColor(selected ? R.color.blue_1C3E91F7 : R.color.white));
    }

}
