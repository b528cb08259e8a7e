/*
 * Shows a list of homes with single selection, where each row's mark comes from the Home's own
 * flag. Tapping either the name or the checkbox rewrites that flag on every Home in the list,
 * redraws all rows, then reports the tapped Home to the optional listener. The selection therefore
 * lives in the data items themselves, shared with whoever supplied the list.
 */
package com.talmerel.home.adapter.home.family;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemFamilyManageBinding;
import com.talmerel.home.net.entity.response.Home;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.Objects;

/**
 * <pre>
 *     desc  : 家庭列表
 * </pre>
 */
@AdapterBinder(viewBinding = ItemFamilyManageBinding.class)
public class FamilyManageDialogAdapter extends CommonAdapter<ItemFamilyManageBinding, Home> {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemFamilyManageBinding binding, Home home) {
        binding.tvName.setText(home.getName());
        // A null flag counts as unselected, because only Boolean true equals true.
        binding.checkbox.setSelected(Objects.equals(home.getIsSelect(), true));
        binding.tvName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Marks only the Home whose id equals the tapped one; e.g. tapping id 5 among ids
                // 3, 5, 7 leaves flags false, true, false. Each id must be non-null, since equals
                // is called on it.
                for (Home temp : getDataList()) {
                    temp.setIsSelect(temp.getId().equals(home.getId()));
                }
                // The whole list is refreshed because the previously selected row, wherever it is,
                // must lose its mark.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(home);
                }
            }
        });
        // Same handling as the name tap, so the box and the label act alike.
        binding.checkbox.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                for (Home temp : getDataList()) {
                    temp.setIsSelect(temp.getId().equals(home.getId()));
                }
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(home);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(Home home);
    }
}
