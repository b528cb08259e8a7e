/*
 * Shows a popup that lists rooms through RoomSelectListAdapter, plus two fixed entries, and
 * forwards each tap to one optional OnItemClickListener. The constructor sets the binding, wires
 * the two entries, then builds the list. Each click notifies the listener when one is set and then
 * dismisses the popup. Callers therefore only need to react to the callback and never close the
 * popup themselves.
 */
package com.talmerel.home.fragment.home.tabhome;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalbezo.arch.adapter.BaseAdapter;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.view.dialog.BasePopup;
import com.talmerel.home.adapter.home.RoomSelectListAdapter;
import com.talmerel.home.databinding.PopupRoomSelectBinding;
import com.talmerel.home.net.entity.response.Room;

import java.util.List;

public class RoomSelectPopup extends BasePopup<PopupRoomSelectBinding> {

    private RoomSelectListAdapter              roomSelectListAdapter;
    private RoomSelectPopup.OnItemClickListener onItemClickListener;

    /**
     * The binding is set first because initView and initAdapter both read views through getBind().
     */
    public RoomSelectPopup(View anchor) {
        super(anchor);
        setViewBinding(PopupRoomSelectBinding.class);
        initView();
        initAdapter();
    }

    private void initView() {
        getBind().roomManage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onItemClickListener != null) {
                    // onToolbarClick tells the two fixed entries apart by index: 0 for the
                    // room-manage view and 1 for the all-devices view.
                    onItemClickListener.onToolbarClick(0);
                }
                dismiss();
            }
        });

        getBind().tvAllDevice.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onToolbarClick(1);
                }
                dismiss();
            }
        });
    }

    private void initAdapter() {
        roomSelectListAdapter = new RoomSelectListAdapter();
        getBind().rvRoom.setAdapter(roomSelectListAdapter);
        getBind().rvRoom.setLayoutManager(new LinearLayoutManager(getContext()));
        roomSelectListAdapter.setOnClickListener(new BaseAdapter.OnClickListener<Room>() {
            @Override
            public void onClick(int position, Room data) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, data);
                }
                // As with the fixed entries, the popup closes whether or not a listener was set.
                dismiss();
            }
        });
    }

    public void setRoomSelectData(List<Room> list) {
        roomSelectListAdapter.setDataList(list);
    }

    /**
     * Passes the row index and flag straight to the adapter, which decides how that row is marked.
     */
    public void setClickPosition(int position, boolean isClick) {
        roomSelectListAdapter.setClickPosition(position, isClick);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Room data);
        void onToolbarClick(int position);
    }

    public void setOnItemClickListener(RoomSelectPopup.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
