/*
 * Lists rooms in either a browsing mode or a rearranging mode. setCanMove switches the mode and
 * rebinds every row, which swaps the right icon and shows or hides the delete button. In
 * rearranging mode, a long press on the right icon starts a drag through the ItemTouchHelper,
 * which the caller must attach to the RecyclerView via getItemTouchHelper. The callback only
 * records positions, and the data list is reordered once, when the drag is released. Delete taps
 * are forwarded with the row's current position to the listener; this adapter removes nothing
 * itself.
 */
package com.talmerel.home.adapter.home.family;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemRoomManageBinding;
import com.talmerel.home.net.entity.response.Room;
import com.blankj.utilcode.util.StringUtils;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

/**
 * <pre>
 *     desc  : 房间管理
 * </pre>
 */
@AdapterBinder(viewBinding = ItemRoomManageBinding.class)
public class RoomManageAdapter extends CommonAdapter<ItemRoomManageBinding, Room> {
    /**
     * Drags begin only through startDrag in the long-press handler, since long-press dragging and
     * swiping are both switched off below.
     */
    private final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        // Keep the position the item held when the drag began and the latest drop index.
        private Integer fromPos;
        private Integer toPos;

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Swipe directions are declared, but isItemViewSwipeEnabled returns false, so only up
            // and down drags take effect.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            // Only the first move of a drag sets the start, so a drag passing 0→1→2 records
            // fromPos 0 and toPos 2.
            if (fromPos == null) {
                fromPos = source.getAdapterPosition();
            }
            toPos = target.getAdapterPosition();
            // Returning true lets the helper keep tracking the drag; the list itself is left
            // untouched until release.
            return true;
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            // The helper calls this with a null holder and the idle state when the drag ends; when
            // the drag starts, toPos is still null, so nothing moves then.
            super.onSelectedChanged(viewHolder, actionState);
            if (fromPos != null && toPos != null) {
                // Moves the item across the whole span, from its start slot to its drop slot.
                onItemMove(fromPos, toPos);
                // Clearing both lets the next drag start fresh. A press released without crossing
                // another row never reaches onMove, so both stay null and nothing is moved.
                fromPos = null;
                toPos = null;
            }
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    });

    private boolean canMove = false;

    public ItemTouchHelper getItemTouchHelper() {
        return itemTouchHelper;
    }

    private OnDeleteRoomClickListener onDeleteRoomClickListener;

    public void setOnDeleteRoomClickListener(OnDeleteRoomClickListener onDeleteRoomClickListener) {
        this.onDeleteRoomClickListener = onDeleteRoomClickListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
        // Icon and delete-button visibility are set from canMove at bind time, so every row must
        // be rebound to reflect the new mode.
        notifyDataSetChanged();
    }

    /**
     * 房间移动导致列表移动
     */
    public void onItemMove(int fromPosition, int toPosition) {
        // Remove and insert, so the rows between shift by one, as the move notified below.
        getDataList().add(toPosition, getDataList().remove(fromPosition));
        // E.g. items A, B, C, D with onItemMove(0, 2) become B, C, A, D.
        notifyItemMoved(fromPosition, toPosition);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemRoomManageBinding binding, Room item) {
        binding.tvRoomName.setText(item.getName());
        // The room's device count is formatted into the detail string resource.
        binding.tvRoomDetail.setText(StringUtils.getString(R.string.home_manage_device_d, item.getDeviceAmount()));
        binding.ivRightIcon.setImageResource(canMove ? R.mipmap.ic_room_manage_move_item : R.mipmap.ic_arrow_right_16);
        binding.ivDeleteRoom.setVisibility(canMove ? View.VISIBLE : View.GONE);
        binding.ivRightIcon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // canMove is read at press time, so a row bound earlier still cannot be dragged
                // once moving is turned off.
                if (canMove) {
                    itemTouchHelper.startDrag(holder);
                }
                return false;
            }
        });
        binding.ivDeleteRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteRoomClickListener != null) {
                    // Uses the position at tap time rather than the bound one, so it still matches
                    // the row after drags have reordered the list.
                    onDeleteRoomClickListener.onDelete(holder.getBindingAdapterPosition());
                }
            }
        });
    }

    public interface OnDeleteRoomClickListener {
        void onDelete(Integer position);
    }
}
