/*
 * Binds lock operation records from the server response into event rows, showing the description
 * and time text and picking one of three icons from the record's log type.
 */
package com.talmerel.home.adapter.home.lock.event;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemEventBinding;
import com.talmerel.home.net.entity.response.LockIotRecordResult;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemEventBinding.class)
public class LockEventListAdapter extends CommonAdapter<ItemEventBinding, LockIotRecordResult.Record> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemEventBinding binding, LockIotRecordResult.Record item) {
        binding.tvEventTitle.setText(item.getOperateDesc());
        binding.tvEventTime.setText(item.getOperateTime());
        // Types 1 and 5 share the common icon, 2 gets the alarm icon, and 3 and 4 get the notice
        // icon; any other value sets nothing, so a recycled row keeps the icon it had before.
        switch (item.getLogType()) {
            case 1:
            case 5:
                binding.ivEvent.setImageResource(R.mipmap.ic_lock_event_common);
                break;
            case 2:
                binding.ivEvent.setImageResource(R.mipmap.ic_lock_event_alarm);
                break;
            case 3:
            case 4:
                binding.ivEvent.setImageResource(R.mipmap.ic_lock_event_notice);
                break;
        }
    }
}
