/*
 * Shows cloud-stored spyhole pictures as a sticky-section grid in which each section has a date
 * header followed by image cells loaded with Glide. Tapping a cell passes that picture's URL to an
 * optional listener. Header and item view holders are inflated from their own bindings. The host
 * list needs the layout manager from createLayoutManager so headers span the full width while
 * images fill three columns.
 */
package com.talmerel.home.adapter.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.adapter.device.spyhole.SpyholeCloudImageHeader;
import com.talmerel.home.adapter.device.spyhole.SpyholeCloudImageItem;
import com.talmerel.home.databinding.ItemHeaderSpyholeCloudImageBinding;
import com.talmerel.home.databinding.ItemSpyholeCloudImageBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

/**
 * 可视猫眼云端记录图片
 */
public class SpyholeCloudImageAdapter extends QMUIDefaultStickySectionAdapter<SpyholeCloudImageHeader, SpyholeCloudImageItem> {
    /**
     * Read only when a cell is tapped, so it can be set or replaced after rows are bound.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String url);
    }

    @Override
    protected void onBindSectionHeader(QMUIStickySectionAdapter.ViewHolder holder, int sectionIndex, QMUISection<SpyholeCloudImageHeader, SpyholeCloudImageItem> section) {
        ItemHeaderSpyholeCloudImageBinding binding = ItemHeaderSpyholeCloudImageBinding.bind(holder.itemView);
        binding.tvDate.setText(section.getHeader().getDate());
    }

    @Override
    protected void onBindSectionItem(QMUIStickySectionAdapter.ViewHolder holder,
                                     int sectionIndex,
                                     QMUISection<SpyholeCloudImageHeader, SpyholeCloudImageItem> section,
                                     int itemIndex) {
        ItemSpyholeCloudImageBinding binding = ItemSpyholeCloudImageBinding.bind(holder.itemView);
        // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded image on disk, so
        // returning to a cell can reuse them instead of fetching again.
        Glide.with(binding.iv)
                .load(section.getItemAt(itemIndex).getCloudImage().getPictureUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.iv);
        binding.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The URL is looked up through the section and itemIndex captured at bind
                    // time, giving the same picture the cell was loaded with.
                    onItemClickListener
                            .onItemClick(section.getItemAt(itemIndex)
                                    .getCloudImage().getPictureUrl());
                }
            }
        });
    }


    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
        ItemHeaderSpyholeCloudImageBinding binding =
                ItemHeaderSpyholeCloudImageBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(ViewGroup parent) {
        ItemSpyholeCloudImageBinding binding =
                ItemSpyholeCloudImageBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ViewHolder(binding.getRoot());
    }

    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Three columns per row; the span lookup below decides how many of them each position
        // takes.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A negative item index marks a row that is not an image, such as a section
                // header, so it takes all 3 spans, while an image takes 1. For example, a header
                // at position 0 fills its own row, and positions 1 to 3 share the next row.
                return getItemIndex(position) < 0 ? layoutManager.getSpanCount() : 1;
            }
        });
        return layoutManager;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
