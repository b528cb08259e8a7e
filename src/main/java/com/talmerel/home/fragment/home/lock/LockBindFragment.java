/*
 * Binding screen where a user names a newly bound lock, picks a home and one of its rooms, then
 * saves; a lock with a spyhole goes on to a Wi-Fi setup step instead of returning. Loading starts
 * the lock-info and home-list requests, and the presenter's results come back through the success
 * callbacks, which fill in the name, the home picker and a row of room chips. When the button is
 * tapped, the selected chip is read back to build the update request. The button label decides
 * what happens after the update succeeds, and a room-added event reloads the rooms of the selected
 * home.
 */
package com.talmerel.home.fragment.home.lock;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockBindBinding;
import com.talmerel.home.databinding.ItemLockBindRoomNameBinding;
import com.talmerel.home.dialog.FamilyManageDialog;
import com.talmerel.home.dialog.FamilySelectDialog;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.device.spyhole.bind.BindWifiEntity;
import com.talmerel.home.fragment.home.family.RoomAddFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeWifiInputFragment;
import com.talmerel.home.net.entity.request.DeviceUpdateRequest;
import com.talmerel.home.net.entity.response.Home;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.Room;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.talmerel.home.presenter.home.lock.LockBindPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.Subscriber;

import java.util.List;

/**
 * <p>智能锁绑定页面</p>
 */
@FragmentBinder(presenter = LockBindPresenter.class, viewBinding = FragmentLockBindBinding.class)
public class LockBindFragment extends GFragment<FragmentLockBindBinding, LockBindPresenter> {
    private Long deviceId;
    private LockInfoResult lockInfo;
    /**
     * Set only by getSpyholeDetailSuccess; its id is needed for the Wi-Fi step.
     */
    private SpyholeDetailResponse spyholeDetail;

