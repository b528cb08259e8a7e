/*
 * Binds the local operation log as a flat list in which every RecordLocalItem becomes a date
 * header, a footer spacer or a record line within one shared layout. onBindViewHolder saves the
 * row's binding in a field and dispatches on the item's two flags. headView, footView and
 * contentView then read that field, so they are valid only inside a bind.
 */
package com.talmerel.home.adapter.device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talmerel.arch.adapter.CommonAdapter;
import com.talmerel.arch.adapter.ViewHolder;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.home.R;
import com.talmerel.home.adapter.device.record.RecordLocalItem;
import com.talmerel.home.databinding.ItemRecordRvBinding;
import com.talmerel.home.enums.WeekEnum;

import java.util.Date;
import java.util.Objects;

/**
 * 本地记录
 */
public class RecordLocalAdapter extends CommonAdapter<RecordLocalItem, ItemRecordRvBinding> {
    /**
     * Replaced on each bind; the helper methods write through whichever row was bound last.
     */
    private ItemRecordRvBinding binding;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        binding = ItemRecordRvBinding.bind(holder.itemView);
        RecordLocalItem item = getDataList().get(position);
        // Every branch sets the visibility of all three sections, because a recycled row may have
        // shown a different kind before.
        if (item.isHeadSticky() && item.isHeadOrFoot()) {
            headView(item);
        } else if (item.isHeadSticky() && !item.isHeadOrFoot()) {
            footView();
        } else {
            contentView(item);
        }
    }

    private void headView(RecordLocalItem item) {
        binding.rlHead.setVisibility(View.VISIBLE);
        binding.llBody.setVisibility(View.GONE);
        binding.vFoot.setVisibility(View.GONE);
        binding.tvDate.setText(item.getTitle());
        // Parses the yyyy-MM-dd title into a Date, derives its weekday with DateUtils.getWeek, and
        // shows the WeekEnum label using the row's context.
        binding.tvWeek.setText(WeekEnum.parse(DateUtils.getWeek(DateUtils.parse(item.getTitle(), "yyyy-MM-dd"))).getMessage(binding.getRoot().getContext()));
    }

    private void footView() {
        binding.rlHead.setVisibility(View.GONE);
        binding.llBody.setVisibility(View.GONE);
        binding.vFoot.setVisibility(View.VISIBLE);
    }

    private void contentView(RecordLocalItem item) {
        binding.rlHead.setVisibility(View.GONE);
        binding.llBody.setVisibility(View.VISIBLE);
        binding.vFoot.setVisibility(View.GONE);
        Date date = DateUtils.parse(item.getRecord().getOperateTime());
        // operateTime is parsed with DateUtils' default pattern and cut down to HH:mm; the date
        // part is carried by the header row.
        binding.tvTime.setText(DateUtils.format(date, "HH:mm"));
        if (item.getRecord().getLogType() == 2) {
            binding.tipDot.setBackgroundResource(R.drawable.text_underline_red);
        } else if (item.getRecord().getLogType() == 1) {
            binding.tipDot.setBackgroundResource(R.drawable.text_underline_3e);
        } else {
            binding.tipDot.setBackgroundResource(R.drawable.text_underline_yellow);
        }

        // For logType 2, which also gets the red dot, the owner name is cleared instead of shown.
        // Objects.equals boxes the 2, so only an Integer equal to 2 matches here.
        if (Objects.equals(item.getRecord().getLogType(), 2)) {
            binding.tvOwnerName.setText("");
        } else {
            binding.tvOwnerName.setText(item.getRecord().getOwnerName());
        }
        binding.tvDesc.setText(item.getRecord().getOperateDesc());
    }

    @Override
    public ItemRecordRvBinding bindView(ViewGroup parent) {
        return ItemRecordRvBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
