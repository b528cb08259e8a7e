/*
 * Backs the add-member screen. It loads the devices of a home so they can be offered for the new
 * member, and it submits the new member. Both requests use the V2 services. The device load fails
 * with a toast, and the submit fails with the tip dialog.
 */
package com.talmerel.home.presenter.home.family;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.family.MemberAddFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.DeviceListRequest;
import com.talmerel.home.net.entity.request.HomePersonAddRequest;
import com.talmerel.home.net.entity.response.Device;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class MemberAddPresenter extends GPresenter<MemberAddFragment> {

    /**
     * Lists the given home's devices through the V2 device service. A failure shows a toast and
     * leaves the view's list as it was.
     */
    public void getDeviceList(Long homeId) {
        DeviceListRequest deviceListRequest = new DeviceListRequest();
        deviceListRequest.setHomeId(homeId);
        BthomeApi.getDeviceServiceV2()
                .deviceList(deviceListRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Device>>() {
                    @Override
                    protected void onResponse(List<Device> result) {
                        getView().getDeviceListSuccess(result);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException be) {
                        ToastUtils.showShort(be.getMessage());
                    }

                    // Empty start hook, so the device load shows no progress.
                    @Override
                    protected void onRequest() {

                    }
                });
    }

    /**
     * Submits the request as built by the view, with a loading tip while the call runs.
     */
    public void addHomePerson(HomePersonAddRequest homePersonAddRequest) {
        BthomeApi.getHomePersonServiceV2()
                .homePersonAdd(homePersonAddRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_adding);
                    }

                    @Override
                    protected void onResponse(Void result) {
                        // The success tip is shown and the screen is popped right away, without
                        // waiting for the tip to close.
                        getView().showTipsSuccess(R.string.tips_add_success, null);
                        getView().popBack();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException be) {
                        getView().showTipsFail(be.getMessage(),null);
                    }
                });
    }
}
