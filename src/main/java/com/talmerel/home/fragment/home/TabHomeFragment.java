/*
 * Drives the home tab screen. It asks the presenter for the user's homes and selects the primary
 * home, or the first home if none is primary. It then builds a room tab strip from that home's
 * rooms plus fixed common, unassigned and shared entries. Choosing a tab turns the room into a
 * device-list request, and the returned devices fill a two-column grid whose items open per-type
 * detail screens. The selected home is shared state: setSelectedHomeInfo stores it before rooms
 * are requested, and selectRoomItem later reads its id.
 */
package com.talmerel.home.fragment.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.angcyo.tablayout.DslTabLayoutConfig;
import com.talmerel.home.R;
import com.talmerel.home.activity.MainActivity;
import com.talmerel.home.activity.ScanActivity;
import com.talmerel.home.adapter.home.TabHomeDeviceAdapter;
import com.talmerel.home.databinding.FragmentTabHomeBinding;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.enums.AnnunciatorEnum;
import com.talmerel.home.enums.DeviceTypeEnum;
import com.talmerel.home.enums.ScanEnum;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.event.NotificationEvent;
import com.talmerel.home.fragment.device.annunciator.doorcontact.UserDoorcontactFragment;
import com.talmerel.home.fragment.device.annunciator.gas.UserGasFragment;
import com.talmerel.home.fragment.device.annunciator.smoke.UserSmokeFragment;
import com.talmerel.home.fragment.device.camera.CameraRealtimeFragment;
import com.talmerel.home.fragment.device.camera.UserCameraFragment;
import com.talmerel.home.fragment.device.lock.MkeyCreateFragment;
import com.talmerel.home.fragment.device.lock.offline.UserOfflineLockFragment;
import com.talmerel.home.fragment.home.annunciator.AnnunciatorAddFragment;
import com.talmerel.home.fragment.home.camera.CameraSelectFragment;
import com.talmerel.home.fragment.home.family.FamilyIndexFragment;
import com.talmerel.home.fragment.home.lock.LockAddFragment;
import com.talmerel.home.fragment.home.lock.LockDetailFragment;
import com.talmerel.home.fragment.home.lock.cabinet.CabinetLockDetailFragment;
import com.talmerel.home.fragment.home.lock.cabinet.CabinetLockScanFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeRealtimeFragment;
import com.talmerel.home.fragment.home.message.MessageCenterFragment;
import com.talmerel.home.fragment.home.mkey.MkeyManageFragment;
import com.talmerel.home.net.entity.request.DeviceListRequest;
import com.talmerel.home.net.entity.response.Device;
import com.talmerel.home.net.entity.response.Home;
import com.talmerel.home.net.entity.response.Room;
import com.talmerel.home.popup.AddDevicePopup;
import com.talmerel.home.popup.TabHomeSelectPopup;
import com.talmerel.home.popup.TabRoomSelectPopup;
import com.talmerel.home.presenter.home.TabHomePresenter;
import com.talmerel.home.utils.BthomeUtils;
import com.talmerel.home.utils.DslTabLayoutUtils;
import com.talmerel.home.utils.ItemAliyunDataSyncLoader;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.ml.scan.HmsScan;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
@FragmentBinder(presenter = TabHomePresenter.class, viewBinding = FragmentTabHomeBinding.class)
public class TabHomeFragment extends GFragment<FragmentTabHomeBinding, TabHomePresenter> {

    /**
     * Cleared by getLockListSuccess each time a new device list is bound; the adapter reaches it
     * through the getter set up in initData.
     */
    private ItemAliyunDataSyncLoader itemAliyunDataSyncLoader;
    /**
     * Grid adapter whose common flag decides whether getLockListSuccess moves spyhole and camera
     * devices to the front of the list.
     */
    private TabHomeDeviceAdapter tabHomeDeviceAdapter;
    private TabHomeSelectPopup homeSelectPopup;
    /**
     * Holds the same room list as the tab strip, in the same order, so a tab index can be used
     * directly as an index into this popup's list.
     */
    private TabRoomSelectPopup roomSelectPopup;
    private AddDevicePopup deviceAddWayPopup;

