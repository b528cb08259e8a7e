/*
 * Binds each alarm-notification contact as a row showing name and mobile number, with an edit icon
 * that hands the row's HomePerson to the registered OnItemClickListener and a selection icon
 * chosen by comparing the row with getClickPosition(). All of this happens in the two-argument
 * onBindViewHolder, which binds the body view that SwipeRecyclerViewUtils.getItemBodyView returns
 * for the holder's itemView.
 */
package com.talmerel.home.adapter.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemAlarmReceiveBinding;
import com.talmerel.home.net.entity.response.HomePerson;
import com.talmerel.home.utils.SwipeRecyclerViewUtils;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.adapter.ViewHolder;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.Objects;

/**
 * 报警通知人员
 */
@AdapterBinder(viewBinding = ItemAlarmReceiveBinding.class)
public class AlarmReceiveAdapter extends CommonAdapter<ItemAlarmReceiveBinding, HomePerson> {

    /**
     * Null until setOnItemClickListener is called, so edit clicks before then are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemAlarmReceiveBinding binding = ItemAlarmReceiveBinding.bind(SwipeRecyclerViewUtils.getItemBodyView(holder.itemView));

        HomePerson item = getDataList().get(position);

        binding.tvName.setText(item.getName());
        binding.tvAlarmReceiveMobile.setText(item.getMobile());

        // The handler captures this bind's item, and setting it again on each bind replaces the
        // handler left from the row's previous data.
        binding.ivAlarmReceiveEdit.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onEdit(item);
                }
            }
        });

        // The selected icon appears only when getClickPosition() matches this row; every other
        // row, for example row 1 while row 3 was clicked, shows the unselected icon.
        binding.ivAlarmReceiveSelected.setImageResource(Objects.equals(getClickPosition(), position) ? R.mipmap.ic_room_selected : R.mipmap.ic_room_unselect);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, ItemAlarmReceiveBinding binding, HomePerson item) {
    }

}
