/*
 * Binds mobile and temporary key entries into swipeable rows, showing the key name, an
 * authorised-time label from AuthTimeEnum and a status label. Binding happens in the
 * holder-and-position override, which finds the row's body view inside the swipe wrapper; the
 * four-argument hook is left empty. A row click passes its current adapter position and the
 * MkeyResult to the inherited onClickListener.
 */
package com.talmerel.home.adapter.device;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemMobileKeyBinding;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.net.entity.response.MkeyResult;
import com.talmerel.home.utils.SwipeRecyclerViewUtils;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.adapter.ViewHolder;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.DateUtils;

import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * 安防 移动钥匙、临时钥匙
 *
 */
@AdapterBinder(viewBinding = ItemMobileKeyBinding.class)
public class SecurityMkeyAdapter extends CommonAdapter<ItemMobileKeyBinding, MkeyResult> {

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemMobileKeyBinding binding = ItemMobileKeyBinding.bind(SwipeRecyclerViewUtils.getItemBodyView(holder.itemView));
        MkeyResult item = getDataList().get(position);
        binding.tvSecurityKeyName.setText(item.getKeyName());
        binding.tvVisitorRvTime.setText(AuthTimeEnum.parse(item.getAuthTime()).getMessage(binding.getRoot().getContext()));
        binding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onClickListener != null) {
                    // getBindingAdapterPosition() is read at click time, so the reported index
                    // follows moves made after binding.
                    onClickListener.onClick(holder.getBindingAdapterPosition(), item);
                }
            }
        });

        // Any isValid other than 1, null included, starts the label as expired, and the checks
        // below overwrite it, so their order decides what shows.
        binding.tvGoKey.setText(!Objects.equals(item.getIsValid(), 1) ? R.string.f_tab_key_expired : R.string.to_unlock);
        if (StringUtils.isNotEmpty(item.getStartTime())) {
            // Example: isValid 1 with a start time tomorrow shows inactive; a start yesterday and
            // an end an hour ago shows expired. The end time is parsed only when a start time is
            // present.
            if (DateUtils.parse(item.getStartTime()).after(new Date())) {
                binding.tvGoKey.setText(R.string.f_tab_key_inactive);
            } else if (DateUtils.parse(item.getEndTime()).before(new Date())) {
                binding.tvGoKey.setText(R.string.f_tab_key_expired);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull ItemMobileKeyBinding binding, MkeyResult result) {

    }
}
