/*
 * Shows cloud images in date sections with a sticky header for each date, on top of the QMUI
 * section adapter. Headers bind their section's date, and items load their picture URL with Glide.
 * A click on an item reports that URL to an optional listener. The grid from createLayoutManager
 * makes a header fill its whole three-column row while each image takes one column.
 */
package com.talmerel.home.adapter.device.spyhole;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.databinding.ItemHeaderSpyholeCloudImageBinding;
import com.talmerel.home.databinding.ItemSpyholeCloudImageBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;

public class SpyholeCloudImageAdapter extends QMUIDefaultStickySectionAdapter<SpyholeCloudImageHeader, SpyholeCloudImageItem> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onBindSectionHeader(ViewHolder holder, int sectionIndex, QMUISection<SpyholeCloudImageHeader, SpyholeCloudImageItem> section) {
        // Binds to the view inflated in onCreateSectionHeaderViewHolder; bind only looks up the
        // views already there, so nothing is inflated per bind.
        ItemHeaderSpyholeCloudImageBinding binding = ItemHeaderSpyholeCloudImageBinding.bind(holder.itemView);
        binding.tvDate.setText(section.getHeader().getDate());
    }

    @Override
    protected void onBindSectionItem(ViewHolder holder, int sectionIndex, QMUISection<SpyholeCloudImageHeader, SpyholeCloudImageItem> section, int itemIndex) {
        ItemSpyholeCloudImageBinding binding = ItemSpyholeCloudImageBinding.bind(holder.itemView);
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk, so
        // scrolling back to an image reads it from the disk cache instead of fetching it again.
        Glide.with(binding.iv).load(section.getItemAt(itemIndex).getCloudImage().getPictureUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.iv);
        binding.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The URL is looked up again at click time from the captured section and item
                    // index.
                    onItemClickListener.onItemClick(section.getItemAt(itemIndex).getCloudImage().getPictureUrl());
                }
            }
        });
    }

    @Override
    protected ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
        return new ViewHolder(ItemHeaderSpyholeCloudImageBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false).getRoot());
    }

    @Override
    protected ViewHolder onCreateSectionItemViewHolder(ViewGroup parent) {
        return new ViewHolder(ItemSpyholeCloudImageBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false).getRoot());
    }

    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A negative item index marks a position that is not an image, such as a section
                // header, and that position takes the whole row. For example, a section with 4
                // images lays out as a header row, a row of 3 and a row of 1.
                return getItemIndex(position) < 0 ? layoutManager.getSpanCount() : 1;
            }
        });
        return layoutManager;
    }

    public interface OnItemClickListener {
        void onItemClick(String pictureUrl);
    }
}
