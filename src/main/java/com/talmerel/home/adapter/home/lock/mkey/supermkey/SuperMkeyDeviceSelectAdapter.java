/*
 * Shows a selectable list of super-key devices, with each row's status text, time range and
 * colours chosen by the item's authorization-time type. A tap on either the selection icon or the
 * whole row flips the item's own select flag, and getSelectedIdList later reads those flags back
 * from the data list. The selection therefore lives in the data items, not in the views, so it
 * survives row recycling and rebinds.
 */
package com.talmerel.home.adapter.home.lock.mkey.supermkey;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemSuperMkeyDeviceSelectBinding;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.net.entity.response.SuperMkeyDeviceResult;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 超级钥匙设备选择
 */
@AdapterBinder(viewBinding = ItemSuperMkeyDeviceSelectBinding.class)
public class SuperMkeyDeviceSelectAdapter extends CommonAdapter<ItemSuperMkeyDeviceSelectBinding, SuperMkeyDeviceResult> {

    /**
     * Read on every bind, so a change only reaches rows as they are rebound.
     */
    private boolean showSelect = true;

    /**
     * Returns null when the adapter has no data list, and an empty list when nothing is selected;
     * otherwise the ids of the selected items, in data-list order.
     */
    public List<Long> getSelectedIdList() {
        List<SuperMkeyDeviceResult> dataList = getDataList();
        if (dataList == null) {
            return null;
        }
        List<Long> list = new ArrayList<>();
        for (SuperMkeyDeviceResult result : dataList) {
            if (result.isSelect()) {
                list.add(result.getId());
            }
        }
        return list;
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemSuperMkeyDeviceSelectBinding binding, SuperMkeyDeviceResult item) {
        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not
        // selection is shown.
        binding.sivMkeySelect.setVisibility(showSelect ? View.VISIBLE : View.INVISIBLE);
        // Restores the icon from the item's flag, because a recycled view may still show the
        // previous item's state.
        binding.sivMkeySelect.setSelected(item.isSelect());
        // Each handler flips the view first and then copies the view's new state into the item, so
        // view and model stay equal after every tap.
        binding.sivMkeySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.sivMkeySelect.setSelected(!binding.sivMkeySelect.isSelected());
                item.setSelect(binding.sivMkeySelect.isSelected());
            }
        });
        // The whole row toggles too, through the no-double-click listener, so a fast double tap
        // does not flip the selection twice.
        binding.clContainer.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                binding.sivMkeySelect.setSelected(!binding.sivMkeySelect.isSelected());
                item.setSelect(binding.sivMkeySelect.isSelected());
            }
        });
        Context context = binding.getRoot().getContext();
        // Each of the three handled types sets the name colour, status text and colour, icon and
        // background.
        AuthTimeEnum ate = AuthTimeEnum.parse(item.getAuthTime());
        switch (ate) {
            case FOREVER: // 永久生效
                binding.tvMkeyName.setTextColor(ContextCompat.getColor(context, R.color.first_black));
                binding.tvMkeyStatus.setText("永久生效");
                binding.tvMkeyStatus.setTextColor(ContextCompat.getColor(context, R.color.main));
                // FOREVER has no time range; INVISIBLE keeps the row height the same as the timed
                // types.
                binding.tvMkeyTime.setVisibility(View.INVISIBLE);
                binding.ivMkeyOpen.setImageResource(R.mipmap.ic_mkey_list_mkey_valid);
                binding.getRoot().setBackgroundResource(R.drawable.bg_white_16_16_16_16);
                break;
            case TEMP: // 临时生效
                // 超级钥匙使用时间
                binding.tvMkeyTime.setVisibility(View.VISIBLE);
                binding.tvMkeyTime.setText(item.getStartTime() + " - " + item.getEndTime());
                binding.tvMkeyName.setTextColor(ContextCompat.getColor(context, R.color.first_black));
                binding.tvMkeyStatus.setText("临时生效");
                binding.tvMkeyStatus.setTextColor(ContextCompat.getColor(context, R.color.fun_danger));
                binding.ivMkeyOpen.setImageResource(R.mipmap.ic_mkey_list_mkey_valid);
                binding.getRoot().setBackgroundResource(R.drawable.bg_white_16_16_16_16);
                break;
            case ONCE: // 单次有效
                binding.tvMkeyTime.setVisibility(View.VISIBLE);
                // A null or empty start time shows the no-time-limit text; only the start time is
                // checked, not the end time.
                if (StringUtils.isNotEmpty(item.getStartTime())) {
                    binding.tvMkeyTime.setText(item.getStartTime() + " - " + item.getEndTime());
                } else {
                    binding.tvMkeyTime.setText("无使用时间期限");
                }
                binding.tvMkeyName.setTextColor(ContextCompat.getColor(context, R.color.first_black));
                binding.tvMkeyStatus.setText("未使用");
                binding.tvMkeyStatus.setTextColor(ContextCompat.getColor(context, R.color.fun_normal));
                binding.ivMkeyOpen.setImageResource(R.mipmap.ic_mkey_list_mkey_valid);
                binding.getRoot().setBackgroundResource(R.drawable.bg_white_16_16_16_16);
                break;
        }
        // The device name is set after the switch, whatever the type.
        binding.tvMkeyName.setText(item.getDeviceName());
    }
}
