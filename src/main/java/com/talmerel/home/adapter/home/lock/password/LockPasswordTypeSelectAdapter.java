/*
 * Lists the password types as a single-choice list, with a title and tips text for each type. The
 * checked state lives in selectedMap, keyed by type, and each bind reads its row's mark from
 * there. setDataList(list, selected) fills the map before the rows are bound. A tap rewrites the
 * map so only the tapped type is true, then rebinds every row.
 */
package com.talmerel.home.adapter.home.lock.password;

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
 * 门锁密码类型选择
 */
@AdapterBinder(viewBinding = ItemAuthTypeSelectBinding.class)
public class LockPasswordTypeSelectAdapter extends CommonAdapter<ItemAuthTypeSelectBinding, AuthModeEnum> {

    /**
     * Only put into, never cleared, so marks for types missing from a newer list stay in the map.
     */
    private final Map<AuthModeEnum, Boolean> selectedMap = new HashMap<>();
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemAuthTypeSelectBinding binding, AuthModeEnum item) {
        switch (item) {
            case USER:
                binding.tvName.setText(R.string.lock_password_type_select_unlock);
                binding.tvTips.setText(R.string.lock_password_type_select_unlock_tips);
                break;
            case VISITOR:
                binding.tvName.setText(R.string.lock_password_type_select_visitor);
                binding.tvTips.setText(R.string.lock_password_type_select_visitor_tips);
                break;
            case HIJACK:
                binding.tvName.setText(R.string.lock_password_type_select_danger);
                binding.tvTips.setText(R.string.lock_password_type_select_danger_tips);
                break;
            case RANDOM_PASSWORD:
                binding.tvName.setText(R.string.lock_password_type_select_random);
                binding.tvTips.setText(R.string.lock_password_type_select_random_tips1);
                break;
        }
        // A type with no map entry gives null, and Objects.equals(null, true) is false, so that
        // row shows unchecked.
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
                // The tapped row is checked at once, before the full rebind below.
                binding.checkbox.setSelected(true);
                if (onItemClickListener != null) {
                    // The listener gets the type and the title text as it is shown now.
                    onItemClickListener.onItemClick(item, binding.tvName.getText().toString());
                }
                // Exactly one type ends up true, and notifyDataSetChanged then unchecks the
                // previously checked row.
                for (AuthModeEnum ame : getDataList()) {
                    selectedMap.put(ame, ame.equals(item));
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The map is filled before setDataList so the first bind already sees the selection; a null
     * selected leaves every row unchecked.
     */
    public void setDataList(List<AuthModeEnum> list, AuthModeEnum selected) {
        for (AuthModeEnum ame : list) {
            selectedMap.put(ame, ame.equals(selected));
        }
        setDataList(list);
    }

    public interface OnItemClickListener {
        void onItemClick(AuthModeEnum authMode, String name);
    }
}
