/*
 * Shows the device tab: a horizontal row of type tabs, a popup for adding locks, alarms or
 * cameras, and a pull-to-refresh device list. Tabs are identified by their label text. Tab taps,
 * resume, pull-to-refresh and Update events all go through refreshPage, which sets the device type
 * on one shared request and asks the presenter for the list. Results are sorted with spyhole
 * devices first, and only the alarm tab shows them, through an adapter whose taps open the gas,
 * smoke or door-contact screen by product code.
 */
package com.talmerel.home.fragment.device;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.TabDeviceAnnunciatorAdapter;
import com.talmerel.home.adapter.device.TabDeviceTypeAdapter;
import com.talmerel.home.databinding.FragmentTabDeviceBinding;
import com.talmerel.home.enums.AnnunciatorEnum;
import com.talmerel.home.enums.DeviceTypeEnum;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.annunciator.doorcontact.UserDoorcontactFragment;
import com.talmerel.home.fragment.device.annunciator.gas.UserGasFragment;
import com.talmerel.home.fragment.device.annunciator.smoke.UserSmokeFragment;
import com.talmerel.home.fragment.device.lock.LockAddWayFragment;
import com.talmerel.home.fragment.home.annunciator.AnnunciatorAddFragment;
import com.talmerel.home.fragment.home.camera.CameraSelectFragment;
import com.talmerel.home.fragment.home.tabhome.DeviceAddWayPopup;
import com.talmerel.home.net.entity.request.DeviceListRequest;
import com.talmerel.home.net.entity.response.Device;
import com.talmerel.home.presenter.device.TabDeviceModel;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.ItemAliyunDataSyncLoader;
import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@FragmentBinder(presenter = {TabDeviceModel.class}, viewBinding = {FragmentTabDeviceBinding.class})
public class TabDeviceFragment extends GFragment<FragmentTabDeviceBinding, TabDeviceModel> {
    private TabDeviceTypeAdapter tabDeviceTypeAdapter;
    // Holds a tab label string, not an id; it starts as the smart-lock label and is compared
    // against getString results.
    private String selectedTabDevice;
    // Created in loadData and cleared on every list result, so loadData must have run before any
    // result arrives.
    private ItemAliyunDataSyncLoader itemAliyunDataSyncLoader;
    private TabDeviceAnnunciatorAdapter tabDeviceAnnunciatorAdapter;
    // A single request serves every tab; only its device type is changed between calls.
    private DeviceListRequest deviceListRequest;
    @Override
    public void initData() {
        tabDeviceAnnunciatorAdapter = new TabDeviceAnnunciatorAdapter();
        // Taps dispatch on product code; a code that is not gas, smoke or door contact opens
        // nothing.
        tabDeviceAnnunciatorAdapter.setOnClickListener(new BaseAdapter.OnClickListener<Device>() {
            @Override
            public void onClick(int position, Device device) {
                AnnunciatorEnum en = AnnunciatorEnum.parse(device.getProductCode());
                if(en.isGas()){
                    startFragmentWithData(new UserGasFragment(), device.getDeviceId());
                }else if(en.isSmoke()){
                    startFragmentWithData(new UserSmokeFragment(), device.getDeviceId());
                }else if(en.isDoorcontact()){
                    startFragmentWithData(new UserDoorcontactFragment(), device.getDeviceId());
                }
            }
        });

        deviceListRequest = new DeviceListRequest();
        deviceListRequest.setLimit(null);

        tabDeviceTypeAdapter = new TabDeviceTypeAdapter();
        selectedTabDevice = getString(R.string.btn_smart_lock);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume fetches the current tab's list again.
        refreshPage();
    }

    @Override
    public void initView() {
        initDeviceAddWayPopup();
        initSecurityDeviceList();
        initTabDeviceType();
        initRefresh();
    }

    private void initDeviceAddWayPopup(){
        // The add popup is anchored to ivAddLock; the three alarm choices open
        // AnnunciatorAddFragment with the matching type, while lock and camera open their own
        // screens.
        DeviceAddWayPopup deviceAddWayPopup = new DeviceAddWayPopup(getBinder().ivAddLock);
        deviceAddWayPopup.setOnDeviceAddWayClickListener(new DeviceAddWayPopup.OnDeviceAddWayClickListener() {
            @Override
            public void onLockClick() {
                startFragment(new LockAddWayFragment());
            }

            @Override
            public void onGasClick() {
                startFragmentWithData(new AnnunciatorAddFragment(), AnnunciatorEnum.GAS);
            }

            @Override
            public void onSmokeClick() {
                startFragmentWithData(new AnnunciatorAddFragment(), AnnunciatorEnum.SMOKE);
            }

            @Override
            public void onDoorcontactClick() {
                startFragmentWithData(new AnnunciatorAddFragment(), AnnunciatorEnum.DOORCONTACT);
            }

            @Override
            public void onCameraClick() {
                startFragment(new CameraSelectFragment());
            }
        });
    }

