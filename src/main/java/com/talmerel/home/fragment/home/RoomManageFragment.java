/*
 * Shows the rooms of one home and lets the user reorder and delete them in an edit mode, toggled
 * by the toolbar's right text button. Outside edit mode, tapping a room opens its edit screen and
 * the add icon opens RoomAddFragment. In edit mode, rows can be moved, swipe delete menus are
 * enabled and the add icon is hidden. Leaving edit mode sends the adapter's current order to the
 * model. Deletes are confirmed in a dialog, and the list reloads when an Update event addressed to
 * this class arrives.
 */
package com.talmerel.home.fragment.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.arch.adapter.BaseAdapter;
import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.MessageDialogUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.arch.view.dialog.MessageDialog;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.RoomListAdapter;
import com.talmerel.home.databinding.FragmentRoomManageBinding;
import com.talmerel.home.model.home.RoomManageModel;
import com.talmerel.home.net.entity.response.Room;
import com.blankj.utilcode.util.SizeUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewBind(FragmentRoomManageBinding.class)
@ViewModel(RoomManageModel.class)
public class RoomManageFragment extends GFragment<FragmentRoomManageBinding, RoomManageModel> {

    private Long homeId;
    private RoomListAdapter roomListAdapter;

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initData() {
        homeId = getStartData(0);
    }

    @Override
    public void initView() {
        getBind().emptyLayout.show(1);

        TitleHelper.setTitle(getBind().toolbar, R.string.v_room_manage_title);
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        // Edit mode is read from the button's own text: while it reads "edit" the screen is not
        // editing, so a tap enters edit mode, and any other text leaves it.
        TitleHelper.showRightText(getBind().toolbar, getString(R.string.btn_edit), R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button btn = TitleHelper.getRightButton(getBind().toolbar);
                if (TextUtils.equals(btn.getText(), getString(R.string.btn_edit))) {
                    // Lets rows be moved through the item touch helper attached in
                    // initRecyclerView.
                    roomListAdapter.setCanMove(true);
                    btn.setText(getString(R.string.btn_done));
                    getBind().rvRoom.setSwipeItemMenuEnabled(true);
                    getBind().ivRoomAdd.setVisibility(View.GONE);
                } else {
                    roomListAdapter.setCanMove(false);
                    btn.setText(getString(R.string.btn_edit));
                    getBind().rvRoom.setSwipeItemMenuEnabled(false);
                    // Any open swipe menu is closed before saving, and the order saved is the
                    // adapter's list after any moves.
                    closeItemSwipe();
                    getModel().saveRoomListSort(homeId, roomListAdapter.getDataList());
                    getBind().ivRoomAdd.setVisibility(View.VISIBLE);
                }
            }
        });

        // Starts outside edit mode, matching the button's initial "edit" text, so rows cannot be
        // swiped open yet.
        getBind().rvRoom.setSwipeItemMenuEnabled(false);
        getBind().ivRoomAdd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragmentWithData(new RoomAddFragment(), new Object[]{homeId});
            }
        });

        initRecyclerView();
    }

    private void initRecyclerView() {
        roomListAdapter = new RoomListAdapter();
        roomListAdapter.setOnDeleteRoomClickListener(new RoomListAdapter.OnDeleteRoomClickListener() {
            @Override
            public void onDelete(Integer position) {
                // The in-row delete control only opens that row's right swipe menu; deletion still
                // goes through the menu and the dialog.
                getBind().rvRoom.smoothOpenRightMenu(position);
            }
        });
        roomListAdapter.setOnClickListener(new BaseAdapter.OnClickListener<Room>() {
            @Override
            public void onClick(int position, Room item) {
                // The swipe-enabled flag serves as the edit-mode flag here, so taps while editing
                // do nothing.
                if (!getBind().rvRoom.isSwipeItemMenuEnabled()) {
                    startFragmentWithData(new RoomEditFragment(), new Object[]{item});
                }
            }
        });
        getBind().rvRoom.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // A single delete item that fills the row height.
                SwipeMenuItem swipeMenuItem = new SwipeMenuItem(getContext())
                        .setText(R.string.btn_delete)
                        .setTextColor(Color.WHITE)
                        .setBackground(R.drawable.bg_swipe_room)
                        .setWidth(SizeUtils.dp2px(70))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(swipeMenuItem);
            }
        });
        getBind().rvRoom.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // Closes the menu first, then reads the room now, so that the dialog text and the
                // later delete refer to the same room.
                closeItemSwipe();
                Room room = roomListAdapter.getDataList().get(adapterPosition);
                MessageDialogUtils.createCommonDialog(getContext(), getString(R.string.tips), getString(R.string.f_room_manage_delete_s_room_or_not, room.getName()), new MessageDialog.OnConfirmListener<Void>() {
                    @Override
                    public void onConfirm(MessageDialog<Void> dialog, Void data) {
                        dialog.dismiss();
                        // The position is passed along so that deleteRoomSuccess can remove that
                        // row when the result comes back.
                        getModel().deleteRoom(room.getId(), adapterPosition);
                    }
                }).show();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        getBind().rvRoom.setLayoutManager(linearLayoutManager);
        getBind().rvRoom.setAdapter(roomListAdapter);
        // Connects the adapter's drag helper to the list; without it, rows cannot be reordered.
        roomListAdapter.getItemTouchHelper().attachToRecyclerView(getBind().rvRoom);
    }

    @Override
    public void loadDataAfterAnimation() {
        getModel().getRoomList(homeId);
    }

    /**
     * Called from outside this class to hide the layout that initView shows at startup.
     */
    public void hideLayoutEmptyView() {
        getBind().emptyLayout.hide();
    }

    public void getRoomListSuccess(List<Room> roomList) {
        roomListAdapter.setDataList(roomList);
    }

    /**
     * Removes the row, then tells the home management and home list screens to reload; this screen
     * does not reload itself.
     */
    public void deleteRoomSuccess(Integer position) {
        roomListAdapter.remove(position);
        EventBus.getDefault().post(EventMessage.create(HomeManageFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(HomeListFragment.class, new EventMessage.Update()));
    }

    /**
     * Also called when leaving edit mode and before each delete dialog opens.
     */
    public void closeItemSwipe() {
        getBind().rvRoom.smoothCloseMenu();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        // Only messages created for this class with an Update payload cause a reload, such as the
        // one RoomAddFragment posts after adding a room.
        if (message.getClazz() != getClass()) return;
        if (message.getMessage() instanceof EventMessage.Update) {
            getModel().getRoomList(homeId);
        }
    }

    @Override
    public void loadData() {}
}
