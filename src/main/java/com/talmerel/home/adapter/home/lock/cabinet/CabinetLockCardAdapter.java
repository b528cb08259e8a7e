/*
 * Shows each AuthResult as a card row with owner name, auth mode name and card ID. It tracks the
 * last clicked row so the old and new rows can both be redrawn.
 */
package com.talmerel.home.adapter.home.lock.cabinet;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.databinding.ItemCabinetLockCardBinding;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.utils.SwipeRecyclerViewUtils;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.adapter.ViewHolder;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/**
 * 智能锁 卡片
 */
@AdapterBinder(viewBinding = ItemCabinetLockCardBinding.class)
public class CabinetLockCardAdapter extends CommonAdapter<ItemCabinetLockCardBinding, AuthResult> {

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The listener is set on every bind and reads the row's position at click time, because
        // the bound position may be stale after items move.
        holder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // With no outer listener set, the click is ignored and the stored click positions
                // stay unchanged.
                if (onClickListener == null) return;
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                setLastPosition(getClickPosition());
                setClickPosition(bindingAdapterPosition);
                // Posting defers the two redraws until after this click event, and both the newly
                // clicked row and the previously clicked row rebind.
                holder.itemView.post(() -> {
                    notifyItemChanged(getClickPosition());
                    notifyItemChanged(getLastPosition());
                });
                onClickListener.onClick(bindingAdapterPosition, getClickData());
            }
        });
        // Fields are bound on the body view that SwipeRecyclerViewUtils returns for the row, not
        // on the whole item view.
        ItemCabinetLockCardBinding bind = ItemCabinetLockCardBinding.bind(
                SwipeRecyclerViewUtils.getItemBodyView(holder.itemView)
        );
        AuthResult item = getDataList().get(position);
        bind.tvName.setText(item.getOwnerName());
        bind.tvType.setText(AuthModeEnum.getModeName(item.getAuthMode()));
        bind.tvNumber.setText(item.getCardId());
    }

    /**
     * Binding is done in the two-argument override above, so this hook does nothing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemCabinetLockCardBinding binding, AuthResult authResult) {
    }
}
