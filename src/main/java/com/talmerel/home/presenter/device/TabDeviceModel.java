/*
 * Presenter for the device tab. It requests the device list through getDeviceServiceV2() and hands
 * the result to TabDeviceFragment, ending the refresh action whatever the outcome.
 */
package com.talmerel.home.presenter.device;

import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.DeviceListRequest;
import com.talmerel.home.net.entity.response.Device;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class TabDeviceModel extends GPresenter<TabDeviceFragment> {

    public void getDeviceList(DeviceListRequest request) {
        BthomeApi.getDeviceServiceV2().deviceList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Device>>() {
                    @Override
                    protected void onResponse(List<Device> deviceList) {
                        // finishRefreshAction runs on both success and failure, so the refresh
                        // stops either way. Only success delivers the list; failure shows a toast
                        // with the error message instead.
                        getView().finishRefreshAction();
                        getView().getDeviceListSuccess(deviceList);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException ex) {
                        getView().finishRefreshAction();
                        ToastUtils.showShort(ex.getMessage());
                    }
                });
    }
}
