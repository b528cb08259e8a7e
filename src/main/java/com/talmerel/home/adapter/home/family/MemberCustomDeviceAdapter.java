/*
 * Lists devices as checkable rows for choosing which ones to assign. The checked state is stored
 * on each Device item. Toggling a row writes it back, getSelectedDeviceIds reads it out, and
 * setSelectedDeviceIds overwrites it for the whole list and redraws.
 */
package com.talmerel.home.adapter.home.family;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemMemberAddDeviceBinding;
import com.talmerel.home.net.entity.response.Device;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <pre>
 *     desc  : 添加成员指定设备
 * </pre>
 */
@AdapterBinder(viewBinding = ItemMemberAddDeviceBinding.class)
public class MemberCustomDeviceAdapter extends CommonAdapter<ItemMemberAddDeviceBinding, Device> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemMemberAddDeviceBinding binding, Device item) {
        binding.getRoot().setTitle(item.getDeviceName());
        binding.getRoot().setChecked(Objects.equals(item.isChecked(), true));
        binding.getRoot().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the toggle straight into the item, so the choice survives scrolling and
                // is seen by getSelectedDeviceIds.
                item.setChecked(isChecked);
            }
        });
    }

    /**
     * Returns ids in list order; items whose flag is false or null are left out, and an empty list
     * gives an empty result.
     */
    public List<Long> getSelectedDeviceIds() {
        List<Long> ids = new ArrayList<>();
        for (Device item : getDataList()) {
            if (Objects.equals(item.isChecked(), true)) {
                ids.add(item.getDeviceId());
            }
        }
        return ids;
    }

    public void setSelectedDeviceIds(List<Long> selectedIds) {
        for (Device item : getDataList()) {
            // Every item is reset: e.g. with devices 1, 2, 3 and selectedIds [2, 9], only device 2
            // ends checked and id 9 is ignored. selectedIds must not be null.
            item.setChecked(selectedIds.contains(item.getDeviceId()));
        }
        notifyDataSetChanged();
    }
}
