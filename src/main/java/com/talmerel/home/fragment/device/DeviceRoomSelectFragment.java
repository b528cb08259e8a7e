/*
 * Lets the user pick a home and a room for a device, edit the home's region and address, and then
 * confirm. Start data gives the device id, lock info and an optional current room id. The selected
 * home starts as the app's selected home and can be switched through the home popup, which clears
 * the room choice and reloads rooms. Confirm first saves the home location through the presenter.
 * On changeHomeLocationSuccess, with no device id the chosen room goes back to the add screens by
 * EventBus; otherwise the device is assigned to the room, and configBelongSuccess either refreshes
 * the owning screens or moves on to lock info.
 */
package com.talmerel.home.fragment.device;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.LockRoomSelectAdapter;
import com.talmerel.home.databinding.FragmentDeviceRoomSelectBinding;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.annunciator.AnnunciatorSetFragment;
import com.talmerel.home.fragment.device.camera.CameraAddBindingFragment;
import com.talmerel.home.fragment.device.lock.offline.OfflineLockBindFragment;
import com.talmerel.home.fragment.device.lock.offline.OfflineLockSetFragment;
import com.talmerel.home.fragment.home.annunciator.AnnunciatorAddFragment;
import com.talmerel.home.fragment.home.family.RoomAddFragment;
import com.talmerel.home.fragment.home.lock.LockInfoFragment;
import com.talmerel.home.fragment.home.lock.LockSetFragment;
import com.talmerel.home.net.entity.request.DeviceConfigBelongRequest;
import com.talmerel.home.net.entity.request.HomeEditRequest;
import com.talmerel.home.net.entity.response.Home;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.Room;
import com.talmerel.home.popup.TabHomeSelectPopup;
import com.talmerel.home.presenter.device.DeviceRoomSelectModel;
import com.talmerel.home.utils.BthomeUtils;
import com.talmerel.home.utils.TitleHelper;
import com.talmerel.home.view.citypicker.CityPickerDialog;
import com.talmerel.home.view.citypicker.entity.City;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.view.custom.CommonFormView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@FragmentBinder(presenter = {DeviceRoomSelectModel.class}, viewBinding = {FragmentDeviceRoomSelectBinding.class})
public class DeviceRoomSelectFragment extends GFragment<FragmentDeviceRoomSelectBinding, DeviceRoomSelectModel> {

    private LockRoomSelectAdapter lockRoomSelectAdapter;
    // A null deviceId means no device exists yet, so the chosen room is handed back by event
    // instead of being assigned.
    private Long deviceId;
    private LockInfoResult lockInfo;
    // A non-null roomId means the device already has a room: the button reads OK from the start,
    // and configBelongSuccess closes this screen instead of moving to lock info.
    private Long roomId;
    private Home selectedHome;
    // The current room choice: it starts holding only roomId, is replaced by each tapped room, and
    // is reset to an id-less Room when a different home is picked.
    private Room mRoom;
    // Built on the first area tap and reused after that.
    private CityPickerDialog cityPickerDialog;
    private TabHomeSelectPopup homeSelectPopup;

    @Override
    public void initData() {
        lockRoomSelectAdapter = new LockRoomSelectAdapter();
        // Start data is read by position: 0 is the device id, 1 the lock info and 2 the current
        // room id.
        deviceId = getStartData(0);
        lockInfo = getStartData(1);
        roomId = getStartData(2);
        // Only the id is set here; getRoomListSuccess uses it to pre-select the matching row once
        // rooms arrive.
        mRoom = new Room();
        mRoom.setId(roomId);
        // The address and area callbacks below write into this object, so their edits end up in
        // the request that btnNext builds.
        selectedHome = BthomeUtils.getSelectedHome();
    }

