/*
 * Loads the storage purchase orders of one spyhole through BthomeApi and hands the list unchanged
 * to SpyholeOrderFragment. The device id is sent as the request's spyholeId.
 */
package com.talmerel.home.presenter.home.lock.syphole;

import com.talmerel.home.fragment.home.lock.syphole.SpyholeOrderFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.SpyholeOrderListRequest;
import com.talmerel.home.net.entity.response.StorageOrderResponse;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class SpyholeOrderPresenter extends GPresenter<SpyholeOrderFragment> {

    public void getOrderList(Long deviceId) {
        SpyholeOrderListRequest request = new SpyholeOrderListRequest();
        request.setSpyholeId(deviceId);
        BthomeApi.getSpyholeStorageService()
                .orderList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<StorageOrderResponse>>() {
                    @Override
                    protected void onResponse(List<StorageOrderResponse> storageOrderResponses) {
                        getView().getOrderListSuccess(storageOrderResponses);
                    }

                    // On failure the message is toasted and the view's empty layout is hidden, so
                    // that state does not remain when no list arrives.
                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().hideLayoutEmptyView();
                    }
                });
    }
}
