/*
 * Lists the rooms of one home and lets the user add, rename, delete and reorder them, with
 * RoomManagePresenter talking to the server. The home id is read from the arguments in initData
 * and passed to the presenter calls and to the add screen. The list is fetched again on each
 * onResume and after a rename; a delete removes its row only when deleteRoomSuccess is called
 * back. The title bar swaps between an Edit and a Done button: Edit opens a popup whose Edit entry
 * turns on dragging, and Done turns dragging off and sends the new order to the presenter.
 */
package com.talmerel.home.fragment.home.family;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.adapter.home.family.RoomManageAdapter;
import com.talmerel.home.databinding.FragmentRoomManageBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.BtbutlerInputDialog;
import com.talmerel.home.dialog.RoomManagePopup;
import com.talmerel.home.net.entity.request.RoomEditRequest;
import com.talmerel.home.net.entity.response.Room;
import com.talmerel.home.presenter.home.family.RoomManagePresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;

@FragmentBinder(viewBinding = FragmentRoomManageBinding.class, presenter = RoomManagePresenter.class)
public class RoomManageFragment extends GFragment<FragmentRoomManageBinding, RoomManagePresenter> {

    /**
     * Read from the "homeId" argument; Bundle.getLong gives 0 when the key is absent.
     */
    private Long homeId;

    private RoomManageAdapter roomManageAdapter;

    /**
     * Built on the first Edit tap and reused afterwards, so it stays anchored to the view passed
     * on that first tap.
     */
    private RoomManagePopup roomManagePopup;

    private TextView editRightTextButton;
    private TextView doneRightTextButton;

    /**
     * Both dialogs are created lazily and reused, but their confirm listeners are replaced on
     * every show, so each confirm acts on the row that opened it.
     */
    private BtbutlerBottomTipsDialog btbutlerBottomTipsDialog;
    private BtbutlerInputDialog roomNameDialog;

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.room_name_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });

        // Edit and Done take turns in the bar: exactly one is visible at a time, and Done starts
        // hidden.
        editRightTextButton = titleBar.addRightTextButton(R.string.btn_edit, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (roomManagePopup == null) {
                    roomManagePopup = new RoomManagePopup(view);
                    roomManagePopup.setOnItemClickListener(new RoomManagePopup.OnItemClickListener() {
                        @Override
                        public void onAdd() {
                            Bundle bundle = new Bundle();
                            bundle.putLong("homeId", homeId);
                            startFragment(new RoomAddFragment(), bundle);
                        }

                        @Override
                        public void onEdit() {
                            editRightTextButton.setVisibility(View.GONE);
                            doneRightTextButton.setVisibility(View.VISIBLE);
                            // Turns on drag reordering in the adapter; nothing is saved until Done
                            // is tapped.
                            roomManageAdapter.setCanMove(true);
                        }
                    });
                }
                roomManagePopup.show();
            }
        });

        doneRightTextButton = titleBar.addRightTextButton(R.string.btn_done, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                roomManageAdapter.setCanMove(false);
                doneRightTextButton.setVisibility(View.GONE);
                editRightTextButton.setVisibility(View.VISIBLE);
                // Sends the adapter's current list, whose order includes any drags, as the new
                // room order.
                getPresenter().saveRoomListSort(homeId, roomManageAdapter.getDataList());
            }
        });
        //修改doneRightTextButton的右边距, MarginLayoutParams中有对left、right的支持
        ViewGroup.MarginLayoutParams layoutParams = (Toolbar.LayoutParams) doneRightTextButton.getLayoutParams();
        // The margin is in pixels, so 16dp becomes 48px on a density-3.0 screen; the cast above
        // requires the button's layout params to be Toolbar.LayoutParams.
        layoutParams.rightMargin = SizeUtils.dp2px(16);
        doneRightTextButton.setVisibility(View.GONE);
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        homeId = getArguments().getLong("homeId");

        roomManageAdapter = new RoomManageAdapter();
        roomManageAdapter.setOnDeleteRoomClickListener(new RoomManageAdapter.OnDeleteRoomClickListener() {
            @Override
            public void onDelete(Integer position) {
                // Room and position are captured now, so deleteRoom and the later
                // deleteRoomSuccess both use the index the row had when the dialog opened.
                Room room = roomManageAdapter.getDataList().get(position);
                if (btbutlerBottomTipsDialog == null) {
                    btbutlerBottomTipsDialog = new BtbutlerBottomTipsDialog(getContext());
                }
                btbutlerBottomTipsDialog.setOnConfirmListener(new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                        dialog.dismiss();
                        getPresenter().deleteRoom(room.getId(), position);
                    }
                });
                btbutlerBottomTipsDialog.show(getString(R.string.tips_room_manage_delete));
            }
        });
        roomManageAdapter.setOnClickListener(new BaseAdapter.OnClickListener<Room>() {
            @Override
            public void onClick(int position, Room item) {
                if (roomNameDialog == null) {
                    roomNameDialog = new BtbutlerInputDialog(getContext());
                }
                roomNameDialog.setOnConfirmListener(new BtbutlerInputDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerInputDialog dialog, String content) {
                        dialog.dismiss();
                        RoomEditRequest request = new RoomEditRequest();
                        request.setId(item.getId());
                        request.setName(content);
                        // The new name is not applied to the row here; editSuccess reloads the
                        // whole list instead.
                        getPresenter().roomEdit(request);
                    }
                });
                roomNameDialog.show(R.string.dialog_room_name_title, item.getName(), R.string.dialog_room_name_input_hint);
            }
        });
    }

    @Override
    public void initView() {
        // 1: loading state
        getTransferView().show(TransferView.TYPE_LOADING);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        getBinder().rvRoomManage.setLayoutManager(linearLayoutManager);
        getBinder().rvRoomManage.setAdapter(roomManageAdapter);
        //设置对应的RecyclerView
        roomManageAdapter.getItemTouchHelper().attachToRecyclerView(getBinder().rvRoomManage);
    }

    //after animation
    @Override
    public void loadDataAfterAnimation() {
    }

    //before animation
    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume is what makes a room added in RoomAddFragment appear once the
        // user comes back.
        getPresenter().getRoomList(homeId);
    }

    public void deleteRoomSuccess(Integer position) {
        // Removes by the position captured when the delete was confirmed, not by room id.
        roomManageAdapter.remove(position);
    }

    public void getRoomListSuccess(List<Room> list) {
        // A null or empty list shows the empty state; in both cases the old rows are cleared
        // before the new list is set.
        if (list != null && !list.isEmpty()) {
            getTransferView().hide();
        } else {
            // 3: empty state
            getTransferView().show(TransferView.TYPE_EMPTY);
        }
        roomManageAdapter.removeAllDataList();
        roomManageAdapter.setDataList(list);
    }

    public void editSuccess() {
        // Refetches instead of patching the row, so the shown name is the one the server returns.
        getPresenter().getRoomList(homeId);
    }
}
