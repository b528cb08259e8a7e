/*
 * Binds the rows of a sticky-section list of mobile keys, each MkeyItem carrying a MkeyResult plus
 * the background and icon for its row. Besides the key name, a row gets the status badges that the
 * key's authorization type and flags call for. The row and its close button report taps to two
 * optional listeners that callers set through the setters.
 */
package com.talmerel.home.adapter.device;

import android.view.View;

import com.talmerel.home.databinding.ItemMkeyRvBinding;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.net.entity.response.MkeyResult;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

import java.util.Objects;

public class StickyAdapter extends BaseStickAdapter<MkeyItem> {
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteClickListener onItemDeleteClickListener;

    public interface OnItemDeleteClickListener {
        void onClick(MkeyResult data, int pos);
    }

    public interface OnItemClickListener {
        void onClick(MkeyResult data);
    }

    @Override
    protected void onBindSectionItem(QMUIStickySectionAdapter.ViewHolder holder, int sectionIndex, QMUISection<SectionHeader, MkeyItem> section, int itemIndex) {
        super.onBindSectionItem(holder, sectionIndex, section, itemIndex);
        ItemMkeyRvBinding binding = ItemMkeyRvBinding.bind(holder.itemView);

        MkeyResult jsonData = section.getItemAt(itemIndex).getItem();
        binding.tvMkeyName.setText(jsonData.getMkeyName());
        binding.rlMkeyItem.setBackground(section.getItemAt(itemIndex).getBackground());
        binding.iconKey.setImageResource(section.getItemAt(itemIndex).getItemImageRes());

        // All three badges are cleared first, so a recycled row shows only the badges decided
        // below.
        binding.flUsed.setVisibility(View.GONE);
        binding.flInvalid.setVisibility(View.GONE);
        binding.flUnused.setVisibility(View.GONE);

        //状态处理
        if (jsonData.getAuthTime().equals(AuthTimeEnum.FOREVER.getStatus()) && !jsonData.getIsCircleValid() && Objects.equals(jsonData.getIsCircle(), 1)) {
            // The unused badge needs a FOREVER key with isCircle equal to 1 whose isCircleValid is
            // false.
            binding.flUnused.setVisibility(View.VISIBLE);
        }
        // A ONCE key shows used when isUsed is 1; otherwise it shows invalid only when isValid is
        // 0, so a used key never also shows invalid. A TEMP key checks only isValid: 0 shows
        // invalid, and 1 shows no badge.
        if (jsonData.getAuthTime().equals(AuthTimeEnum.ONCE.getStatus())) {
            if (Objects.equals(jsonData.getIsUsed(), 1)) {
                binding.flUsed.setVisibility(View.VISIBLE);

            } else {
                if (Objects.equals(jsonData.getIsValid(), 0)) {
                    binding.flInvalid.setVisibility(View.VISIBLE);
                }
            }
        } else if (jsonData.getAuthTime().equals(AuthTimeEnum.TEMP.getStatus())) {
            if (Objects.equals(jsonData.getIsValid(), 0)) {
                binding.flInvalid.setVisibility(View.VISIBLE);
            }
        }

        //删除
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are checked at tap time, so ones set after binding still take effect.
                // The delete callback gets the index within the section, not the adapter position.
                if (onItemDeleteClickListener != null) {
                    onItemDeleteClickListener.onClick(jsonData, itemIndex);
                }
            }
        });

        // The row tap hands over the MkeyResult captured when this row was bound.
        binding.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(jsonData);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }
}
