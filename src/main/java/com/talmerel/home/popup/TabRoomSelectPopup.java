/*
 * Room picker built on a RecyclerView backed by a TabRoomSelectPopupAdapter. initData creates the
 * adapter and connects it to the optional OnRoomSelectClickListener, and initView attaches it with
 * a LinearLayoutManager. An item tap passes the position and Room to the listener and then
 * dismisses the popup. The public methods read and write the selection and the list through the
 * adapter, so they need initData to have run.
 */
package com.talmerel.home.popup;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.adapter.home.TabRoomSelectPopupAdapter;
import com.talmerel.home.databinding.PopupTabRoomBinding;
import com.talmerel.home.net.entity.response.Room;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BasePopup;

import java.util.List;

@DialogBinder(viewBinding = PopupTabRoomBinding.class)
public class TabRoomSelectPopup extends BasePopup<PopupTabRoomBinding> {
    /**
     * Holds both the room list and the selected position; this popup keeps no copy of either.
     */
    private TabRoomSelectPopupAdapter tabRoomSelectPopupAdapter;
    private OnRoomSelectClickListener onRoomSelectClickListener;

    public void setOnRoomSelectClickListener(OnRoomSelectClickListener onRoomSelectClickListener) {
        this.onRoomSelectClickListener = onRoomSelectClickListener;
    }

    public TabRoomSelectPopup(View anchor) {
        super(anchor);
    }

    @Override
    protected void initData() {
        tabRoomSelectPopupAdapter = new TabRoomSelectPopupAdapter();
        tabRoomSelectPopupAdapter.setOnClickListener(new BaseAdapter.OnClickListener<Room>() {
            @Override
            public void onClick(int position, Room item) {
                if (onRoomSelectClickListener != null) {
                    onRoomSelectClickListener.onItemSelectClick(position, item);
                }
                dismiss();
            }
        });
    }

    /**
     * Pairs with getClickPosition, which reads the value back from the same adapter.
     */
    public void setClickPosition(int position, boolean isHeader) {
        tabRoomSelectPopupAdapter.setClickPosition(position, isHeader);
    }

    public int getClickPosition() {
        return tabRoomSelectPopupAdapter.getClickPosition();
    }

    /**
     * Returns whatever getDataList gives back; no copy is made here.
     */
    public List<Room> getList() {
        return tabRoomSelectPopupAdapter.getDataList();
    }

    public void setList(List<Room> roomList) {
        tabRoomSelectPopupAdapter.setDataList(roomList);
    }

    @Override
    protected void initView() {
        getBinder().rvRoom.setAdapter(tabRoomSelectPopupAdapter);
        getBinder().rvRoom.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initListener() {

    }

    public interface OnRoomSelectClickListener {
        void onItemSelectClick(int position, Room room);
    }
}