    /**
     * Home whose rooms and devices are shown. selectRoomItem reads its id, so it must be set by
     * setSelectedHomeInfo before any room is selected.
     */
    private Home selectedHome;

    /**
     * Builds the device adapter and routes each device type's click to its own detail screen.
     * initView attaches this adapter to the grid, so it expects the adapter to exist already.
     */
    @Override
    public void initData() {
        // The loader is handed over through a getter rather than as a value. This lets the adapter
        // see the instance that loadData creates, not the null the field holds while initData
        // runs.
        tabHomeDeviceAdapter = new TabHomeDeviceAdapter(new TabHomeDeviceAdapter.GetFragment() {
            @Override
            public Fragment getFragment() {
                return TabHomeFragment.this;
            }

            @Override
            public ItemAliyunDataSyncLoader getLoader() {
                return itemAliyunDataSyncLoader;
            }
        });
        tabHomeDeviceAdapter.setOnItemClickListener(new TabHomeDeviceAdapter.OnItemClickListener() {
            @Override
            public void onSmokeClick(Device device) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", device.getDeviceId());
                startFragment(new UserSmokeFragment(), bundle);
            }

            @Override
            public void onGasClick(Device device) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", device.getDeviceId());
                startFragment(new UserGasFragment(), bundle);
            }

            @Override
            public void onDoorcontact(Device device) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", device.getDeviceId());
                startFragment(new UserDoorcontactFragment(), bundle);
            }

