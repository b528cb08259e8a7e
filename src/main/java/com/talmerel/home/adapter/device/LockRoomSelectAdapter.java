/*
 * A single-choice room list. Each row shows a room name and a selected or unselected icon taken
 * from that room's own isSelected flag, and tapping a row moves the selection to it.
 * selectedPosition holds the chosen index. The tap handler clears the flag on the previously
 * selected item, refreshes both rows and reports the new room to the listener.
 */
package com.talmerel.home.adapter.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemLockRoomSelectBinding;
import com.talmerel.home.net.entity.response.Room;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@AdapterBinder(viewBinding = ItemLockRoomSelectBinding.class)
public class LockRoomSelectAdapter extends CommonAdapter<ItemLockRoomSelectBinding, Room> {
    /**
     * -1 means nothing has been chosen; a tap only clears an old row when lastSelectedPosition is
     * above -1.
     */
    private int lastSelectedPosition = -1;
    private int selectedPosition = -1;
    private OnSelectedChangeListener onSelectedChangeListener;

    public LockRoomSelectAdapter() {
    }

    /**
     * Sets only the index. It neither changes any item's isSelected flag nor refreshes rows, so
     * the caller has to keep the flags and this index in step for the next tap to clear the right
     * row.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemLockRoomSelectBinding bind, Room item) {
        bind.tvRoomName.setText(item.getName());
        bind.cbSelected.setImageResource(item.getIsSelected() ? R.mipmap.ic_room_selected : R.mipmap.ic_room_unselect);
        OnNoDoubleClickListener clickListener = new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Tapping the row that is already selected does nothing, and the listener is not
                // fired again.
                if (position == selectedPosition) return;

                lastSelectedPosition = selectedPosition;
                selectedPosition = position;

                item.setIsSelected(true);

                // Example: the selection is at 2 and row 5 is tapped. Item 2 is unflagged and
                // rebound, then item 5, already flagged, is rebound and passed to the listener.
                if (lastSelectedPosition > -1) {
                    getDataList().get(lastSelectedPosition).setIsSelected(false);
                    notifyItemChanged(lastSelectedPosition);
                }
                if (selectedPosition > -1) {
                    notifyItemChanged(selectedPosition);
                    if (onSelectedChangeListener != null) {
                        onSelectedChangeListener.onSelected(getDataList().get(selectedPosition));
                    }
                }
            }
        };
        bind.getRoot().setOnClickListener(clickListener);
    }

    public interface OnSelectedChangeListener {
        void onSelected(Room item);
    }
}
