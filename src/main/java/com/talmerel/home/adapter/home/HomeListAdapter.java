/*
 * Shows each Home as a row with its name and a summary line built from its room and device counts.
 */
package com.talmerel.home.adapter.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemHomeBinding;
import com.talmerel.home.net.entity.response.Home;
import com.blankj.utilcode.util.StringUtils;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemHomeBinding.class)
public class HomeListAdapter extends CommonAdapter<ItemHomeBinding, Home> {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, ItemHomeBinding binding, Home item) {
        binding.tvHomeName.setText(item.getName());
        // Room count and device count fill the string resource's two format arguments in that
        // order, so a home with 3 rooms and 5 devices passes 3, then 5.
        binding.tvHomeDetail.setText(StringUtils.getString(R.string.v_home_list_room_device_d_d, item.getRoomAmount(), item.getDeviceAmount()));
    }

}
