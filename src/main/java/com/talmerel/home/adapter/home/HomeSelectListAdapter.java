/*
 * Lists homes for picking one, marking the row at getClickPosition() with a check icon and a
 * tinted background.
 */
package com.talmerel.home.adapter.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemHomeSelectBinding;
import com.talmerel.home.net.entity.response.Home;
import com.blankj.utilcode.util.ColorUtils;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemHomeSelectBinding.class)
public class HomeSelectListAdapter extends CommonAdapter<ItemHomeSelectBinding, Home> {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, ItemHomeSelectBinding binding, Home item) {
        binding.tvHomeName.setText(item.getName());

        boolean selected = getClickPosition() == position;
        binding.ivChecked.setVisibility(selected ? View.VISIBLE : View.GONE);
        // Both states are set on every bind so a recycled row that was once selected loses its
        // check and tint, for example when the pick moves from row 0 to row 2.
        binding.getRoot().setBackgroundColor(ColorUtils.getColor(selected ? R.color.blue_1C3E91F7 : R.color.white));
    }

}
