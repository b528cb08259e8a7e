/*
 * Offers a single-choice list of AuthModeEnum values with a label and tip for each. selectedMap
 * records which value is checked. The two-argument setDataList seeds that map from a preselected
 * value before handing the list to the base adapter. A tap checks the row at once, reports the
 * value and its displayed label, then rewrites the map so only the tapped value is true. Finally
 * it redraws every row so the previous choice clears.
 */
package com.talmerel.home.adapter.home.lock.user;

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

@AdapterBinder(viewBinding = ItemAuthTypeSelectBinding.class)
public class LockUserTypeSelectAdapter extends CommonAdapter<ItemAuthTypeSelectBinding, AuthModeEnum> {

    /**
     * A value missing from this map counts as unchecked, because Objects.equals(null, true) is
     * false.
     */
    private final Map<AuthModeEnum, Boolean> selectedMap = new HashMap<>();

    /**
     * Optional; taps still update the selection when it is null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemAuthTypeSelectBinding binding, AuthModeEnum item) {
        // Only USER and ADMIN set their label and tip here; any other value sets no text.
        switch (item) {
            case USER:
                binding.tvName.setText(R.string.enum_device_role_staff_user);
                binding.tvTips.setText(R.string.lock_user_add_normal_user_tips);
                break;
            case ADMIN:
                binding.tvName.setText(R.string.enum_device_role_sub_admin);
                binding.tvTips.setText(R.string.lock_user_add_sub_admin_tips);
                break;
        }
        // The selected state changes only when it differs from the map, so an unchanged checkbox
        // is left alone.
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
            public void onClickEvent(View view) {
                // The checkbox is checked immediately, before the full refresh redraws it from the
                // map.
                binding.checkbox.setSelected(true);
                if (onItemClickListener != null) {
                    // The name sent is the label shown on the row, for example the sub-admin
                    // string for ADMIN.
                    onItemClickListener.onItemClick(item, binding.tvName.getText().toString());
                }
                // For example, with the list [USER, ADMIN] and ADMIN tapped, the map becomes
                // {USER=false, ADMIN=true}.
                for (AuthModeEnum authModeEnum : getDataList()) {
                    selectedMap.put(authModeEnum, authModeEnum.equals(item));
                }
                // Every row is redrawn so the previously checked row picks up false from the map.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The map is filled before the list is set so the first bind already shows the preselection;
     * if authModeEnum is null or not in the list, no row is checked.
     */
    public void setDataList(List<AuthModeEnum> list, AuthModeEnum authModeEnum) {
        for (AuthModeEnum authModeEnum1 : list) {
            selectedMap.put(authModeEnum1, authModeEnum1.equals(authModeEnum));
        }
        setDataList(list);
    }

    public interface OnItemClickListener {
        void onItemClick(AuthModeEnum authModeEnum, String name);
    }
}
