/*
 * Shows a home's rooms with their device counts and an edit mode, switched by setCanMove, where
 * each row shows a drag handle and a delete button. A long press on the handle starts a drag in
 * the embedded ItemTouchHelper, whose callback records source and target positions and applies one
 * onItemMove on release.
 */
package com.talmerel.home.adapter.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemRoomBinding;
import com.talmerel.home.net.entity.response.Room;
import com.talmerel.home.utils.SwipeRecyclerViewUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.adapter.ViewHolder;
import com.dalbezo.arch.annotation.AdapterBinder;

import java.util.Collections;

/**
 * 房间列表
 */
@AdapterBinder(viewBinding = ItemRoomBinding.class)
public class RoomListAdapter extends CommonAdapter<ItemRoomBinding, Room> {

    public interface OnDeleteRoomClickListener {
        void onDelete(Integer position);
    }

    /**
     * Long-press and swipe starts are disabled below, so a drag begins only through the startDrag
     * call in the handle's long-click listener.
     */
    private final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        private Integer fromPos;
        private Integer toPos;

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            // The list is not changed during the drag, so the source keeps its original position
            // while the target is overwritten on each hover; dragging row 0 over row 1 and then
            // row 2 leaves fromPos 0 and toPos 2.
            fromPos = source.getBindingAdapterPosition();
            toPos = target.getBindingAdapterPosition();
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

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
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // On release the recorded move is applied once and the fields are cleared so it is not
            // replayed; a drag that never crossed another row leaves both null and changes
            // nothing.
            if (fromPos != null && toPos != null) {
                onItemMove(fromPos, toPos);
                fromPos = null;
                toPos = null;
            }
        }
    });

    /**
     * startDrag needs this helper to be attached to the RecyclerView with attachToRecyclerView.
     */
    public ItemTouchHelper getItemTouchHelper() {
        return itemTouchHelper;
    }

    private OnDeleteRoomClickListener onDeleteRoomClickListener;

    public void setOnDeleteRoomClickListener(OnDeleteRoomClickListener onDeleteRoomClickListener) {
        this.onDeleteRoomClickListener = onDeleteRoomClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemRoomBinding binding = ItemRoomBinding.bind(SwipeRecyclerViewUtils.getItemBodyView(holder.itemView));
        Room item = getDataList().get(position);
        binding.tvRoomName.setText(item.getName());
        binding.tvRoomDetail.setText(StringUtils.getString(R.string.f_home_manage_device_d, item.getDeviceAmount()));
        // canMove chooses between the drag handle with a visible delete button and the plain arrow
        // with the button hidden.
        binding.ivRightIcon.setImageResource(canMove ? R.mipmap.ic_move : R.mipmap.ic_right_blue);
        binding.ivDeleteRoom.setVisibility(canMove ? View.VISIBLE : View.GONE);

        binding.ivRightIcon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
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
                    // Reads the position at click time rather than the bound one, because
                    // notifyItemMoved shifts rows without rebinding them; it can be
                    // RecyclerView.NO_POSITION if the row is no longer bound.
                    onDeleteRoomClickListener.onDelete(holder.getBindingAdapterPosition());
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, ItemRoomBinding binding, Room item) {
    }

    private boolean canMove = false;

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
        // Rebinds every row so icons, delete buttons and the long-press check follow the new mode.
        notifyDataSetChanged();
    }

    /**
     * Moves the entry and shifts the ones between, for example from 0 and to 2 puts row 0 after
     * rows 1 and 2, and notifies a single move.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        // remove runs first, so toPosition indexes the shortened list; moving from 2 to 0 puts row
        // 2 first and shifts rows 0 and 1 down.
        getDataList().add(toPosition, getDataList().remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }
}
