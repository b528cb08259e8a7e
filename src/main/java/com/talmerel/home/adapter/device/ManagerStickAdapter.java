/*
 * Fills the rows of a sticky-section list of ManagerResult entries. Each row shows the entry's
 * user name plus the background and key icon carried by its SectionManagerItem. Taps on the row
 * and on its close button go to two optional callbacks, which callers register through the
 * setters. The base class binds first, and only then does this class set its own views.
 */
package com.talmerel.home.adapter.device;

import android.view.View;

import com.talmerel.home.databinding.ItemMkeyRvBinding;
import com.talmerel.home.net.entity.response.ManagerResult;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

public class ManagerStickAdapter extends BaseStickAdapter<SectionManagerItem> {
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteClickListener onItemDeleteClickListener;

    public interface OnItemDeleteClickListener {
        void onClick(ManagerResult data, int pos);
    }

    public interface OnItemClickListener {
        void onClick(ManagerResult data);
    }

    @Override
    protected void onBindSectionItem(QMUIStickySectionAdapter.ViewHolder holder, int sectionIndex, QMUISection<SectionHeader, SectionManagerItem> section, int itemIndex) {
        super.onBindSectionItem(holder, sectionIndex, section, itemIndex);
        ItemMkeyRvBinding binding = ItemMkeyRvBinding.bind(holder.itemView);
        binding.tvMkeyName.setText(section.getItemAt(itemIndex).getItem().getUserName());
        binding.rlMkeyItem.setBackground(section.getItemAt(itemIndex).getBackground());
        binding.iconKey.setImageResource(section.getItemAt(itemIndex).getItemImageRes());

        // Both status badges are hidden on every bind, so a recycled row never keeps a badge from
        // an earlier entry; no row here ever shows them.
        binding.flInvalid.setVisibility(View.GONE);
        binding.flUsed.setVisibility(View.GONE);

        // The listener field is checked when the row is bound. A listener set after rows are bound
        // only reaches those rows once they are bound again.
        if (onItemClickListener != null) {
            binding.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(section.getItemAt(itemIndex).getItem());
                }
            });
        }

        if (onItemDeleteClickListener != null) {
            binding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // itemIndex is the position inside this section, not the adapter position; for
                    // example, the second entry of any section reports 1.
                    onItemDeleteClickListener.onClick(section.getItemAt(itemIndex).getItem(), itemIndex);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }
}
