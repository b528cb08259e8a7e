package com.talmerel.arch.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.view.custom.EmptyView;
import com.blankj.utilcode.util.ThreadUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * A RecyclerView adapter base that owns the item list and tracks a clicked row and the one clicked
 * before it. It reports emptiness to a listener and to an optional EmptyView. Add, insert and
 * remove calls change the list on the calling thread and notify directly. setDataList replaces the
 * list by computing a DiffUtil result on an IO thread from copies of both lists. Items count as
 * the same when they are equal or share a reflected "id" value. Their contents match when every
 * declared field is equal. A generation counter discards diff results that are out of date.
 */
public abstract class BaseAdapter<E, B extends ViewBinding, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements IBaseAdapter<B> {
    private EmptyView emptyView;
    private final List<E> dataList = new ArrayList<>();
    public OnClickListener<E> onClickListener;
    private OnNoDataListener onNoDataListener;
    /**
     * -1 means no row is selected; lastPosition uses the same sentinel.
     */
    private int clickPosition = -1;
    /**
     * Only stored and returned here; this class never reads it.
     */
    private long initDataId = -1;
    private int lastPosition = -1;
    /**
     * Incremented by every setDataList call, including ones that skip the diff, so a diff still
     * running from an earlier call is dropped in onSuccess.
     */
    private int diffGeneration;

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // A new listener is attached on every bind, replacing the one from the previous bind of
        // this holder.
        holder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onClickListener != null) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it follows moves made since the bind.
                    final int position = holder.getAdapterPosition();
                    lastPosition = clickPosition;
                    clickPosition = position;
                    // The redraw of both rows is posted, so it runs after onClick below has
                    // returned.
                    holder.itemView.post(() -> {
                        notifyItemChanged(clickPosition);
                        notifyItemChanged(lastPosition);
                    });
                    onClickListener.onClick(position, getClickData());
                }
            }
        });
    }

    public void addDataList(List<E> list) {
        // The start index is taken before adding. For example, 5 items plus 3 new ones notifies an
        // insert of 3 at index 5.
        int insertPos = getItemCount();
        dataList.addAll(list);
        notifyItemRangeInserted(insertPos, list.size());
        updateEmptyState();
    }


    /**
     * insertPos must be between 0 and the current size, or ArrayList throws
     * IndexOutOfBoundsException.
     */
    public void addDataList(int insertPos, List<E> list) {
        dataList.addAll(insertPos, list);
        notifyItemRangeInserted(insertPos, list.size());
        updateEmptyState();
    }

    public void addData(E data) {
        int insertPos = getItemCount();
        dataList.add(data);
        notifyItemInserted(insertPos);
        updateEmptyState();
    }

    public void addData(int position, E data) {
        dataList.add(position, data);
        notifyItemInserted(position);
        updateEmptyState();
    }

    /**
     * Only notifies; the caller changes the item in place first.
     */
    public void updateData(int position) {
        notifyItemChanged(position);
    }

    public void setClickPosition(int value) {
        setClickPosition(value, false);
    }

    /**
     * The old selection becomes lastPosition, so passing true redraws both the newly selected row
     * and the previously selected one.
     */
    public void setClickPosition(int value, boolean update) {
        lastPosition = clickPosition;
        clickPosition = value;
        if (update) {
            notifyItemChanged(clickPosition);
            notifyItemChanged(lastPosition);
        }
    }

    public int getClickPosition() {
        return clickPosition;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void removeAllDataList() {
        this.clickPosition = -1;
        this.lastPosition = -1;
        dataList.clear();
        notifyDataSetChanged();
        updateEmptyState();
    }

    public void setDataList(final List<E> dataList) {
        final int generation = ++diffGeneration;
        // When the current list is empty, no diff is run: the new items are copied in and shown at
        // once on the calling thread.
        if (CollectionUtils.isEmpty(this.dataList)) {
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
            updateEmptyState();
            return;
        }
        // The diff works on copies, so changes to the live list or to the caller's list while it
        // runs do not affect it.
        final List<E> oldList = new ArrayList<>(this.dataList);
        final List<E> newList = new ArrayList<>(dataList);
        final DiffUtil.Callback callback = new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                // The updateEmptyState call is posted to the main thread because this runs while the
                // diff is worked out on the IO thread.
                if (newList.size() == 0) {
                    ThreadUtils.runOnUiThread(BaseAdapter.this::updateEmptyState);
                }
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                final E oldElement = oldList.get(oldItemPosition);
                final E newElement = newList.get(newItemPosition);
                if (oldElement == null || newElement == null) {
                    return false;
                }
                if (oldElement.equals(newElement)) {
                    return true;
                }
                // Compare by an "id" field when present, otherwise by position
                try {
                    final Field declaredField = oldElement.getClass().getDeclaredField("id");
                    declaredField.setAccessible(true);
                    Object oldId = declaredField.get(oldElement);
                    Object newId = declaredField.get(newElement);
                    if (oldId == null || newId == null) {
                        return false;
                    }
                    return oldId.equals(newId);
                } catch (Exception ignored) {
                }
                return oldItemPosition == newItemPosition;
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                final E oldElement = oldList.get(oldItemPosition);
                final E newElement = newList.get(newItemPosition);
                if (oldElement == null || newElement == null) {
                    return false;
                }
                // The subclass hook is checked first and can mark a pair as changed before any
                // field is compared.
                if (!areContentsTheSameBySetDateList(oldElement, newElement)) {
                    return false;
                }
                // Only fields declared on the old item's class are compared, not inherited ones. A
                // field that cannot be read is logged and skipped, so it never marks the pair as
                // changed.
                final Field[] declaredFields = oldElement.getClass().getDeclaredFields();
                for (Field field : declaredFields) {
                    if (!StringUtils.equalsAny(field.getName(), getDiffUtilIgnoreFields())) {
                        field.setAccessible(true);
                        try {
                            if (!Objects.equals(field.get(oldElement), field.get(newElement))) {
                                return false;
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            }
        };
        // The diff is worked out off the main thread against copies of both lists, and the list is
        // replaced only in onSuccess. A result from an older call is dropped.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<DiffUtil.DiffResult>() {
            @Override
            public DiffUtil.DiffResult doInBackground() throws Throwable {
                return DiffUtil.calculateDiff(callback);
            }

            @Override
            public void onSuccess(DiffUtil.DiffResult result) {
                if (generation != diffGeneration) {
                    return;
                }
                // The list is swapped before the updates are dispatched; if it changed while the
                // diff ran, the whole list is refreshed instead.
                final boolean unchanged = BaseAdapter.this.dataList.equals(oldList);
                BaseAdapter.this.dataList.clear();
                BaseAdapter.this.dataList.addAll(newList);
                if (unchanged) {
                    result.dispatchUpdatesTo(BaseAdapter.this);
                } else {
                    notifyDataSetChanged();
                }
                updateEmptyState();
            }
        });
    }

    public E getClickData() {
        // Returns null when nothing is selected or the selection is past the end. For example, a
        // selection of 4 after the list shrinks to 3 items gives null.
        if (clickPosition == -1 || clickPosition >= dataList.size()) {
            return null;
        }
        return dataList.get(clickPosition);
    }

    public void remove(int position) {
        // The selected index is cleared when its row is removed; a selection after the removed
        // row is shifted back by one.
        if (position == clickPosition) {
            clickPosition = -1;
        } else if (position < clickPosition) {
            clickPosition--;
        }
        dataList.remove(position);
        notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Returns no names by default, so every declared field is compared; subclasses return field
     * names to leave out.
     */
    public String[] getDiffUtilIgnoreFields() {
        return new String[0];
    }

    /**
     * Returns true by default, so only the field comparison decides.
     */
    public boolean areContentsTheSameBySetDateList(E oldElement, E newElement) {
        return true;
    }

    /**
     * Resets the selection without notifying, so highlighted rows are not redrawn until they
     * rebind.
     */
    public void clearPosition() {
        this.clickPosition = -1;
        this.lastPosition = -1;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnClickListener<E> {
        void onClick(int position, E data);
    }

    public interface OnNoDataListener {
        void onNoData(boolean isData);
    }

    /**
     * Informs the listener and shows or hides the empty view based on the current count.
     */
    public void updateEmptyState() {
        if (onNoDataListener != null) {
            // The listener receives true when the list has no items.
            onNoDataListener.onNoData(getItemCount() == 0);
        }
        if (emptyView != null) {
            if (getItemCount() == 0) {
                emptyView.show(EmptyView.LAYOUT_EMPTY);
            } else {
                emptyView.hide();
            }
        }
    }

    /**
     * Returns the live backing list; changes made through it are not notified to the RecyclerView.
     */
    public List<E> getDataList() {
        return dataList;
    }

    public void setOnClickListener(OnClickListener<E> onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnNoDataListener(OnNoDataListener onNoDataListener) {
        this.onNoDataListener = onNoDataListener;
    }

    public void setEmptyView(EmptyView emptyView) {
        this.emptyView = emptyView;
    }

    public long getInitDataId() {
        return initDataId;
    }

    public void setInitDataId(long initDataId) {
        this.initDataId = initDataId;
    }
}
