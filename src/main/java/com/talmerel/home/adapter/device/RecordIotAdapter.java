/*
 * Binds a flat list of operation records in which each RecordIotItem becomes one of three row
 * kinds in a shared layout: a date header, a footer spacer or a record line. onBindViewHolder
 * stores the row's binding in a field and picks the kind from the item's two flags. The chosen
 * helper then reads that field, so the helpers only work inside a bind.
 */
package com.talmerel.home.adapter.device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talmerel.arch.adapter.CommonAdapter;
import com.talmerel.arch.adapter.ViewHolder;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.home.R;
import com.talmerel.home.adapter.device.record.RecordIotItem;
import com.talmerel.home.databinding.ItemRecordRvBinding;
import com.talmerel.home.enums.WeekEnum;

import java.util.Date;

public class RecordIotAdapter extends CommonAdapter<RecordIotItem, ItemRecordRvBinding> {
    /**
     * Replaced on every bind; it points at whichever row was bound last.
     */
    private ItemRecordRvBinding binding;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        binding = ItemRecordRvBinding.bind(holder.itemView);
        RecordIotItem item = getDataList().get(position);
        // headSticky with headOrFoot true gives a header, headSticky with headOrFoot false gives a
        // footer, and any item without headSticky gives a record line.
        if(item.isHeadSticky() && item.isHeadOrFoot()) {
            headView(item);
        } else if (item.isHeadSticky() && !item.isHeadOrFoot()) {
            footView();
        } else {
            contentView(item);
        }
    }
    private void headView(RecordIotItem item) {
        binding.rlHead.setVisibility(View.VISIBLE);
        binding.llBody.setVisibility(View.GONE);
        binding.vFoot.setVisibility(View.GONE);

        binding.tvDate.setText(item.getTitle());
        // The title must be a yyyy-MM-dd string. It is parsed to a Date, turned into a weekday by
        // DateUtils.getWeek, and shown as the localized WeekEnum label.
        binding.tvWeek.setText(WeekEnum.parse(DateUtils.getWeek(DateUtils.parse(item.getTitle(), "yyyy-MM-dd"))).getMessage(binding.getRoot().getContext()));
    }
    private void footView() {
        binding.rlHead.setVisibility(View.GONE);
        binding.llBody.setVisibility(View.GONE);
        binding.vFoot.setVisibility(View.VISIBLE);

    }
    private void contentView(RecordIotItem item) {
        binding.rlHead.setVisibility(View.GONE);
        binding.llBody.setVisibility(View.VISIBLE);
        binding.vFoot.setVisibility(View.GONE);

        // The dot's drawable follows logType: 2 picks the red one, 1 the 3e one, and any other
        // value, such as 0 or 3, the yellow one.
        if (item.getRecord().getLogType() == 2) {
            binding.tipDot.setBackgroundResource(R.drawable.text_underline_red);
        } else if (item.getRecord().getLogType() == 1) {
            binding.tipDot.setBackgroundResource(R.drawable.text_underline_3e);
        } else {
            binding.tipDot.setBackgroundResource(R.drawable.text_underline_yellow);
        }
        Date date = DateUtils.parse(item.getRecord().getOperateTime());
        // Only hour and minute are shown; the day is shown by the header row.
        binding.tvTime.setText(DateUtils.format(date, "HH:mm"));
        binding.tvOwnerName.setText(item.getRecord().getOwnerName());
        binding.tvDesc.setText(item.getRecord().getOperateDesc());
    }

    @Override
    public ItemRecordRvBinding bindView(ViewGroup parent) {
        return ItemRecordRvBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

}
