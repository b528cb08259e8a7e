/*
 * Popup anchored to a view that lists Room entries and keeps a selected position in its adapter.
 * initData creates the adapter and its click handler, and initView binds it to rvRoom with a
 * vertical layout. setList, setClickPosition, getClickPosition and getList all delegate to that
 * adapter, so they depend on initData having run. A tap reports the position and Room to the
 * optional listener before dismissing.
 */
package com.talmerel.home.dialog;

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

    private TabRoomSelectPopupAdapter tabRoomSelectPopupAdapter;
    private OnRoomSelectClickListener onRoomSelectClickListener;

    public void setOnRoomSelectClickListener(OnRoomSelectClickListener onRoomSelectClickListener) {
        this.onRoomSelectClickListener = onRoomSelectClickListener;
    }

    public TabRoomSelectPopup(View anchorView) {
        super(anchorView);
    }

    @Override
    protected void initData() {

        tabRoomSelectPopupAdapter = new TabRoomSelectPopupAdapter();
        tabRoomSelectPopupAdapter.setOnClickListener(new BaseAdapter.OnClickListener<Room>() {
            @Override
            public void onClick(int position, Room tab) {
                // Here the listener runs before dismiss, the reverse of the order in
                // RoomManagePopup.
                if (onRoomSelectClickListener != null) {
                    onRoomSelectClickListener.onItemSelectClick(position, tab);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void initView() {
        getBinder().rvRoom.setAdapter(tabRoomSelectPopupAdapter);
        getBinder().rvRoom.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initListener() {

    }

    public void setList(List<Room> list) {
        tabRoomSelectPopupAdapter.setDataList(list);
    }

    /**
     * Selection state lives in the adapter and the popup keeps no copy, so getClickPosition
     * returns whatever the adapter last stored.
     */
    public void setClickPosition(int clickPosition, boolean isSelected) {
        tabRoomSelectPopupAdapter.setClickPosition(clickPosition, isSelected);
    }

    public int getClickPosition() {
        return tabRoomSelectPopupAdapter.getClickPosition();
    }

    /**
     * Reads from the adapter rather than from a field of this popup.
     */
    public List<Room> getList() {
        return tabRoomSelectPopupAdapter.getDataList();
    }


    public interface OnRoomSelectClickListener {
        void onItemSelectClick(int position, Room tab);
    }
}
