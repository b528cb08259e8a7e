/*
 * Binds a list of room names, one string per row, into the row's name label, with no selection or
 * click handling.
 */
package com.talmerel.home.adapter.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemRoomNameBinding;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemRoomNameBinding.class)
public class RoomNameListAdapter extends CommonAdapter<ItemRoomNameBinding, String> {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, ItemRoomNameBinding binding, String item) {
        binding.tvRoomName.setText(item);
    }

}
