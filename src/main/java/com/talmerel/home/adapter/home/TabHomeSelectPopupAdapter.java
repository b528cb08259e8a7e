/*
 * Binds each Home in a selection popup, showing its name. The row at CommonAdapter's click
 * position gets the main text colour and a light main background; every other row gets first_black
 * text on a transparent background.
 */
package com.talmerel.home.adapter.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemPopupTabHomeManageBinding;
import com.talmerel.home.net.entity.response.Home;
import com.dalbezo.arch.Arch;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemPopupTabHomeManageBinding.class)
public class TabHomeSelectPopupAdapter extends CommonAdapter<ItemPopupTabHomeManageBinding, Home> {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull ItemPopupTabHomeManageBinding binding, Home home) {
        Home item = getDataList().get(position);
        binding.tvHomeName.setText(item.getName());
        // Only the single row equal to getClickPosition is highlighted; if no row has that
        // position, none is.
        boolean isChecked = getClickPosition() == position;
        binding.tvHomeName.setTextColor(Arch.getCompat().getColor(isChecked ? R.color.main : R.color.first_black));
        binding.getRoot().setBackgroundColor(Arch.getCompat().getColor(isChecked ? R.color.main_10 : R.color.transparent));
    }
}
