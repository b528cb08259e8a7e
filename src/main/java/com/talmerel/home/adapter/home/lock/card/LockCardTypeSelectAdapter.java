/*
 * Shows auth modes as a single-choice list. selectedMap holds the checked state per mode,
 * setDataList seeds it from a preselected mode, and a row click marks that mode alone as selected,
 * tells the listener and redraws every row.
 */
package com.talmerel.home.adapter.home.lock.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemAuthTypeSelectBinding;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 卡片类型选择 adapter
 */
@AdapterBinder(viewBinding = ItemAuthTypeSelectBinding.class)
public class LockCardTypeSelectAdapter extends CommonAdapter<ItemAuthTypeSelectBinding, AuthModeEnum> {

    /**
     * A mode that is missing from the map is drawn unchecked.
     */
    private final Map<AuthModeEnum, Boolean> selectedMap = new HashMap<>();

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemAuthTypeSelectBinding binding, AuthModeEnum item) {
        // Only ADMIN and USER set texts; any other mode leaves tvName and tvTips as they were.
        switch (item) {
            case ADMIN:
                binding.tvName.setText(R.string.lock_card_type_select_admin_card);
                binding.tvTips.setText(R.string.lock_card_type_select_admin_card_tips);
                break;
            case USER:
                binding.tvName.setText(R.string.lock_card_type_select_user_card);
                binding.tvTips.setText(R.string.lock_card_type_select_user_card_tips);
                break;
        }
        // The checkbox state always follows the map value, so a recycled row keeps nothing from
        // its previous mode.
        if (Objects.equals(selectedMap.get(item), true)) {
            if (!binding.checkbox.isSelected()) {
                binding.checkbox.setSelected(true);
            }
        } else {
            if (binding.checkbox.isSelected()) {
                binding.checkbox.setSelected(false);
            }
        }
        binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The checkbox is marked at once, and the listener gets the displayed name before
                // the map update and full redraw clear the other rows.
                binding.checkbox.setSelected(true);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, binding.tvName.getText().toString());
                }
                // For the list [ADMIN, USER] and a click on USER, the map becomes ADMIN=false,
                // USER=true.
                for (AuthModeEnum type : getDataList()) {
                    selectedMap.put(type, type.equals(item));
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The map is filled before the list is handed on, so the first bind already sees the
     * selection; a null selected leaves every mode unchecked.
     */
    public void setDataList(List<AuthModeEnum> list, AuthModeEnum selected) {
        for (AuthModeEnum type : list) {
            selectedMap.put(type, type.equals(selected));
        }
        setDataList(list);
    }

    public interface OnItemClickListener {
        void onItemClick(AuthModeEnum authMode, String type);
    }
}
