/*
 * Binds staff entries into item rows of a QMUI sticky-section list. Each row shows the user name,
 * plus the background drawable and icon resource carried by its section item. It can also report
 * taps on the row and on its close icon to two separately registered listeners. Header rows are
 * not bound here.
 */
package com.talmerel.home.adapter.device;

import android.view.View;

import com.talmerel.home.databinding.ItemMkeyRvBinding;
import com.talmerel.home.net.entity.response.StaffResult;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

public class UserStickAdapter extends BaseStickAdapter<SectionUserItem> {

    private OnItemClickListener onItemClickListener;

    private OnItemDeleteClickListener onItemDeleteClickListener;


    @Override
    protected void onBindSectionItem(QMUIStickySectionAdapter.ViewHolder holder, int position, QMUISection<SectionHeader, SectionUserItem> section, int itemIndex) {
        super.onBindSectionItem(holder, position, section, itemIndex);
        ItemMkeyRvBinding binding = ItemMkeyRvBinding.bind(holder.itemView);
        binding.tvMkeyName.setText(section.getItemAt(itemIndex).getItem().getUserName());
        binding.rlMkeyItem.setBackground(section.getItemAt(itemIndex).getBackground());
        binding.iconKey.setImageResource(section.getItemAt(itemIndex).getItemImageRes());
        // Listeners are attached only if they are already set when the row is bound, so a listener
        // set later reaches only rows bound afterwards.
        if (onItemClickListener != null) {
            binding.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is fetched again from the captured section and itemIndex at tap
                    // time, not held from bind time.
                    onItemClickListener.onClick(section.getItemAt(itemIndex).getItem());
                }
            });
        }
        if (onItemDeleteClickListener != null) {
            binding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes itemIndex, which is the index inside this section, not the
                    // adapter-wide position.
                    onItemDeleteClickListener.onClick(section.getItemAt(itemIndex).getItem(), itemIndex);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener l) {
        this.onItemDeleteClickListener = l;
    }

    public interface OnItemClickListener {
        void onClick(StaffResult key);
    }

    public interface OnItemDeleteClickListener {
        /**
         * Receives the tapped entry plus its index within its own section.
         */
        void onClick(StaffResult key, int position);
    }
}
