/*
 * Binds face authorisations into swipeable rows showing the owner name, and on a click records the
 * old and new clicked rows so both redraw.
 */
package com.talmerel.home.adapter.home.lock.face;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemFaceBinding;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.utils.SwipeRecyclerViewUtils;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.adapter.ViewHolder;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@AdapterBinder(viewBinding = ItemFaceBinding.class)
public class LockFaceAdapter extends CommonAdapter<ItemFaceBinding, AuthResult> {

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (null != onClickListener) {
                    // The position is read at click time rather than taken from the bind argument,
                    // so it follows moves since binding; the old click position is saved before
                    // the new one replaces it.
                    int pos = holder.getBindingAdapterPosition();
                    setLastPosition(getClickPosition());
                    setClickPosition(pos);
                    // Posting defers both refreshes until this click callback has returned.
                    holder.itemView.post(() -> {
                        //清除上一次点击效果
                        notifyItemChanged(getClickPosition());
                        notifyItemChanged(getLastPosition());
                    });
                    onClickListener.onClick(pos, getClickData());
                }
            }
        });
        // The binding wraps the view SwipeRecyclerViewUtils returns for the item view rather than
        // the item root; all row binding happens here, which leaves the overload below empty.
        ItemFaceBinding binding = ItemFaceBinding.bind(SwipeRecyclerViewUtils.getItemBodyView(holder.itemView));
        AuthResult item = getDataList().get(position);
        binding.tvName.setText(item.getOwnerName());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemFaceBinding binding, AuthResult item) {

    }
}
