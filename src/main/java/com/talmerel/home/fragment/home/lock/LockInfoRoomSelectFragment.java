/*
 * Lets the user reassign a lock device to a home and room and save the choice. The launch
 * arguments supply the current room, home and device. After the entry animation the presenter
 * fetches the homes, which fill a home picker dialog, and picking a home asks for its rooms.
 * getRoomListSuccess rebuilds a row of single-select room chips. The confirm button sends the
 * selected chip's room with the device id through the presenter, whose success callback closes the
 * screen and posts an update event.
 */
package com.talmerel.home.fragment.home.lock;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockInfoRoomSelectBinding;
import com.talmerel.home.databinding.ItemLockBindRoomNameBinding;
import com.talmerel.home.dialog.FamilyManageDialog;
import com.talmerel.home.dialog.FamilySelectDialog;
import com.talmerel.home.fragment.home.family.RoomAddFragment;
import com.talmerel.home.net.entity.request.DeviceUpdateRequest;
import com.talmerel.home.net.entity.response.Home;
import com.talmerel.home.net.entity.response.Room;
import com.talmerel.home.presenter.home.lock.LockInfoRoomSelectPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.EventBus;
import com.dalbezo.eventbus.Subscriber;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

@FragmentBinder(viewBinding = FragmentLockInfoRoomSelectBinding.class, presenter = LockInfoRoomSelectPresenter.class)
public class LockInfoRoomSelectFragment extends GFragment<FragmentLockInfoRoomSelectBinding, LockInfoRoomSelectPresenter> {

    /**
     * Room the device is in on entry; the chip whose room id equals it starts highlighted.
     */
    private Long roomId;
    private Long homeId;
    private Long deviceId;
    private String homeName;
    /**
     * Shared home picker; its selected home supplies the home id for adding a room and for
     * reloading rooms after one is added.
     */
    private FamilySelectDialog familySelectDialog;
    /**
     * Rooms of the home last loaded, in the same order as their chips at the start of flRoomList,
     * so a chip's child index is also its index here.
     */
    private List<Room> roomList;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_device_room_select_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void loadData() {

    }

    /**
     * Reads the launch arguments before initView runs, because homeName is shown and homeId and
     * deviceId are used later.
     */
    @Override
    public void initData() {
        roomId = getArguments().getLong("roomId");
        homeId = getArguments().getLong("homeId");
        homeName = getArguments().getString("homeName");
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public void initView() {
        getBinder().ftvFamily.setContent(homeName);
        familySelectDialog = new FamilySelectDialog(getContext());
        // Picking a home updates the label and dismisses the dialog, then reloads the rooms, which
        // comes back through getRoomListSuccess.
        familySelectDialog.setOnItemClickListener(new FamilyManageDialog.OnItemClickListener() {
            @Override
            public void onItemClick(Home home) {
                getBinder().ftvFamily.setContent(home.getName());
                familySelectDialog.dismiss();
                getPresenter().getRoomList(home.getId());
            }
        });
        getBinder().ivAddRoom.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle args = new Bundle();
                // Uses the dialog's selected home rather than the homeId argument, so a room is
                // added to whichever home is currently chosen.
                args.putLong("homeId", familySelectDialog.getSelectedHome().getId());
                startFragment(new RoomAddFragment(), args);
            }
        });
        getBinder().ftvFamily.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                familySelectDialog.show();
            }
        });
        // Builds the update from deviceId plus the first selected room chip; if no chip is
        // selected, the request goes out with no room id set.
        getBinder().btnConfirmAndSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                DeviceUpdateRequest request = new DeviceUpdateRequest();
                request.setDeviceId(deviceId);
                // Child index i is used directly into roomList; this works because room chips fill
                // indices 0 to n-1 and only the kept last child follows them.
                for (int i = 0; i < getBinder().flRoomList.getChildCount(); i++) {
                    View child = getBinder().flRoomList.getChildAt(i);
                    if (!(child instanceof AppCompatTextView)) {
                        continue;
                    }
                    if (child.isSelected()) {
                        request.setRoomId(roomList.get(i).getId());
                        break;
                    }
                }
                getPresenter().updateDevice(request);
            }
        });
    }

    /**
     * Keeps the fragment registered on the event bus so onRoomAddSuccess receives room-added
     * events.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void loadDataAfterAnimation() {
        getPresenter().getHomeList(homeId);
    }

    public void getHomeListSuccess(List<Home> result) {
        if (CollectionUtils.isEmpty(result)) {
            return;
        }
        familySelectDialog.setList(result);
    }

    public void getRoomListSuccess(List<Room> result) {
        roomList = result;
        // Removes every child except the last one, which stays in place. The new chips are then
        // inserted before it.
        getBinder().flRoomList.removeViews(0, getBinder().flRoomList.getChildCount() - 1);
        for (Room room : result) {
            ItemLockBindRoomNameBinding inflate = ItemLockBindRoomNameBinding.inflate(getLayoutInflater());
            AppCompatTextView textView = inflate.getRoot();
            textView.setText(room.getName());
            // Long.equals compares values, so a room with id 5 matches roomId 5 even when the two
            // are different boxed objects.
            if (room.getId().equals(roomId)) {
                // 选中的房间
                textView.setBackgroundResource(R.drawable.bg_lock_bind_room_item_selected);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setSelected(true);
            }
            // Makes the chips single-select: the tapped chip gets the selected look and every
            // other text chip is reset.
            textView.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onClickEvent(View v) {
                    v.setBackgroundResource(R.drawable.bg_lock_bind_room_item_selected);
                    ((TextView)v).setTextColor(getResources().getColor(R.color.white));
                    v.setSelected(true);
                    for (int i = 0; i< getBinder().flRoomList.getChildCount(); i++) {
                        View child = getBinder().flRoomList.getChildAt(i);
                        if (!(child instanceof AppCompatTextView)) {
                            continue;
                        }
                        if(child == v) {
                            continue;
                        }
                        child.setBackgroundResource(R.drawable.bg_lock_bind_room_item);
                        ((TextView)child).setTextColor(getResources().getColor(R.color.first_black));
                        child.setSelected(false);
                    }
                }
            });
            // Inserting at childCount - 1 keeps each new chip just before the retained last child.
            // With three rooms, the rooms take indices 0, 1 and 2.
            getBinder().flRoomList.addView(inflate.getRoot(), getBinder().flRoomList.getChildCount() - 1);
        }
    }

    /**
     * Closes the screen, then posts a plain string tag so that subscribers to that tag can refresh
     * the lock info.
     */
    public void updateDeviceSuccess() {
        popBack();
        EventBus.getDefault().post("EVENT_TAG_CABINET_LOCK_INFO_UPDATE");
    }

    /**
     * Fires after a room is added elsewhere and reloads the rooms of the home selected in the
     * picker, which rebuilds the chips.
     */
    @Subscriber(tag = "EVENT_TAG_ROOM_ADD")
    public void onRoomAddSuccess() {
        getPresenter().getRoomList(familySelectDialog.getSelectedHome().getId());
    }

}
