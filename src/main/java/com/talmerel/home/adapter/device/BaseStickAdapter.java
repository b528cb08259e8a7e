/*
 * Base for sticky-section grid adapters on QMUI's sticky section adapter, with SectionHeader as
 * the header model and T as the item model. Headers and items inflate fixed layouts. A header
 * shows a folding arrow and a formatted count and toggles folding when tapped, and items get
 * margins for the three-column grid built by createLayoutManager. setDataList and deleteItem both
 * count items across all sections to tell an OnNoDataListener whether the list is empty.
 * deleteItem and getItem read the library's private section data through reflection.
 */
package com.talmerel.home.adapter.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talmerel.home.databinding.ItemMkeyHeaderBinding;
import com.talmerel.home.databinding.ItemMkeyRvBinding;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public abstract class BaseStickAdapter<T extends QMUISection.Model<T>> extends QMUIDefaultStickySectionAdapter<SectionHeader, T> {

    private OnNoDataListener onNoDataListener;

    @Override
    protected ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
        ViewBinding binding = ItemMkeyHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    protected ViewHolder onCreateSectionItemViewHolder(ViewGroup parent) {
        ViewBinding binding = ItemMkeyRvBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    protected void onBindSectionHeader(ViewHolder holder, final int position, QMUISection<SectionHeader, T> section) {
        ItemMkeyHeaderBinding binding = ItemMkeyHeaderBinding.bind(holder.itemView);
        // The arrow sits at 0 degrees when the section is folded and at 180 when it is expanded.
        binding.ivAllow.setRotation(section.isFold() ? 0 : 180);
        binding.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A sticky header holder sits outside the list, so its bind position is used. A
                // normal header uses its current adapter position, which stays correct after rows
                // above it are inserted or removed.
                int index = holder.isForStickyHeader ? position : holder.getAdapterPosition();
                toggleFold(index, false);
            }
        });
        // The header text is a format pattern filled with the header number; for example, a text
        // of "%d" and a number of 4 give "4".
        binding.tvForeverNum.setText(String.format(Locale.getDefault(), section.getHeader().getItem().getText(), section.getHeader().getItem().getNumber()));
        binding.rlItem.setBackground(section.getHeader().getItem().getDrawable());
    }

    public void setDataList(List<QMUISection<SectionHeader, T>> sectionList) {
        // Total items over all sections. An empty list, or sections with no items, gives 0 and
        // reports no data before setData replaces the content.
        int num = 0;
        for (QMUISection<SectionHeader, T> section : sectionList) {
            num += section.getItemCount();
        }
        if (num == 0) {
            if (onNoDataListener != null){
                onNoDataListener.onNoData(true);
            }
        } else {
            if (onNoDataListener != null){
                onNoDataListener.onNoData(false);
            }
        }
        setData(sectionList);
    }

    @Override
    protected void onBindSectionItem(ViewHolder holder, int position, QMUISection<SectionHeader, T> section, int itemIndex) {
        // The cast expects a grid layout such as the one createLayoutManager builds. For example,
        // itemIndex 4 (4 % 3 = 1) lands in the middle column with 3dp on both sides. Column 0 gets
        // 6dp on the right and column 2 gets 6dp on the left, and every item gets 10dp below.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        int horizontalSize = QMUIDisplayHelper.dpToPx(6);
        int verticalSize = QMUIDisplayHelper.dpToPx(6);
        int itemVertical = QMUIDisplayHelper.dpToPx(10);
        if (itemIndex % 3 == 0) {
            layoutParams.setMargins(0, 0, verticalSize, itemVertical);
        } else if (itemIndex % 3 == 1) {
            layoutParams.setMargins(QMUIDisplayHelper.dpToPx(3), 0, QMUIDisplayHelper.dpToPx(3), itemVertical);
        } else if (itemIndex % 3 == 2) {
            layoutParams.setMargins(horizontalSize, 0, 0, itemVertical);
        }
    }

    public void deleteItem(int position, int deleteIndex) {
        // Steps three classes up from the runtime class, which for a direct subclass such as
        // LockAuthStickAdapter is two levels above this class. That class must declare a field
        // mCurrentData holding the sections.
        Class<?> cls = getClass().getSuperclass().getSuperclass().getSuperclass();
        try {
            Field currentDataField = cls.getDeclaredField("mCurrentData");
            currentDataField.setAccessible(true);
            List<QMUISection<SectionHeader, T>> currentData  = (List<QMUISection<SectionHeader, T>>) currentDataField.get(this);
            QMUISection<SectionHeader, T> section = currentData.get(position);
            Class<?> cls2 = section.getClass();
            // The header count drops by one but never below 0, so a count of 0 stays 0.
            int num = section.getHeader().getItem().getNumber() - 1;
            num = Math.max(num, 0);
            section.getHeader().getItem().setNumber(num);

            Field mItemListField = cls2.getDeclaredField("mItemList");
            mItemListField.setAccessible(true);
            ArrayList<T> mItemList = (ArrayList<T>) mItemListField.get(currentData.get(position));
            // Removes the item from the section's own list. An out-of-range position or
            // deleteIndex throws and is not caught below.
            Objects.requireNonNull(mItemList).remove(deleteIndex);
            // After the list edit, these calls refresh the adapter state and redraw all rows
            // before the empty-list recount below.
            refreshCustomData();
            finishLoadMore(section, null, false, false);
            notifyDataSetChanged();
            int num2 = 0;
            for (QMUISection<SectionHeader, T> section2 : currentData) {
                num2 += section2.getItemCount();
            }
            if (num2 == 0) {
                if (onNoDataListener != null){
                    onNoDataListener.onNoData(true);
                }
            } else {
                if (onNoDataListener != null){
                    onNoDataListener.onNoData(false);
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A missing or inaccessible field is only printed, and the call returns without
            // notifying the no-data listener.
            e.printStackTrace();
        }
    }

    /**
     * Returns item childPosition of section groupPosition by the same reflective path as
     * deleteItem. It returns null if a field is missing or inaccessible, and out-of-range indexes
     * throw.
     */
    public T getItem(int groupPosition, int childPosition) {
        Class<?> cls = getClass().getSuperclass().getSuperclass().getSuperclass();
        try {
            Field currentDataField = cls.getDeclaredField("mCurrentData");
            currentDataField.setAccessible(true);
            List<QMUISection<SectionHeader, T>> currentData  = (List<QMUISection<SectionHeader, T>>) currentDataField.get(this);
            QMUISection<SectionHeader, T> section = currentData.get(groupPosition);
            Class<?> cls2 = section.getClass();

            Field mItemListField = cls2.getDeclaredField("mItemList");
            mItemListField.setAccessible(true);
            ArrayList<T> mItemList = (ArrayList<T>) mItemListField.get(currentData.get(groupPosition));
            return Objects.requireNonNull(mItemList).get(childPosition);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rows with a negative item index are not section items, so they span all three
                // columns; each item takes one.
                return getItemIndex(position) < 0 ? layoutManager.getSpanCount() : 1;
            }
        });
        return layoutManager;
    }

    public void setOnNoDataListener(OnNoDataListener onNoDataListener) {
        this.onNoDataListener = onNoDataListener;
    }

    public interface OnNoDataListener{
        void onNoData(boolean isNoData);
    }
}
