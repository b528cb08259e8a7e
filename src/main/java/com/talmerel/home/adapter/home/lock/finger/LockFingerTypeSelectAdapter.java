/*
 * Lets the user pick one fingerprint authorisation type, showing a name and tip per row with one
 * row checked. Each bind reads selectedMap to set the checkbox; setDataList(list, type) seeds the
 * map and each click rewrites it.
 */
package com.talmerel.home.adapter.home.lock.finger;

import android.annotation.SuppressLint;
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
public class LockFingerTypeSelectAdapter extends CommonAdapter<ItemAuthTypeSelectBinding, AuthModeEnum> {
    private OnItemClickListener onItemClickListener;
    /**
     * Maps each listed type to whether it is checked; at most one entry is true after seeding or a
     * click, and a type with no entry counts as unchecked.
     */
    private final Map<AuthModeEnum, Boolean> selectedMap = new HashMap<>();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemAuthTypeSelectBinding binding, AuthModeEnum item) {
        // ADMIN, USER and HIJACK each get a name and tip; any other type leaves the labels as they
        // were.
        switch (item) {
            case ADMIN:
                binding.tvName.setText(R.string.lock_finger_type_select_admin_finger);
                binding.tvTips.setText(R.string.lock_finger_type_select_admin_finger_tips);
                break;
            case USER:
                binding.tvName.setText(R.string.lock_finger_type_select_user_finger);
                binding.tvTips.setText(R.string.lock_finger_type_select_user_finger_tips);
                break;
            case HIJACK:
                binding.tvName.setText(R.string.lock_finger_type_select_danger_finger);
                binding.tvTips.setText(R.string.lock_finger_type_select_danger_finger_tips);
                break;
        }
        Boolean selected = selectedMap.get(item);
        if (Objects.equals(selected, true)) {
            if (!binding.checkbox.isSelected()) {
                binding.checkbox.setSelected(true);
            }
        } else {
            if (binding.checkbox.isSelected()) {
                binding.checkbox.setSelected(false);
            }
        }
        binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClickEvent(View v) {
                // The row is checked at once, ahead of the rebind; the listener gets the type and
                // the label text currently shown.
                binding.checkbox.setSelected(true);
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(item, binding.tvName.getText().toString());
                }
                // Example: a list [ADMIN, USER, HIJACK] with USER checked becomes {ADMIN: false,
                // USER: false, HIJACK: true} after clicking HIJACK, and then every row rebinds.
                for (AuthModeEnum authModeEnum : getDataList()) {
                    selectedMap.put(authModeEnum, authModeEnum.equals(item));
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Seeds the map before handing over the list, so the first bind already shows type as checked;
     * a null type leaves every row unchecked.
     */
    public void setDataList(List<AuthModeEnum> list, AuthModeEnum type) {
        for (AuthModeEnum authModeEnum : list) {
            selectedMap.put(authModeEnum, authModeEnum.equals(type));
        }
        setDataList(list);
    }


    public interface OnItemClickListener {
        void onItemClick(AuthModeEnum authModeEnum, String content);
    }
}
