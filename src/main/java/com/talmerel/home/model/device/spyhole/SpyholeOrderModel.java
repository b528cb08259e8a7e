/*
 * Loads the cloud album purchase orders for one peephole device and passes the list to the view.
 * On failure it toasts the message and calls the view's hideLayoutEmptyView. The model keeps no
 * state between calls.
 */
package com.talmerel.home.model.device.spyhole;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.device.spyhole.SpyholeOrderFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.SpyholeOrderListRequest;
import com.talmerel.home.net.entity.response.StorageOrderResponse;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * @description 猫眼云相册购买订单ViewModel
 */
public class SpyholeOrderModel extends BaseViewModel<SpyholeOrderFragment> {

    public void getOrderList(Long spyholeId){

        // The request carries only the device id; no other field is set here.
        SpyholeOrderListRequest spyholeOrderListRequest = new SpyholeOrderListRequest();
        spyholeOrderListRequest.setSpyholeId(spyholeId);

        BthomeApi.getSpyholeStorageService()
                .orderList(spyholeOrderListRequest)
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
                        getView().hideLayoutEmptyView();
                    }
                });
    }
}
