/*
 * Binds the lock password list and records which row was tapped. The framework's four-argument
 * bind hook is left empty, and the two-argument overload does all the work. It wires a click
 * handler, binds the row body found inside the swipe layout, then sets the owner name and an icon
 * picked by auth mode.
 */
package com.talmerel.home.adapter.home.lock.password;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemFingerBinding;
import com.talmerel.home.databinding.ItemPasswordBinding;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.utils.SwipeRecyclerViewUtils;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.adapter.ViewHolder;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

/**
 * 门锁密码列表适配器
 */
@AdapterBinder(viewBinding = ItemPasswordBinding.class)
public class LockPasswordAdapter extends CommonAdapter<ItemPasswordBinding, AuthResult> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemPasswordBinding binding,
                                 AuthResult item) {
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position is read from the holder when the click happens, not taken from the
        // bind-time position, so it stays right after rows have moved.
        holder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onClickListener != null) {
                    int bindingAdapterPosition = holder.getBindingAdapterPosition();
                    // The old click position must be saved as the last position before it is
                    // overwritten. For example, if row 2 was clicked before and row 5 now, last
                    // becomes 2, click becomes 5, and both rows are refreshed.
                    setLastPosition(getClickPosition());
                    setClickPosition(bindingAdapterPosition);
                    // Posting defers the two refreshes until the click handling has finished, so
                    // the old row and the new row are redrawn to show the new choice.
                    holder.itemView.post(()->{
                        notifyItemChanged(getClickPosition());
                        notifyItemChanged(getLastPosition());
                    });
                    onClickListener.onClick(bindingAdapterPosition, getClickData());
                }
            }
        });
        // Swipe rows wrap the content, so the body view is looked up first and bound directly.
        ItemFingerBinding binding = ItemFingerBinding.bind(SwipeRecyclerViewUtils.getItemBodyView(holder.itemView));
        AuthResult result = getDataList().get(position);
        binding.tvName.setText(result.getOwnerName());
        AuthModeEnum authMode = AuthModeEnum.getAuthMode(result.getAuthMode());
        switch (authMode) {
            case USER:
                binding.ivIcon.setImageResource(R.mipmap.ic_password_manage_unlock);
                break;
            case VISITOR:
                binding.ivIcon.setImageResource(R.mipmap.ic_password_manage_visitor);
                break;
            case HIJACK:
                binding.ivIcon.setImageResource(R.mipmap.ic_password_manage_danger);
                break;
            // Random passwords have no icon of their own, so any icon a recycled row had before is
            // cleared.
            case RANDOM_PASSWORD:
                binding.ivIcon.setImageDrawable(null);
                break;
        }
        binding.tvName.setText(result.getOwnerName());
    }
}
