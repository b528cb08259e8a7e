/*
 * Shows auth time choices as single-choice rows with a name and tip text, and keeps the current
 * choice in a map from choice to selected flag. The host seeds the choice through the two-argument
 * setDataList. A tap marks the row and reports the choice with its shown name to the listener. It
 * then rewrites the map so only the tapped choice is true and redraws every row.
 */
package com.talmerel.home.adapter.home.lock.mkey;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemAuthTypeSelectBinding;
import com.talmerel.home.enums.AuthTimeEnum;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@AdapterBinder(viewBinding = ItemAuthTypeSelectBinding.class)
public class LockMkeyTypeSelectAdapter extends CommonAdapter<ItemAuthTypeSelectBinding, AuthTimeEnum> {

    /**
     * Selection state for each choice; a choice with no entry counts as unselected because
     * Objects.equals(null, true) is false.
     */
    private final Map<AuthTimeEnum, Boolean> selectedMap = new HashMap<>();
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemAuthTypeSelectBinding viewBinding, AuthTimeEnum data) {
        switch (data) {
            case ONCE:
                viewBinding.tvName.setText(R.string.dialog_lock_mkey_type_select_once);
                viewBinding.tvTips.setText(R.string.dialog_lock_mkey_type_select_once_tips);
                break;
            case TEMP:
                viewBinding.tvName.setText(R.string.dialog_lock_mkey_type_select_temp);
                viewBinding.tvTips.setText(R.string.dialog_lock_mkey_type_select_temp_tips);
                break;
            case FOREVER:
                viewBinding.tvName.setText(R.string.dialog_lock_mkey_type_select_permanent);
                viewBinding.tvTips.setText(R.string.dialog_lock_mkey_type_select_permanent_tips);
                break;
        }
        // The checkbox is set both ways because a recycled row may still carry the previous item's
        // selection.
        if (Objects.equals(selectedMap.get(data), true)) {
            if (!viewBinding.checkbox.isSelected()) {
                viewBinding.checkbox.setSelected(true);
            }
        } else {
            if (viewBinding.checkbox.isSelected()) {
                viewBinding.checkbox.setSelected(false);
            }
        }
        viewBinding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Marked at once so the tapped row reacts before the full refresh below.
                viewBinding.checkbox.setSelected(true);
                if (onItemClickListener != null) {
                    // The name passed on is the text now in tvName, which is the string resource
                    // chosen in the switch above.
                    onItemClickListener.onItemClick(data, viewBinding.tvName.getText().toString());
                }
                // Every listed choice is rewritten; tapping TEMP in [ONCE, TEMP, FOREVER] leaves
                // only TEMP true. notifyDataSetChanged then rebinds all rows, so the old choice's
                // checkbox clears.
                for (AuthTimeEnum item : getDataList()) {
                    selectedMap.put(item, item.equals(data));
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills the map before setting the list, so the first bind already shows the preset choice. If
     * data is null or not in the list, every equals test fails and no row starts selected.
     */
    public void setDataList(List<AuthTimeEnum> dataList, AuthTimeEnum data) {
        for (AuthTimeEnum item : dataList) {
            selectedMap.put(item, item.equals(data));
        }
        setDataList(dataList);
    }

    public interface OnItemClickListener {
        void onItemClick(AuthTimeEnum data, String name);
    }

}
