/*
 * Binds each ManagerResult to an ItemSubadminManageBinding row that shows only the user name, with
 * no click handling of its own.
 */
package com.talmerel.home.adapter.home.lock.subadmin;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemSubadminManageBinding;
import com.talmerel.home.net.entity.response.ManagerResult;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemSubadminManageBinding.class)
public class LockSubadminManageAdapter extends CommonAdapter<ItemSubadminManageBinding, ManagerResult> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemSubadminManageBinding binding, ManagerResult item) {
        // The name is passed straight to the view, with no fallback when it is empty or null.
        binding.tvName.setText(item.getUserName());
    }
}
