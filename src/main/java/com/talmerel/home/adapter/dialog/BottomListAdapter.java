/*
 * Binds each string item to the row's single text view; the row binding type comes from the
 * AdapterBinder annotation, so the base adapter needs only this bind step.
 */
package com.talmerel.home.adapter.dialog;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemBottomListBinding;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemBottomListBinding.class)
public class BottomListAdapter extends CommonAdapter<ItemBottomListBinding, String> {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos, @NonNull ItemBottomListBinding binding, String item) {
        binding.tvItem.setText(item);
    }
}