    @Override
    public void initView() {
        // 1: loading state
        getBinder().emptyLayout.show(TransferView.TYPE_LOADING);
        TitleHelper.setTitle(getBinder().toolbar, R.string.f_device_room_select_title);
        TitleHelper.mainBackground(getBinder().toolbar);
        TitleHelper.showWhiteBack(getBinder().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        initRecyclerView();

        // Confirm always saves the home location first, copying every location field from
        // selectedHome, picker and address edits included; the room step follows in
        // changeHomeLocationSuccess.
        getBinder().btnNext.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                HomeEditRequest request = new HomeEditRequest();
                request.setId(selectedHome.getId());
                request.setName(selectedHome.getName());
                request.setProvince(selectedHome.getProvince());
                request.setProvinceCode(selectedHome.getProvinceCode());
                request.setCity(selectedHome.getCity());
                request.setCityCode(selectedHome.getCityCode());
                request.setArea(selectedHome.getArea());
                request.setAreaCode(selectedHome.getAreaCode());
                request.setAddress(selectedHome.getAddress());
                request.setLatitude(selectedHome.getLatitude());
                request.setLongitude(selectedHome.getLongitude());
                getPresenter().changeHomeLocation(request);
            }
        });
        getBinder().tvRoomName.setText(selectedHome.getName());
        // A home that already has an address hides both location fields, so they can be edited
        // only for a home without one.
        if(StringUtils.isNotEmpty(selectedHome.getAddress())){
            getBinder().tvArea.setVisibility(View.GONE);
            getBinder().tvAddress.setVisibility(View.GONE);
        } else {
            getBinder().tvArea.setVisibility(View.VISIBLE);
            getBinder().tvAddress.setVisibility(View.VISIBLE);
        }
        // Empty or null parts become "" so that "null" is never printed; for example, province A,
        // city B and no area shows "AB".
        getBinder().tvArea.setText(String.format("%s%s%s", StringUtils.isEmpty(selectedHome.getProvince()) ? "" : selectedHome.getProvince(),
                 StringUtils.isEmpty(selectedHome.getCity()) ? "" : selectedHome.getCity(),
                 StringUtils.isEmpty(selectedHome.getArea()) ? "" : selectedHome.getArea()));
        getBinder().tvAddress.setText(selectedHome.getAddress());
        // Each address edit is written straight into selectedHome; nothing is sent until confirm.
        getBinder().tvAddress.setOnDataCallback(new CommonFormView.OnDataCallback() {
            @Override
            public void onCallback(String data) {
                selectedHome.setAddress(data);
            }
        });
        getBinder().tvArea.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (cityPickerDialog == null) {
                    cityPickerDialog = new CityPickerDialog(getActivity());
                    cityPickerDialog.setOnCitySelectListener(new CityPickerDialog.OnCitySelectListener() {
                        @Override
                        public void onCitySelect(City provinceCity, City cityCity, City areaCity) {
                            // A null level leaves that level's stored name and code as they were,
                            // while the label below shows nothing for it.
                            if (provinceCity != null) {
                                selectedHome.setProvince(provinceCity.getLabel());
                                selectedHome.setProvinceCode(provinceCity.getCode());
                            }
                            if (cityCity != null) {
                                selectedHome.setCity(cityCity.getLabel());
                                selectedHome.setCityCode(cityCity.getCode());
                            }
                            if (areaCity != null) {
                                selectedHome.setArea(areaCity.getLabel());
                                selectedHome.setAreaCode(areaCity.getCode());
                            }
                            getBinder().tvArea.setText(String.format("%s%s%s", provinceCity == null ? "" : provinceCity.getLabel(), cityCity == null ? "" : cityCity.getLabel(), areaCity == null ? "" : areaCity.getLabel()));
                        }
                    });
                }
                cityPickerDialog.show();
            }
        });
        // With a current room the button stays enabled; without one it stays disabled until
        // onSelected enables it.
        if (roomId != null) {
            getBinder().btnNext.setText(R.string.btn_ok);
        } else {
            getBinder().btnNext.setEnabled(false);
        }
        getBinder().btnAddRoom.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Passes the id of the home shown now, which may differ from the starting home
                // after a popup switch.
                startFragmentWithData(new RoomAddFragment(), selectedHome.getId());
            }
        });
        // 3: message-only state
        getBinder().emptyRoom.show(TransferView.TYPE_EMPTY, getString(R.string.tips_no_room));
        initHomeSelectPopup();
    }

    // The popup gets its home list later, in getHomeListSuccess; manage clicks do nothing here.
    private void initHomeSelectPopup(){
        homeSelectPopup = new TabHomeSelectPopup(getBinder().llHomeSelect);
        homeSelectPopup.setOnHomeSelectClickListener(new TabHomeSelectPopup.OnHomeSelectClickListener() {
            @Override
            public void onItemSelectClick(int clickPosition, Home clickHome) {
                setSelectedHomeInfo(clickHome);
            }

            @Override
            public void onManageClick() {

            }
        });
    }

    // Switching to a different home id drops the room choice, clears the adapter selection and
    // disables confirm; picking the same home again keeps them. The labels and field visibility
    // are then rebuilt the same way as in initView.
    private void setSelectedHomeInfo(Home home){
        if (!Objects.equals(home.getId(), selectedHome.getId())) {
            mRoom = new Room();
            lockRoomSelectAdapter.setSelectedPosition(-1);
            getBinder().btnNext.setEnabled(false);
        }
        selectedHome = home;
        getBinder().tvRoomName.setText(selectedHome.getName());
        getBinder().tvArea.setText(String.format("%s%s%s", StringUtils.isEmpty(selectedHome.getProvince()) ? "" : selectedHome.getProvince(),
                StringUtils.isEmpty(selectedHome.getCity()) ? "" : selectedHome.getCity(),
                StringUtils.isEmpty(selectedHome.getArea()) ? "" : selectedHome.getArea()));
        getBinder().tvAddress.setText(selectedHome.getAddress());
        if(StringUtils.isNotEmpty(selectedHome.getAddress())){
            getBinder().tvArea.setVisibility(View.GONE);
            getBinder().tvAddress.setVisibility(View.GONE);
        } else {
            getBinder().tvArea.setVisibility(View.VISIBLE);
            getBinder().tvAddress.setVisibility(View.VISIBLE);
        }
        // mRoom is cleared when the home changes, so a room must be tapped again before confirm.
        getPresenter().getRoomList(home.getId());
    }

    // With no device id, this screen is popped first and then the room, tagged with the home id,
    // is posted to the three add screens. With a device id, the device is assigned to mRoom's id
    // through configBelong.
    public void changeHomeLocationSuccess(){
        if (deviceId == null) {
            mRoom.setHomeId(selectedHome.getId());
            popBack();
            EventBus.getDefault().post(EventMessage.create(AnnunciatorAddFragment.class, mRoom));
            EventBus.getDefault().post(EventMessage.create(OfflineLockBindFragment.class, mRoom));
            EventBus.getDefault().post(EventMessage.create(CameraAddBindingFragment.class, mRoom));
        } else {
            DeviceConfigBelongRequest request = new DeviceConfigBelongRequest();
            request.setRoomId(mRoom.getId());
            request.setDeviceId(deviceId);
            getPresenter().configBelong(request);
        }
    }

    // A tap enables confirm and makes the tapped room the one used by changeHomeLocationSuccess.
    private void initRecyclerView(){
        lockRoomSelectAdapter.setOnSelectedChangeListener(new LockRoomSelectAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelected(Room room) {
                if(!getBinder().btnNext.isEnabled()){
                    getBinder().btnNext.setEnabled(true);
                }
                mRoom = room;
            }
        });
        getBinder().rvRoom.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvRoom.setAdapter(lockRoomSelectAdapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        // Rooms load for the home selected now; the home list fills the popup, and that home is
        // marked in it.
        getPresenter().getRoomList(selectedHome.getId());
        getPresenter().getHomeList();
    }

    public void hideLayoutEmptyView(){
        getBinder().emptyLayout.hide();
    }

    // Marks the row whose id equals mRoom's id. For example, mRoom id 7 with rooms [5, 7, 9]
    // selects position 1. After a home switch mRoom has no id, so only a room with a null id could
    // match. The flag is set before the list reaches the adapter.
    public void getRoomListSuccess(List<Room> roomList) {
        if(mRoom != null){
            for(int i = 0; i < roomList.size(); i++){
                Room room = roomList.get(i);
                if(Objects.equals(room.getId(), mRoom.getId())){
                    room.setIsSelected(true);
                    lockRoomSelectAdapter.setSelectedPosition(i);
                }
            }
        }
        lockRoomSelectAdapter.setDataList(roomList);
    }

    // A non-null roomId sends an Update to the lock, offline-lock, annunciator and device-tab
    // screens and then closes this one. Otherwise the flow goes on to LockInfoFragment, which
    // replaces this screen.
    public void configBelongSuccess() {
        if (roomId != null) {
            EventBus.getDefault().post(EventMessage.create(LockSetFragment.class, new EventMessage.Update()));
            EventBus.getDefault().post(EventMessage.create(OfflineLockSetFragment.class, new EventMessage.Update()));
            EventBus.getDefault().post(EventMessage.create(AnnunciatorSetFragment.class, new EventMessage.Update()));
            EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
            popBack();
        } else {
            // The third value is true only when hasSpyhole equals 1; a null value gives false.
            startAndDestroyFragmentWithData(new LockInfoFragment(), deviceId, lockInfo, Objects.equals(lockInfo.getHasSpyhole(), 1), true);
        }
    }

    // Marks the popup entry whose id matches selectedHome; if none matches, no entry is marked.
    public void getHomeListSuccess(List<Home> homeList){
        homeSelectPopup.setHomeList(homeList);
        for(int i = 0; i < homeList.size(); i++){
            if(Objects.equals(homeList.get(i).getId(), selectedHome.getId())){
                homeSelectPopup.setClickPosition(i, true);
            }
        }
    }

    // These three switch only the room list's overlay, emptyRoom, which is separate from the
    // full-screen emptyLayout that hideLayoutEmptyView hides.
    public void showRoomLoading(){
        getBinder().emptyRoom.show(TransferView.TYPE_LOADING);
    }

    public void showRoomEmpty(){
        getBinder().emptyRoom.show(TransferView.TYPE_EMPTY);
    }

    public void hideRoomLoading(){
        getBinder().emptyRoom.hide();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    // Only messages addressed to this class are handled. An Update reloads the rooms of the home
    // shown now and keeps any matching mRoom selection.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        if (message.getClazz() != getClass()) return;
        if(message.getMessage() instanceof EventMessage.Update){
            getPresenter().getRoomList(selectedHome.getId());
        }
    }
}
