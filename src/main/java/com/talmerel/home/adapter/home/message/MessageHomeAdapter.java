/*
 * Lists Home entries by name and colours the row at the inherited click position with the main
 * colour. Every other row uses second_black.
 */
package com.talmerel.home.adapter.home.message;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemMessageHomeBinding;
import com.talmerel.home.net.entity.response.Home;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

import java.util.Objects;

@AdapterBinder(viewBinding = ItemMessageHomeBinding.class)
public class MessageHomeAdapter extends CommonAdapter<ItemMessageHomeBinding, Home> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int p, ItemMessageHomeBinding binding, Home home) {
        Context context = binding.getRoot().getContext();
        // Both ints are boxed for Objects.equals. For example, with click position 2, only row 2
        // gets the main colour.
        boolean hasClick = Objects.equals(p, getClickPosition());
        binding.tvName.setTextColor(ContextCompat.getColor(context, hasClick ? R.color.main : R.color.second_black));
        binding.tvName.setText(home.getName());
    }
}
