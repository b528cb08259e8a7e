/*
 * Binds each Room in a selection popup, showing its name. The row matching CommonAdapter's click
 * position gets the main text colour and a light main background; other rows get first_black text
 * on a transparent background.
 */
package com.talmerel.home.adapter.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemPopupTabRoomBinding;
import com.talmerel.home.net.entity.response.Room;
import com.dalbezo.arch.Arch;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemPopupTabRoomBinding.class)
public class TabRoomSelectPopupAdapter extends CommonAdapter<ItemPopupTabRoomBinding, Room> {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull ItemPopupTabRoomBinding binding, Room room) {
        binding.tvRoomName.setText(room.getName());
        // Compares against one stored click position, so at most one row is highlighted at a time.
        boolean isChecked = getClickPosition() == position;
        binding.tvRoomName.setTextColor(Arch.getCompat().getColor(isChecked ? R.color.main : R.color.first_black));
        binding.getRoot().setBackgroundColor(Arch.getCompat().getColor(isChecked ? R.color.main_10 : R.color.transparent));
    }
}
