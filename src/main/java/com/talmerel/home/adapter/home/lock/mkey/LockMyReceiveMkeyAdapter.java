/*
 * Binds received keys into item rows with one fixed look: primary name colour, the key name and
 * the enum_auth_time_mine status string, whatever the auth time. Taps on the open icon pass the
 * row's item to the listener set through the setter; with no listener set, taps do nothing.
 */
package com.talmerel.home.adapter.home.lock.mkey;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemMkeyBinding;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.net.entity.response.MkeyResult;
import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.JsonUtils;

@AdapterBinder(viewBinding = ItemMkeyBinding.class)
public class LockMyReceiveMkeyAdapter extends CommonAdapter<ItemMkeyBinding, MkeyResult> {

    private OnUnlockClickListener onUnlockClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemMkeyBinding viewBinding, MkeyResult data) {
        Context context = viewBinding.getRoot().getContext();
        AuthTimeEnum.parse(data.getAuthTime());
        LogUtils.dTag("LockMkeyAdapter", "onBindViewHolder: " + data.getAuthTime() + " " + JsonUtils.toJson(data));
        viewBinding.tvMkeyName.setTextColor(ContextCompat.getColor(context, R.color.first_black));
        // Here the name comes from getKeyName, not from getMkeyName as in the other key lists.
        viewBinding.tvMkeyName.setText(data.getKeyName());
        viewBinding.tvMkeyStatus.setText(R.string.enum_auth_time_mine);
        // Replaced on each bind, so a recycled row reports the item it now shows.
        viewBinding.ivMkeyOpen.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (onUnlockClickListener != null) {
                    onUnlockClickListener.onUnlockClick(data);
                }
            }
        });
    }

    /**
     * Read when the tap happens, so setting it after binding still takes effect.
     */
    public void setOnUnlockClickListener(OnUnlockClickListener onUnlockClickListener) {
        this.onUnlockClickListener = onUnlockClickListener;
    }

    /**
     * Callback that receives the bound item of the tapped row.
     */
    public interface OnUnlockClickListener {
        void onUnlockClick(MkeyResult data);
    }

}
