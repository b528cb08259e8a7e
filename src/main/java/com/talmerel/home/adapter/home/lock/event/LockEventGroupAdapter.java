/*
 * Shows each event group as a titled row holding its own vertical list, whose rows
 * LockEventAdapter binds from the group's record list.
 */
package com.talmerel.home.adapter.home.lock.event;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemLockEventGroupBinding;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemLockEventGroupBinding.class)
public class LockEventGroupAdapter extends CommonAdapter<ItemLockEventGroupBinding, LockEventGroup<ILockEventRecord>> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemLockEventGroupBinding binding, LockEventGroup<ILockEventRecord> item) {
        binding.tvGroupTitle.setText(item.getTitle());
        // A fresh inner adapter and layout manager are made on each bind, so a recycled group row
        // drops the previous group's records; the data is set only after the adapter is attached.
        LockEventAdapter lockEventAdapter = new LockEventAdapter();
        binding.rvLockEvent.setAdapter(lockEventAdapter);
        binding.rvLockEvent.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        lockEventAdapter.setDataList(item.getRecordList());
    }
}
