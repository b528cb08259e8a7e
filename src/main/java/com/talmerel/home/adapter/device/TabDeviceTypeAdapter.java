/*
 * Binds plain strings as tab labels. The row at getClickPosition() is drawn in the content colour
 * and bold; every other row is drawn in the hint colour and normal weight.
 */
package com.talmerel.home.adapter.device;

import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemTabHomeTitleRoomBinding;
import com.blankj.utilcode.util.ColorUtils;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemTabHomeTitleRoomBinding.class)

public class TabDeviceTypeAdapter extends CommonAdapter<ItemTabHomeTitleRoomBinding, String> {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull ItemTabHomeTitleRoomBinding binding, String s) {
        binding.tvRoomName.setText(s);
        binding.tvRoomName.setTextColor(ColorUtils.getColor(position == getClickPosition() ? R.color.content : R.color.hint));
        // A null typeface with a style selects the default font family in that style. Colour and
        // weight are both reset on every bind, so a recycled label drops its old selection.
        binding.tvRoomName.setTypeface(null, position == getClickPosition() ? Typeface.BOLD : Typeface.NORMAL);
    }
}
