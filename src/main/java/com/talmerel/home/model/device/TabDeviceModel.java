/*
 * Loads the device list for the device tab and hands it to the fragment. On success and on
 * failure, the pull-to-refresh state is ended first, so the refresh indicator never stays
 * spinning.
 */
package com.talmerel.home.model.device;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.DeviceListRequest;
import com.talmerel.home.net.entity.response.Device;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * @Description: 设备页面 ViewModel
 */
public class TabDeviceModel extends BaseViewModel<TabDeviceFragment> {

    /**
     * Sends the caller's request unchanged. On failure the toast shows the network error message,
     * and the fragment's current list is left as it was.
     */
    public void getDeviceList(DeviceListRequest request) {
        BthomeApi.getDeviceService().deviceList(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<List<Device>>() {

                    @Override
                    protected void onResponse(List<Device> devices) {
                        getView().finishRefreshAction();
                        getView().getDeviceListSuccess(devices);
                    }

                    @Override
                    protected void onFail(NetException ex) {
                        getView().finishRefreshAction();
                        ToastUtils.showShort(ex.getMessage());
                    }
                });
    }
}
