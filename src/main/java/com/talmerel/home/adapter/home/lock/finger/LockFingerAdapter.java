/*
 * Binds fingerprint authorisations into swipeable rows showing the owner name and an icon for the
 * auth mode, and on a click records the old and new clicked rows so both redraw.
 */
package com.talmerel.home.adapter.home.lock.finger;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemFingerBinding;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.utils.SwipeRecyclerViewUtils;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.adapter.ViewHolder;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@AdapterBinder(viewBinding = ItemFingerBinding.class)
public class LockFingerAdapter extends CommonAdapter<ItemFingerBinding, AuthResult> {

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (null != onClickListener) {
                    // The position is read at click time, not taken from the bind argument, so it
                    // follows moves since binding; the old click position is saved first.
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
        // The binding wraps the view SwipeRecyclerViewUtils returns for the item view, and all row
        // binding happens here, which leaves the overload below empty.
        ItemFingerBinding binding = ItemFingerBinding.bind(SwipeRecyclerViewUtils.getItemBodyView(holder.itemView));
        AuthResult item = getDataList().get(position);
        binding.tvName.setText(item.getOwnerName());
        AuthModeEnum authModeEnum = AuthModeEnum.getAuthMode(item.getAuthMode());
        // USER and HIJACK each set their own icon; any other mode sets nothing, so a recycled row
        // keeps its earlier icon.
        switch (authModeEnum) {
            case USER:
                binding.ivIcon.setImageResource(R.mipmap.ic_lock_finger_user);
                break;
            case HIJACK:
                binding.ivIcon.setImageResource(R.mipmap.ic_lock_finger_hijack);
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemFingerBinding binding, AuthResult item) {

    }
}
