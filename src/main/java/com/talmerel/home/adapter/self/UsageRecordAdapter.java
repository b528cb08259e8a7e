/*
 * Fills a usage record row from an AnnunciatorNotice with the event time, the contact phone, a
 * reason text and an answered or unanswered label.
 */
package com.talmerel.home.adapter.self;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemUsageRecordBinding;
import com.talmerel.home.net.entity.response.AnnunciatorNotice;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

import java.util.Objects;

@AdapterBinder(viewBinding = ItemUsageRecordBinding.class)
public class UsageRecordAdapter extends CommonAdapter<ItemUsageRecordBinding, AnnunciatorNotice> {


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemUsageRecordBinding binding, AnnunciatorNotice data) {
        Context context = holder.itemView.getContext();
        binding.tvTime.setText(data.getEventTime());
        binding.tvNoticeNumber.setText(data.getContactPhone());
        // Message type 98 takes its reason from the message type name; any other value, null
        // included, uses the event type name.
        if (Objects.equals(data.getMsgType(), 98)){
            binding.tvWaringReason.setText(data.getMsgTypeName());
        }else {
            binding.tvWaringReason.setText(data.getEventTypeName());
        }
        // For notice type 0 tvUsage is cleared, so a recycled row does not show an older row's text.
        if (!Objects.equals(data.getNoticeType(), 0)){
            // A call time of exactly 0 reads as unanswered; any other value, null included, reads
            // as answered.
            binding.tvUsage.setText(context.getString(Objects.equals(data.getCallUsedSecond(),0)
                    ? R.string.unanswered : R.string.answered));
        }else {
            binding.tvUsage.setText("");
        }
    }
}
