/*
 * Shows each AuthResult as a card row with only the owner name. It records the previous and
 * current clicked positions so both rows are redrawn on a click.
 */
package com.talmerel.home.adapter.home.lock.card;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemCardBinding;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.utils.SwipeRecyclerViewUtils;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.adapter.ViewHolder;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/**
 * 智能锁 卡片
 */
@AdapterBinder(viewBinding = ItemCardBinding.class)
public class LockCardAdapter extends CommonAdapter<ItemCardBinding, AuthResult> {

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onClickListener == null) return;
                // Takes the row's position at click time rather than the bound position, which can
                // be out of date after items move.
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                // The old click position becomes the last position before the new one is stored,
                // so a click on row 2 after row 5 redraws rows 2 and 5.
                setLastPosition(getClickPosition());
                setClickPosition(bindingAdapterPosition);
                holder.itemView.post(() -> {
                    notifyItemChanged(getClickPosition());
                    notifyItemChanged(getLastPosition());
                });
                onClickListener.onClick(bindingAdapterPosition, getClickData());
            }
        });
        // The name is set on the body view that SwipeRecyclerViewUtils returns for the row.
        ItemCardBinding bind = ItemCardBinding.bind(
                SwipeRecyclerViewUtils.getItemBodyView(holder.itemView)
        );
        AuthResult item = getDataList().get(position);
        bind.tvName.setText(item.getOwnerName());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemCardBinding binding, AuthResult authResult) {
    }
}
