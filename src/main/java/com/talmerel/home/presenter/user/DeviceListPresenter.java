/*
 * Loads the device list for DeviceListFragment. The request runs through the base presenter's
 * getCompose() and getRxLife() before it subscribes. A successful list goes to getLockListSuccess,
 * and an error only shows its message as a short toast.
 */
package com.talmerel.home.presenter.user;

import com.talmerel.home.fragment.user.DeviceListFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.DeviceListRequest;
import com.talmerel.home.net.entity.response.Device;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

/**
 * 设备列表 presenter
 */
public class DeviceListPresenter extends GPresenter<DeviceListFragment> {

    /**
     * 获取设备列表
     */
    public void getLockList(DeviceListRequest request) {
        BthomeApi.getDeviceServiceV2().deviceList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Device>>() {
                    @Override
                    protected void onResponse(List<Device> data) {
                        getView().getLockListSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        // The view is not told about the failure, so any loading state it shows
                        // stays as it was.
                        ToastUtils.showShort(ex.getMessage());
                    }
                });
    }
}
