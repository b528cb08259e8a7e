/*
 * Shows a list of ManagerResult entries by user name and tracks which row was tapped last. Binding
 * happens in the ViewHolder overload, which looks up the body view through SwipeRecyclerViewUtils.
 * A tap works only while the inherited onClickListener is set. It moves the inherited click
 * position into the last position, records the tapped row, schedules a redraw of both rows, and
 * passes the position and getClickData() to that listener.
 */
package com.talmerel.home.adapter.home.lock.subadmin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemUserBinding;
import com.talmerel.home.net.entity.response.ManagerResult;
import com.talmerel.home.utils.SwipeRecyclerViewUtils;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.adapter.ViewHolder;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@AdapterBinder(viewBinding = ItemUserBinding.class)
public class LockSubadminAdapter extends CommonAdapter<ItemUserBinding, ManagerResult> {

    /**
     * Left empty, so the typed binding and item supplied here go unused; text is set in the
     * ViewHolder overload below.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int p, ItemUserBinding itemUserBinding, ManagerResult user) {

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int p) {
        holder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (onClickListener != null) {
                    // The position is read when the tap happens, not taken from p, because rows
                    // can move after this holder was bound.
                    int adapterPosition = holder.getBindingAdapterPosition();
                    // The old click position is saved before it is overwritten so that both the
                    // newly tapped row and the previously tapped row can be redrawn.
                    setLastPosition(getClickPosition());
                    setClickPosition(adapterPosition);
                    // The redraws are posted to run after this click handler returns rather than
                    // inside it.
                    holder.itemView.post(() -> {
                        notifyItemChanged(getClickPosition());
                        notifyItemChanged(getLastPosition());
                    });
                    // The listener runs synchronously, before the posted redraws take place.
                    onClickListener.onClick(adapterPosition, getClickData());
                }
            }
        });
        // The name view is bound from the body view that SwipeRecyclerViewUtils returns, not from
        // the root item view.
        ItemUserBinding binding = ItemUserBinding.bind(SwipeRecyclerViewUtils.getItemBodyView(holder.itemView));
        // p indexes the data list directly, so it must be in range when binding.
        ManagerResult user = getDataList().get(p);
        binding.tvName.setText(user.getUserName());
    }
}
