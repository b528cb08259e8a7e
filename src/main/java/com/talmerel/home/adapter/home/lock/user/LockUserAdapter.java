/*
 * Lists ManagerResult users by name and remembers the most recently tapped row. The name view is
 * found in the body view from SwipeRecyclerViewUtils. A tap, handled only while the inherited
 * onClickListener is set, shifts the stored click position into the last position and records the
 * new row. It then queues redraws of both rows and reports the position with getClickData().
 */
package com.talmerel.home.adapter.home.lock.user;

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
public class LockUserAdapter extends CommonAdapter<ItemUserBinding, ManagerResult> {

    /**
     * Empty on purpose in effect: all binding for this adapter is done in the ViewHolder overload.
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
                    // The binding adapter position is queried at tap time so that a row moved
                    // since binding reports its current index.
                    int adapterPosition = holder.getBindingAdapterPosition();
                    // The order matters: the previous click position must be copied into the last
                    // position before setClickPosition replaces it, or the old row would not be
                    // redrawn.
                    setLastPosition(getClickPosition());
                    setClickPosition(adapterPosition);
                    // The notifications are deferred with post so they run after the click
                    // callback finishes.
                    holder.itemView.post(() -> {
                        notifyItemChanged(getClickPosition());
                        notifyItemChanged(getLastPosition());
                    });
                    onClickListener.onClick(adapterPosition, getClickData());
                }
            }
        });
        // The binding wraps the body view from SwipeRecyclerViewUtils rather than the whole item
        // view.
        ItemUserBinding binding = ItemUserBinding.bind(SwipeRecyclerViewUtils.getItemBodyView(holder.itemView));
        ManagerResult user = getDataList().get(p);
        binding.tvName.setText(user.getUserName());
    }
}
