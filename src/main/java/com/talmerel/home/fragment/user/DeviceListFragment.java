/*
 * Lists the selected home's devices of one type and opens the matching cloud-storage screen for
 * the tapped one. initData reads the type and builds the adapter with its click handler. loadData
 * asks the presenter for the home's devices of that type, and getLockListSuccess filters the
 * answer before handing it to the adapter. The one type value drives the request, the filter and
 * the screen that a tap opens.
 */
package com.talmerel.home.fragment.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.user.DeviceListAdapter;
import com.talmerel.home.databinding.FragmentDeviceListBinding;
import com.talmerel.home.enums.DeviceTypeEnum;
import com.talmerel.home.fragment.device.camera.CameraICloudFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeICloudFragment;
import com.talmerel.home.net.entity.request.DeviceListRequest;
import com.talmerel.home.net.entity.response.Device;
import com.talmerel.home.presenter.user.DeviceListPresenter;
import com.talmerel.home.utils.BthomeUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Devices of the selected home of one type (argument "deviceType"), to pick the one whose cloud storage is bought:
 * locks with a peephole, or cameras.
 */
@FragmentBinder(viewBinding = FragmentDeviceListBinding.class, presenter = DeviceListPresenter.class)
public class DeviceListFragment extends GFragment<FragmentDeviceListBinding, DeviceListPresenter> {

    /**
     * A DeviceTypeEnum type value; only CAMERA is treated separately, and every other value is
     * handled as a lock.
     */
    private int deviceType;
    private DeviceListAdapter deviceListAdapter;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.device_list_title);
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
    public void initData() {
        // getInt yields 0 when the key is missing.
        deviceType = getArguments().getInt("deviceType");
        deviceListAdapter = new DeviceListAdapter();
        deviceListAdapter.setOnClickListener(new BaseAdapter.OnClickListener<Device>() {
            @Override
            public void onClick(int position, Device data) {
                Bundle bundle = new Bundle();
                // Only the device id is passed on to the cloud screen.
                bundle.putLong("deviceId", data.getDeviceId());
                // Any type other than CAMERA opens the peephole screen, which matches the lock
                // filter in getLockListSuccess.
                if (deviceType == DeviceTypeEnum.CAMERA.getType()) {
                    startFragment(new CameraICloudFragment(), bundle);
                } else {
                    startFragment(new SpyholeICloudFragment(), bundle);
                }
            }
        });
    }

    @Override
    public void initView() {
        getBinder().rvDeviceList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvDeviceList.setAdapter(deviceListAdapter);
    }

    @Override
    public void loadData() {
        DeviceListRequest request = new DeviceListRequest();
        // Uses whichever home is selected when the list loads, so a home must already be selected
        // here.
        request.setHomeId(BthomeUtils.getSelectedHome().getId());
        request.setDeviceType(deviceType);
        // The same request serves both device types; its deviceType field decides which devices
        // come back.
        getPresenter().getLockList(request);
    }

    @Override
    public void loadDataAfterAnimation() {
    }

    public void getLockListSuccess(List<Device> data) {
        // A null answer gives an empty list, so setDataList always receives a list.
        List<Device> list = new ArrayList<>();
        if (data != null) {
            // Objects.equals against the boxed 1 treats a null hasSpyhole as no peephole, so a
            // lock with null or 0 is dropped, while every camera passes.
            for (Device device : data) {
                // Of the locks only those with a peephole have cloud storage.
                if (deviceType == DeviceTypeEnum.CAMERA.getType() || Objects.equals(device.getHasSpyhole(), 1)) {
                    list.add(device);
                }
            }
        }
        // The adapter's list is replaced rather than appended to, so reloading does not pile up
        // entries.
        deviceListAdapter.setDataList(list);
    }
}
