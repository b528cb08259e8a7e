/*
 * Binds each StaffResult to an ItemUserManageBinding row that shows its user name, and adds no
 * click behaviour.
 */
package com.talmerel.home.adapter.home.lock.user;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemUserManageBinding;
import com.talmerel.home.net.entity.response.StaffResult;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemUserManageBinding.class)
public class LockUserManageAdapter extends CommonAdapter<ItemUserManageBinding, StaffResult> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemUserManageBinding binding, StaffResult item) {
        // The user name is the only field shown; a null name just leaves the text empty.
        binding.tvName.setText(item.getUserName());
    }
}
