/*
 * Binds each home member as a row with name and mobile number, plus an edit icon that reports the
 * row's HomePerson to the OnItemClickListener set on the adapter. Rendering runs in the
 * two-argument onBindViewHolder against the body view returned by
 * SwipeRecyclerViewUtils.getItemBodyView, after the base class's binding.
 */
package com.talmerel.home.adapter.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemHomePersonBinding;
import com.talmerel.home.net.entity.response.HomePerson;
import com.talmerel.home.utils.SwipeRecyclerViewUtils;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.adapter.ViewHolder;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/**
 * 家庭人员
 */
@AdapterBinder(viewBinding = ItemHomePersonBinding.class)
public class HomePersonAdapter extends CommonAdapter<ItemHomePersonBinding, HomePerson> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Runs the base binding first so the text and click handler set below are the ones that
        // stay.
        super.onBindViewHolder(holder, position);

        ItemHomePersonBinding binding = ItemHomePersonBinding.bind(SwipeRecyclerViewUtils.getItemBodyView(holder.itemView));

        HomePerson item = getDataList().get(position);

        binding.tvName.setText(item.getName());
        binding.tvAlarmReceiveMobile.setText(item.getMobile());

        // Each bind replaces the previous handler, so an edit click reports the item last bound to
        // this row; with no listener set it does nothing.
        binding.ivAlarmReceiveEdit.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onEdit(item);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, ItemHomePersonBinding binding, HomePerson item) {
    }

}