    private void initTabDeviceType(){
        tabDeviceTypeAdapter.setOnClickListener(new BaseAdapter.OnClickListener<String>() {
            @Override
            public void onClick(int position, String deviceType) {
                // The label itself becomes the selection, and refreshPage matches it against the
                // same string resources.
                selectedTabDevice = deviceType;
                refreshPage();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinder().rvDeviceType.setLayoutManager(linearLayoutManager);
        getBinder().rvDeviceType.setAdapter(tabDeviceTypeAdapter);

        List<String> tabDeviceTypeList = new ArrayList<>();
        tabDeviceTypeList.add(getString(R.string.btn_smart_lock));
        // The alarm tab exists only for mobile users, so the tabs are lock, alarm, camera or lock,
        // camera; position 0 is the lock tab either way, matching the initial selectedTabDevice.
        if(AppUserInfo.getInstance().isMobileUser()){
            tabDeviceTypeList.add(getString(R.string.btn_alarm_device));
        }

        tabDeviceTypeList.add(getString(R.string.btn_camera));
        tabDeviceTypeAdapter.setDataList(tabDeviceTypeList);
        tabDeviceTypeAdapter.setClickPosition(0);
    }

    // Each tab reuses the same request and changes only the device type. Only the alarm tab
    // attaches an adapter to rvDevice; the other tabs detach it.
    private void refreshPage(){
        if(StringUtils.equals(getString(R.string.btn_smart_lock), selectedTabDevice)){
            getBinder().rvDevice.setAdapter(null);
            deviceListRequest.setDeviceType(DeviceTypeEnum.LOCK.getType());
            getPresenter().getDeviceList(deviceListRequest);
        }
        if(StringUtils.equals(getString(R.string.btn_alarm_device), selectedTabDevice)){
            // The annunciator adapter is attached only when it is not already there, so repeated
            // refreshes keep the same adapter.
            if(!(getBinder().rvDevice.getAdapter() instanceof TabDeviceAnnunciatorAdapter)){
                getBinder().rvDevice.setAdapter(tabDeviceAnnunciatorAdapter);
            }
            deviceListRequest.setDeviceType(DeviceTypeEnum.ANNUNCIATOR.getType());
            getPresenter().getDeviceList(deviceListRequest);
        }
        if(StringUtils.equals(getString(R.string.btn_camera), selectedTabDevice)){
            getBinder().rvDevice.setAdapter(null);
            deviceListRequest.setDeviceType(DeviceTypeEnum.CAMERA.getType());
            getPresenter().getDeviceList(deviceListRequest);
        }
    }

    @Override
    public void loadData() {
        // Built with the view's lifecycle owner.
        itemAliyunDataSyncLoader = new ItemAliyunDataSyncLoader(getViewLifecycleOwner());
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    private void initRefresh(){
        getBinder().refresh.setEnableRefresh(true);
        // Only pull-down refresh is on; load-more stays off.
        getBinder().refresh.setEnableLoadMore(false);
        getBinder().refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshPage();
            }
        });
    }

    private void initSecurityDeviceList(){
        // Only the layout manager is set here; refreshPage picks the adapter for each tab.
        getBinder().rvDevice.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    public void getDeviceListSuccess(List<Device> deviceList) {
        // devices with a spyhole come first
        Collections.sort(deviceList, (o1, o2) -> o2.getHasSpyhole() - o1.getHasSpyhole());
        itemAliyunDataSyncLoader.clear();
        if(StringUtils.equals(getString(R.string.btn_smart_lock), selectedTabDevice)){

        }
        if(StringUtils.equals(getString(R.string.btn_alarm_device), selectedTabDevice)){
            tabDeviceAnnunciatorAdapter.setDataList(deviceList);
        }
        if(StringUtils.equals(getString(R.string.btn_camera), selectedTabDevice)){

        }
    }

    // Only a refresh in progress is finished, so calls after resume or tab loads do nothing.
    public void finishRefreshAction(){
        if(getBinder().refresh.isRefreshing()){
            getBinder().refresh.finishRefresh();
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    // MAIN_ORDERED queues delivery on the main thread instead of running it inside post. Only
    // Update messages addressed to this class refresh the page.
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void event(EventMessage message) {
        LogUtils.dTag("接收数据");
        if (message.getClazz() != getClass()) return;
        if(message.getMessage() instanceof EventMessage.Update){
            refreshPage();
        }
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }
}