    /**
     * Rooms of the selected home, in the same order as the chips in flRoomList, so a chip's index
     * is also its index here.
     */
    private List<Room> roomList;
    /**
     * Holds the home list and the current selection, which the add-room button and the room-added
     * event use to find the home id.
     */
    private FamilySelectDialog familySelectDialog;

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_bind_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Returns to the main screen rather than just the previous page.
                popBack(MainFragment.class);
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public void initView() {
        // 展示加载中弹框
        getTransferView().show(TransferView.TYPE_LOADING);

        // Picking a home shows its name, reloads that home's rooms and closes the dialog.
        familySelectDialog = new FamilySelectDialog(getContext());
        familySelectDialog.setOnItemClickListener(new FamilyManageDialog.OnItemClickListener() {
            @Override
            public void onItemClick(Home item) {
                getBinder().ftvFamily.setContent(item.getName());
                getPresenter().getRoomList(item.getId());
                familySelectDialog.dismiss();
            }
        });

        getBinder().ivAddRoom.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("homeId", familySelectDialog.getSelectedHome().getId());
                startFragment(new RoomAddFragment(), bundle);
            }
        });
        getBinder().ftvFamily.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                familySelectDialog.show();
            }
        });

        getBinder().btnConfirmAndSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                DeviceUpdateRequest request = new DeviceUpdateRequest();
                request.setDeviceId(deviceId);
                request.setDeviceName(getBinder().ftvDeviceName.getContent());

                // Chips sit at indexes 0 to n-1 with one trailing non-chip view, so index i maps
                // straight to roomList.get(i).
                int childCount = getBinder().flRoomList.getChildCount();

                for (int i = 0; i < childCount; i++) {
                    View child = getBinder().flRoomList.getChildAt(i);

                    // The trailing view is skipped by this type check.
                    if (child instanceof AppCompatTextView) {
                        if (child.isSelected()) {
                            // Only the first selected chip is used; if none is selected, the
                            // request is sent without a room id.
                            request.setRoomId(roomList.get(i).getId());
                            break;
                        }
                    }
                }

                getPresenter().updateDevice(request);
            }
        });
    }

    @Override
    public void loadData() {
        // Both requests start together, and their callbacks may arrive in either order.
        getPresenter().getLockInfo(deviceId);
        getPresenter().getHomeList();
    }

    @Override
    public void loadDataAfterAnimation() {
        // 关闭加载中弹框
        getTransferView().hide();
    }

    /**
     * Fills in the lock image and name, and chooses between the save flow and the spyhole "next"
     * flow.
     */
    public void getLockInfoSuccess(LockInfoResult result) {
        lockInfo = result;
        // 设置锁详细信息
        Glide.with(getContext()).load(result.getProductImgUrl()).into(getBinder().ivLock);
        getBinder().ftvDeviceName.setContent(result.getLockName());

        // Only the value 1 counts as having a spyhole; null or any other value takes the plain
        // save path.
        Integer hasSpyhole = result.getHasSpyhole();
        if (hasSpyhole != null && hasSpyhole == 1) {
            getBinder().btnConfirmAndSave.setText(R.string.btn_next);
            // If the spyhole detail came back earlier the button is enabled at once; otherwise it
            // stays off until getSpyholeDetailSuccess.
            getBinder().btnConfirmAndSave.setEnabled(spyholeDetail != null);
            // 获取猫眼详细信息并设置
            getPresenter().getSpyholeDetail(deviceId);
        } else {
            getBinder().btnConfirmAndSave.setText(R.string.btn_confirm_and_save);
        }
    }

    public void updateDeviceSuccess() {
        // The current button text, set in getLockInfoSuccess, is what picks between the two
        // outcomes.
        if (StringUtils.equals(getBinder().btnConfirmAndSave.getText(), getString(R.string.btn_next))) {
            // 下一步
            Bundle bundle = new Bundle();
            BindWifiEntity bindWifiEntity = new BindWifiEntity();
            bindWifiEntity.setLockId(deviceId);
            // Reads the lock info kept from getLockInfoSuccess.
            bindWifiEntity.setLockMac(lockInfo.getMac());
            // The save button stays disabled until the spyhole detail has arrived.
            bindWifiEntity.setSpyholeId(spyholeDetail.getId());
            bundle.putSerializable("bindWifi", bindWifiEntity);
            bundle.putSerializable("lockInfo", lockInfo);
            // This page is removed, so going back from the Wi-Fi step does not return here.
            startFragmentAndDestroyCurrent(new SpyholeWifiInputFragment(), bundle);
        } else {
            // 确定保存
            popBack();
        }
    }

    public void getHomeListSuccess(List<Home> homeList) {
        // With no homes, the family field and the dialog are left as they were.
        if (CollectionUtils.isEmpty(homeList)) return;

        // The first home is shown by default; this method does not load its rooms.
        getBinder().ftvFamily.setContent(homeList.get(0).getName());
        familySelectDialog.setList(homeList);
    }

    public void getRoomListSuccess(List<Room> list) {
        // Removes every child except the last, keeping the trailing view after the chips.
        getBinder().flRoomList.removeViews(0, getBinder().flRoomList.getChildCount() - 1);

        // The old list is cleared before the reference is replaced by the new one.
        if (roomList != null) roomList.clear();
        roomList = list;

        int childCount = getBinder().flRoomList.getChildCount();

        // After a removal the next child moves into the same index, so i and childCount both step
        // back to avoid skipping it.
        for (int i = 0; i < childCount; i++) {
            View child = getBinder().flRoomList.getChildAt(i);
            if (child instanceof AppCompatTextView) {
                getBinder().flRoomList.removeView(child);
                i--;
                childCount--;
            }
        }

        // Builds one chip per room; an empty list leaves only the trailing view.
        for (int i = 0; i < list.size(); i++) {
            ItemLockBindRoomNameBinding itemBinder = ItemLockBindRoomNameBinding.inflate(getLayoutInflater());
            AppCompatTextView textView = itemBinder.getRoot();
            textView.setText(list.get(i).getName());

            // The first room starts selected, so saving without a tap uses roomList.get(0).
            if (i == 0) {
                textView.setBackgroundResource(R.drawable.bg_lock_bind_room_item_selected);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setSelected(true);
            }

            textView.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onClickEvent(View v) {
                    // 点击选中当前相同的选中文本，非当前选中的文本全部取消点击状态
                    v.setBackgroundResource(R.drawable.bg_lock_bind_room_item_selected);
                    ((TextView) v).setTextColor(getResources().getColor(R.color.white));
                    v.setSelected(true);

                    // Tapping a chip selects it and resets every other chip, so at most one chip
                    // stays selected.
                    int size = getBinder().flRoomList.getChildCount();

                    for (int j = 0; j < size; j++) {
                        View child = getBinder().flRoomList.getChildAt(j);

                        if (child instanceof AppCompatTextView) {
                            if (child != v) {
                                child.setBackgroundResource(R.drawable.bg_lock_bind_room_item);
                                ((TextView) child).setTextColor(getResources().getColor(R.color.first_black));
                                child.setSelected(false);
                            }
                        }
                    }
                }
            });

            // Each chip is inserted just before the last child; with trailing view T, adding A
            // then B gives [A, B, T], which keeps chip order equal to list order.
            getBinder().flRoomList.addView(itemBinder.getRoot(), getBinder().flRoomList.getChildCount() - 1);
        }
    }

    @Subscriber(tag = "EVENT_TAG_ROOM_ADD")
    public void onRoomAddSuccess() {
        // Reloads the rooms of the home selected in the dialog so the new room shows up.
        getPresenter().getRoomList(familySelectDialog.getSelectedHome().getId());
    }

    public void getSpyholeDetailSuccess(SpyholeDetailResponse result) {
        spyholeDetail = result;
        // Enables the button whether or not it is in the "next" state.
        getBinder().btnConfirmAndSave.setEnabled(true);
    }
}
