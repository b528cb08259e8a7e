/*
 * Binds a list of plain strings as phone entries by setting each one as the text of the row's
 * phone label, with no click or selection handling.
 */
package com.talmerel.home.adapter.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemPhoneBinding;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemPhoneBinding.class)
public class PhoneSelectAdapter extends CommonAdapter<ItemPhoneBinding, String> {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, ItemPhoneBinding binding, String item) {
        binding.tvPhone.setText(item);
    }

}