            @Override
            public void onOfflineLockClick(Device device) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", device.getDeviceId());
                startFragment(new UserOfflineLockFragment(), bundle);
            }

            @Override
            public void onLockClick(Device device) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", device.getDeviceId());
                startFragment(new LockDetailFragment(), bundle);
            }

            // The spyhole and live camera screens are keyed by the device's iotId string; the
            // other screens opened here take the numeric deviceId.
            @Override
            public void onSpyholeClick(Device device) {
                Bundle bundle = new Bundle();
                bundle.putString("iotId", device.getIotId());
                startFragment(new SpyholeRealtimeFragment(), bundle);
            }

            @Override
            public void onMkeyCreateClick(Device device) {
                // Unlike the other entries, this passes the bare device id through
                // startFragmentWithData instead of a Bundle.
                startFragmentWithData(new MkeyCreateFragment(), device.getDeviceId());
            }

            @Override
            public void onCameraClick(Device device) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", device.getDeviceId());
                startFragment(new UserCameraFragment(), bundle);
            }

            @Override
            public void onCameraRealtimeClick(Device device) {
                Bundle bundle = new Bundle();
                bundle.putString("iotId", device.getIotId());
                startFragment(new CameraRealtimeFragment(), bundle);
            }

            @Override
            public void onCabinetLockClick(Device device) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", device.getDeviceId());
                startFragment(new CabinetLockDetailFragment(), bundle);
            }
        });
    }

    /**
     * Runs on every return to this tab. Any pending notification jump is handled first, then the
     * home list and the unread message count are reloaded, so the screen also refreshes after
     * coming back from a detail screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkPayload();
        getPresenter().getHomeList();
        getPresenter().haveMessage();
    }

    /**
     * 检查负载中是否存在跳转信息
     */
    private void checkPayload() {
        String payload = MMKV.defaultMMKV().getString("payload", null);
        // A missing or empty stored payload means there is no pending jump, and nothing else
        // happens.
        if (StringUtils.isEmpty(payload)) {
            return;
        }
        // The key is removed before the event is posted, so the same payload is dispatched once
        // and not again on the next resume.
        MMKV.defaultMMKV().remove("payload");

        NotificationEvent notificationEvent = new NotificationEvent();
        notificationEvent.setPayload(payload);
        // The payload is not handled here; it is wrapped in a NotificationEvent and posted
        // addressed to MainActivity.
        EventBus.getDefault().post(EventMessage.create(MainActivity.class, notificationEvent));
    }

    @Override
    public void initView() {
        // The loading state is shown before any data arrives. The popups are created before the
        // tab listener below, which reads roomSelectPopup.
        ImmersionBar.setStatusBarView(TabHomeFragment.this, getBinder().viewStatusBar);

        showLockListLoading();

        initHomeSelectPopup();
        initRoomSelectPopup();
        initDeviceAddWayPopup();

        getBinder().rvDevice.setAdapter(tabHomeDeviceAdapter);
        // Two columns. For example, items with view types [1, 2, 2, 6] lay out as type 1 alone on
        // a row, the two type-2 items side by side, then type 6 alone.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 视图类型1和6占两列，其余占一列
                return (tabHomeDeviceAdapter.getItemViewType(position) == 1 || tabHomeDeviceAdapter.getItemViewType(position) == 6) ? 2 : 1;
            }
        });
        getBinder().rvDevice.setLayoutManager(gridLayoutManager);

        getBinder().tabLayout.configTabLayoutConfig(new Function1<DslTabLayoutConfig, Unit>() {
            @Override
            public Unit invoke(DslTabLayoutConfig c) {
                // Tab selection is the single path that loads devices for a room, since the room
                // popup also only moves the tab. The first selected index picks a Room from the
                // popup list, which getRoomListSuccess fills in tab order. Nothing happens while
                // no index is selected or the list is still empty.
                c.setOnSelectIndexChange(new Function4<Integer, List<Integer>, Boolean, Boolean, Unit>() {
                    @Override
                    public Unit invoke(Integer integer, List<Integer> list, Boolean aBoolean, Boolean aBoolean2) {
                        if (!list.isEmpty() && CollectionUtils.isNotEmpty(roomSelectPopup.getList())) {
                            selectRoomItem(roomSelectPopup.getList().get(list.get(0)));
                        }
                        return null;
                    }
                });
                return null;
            }
        });

        getBinder().ivMessage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                startFragment(new MessageCenterFragment());
            }
        });

        getBinder().refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh reloads the homes and the message count and tells NewestAlarmFragment to
        // update. The spinner is stopped in getLockListSuccess once a device list arrives.
        getBinder().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().getHomeList();
                getPresenter().haveMessage();
                EventBus.getDefault().post(EventMessage.create(NewestAlarmFragment.class, new EventMessage.Update()));
            }
        });

        getBinder().ivMkeyManage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                startFragment(new MkeyManageFragment());
            }
        });
    }

    /**
     * The add menu is anchored to the add icon. Lock, cabinet lock and camera open their setup
     * screens directly. Gas, smoke and door contact first ask for camera and image permissions,
     * then open ScanActivity with a ScanEnum request code that onActivityResult matches to pick
     * the alarm type.
     */
    private void initDeviceAddWayPopup() {
        deviceAddWayPopup = new AddDevicePopup(getBinder().ivAdd);
        deviceAddWayPopup.setOnAddDeviceClickListener(new AddDevicePopup.OnAddDeviceClickListener() {
            @Override
            public void onLockAdd() {
                startFragment(new LockAddFragment());
            }

            @Override
            public void onCabinetLockAdd() {
                startFragment(new CabinetLockScanFragment());
            }

            @Override
            public void onGasAdd() {
                // On confirm the scanner is launched with this alarm's request code. On cancel a
                // no-camera-permission tip is shown, and its dismissal does nothing further.
                DisposableDialog.showPermissions(getActivity(), true, "LOGIN_DISPLAYED_TAG", R.string.tips_request_scan_permission, new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(getContext(), ScanActivity.class);
                        // 设置扫码框提示语
                        intent.putExtra("title", getString(R.string.tab_home_add_gas));
                        intent.putExtra("tips", getString(R.string.tab_home_add_gas_tips));
                        startActivityForResult(intent, ScanEnum.ADD_GAS.getType());
                    }

                    @Override
                    public void onCancel() {
                        showTipsFail(getString(R.string.tips_no_camera_permission), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                            }
                        });
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
            }

            @Override
            public void onSmokeAdd() {
                DisposableDialog.showPermissions(getActivity(), true, "LOGIN_DISPLAYED_TAG", R.string.tips_request_scan_permission, new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(getContext(), ScanActivity.class);
                        // 设置扫码框提示语
                        intent.putExtra("title", getString(R.string.tab_home_add_smoke));
                        intent.putExtra("tips", getString(R.string.tab_home_add_smoke_tips));
                        startActivityForResult(intent, ScanEnum.ADD_SMOKE.getType());
                    }

                    @Override
                    public void onCancel() {
                        showTipsFail(getString(R.string.tips_no_camera_permission), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                            }
                        });
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
            }

            @Override
            public void onDoorcontactAdd() {
                DisposableDialog.showPermissions(getActivity(), true, "LOGIN_DISPLAYED_TAG", R.string.tips_request_scan_permission, new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(getContext(), ScanActivity.class);
                        // 设置扫码框提示语
                        intent.putExtra("title", getString(R.string.tab_home_add_smoke));
                        intent.putExtra("tips", getString(R.string.tab_home_add_smoke_tips));
                        startActivityForResult(intent, ScanEnum.ADD_DOORCONTACT.getType());
                    }

                    @Override
                    public void onCancel() {
                        showTipsFail(getString(R.string.tips_no_camera_permission), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                            }
                        });
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
            }

            @Override
            public void onCameraAdd() {
                startFragment(new CameraSelectFragment());
            }
        });
    }

    /**
     * Picking a home marks it primary through the presenter and shows it at once with the loading
     * state. The manage entry passes the home stored in BthomeUtils, which setSelectedHomeInfo
     * keeps equal to selectedHome.
     */
    private void initHomeSelectPopup() {
        homeSelectPopup = new TabHomeSelectPopup(getBinder().llHome);
        homeSelectPopup.setOnHomeSelectClickListener(new TabHomeSelectPopup.OnHomeSelectClickListener() {
            @Override
            public void onItemSelectClick(int position, Home home) {
                getPresenter().setHomePrimary(home.getId());
                setSelectedHomeInfo(home, true);
            }

            @Override
            public void onManageClick() {
                Bundle bundle = new Bundle();
                bundle.putSerializable("home", BthomeUtils.getSelectedHome());
                startFragment(new FamilyIndexFragment(), bundle);
            }
        });
    }

    private void initRoomSelectPopup() {
        roomSelectPopup = new TabRoomSelectPopup(getBinder().ivMore);
        roomSelectPopup.setOnRoomSelectClickListener(new TabRoomSelectPopup.OnRoomSelectClickListener() {
            @Override
            public void onItemSelectClick(int position, Room room) {
                // Only moves the tab without animation. The tab's selection listener then loads
                // the room's devices, so the popup and the tab strip share one loading path.
                getBinder().tabLayout.setCurrentItem(position, true, false);
            }
        });
    }

    /**
     * Turns a Room into a device query for the selected home. The common flag is reset first so
     * only the common-use entry turns it back on. Common pseudo-rooms are told apart by display
     * name. Common use queries by home id only, unassigned asks for unbound devices, and shared
     * skips getLockList to load shared devices instead. A common room with any other name also
     * queries by home id alone. A real room adds its room id.
     */
    private void selectRoomItem(Room room) {
        tabHomeDeviceAdapter.setCommon(false);
        DeviceListRequest deviceListRequest = new DeviceListRequest();
        deviceListRequest.setHomeId(selectedHome.getId());
        if (room.getIsCommon()) {
            if (TextUtils.equals(room.getName(), getString(R.string.tab_home_common_use))) {
                tabHomeDeviceAdapter.setCommon(true);
            } else if (TextUtils.equals(room.getName(), getString(R.string.tab_home_unassigned))) {
                deviceListRequest.setUnBinded(true);
            } else if (TextUtils.equals(room.getName(), getString(R.string.tab_home_share_device))) {
                getPresenter().getSharedDeviceList();
                return;
            }
        } else {
            deviceListRequest.setRoomId(room.getId());
        }
        getPresenter().getLockList(deviceListRequest);
    }

    /**
     * 设置当前选中的家庭
     */
    private void setSelectedHomeInfo(Home home, boolean showLoading) {
        // Stored before rooms are requested, so the later room result builds requests with this
        // home's id.
        this.selectedHome = home;

        if (showLoading) {
            showLockListLoading();
        }

        getBinder().tvHomeName.setText(home.getName());
        getPresenter().getRoomList(home.getId());
        // Also stored in BthomeUtils, which the family management entry reads when opening
        // FamilyIndexFragment.
        BthomeUtils.setSelectedHome(home);
    }


    @Override
    public void loadData() {
        // Receives the view lifecycle owner. The adapter reads this field through the getter given
        // to it in initData.
        itemAliyunDataSyncLoader = new ItemAliyunDataSyncLoader(getViewLifecycleOwner());
    }

    @Override
    public void loadDataAfterAnimation() {
    }

    /**
     * Picks the first primary home; otherwise it falls back to index 0. For example, homes [A,
     * B(primary), C] select B at position 1, and homes [A, B] with no primary select A at position
     * 0. An empty list still updates the popup but leaves the previous selectedHome and tabs
     * untouched.
     */
    public void getHomeListSuccess(List<Home> list) {
        homeSelectPopup.setHomeList(list);

        boolean hasPrimary = false;
        // 设置选中内容
        for (int i = 0; i < list.size(); i++) {
            Home home = list.get(i);
            if (home.getIsPrimary()) {
                hasPrimary = true;

                setSelectedHomeInfo(home, true);
                homeSelectPopup.setClickPosition(i, true);
                break;
            }
        }

        if (CollectionUtils.isNotEmpty(list) && !hasPrimary) {
            setSelectedHomeInfo(list.get(0), true);
            homeSelectPopup.setClickPosition(0, true);
        }
    }

    /**
     * Tab order is common use, then the home's rooms in the given order, then unassigned, then
     * shared. The tabs are rebuilt from scratch, and the popup gets the same list so indices
     * match. Devices for the kept or reset room are then loaded.
     */
    public void getRoomListSuccess(Long homeId, List<Room> list) {
        List<Room> total = new ArrayList<>();

        Room commonRoom = new Room();
        commonRoom.setName(getString(R.string.f_tab_home_common_use));
        commonRoom.setHomeId(homeId);
        commonRoom.setIsCommon(true);
        total.add(commonRoom);

        total.addAll(list);

        Room unassignedRoom = new Room();
        unassignedRoom.setName(getString(R.string.f_tab_home_unassigned));
        unassignedRoom.setHomeId(homeId);
        unassignedRoom.setIsCommon(true);
        total.add(unassignedRoom);

        Room shareRoom = new Room();
        shareRoom.setName(getString(R.string.f_tab_home_share_device));
        // Unlike the other two fixed entries, the shared entry carries no home id.
        shareRoom.setIsCommon(true);
        total.add(shareRoom);

        tabHomeDeviceAdapter.setCommon(true);

        // Read before removeAllViews, so the user's tab survives a reload when it still fits.
        int currentPosition = getBinder().tabLayout.getCurrentItemIndex();
        // For example, index 2 with five entries stays 2. Index 5 with only common, one room,
        // unassigned and shared (size 4, last index 3) falls back to 0, as does a negative index.
        if (currentPosition < 0 || currentPosition > total.size() - 1) {
            currentPosition = 0;
        }

        getBinder().tabLayout.removeAllViews();
        for (Room room : total) {
            TextView textView = DslTabLayoutUtils.createTab(getContext(), room.getName());
            getBinder().tabLayout.addView(textView);
        }

        getBinder().tabLayout.setCurrentItem(currentPosition, true, false);
        roomSelectPopup.setList(total);
        roomSelectPopup.setClickPosition(currentPosition, true);

        selectRoomItem(total.get(currentPosition));
    }

    /**
     * Clears the grid and shows the empty state with the no-device message.
     */
    public void showEmptyView() {
        tabHomeDeviceAdapter.removeAllDataList();
        getBinder().emptyView.show(TransferView.TYPE_EMPTY, R.string.tips_no_device);
    }

    /**
     * Clears the grid and shows the loading state until getLockListSuccess or showEmptyView
     * replaces it.
     */
    public void showLockListLoading() {
        tabHomeDeviceAdapter.removeAllDataList();
        getBinder().emptyView.show(TransferView.TYPE_LOADING);
    }

    /**
     * An empty list shows the empty view. Otherwise, in common mode, spyhole and camera devices
     * move to the front and keep their relative order. For example, [lock A, camera B, lock C,
     * spyhole D] becomes [B, D, A, C]. The list passed in is reordered in place. The refresh
     * spinner is stopped in both branches.
     */
    public void getLockListSuccess(List<Device> list) {
        if (list.size() == 0) {
            showEmptyView();
        } else {
            if (tabHomeDeviceAdapter.isCommon()) {
                List<Device> spyholeList = new ArrayList<>();

                for (Device device : list) {
                    // 挑出猫眼
                    if (Objects.equals(device.getHasSpyhole(), 1)) {
                        spyholeList.add(device);
                    }
                    // 挑出设备类型为3的设备
                    else if (Objects.equals(device.getDeviceType(), DeviceTypeEnum.CAMERA.getType())) {
                        spyholeList.add(device);
                    }
                }
                list.removeAll(spyholeList);
                list.addAll(0, spyholeList);
            }
            // Loader state is cleared before the new items are bound to the adapter.
            itemAliyunDataSyncLoader.clear();

            getBinder().emptyView.hide();
            tabHomeDeviceAdapter.setDataList(list);
        }

        getBinder().refreshLayout.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ScanEnum.ADD_GAS.getType() && data != null) {
            HmsScan hmsScan = data.getParcelableExtra("scanResult");

            Bundle bundle = new Bundle();
            bundle.putString("type", AnnunciatorEnum.GAS.getProductCode());
            bundle.putString("imei", hmsScan.getOriginalValue());
            startFragment(new AnnunciatorAddFragment(), bundle);
        }

        if (requestCode == ScanEnum.ADD_SMOKE.getType() && data != null) {
            HmsScan hmsScan = data.getParcelableExtra("scanResult");

            Bundle bundle = new Bundle();
            bundle.putString("type", AnnunciatorEnum.SMOKE.getProductCode());
            bundle.putString("imei", hmsScan.getOriginalValue());
            startFragment(new AnnunciatorAddFragment(), bundle);
        }

        if (requestCode == ScanEnum.ADD_DOORCONTACT.getType() && data != null) {
            HmsScan hmsScan = data.getParcelableExtra("scanResult");

            Bundle bundle = new Bundle();
            bundle.putString("type", AnnunciatorEnum.DOORCONTACT.getProductCode());
            bundle.putString("imei", hmsScan.getOriginalValue());
            startFragment(new AnnunciatorAddFragment(), bundle);
        }
    }


    /**
     * Sets the unread badge. Null or 0 hides it, 1 to 99 shows the number itself, and anything
     * above shows "99+", so 150 displays as "99+".
     */
    public void getMessageSizeSuccess(Integer size) {
        if (size == null || size == 0) {
            getBinder().tvNewsNum.setVisibility(View.GONE);
        } else {
            getBinder().tvNewsNum.setVisibility(View.VISIBLE);
            if (size <= 99) {
                getBinder().tvNewsNum.setText(String.valueOf(size));
            } else {
                getBinder().tvNewsNum.setText("99+");
            }
        }
    }
}
