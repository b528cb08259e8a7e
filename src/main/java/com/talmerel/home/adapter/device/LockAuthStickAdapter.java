/*
 * Binds AuthResult entries held in SectionAuthItem rows to the grid cells of BaseStickAdapter.
 * Taps on a cell, its owner name and its close icon go to three optional listeners, and each gets
 * the AuthResult and its index within its section. An owner-name tap also records the row's
 * adapter position, so that updateClickItemName can later rename the item and redraw that row.
 */
package com.talmerel.home.adapter.device;

import android.view.View;

import com.talmerel.home.databinding.ItemMkeyRvBinding;
import com.talmerel.home.net.entity.response.AuthResult;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

public class LockAuthStickAdapter extends BaseStickAdapter<SectionAuthItem> {

    private OnItemClickListener onItemClickListener;
    private OnItemDeleteClickListener onItemDeleteClickListener;
    private OnItemOwnerNameClickListener onItemOwnerNameClickListener;
    /**
     * Adapter position of the last owner-name tap; it is 0 until one happens.
     */
    private int mPosition;

    @Override
    protected void onBindSectionItem(QMUIStickySectionAdapter.ViewHolder holder, final int position, final QMUISection<SectionHeader, SectionAuthItem> section, final int itemIndex) {
        // Calls the base first so the grid margins are set before the content.
        super.onBindSectionItem(holder, position, section, itemIndex);
        ItemMkeyRvBinding binding = ItemMkeyRvBinding.bind(holder.itemView);
        binding.tvMkeyName.setText(section.getItemAt(itemIndex).getItem().getOwnerName());
        binding.rlMkeyItem.setBackground(section.getItemAt(itemIndex).getBackground());
        binding.iconKey.setImageResource(section.getItemAt(itemIndex).getItemImageRes());
        // flUsed is always hidden here, and flInvalid is shown only when getIsValid() returns 0.
        binding.flInvalid.setVisibility(View.GONE);
        binding.flUsed.setVisibility(View.GONE);
        if (section.getItemAt(itemIndex).getItem().getIsValid() == 0) {
            binding.flInvalid.setVisibility(View.VISIBLE);
        } else {
            binding.flInvalid.setVisibility(View.GONE);
        }

        // A listener is attached only if it is set when the row is bound, so one set later reaches
        // rows already on screen only after they are bound again.
        if (onItemClickListener != null) {
            binding.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(section.getItemAt(itemIndex).getItem(), itemIndex);
                }
            });
        }
        if (onItemOwnerNameClickListener != null) {
            binding.tvMkeyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPosition = position;
                    onItemOwnerNameClickListener.onClick(section.getItemAt(itemIndex).getItem(), itemIndex);
                }
            });
        }
        if (onItemDeleteClickListener != null) {
            binding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemDeleteClickListener.onClick(section.getItemAt(itemIndex).getItem(), itemIndex);
                }
            });
        }
    }

    /**
     * position and itemIndex pick the section and item for getItem, while the redraw uses
     * mPosition. So this refreshes the right row only after an owner-name tap on that row, and it
     * throws if getItem returns null.
     */
    public void updateClickItemName(int position, int itemIndex, String name) {
        getItem(position, itemIndex).getItem().setOwnerName(name);
        notifyItemChanged(mPosition);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    public void setOnItemOwnerNameClickListener(OnItemOwnerNameClickListener onItemOwnerNameClickListener) {
        this.onItemOwnerNameClickListener = onItemOwnerNameClickListener;
    }

    public interface OnItemClickListener {
        void onClick(AuthResult item, int position);
    }

    public interface OnItemDeleteClickListener {
        void onClick(AuthResult item, int position);
    }

    public interface OnItemOwnerNameClickListener {
        void onClick(AuthResult item, int position);
    }

}
