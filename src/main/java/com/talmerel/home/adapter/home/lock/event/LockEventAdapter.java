/*
 * Binds one lock event record per row: the record's text goes into the event label, and a circle
 * marker is chosen from the row's position.
 */
package com.talmerel.home.adapter.home.lock.event;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemLockEventBinding;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemLockEventBinding.class)
public class LockEventAdapter extends CommonAdapter<ItemLockEventBinding, ILockEventRecord> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemLockEventBinding binding, ILockEventRecord item) {
        binding.tvEvent.setText(item.getContent());
        // Markers alternate by parity, so position 0 shows the hollow circle, 1 the solid one, and
        // 2 the hollow one again.
        if (position % 2 == 0) {
            binding.ivEventCircle.setImageResource(R.mipmap.ic_lock_event_hollow_circle);
        } else {
            binding.ivEventCircle.setImageResource(R.mipmap.ic_lock_event_solid_circle);
        }
    }
}
