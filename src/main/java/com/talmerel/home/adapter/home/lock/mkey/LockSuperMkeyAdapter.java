/*
 * Binds super key results into item rows that show the key name and how many device IDs the key
 * covers. Open-icon taps pass the row's item to the listener set through the setter.
 */
package com.talmerel.home.adapter.home.lock.mkey;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemMkeyBinding;
import com.talmerel.home.net.entity.response.SuperMkeyResult;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.StringFormat;

@AdapterBinder(viewBinding = ItemMkeyBinding.class)
public class LockSuperMkeyAdapter extends CommonAdapter<ItemMkeyBinding, SuperMkeyResult> {

    private OnUnlockClickListener onUnlockClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemMkeyBinding viewBinding, SuperMkeyResult data) {
        viewBinding.tvMkeyName.setText(data.getMkeyName());
        // The count is the size of the device ID list, placed into the %d of the template, so a
        // list of 3 IDs gives the text with 3 in it.
        viewBinding.tvMkeyStatus.setText(StringFormat.merge("包含%d把钥匙", data.getDeviceIdList().size()));
        // Replaced on every bind so the tap delivers this row's current item; with no listener
        // set, the tap is ignored.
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
     * Read at tap time, so it may be set before or after the list is bound.
     */
    public void setOnUnlockClickListener(OnUnlockClickListener onUnlockClickListener) {
        this.onUnlockClickListener = onUnlockClickListener;
    }

    public interface OnUnlockClickListener {
        void onUnlockClick(SuperMkeyResult data);
    }
}
