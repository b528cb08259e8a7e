/*
 * Binds each ManagerResult to an ItemUserBinding row that shows only its user name, with no click
 * handling of its own.
 */
package com.talmerel.home.adapter.home.lock.user;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemUserBinding;
import com.talmerel.home.net.entity.response.ManagerResult;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemUserBinding.class)
public class LockFamilyMemberAdapter extends CommonAdapter<ItemUserBinding, ManagerResult> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemUserBinding binding, ManagerResult item) {
        // The user name is set exactly as returned, so an empty or null value leaves the row
        // blank.
        binding.tvName.setText(item.getUserName());
    }
}
