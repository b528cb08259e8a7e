/*
 * Binds Room names into a title strip. The row at getClickPosition(), inherited from
 * CommonAdapter, is drawn bold in the content colour, and every other row is drawn normal in the
 * hint colour.
 */
package com.talmerel.home.adapter.home;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talmerel.arch.adapter.CommonAdapter;
import com.talmerel.arch.adapter.ViewHolder;
import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemTabHomeTitleRoomBinding;
import com.talmerel.home.net.entity.response.Room;
import com.blankj.utilcode.util.ColorUtils;

public class TabHomeTitleRoomAdapter extends CommonAdapter<Room, ItemTabHomeTitleRoomBinding> {

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemTabHomeTitleRoomBinding binding = ItemTabHomeTitleRoomBinding.bind(holder.itemView);
        Room room = getDataList().get(position);
        binding.tvRoomName.setText(room.getName());
        // Colour and typeface are both set on every bind, so a recycled row that was selected is
        // reset. For example, with click position 2, row 2 is bold and rows 0, 1 and 3 are normal.
        binding.tvRoomName.setTextColor(ColorUtils.getColor(position == getClickPosition() ?
                R.color.content : R.color.hint));
        binding.tvRoomName.setTypeface(null, position == getClickPosition() ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public ItemTabHomeTitleRoomBinding bindView(ViewGroup parent) {
        return ItemTabHomeTitleRoomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

}
