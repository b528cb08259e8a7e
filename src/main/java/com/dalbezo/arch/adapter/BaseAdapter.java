/*
 * RecyclerView adapter base that owns its item list, tracks the current and previous clicked rows,
 * and reports empty states. Rows are bound by calling the static bind method of the ViewBinding
 * class named in an AdapterBinder annotation, then handing the binding to the subclass. Adding,
 * removing and clearing items each send the matching change notification and refresh the empty
 * state. setDataList fills an empty list directly and otherwise diffs old and new items by
 * reflection over their fields.
 */
package com.dalbezo.arch.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalbezo.arch.annotation.AdapterBinder;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public abstract class BaseAdapter<E, B extends ViewBinding,
        VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<E> dataList = new ArrayList<>();
    /**
     * -1 means no row is selected; clearPosition and removeAllDataList reset this and lastPosition
     * to -1.
     */
    private int clickPosition = -1;
    private long initDataId = -1;
    private int lastPosition = -1;

    public int getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(int clickPosition) {
        setClickPosition(clickPosition, false);
    }

    public long getInitDataId() {
        return initDataId;
    }

    public void setInitDataId(long initDataId) {
        this.initDataId = initDataId;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The listener is set on every bind, so it reads the holder's current position when
        // clicked rather than the position passed to this bind.
        holder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (onClickListener != null) {
                    final int position = holder.getBindingAdapterPosition();
                    lastPosition = clickPosition;
                    clickPosition = position;
                    // The posted redraw reads the fields when it runs. Clicking row 2 after row 5
                    // gives lastPosition 5 and clickPosition 2, so rows 2 and 5 are redrawn.
                    holder.itemView.post(() -> {
                        notifyItemChanged(clickPosition);
                        notifyItemChanged(lastPosition);
                    });
                    onClickListener.onClick(position, getClickData());
                }
            }
        });

        try {
            // Looks up the binding class and calls its static bind(View) on every bind; any
            // reflection failure is rethrown unchecked.
            ViewBinding binding = (ViewBinding) getViewBindingClass().getMethod("bind", View.class).invoke(null, holder.itemView);
            onBindViewHolder(holder, holder.getBindingAdapterPosition(), (B) binding, dataList.get(position));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position, B binding, E data);

    public Class<B> getViewBindingClass() {
        Class<?> clazz = getClass();
        // Walks up only through CommonAdapter subclasses, stopping before CommonAdapter itself; an
        // adapter outside that hierarchy or without the annotation reaches the throw.
        while (clazz != null && clazz != CommonAdapter.class && CommonAdapter.class.isAssignableFrom(clazz)) {
            if (clazz.isAnnotationPresent(AdapterBinder.class)) {
                AdapterBinder an = clazz.getAnnotation(AdapterBinder.class);
                if (an != null) {
                    return (Class<B>) an.viewBinding();
                }
            }
            clazz = clazz.getSuperclass();
        }
        throw new RuntimeException("can not find viewBinding");
    }

    public void setTransferView(TransferView transferView) {
        this.transferView = transferView;
    }

    private TransferView transferView;

    public void addDataList(int index, List<E> dataList) {
        this.dataList.addAll(index, dataList);
        notifyItemRangeInserted(index, dataList.size());
        updateEmptyState();
    }

    public void addDataList(List<E> dataList) {
        this.dataList.addAll(dataList);
        // getItemCount already includes the new items: 4 existing plus 3 added gives a count of 7,
        // so the inserted range starts at 4.
        notifyItemRangeInserted(getItemCount() - dataList.size(), dataList.size());
        updateEmptyState();
    }

    public void addData(E e) {
        this.dataList.add(e);
        notifyItemInserted(getItemCount() - 1);
        updateEmptyState();
    }

    public void addData(int position, E e) {
        this.dataList.add(position, e);
        notifyItemInserted(position);
        updateEmptyState();
    }

    public void updateData(int position) {
        notifyItemChanged(position);
    }

    public void clearPosition() {
        clickPosition = -1;
        lastPosition = -1;
    }

    public void setClickPosition(int clickPosition, boolean isNotify) {
        // The previous selection becomes lastPosition even when the same row is selected again.
        lastPosition = this.clickPosition;
        this.clickPosition = clickPosition;

        if (isNotify) {
            notifyItemChanged(clickPosition);
            notifyItemChanged(lastPosition);
        }
    }

    public void removeAllDataList() {
        clickPosition = -1;
        lastPosition = -1;
        this.dataList.clear();
        notifyDataSetChanged();
        updateEmptyState();
    }

    public List<E> getDataList() {
        return dataList;
    }

    public void setDataList(List<E> dataList) {
        // Inside this method dataList is the argument (new items) and getDataList() is the held
        // list (old items); the first fill skips diffing.
        if (CollectionUtils.isEmpty(this.dataList)) {
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
            updateEmptyState();
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                /**
                 * @return 老数据集Size
                 */
                @Override
                public int getOldListSize() {
                    return getDataList().size();
                }

                /**
                 * @return 新数据集Size
                 */
                @Override
                public int getNewListSize() {
                    // Runs while the old items are still held, so the empty state is computed from
                    // them here and again after the swap.
                    if (dataList.isEmpty()) {
                        updateEmptyState();
                    }
                    return dataList.size();
                }

                /**
                 * 始终视为同一个item
                 */
                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Items are matched by position only, so the diff reports changes, never
                    // moves.
                    return true;
                }

                /**
                 * 逐字段比较item的contents是否一致
                 */
                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    final Object oldData = getDataList().get(oldItemPosition);
                    final Object newData = dataList.get(newItemPosition);
                    if (oldData == null || newData == null) return false;
                    // The subclass hook can reject a pair before the field comparison; its default
                    // accepts every pair.
                    if (!areContentsTheSameBySetDateList((E) oldData, (E) newData)) {
                        return false;
                    }

                    // Only fields declared on the old item's own class are compared, not inherited
                    // ones; names from getDiffUtilIgnoreFields are skipped and an unreadable field
                    // counts as equal.
                    final Field[] fields = oldData.getClass().getDeclaredFields();
                    for (Field f : fields) {
                        if (!StringUtils.equalsAny(f.getName(), getDiffUtilIgnoreFields())) {
                            f.setAccessible(true);
                            try {
                                if (!Objects.equals(f.get(oldData), f.get(newData))) {
                                    return false;
                                }
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return true;
                }
            });
            // The diff is computed before the swap because the callback reads the old items
            // through getDataList().
            this.dataList.clear();
            this.dataList.addAll(dataList);
            result.dispatchUpdatesTo(this);
            notifyDataSetChanged();
            updateEmptyState();
        }
    }

    public String[] getDiffUtilIgnoreFields() {
        return new String[]{};
    }

    public boolean areContentsTheSameBySetDateList(E oldData, E newData) {
        return true;
    }

    public E getClickData() {
        // A click position past the end throws IndexOutOfBoundsException here.
        if (clickPosition != -1) {
            return dataList.get(clickPosition);
        }
        return null;
    }

    public void remove(int position) {
        // Shifts the selection to follow its item: with row 5 selected, removing row 2 leaves 4,
        // and removing row 5 clears it to -1.
        this.dataList.remove(position);
        if (clickPosition == position) {
            clickPosition = -1;
        } else if (clickPosition > position) {
            clickPosition--;
        }
        this.notifyItemRemoved(position);
        updateEmptyState();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView pools holders per position.
        return position;
    }

    /**
     * Calls the no-data listener first, then shows the empty view with "No data" or hides it when
     * items exist.
     */
    public void updateEmptyState() {
        if (onNoDataListener != null) {
            onNoDataListener.onNoData(getItemCount() == 0);
        }

        if (transferView != null) {
            if (getItemCount() == 0) {
                transferView.show(TransferView.TYPE_EMPTY, "No data");
            } else {
                transferView.hide();
            }
        }
    }

    public void setOnClickListener(OnClickListener<E> onClickListener) {
        this.onClickListener = onClickListener;
    }

    public OnClickListener<E> onClickListener;

    public void setOnNoDataListener(OnNoDataListener onNoDataListener) {
        this.onNoDataListener = onNoDataListener;
    }

    private OnNoDataListener onNoDataListener;

    public interface OnClickListener<E> {
        void onClick(int position, E data);
    }

    public interface OnNoDataListener {
        void onNoData(boolean noData);
    }
}
