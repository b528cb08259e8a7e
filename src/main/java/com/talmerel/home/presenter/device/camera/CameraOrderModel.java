/*
 * Fetches the cloud-storage order list for one device from the backend and passes it to
 * CameraOrderFragment.
 */
package com.talmerel.home.presenter.device.camera;

import com.talmerel.home.fragment.device.camera.CameraOrderFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.CameraOrderListRequest;
import com.talmerel.home.net.entity.response.StorageOrderResponse;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class CameraOrderModel extends GPresenter<CameraOrderFragment> {

    public void getOrderList(Long deviceId) {
        CameraOrderListRequest request = new CameraOrderListRequest();
        // The device id is the only field set on the request; no paging fields are set here.
        request.setDeviceId(deviceId);
        BthomeApi.getCameraStorageService()
                .orderList(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<List<StorageOrderResponse>>() {
                    @Override
                    protected void onResponse(List<StorageOrderResponse> data) {
                        getView().getOrderListSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException event) {
                        // On failure, the message is toasted and hideLayoutEmptyView is called,
                        // and getOrderListSuccess is not reached.
                        ToastUtils.showShort(event.getMessage());
                        getView().hideLayoutEmptyView();
                    }

                });
    }
}
