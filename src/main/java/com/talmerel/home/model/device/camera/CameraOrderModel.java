/*
 * Loads the cloud-storage orders for one device from the backend and passes the list to
 * CameraOrderFragment. On failure it toasts the error and hides the fragment's empty view.
 */
package com.talmerel.home.model.device.camera;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.camera.CameraOrderFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.CameraOrderListRequest;
import com.talmerel.home.net.entity.response.StorageOrderResponse;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class CameraOrderModel extends BaseViewModel<CameraOrderFragment> {
    /**
     * deviceId is the only field set on the request. The returned list is passed on unchanged,
     * whether or not it is empty.
     */
    public void getOrderList(Long deviceId){
        CameraOrderListRequest request = new CameraOrderListRequest();
        request.setDeviceId(deviceId);
        BthomeApi
                .getCameraStorageService()
                .orderList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<StorageOrderResponse>>() {
                    @Override
                    protected void onResponse(List<StorageOrderResponse> storageOrderResponses) {
                        getView().getOrderListSuccess(storageOrderResponses);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                        // The failure path hides the empty view and leaves the toast as its only
                        // feedback.
                        getView().hideLayoutEmptyView();
                    }
                });
    }

}
