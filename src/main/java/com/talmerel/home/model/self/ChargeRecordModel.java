/*
 * Loads the order list for the charge-record screen. It switches the fragment's transfer view
 * between an empty-state layout and the list data. An empty result and a failure both end on the
 * same empty layout and icon, differing only in the text shown.
 */
package com.talmerel.home.model.self;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.arch.view.custom.EmptyView;
import com.talmerel.home.R;
import com.talmerel.home.fragment.self.ChargeRecordFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.OrderListRequest;
import com.talmerel.home.net.entity.response.OrderResponse;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ChargeRecordModel extends BaseViewModel<ChargeRecordFragment> {

    /**
     * The caller supplies the OrderListRequest; its contents are sent unchanged to the order
     * service.
     */
    public void getLog(OrderListRequest orderListRequest) {
        BthomeApi.getOrderService().orderList(orderListRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<OrderResponse>>() {
                    @Override
                    protected void onResponse(List<OrderResponse> data) {
                        // CollectionUtils.isEmpty is true for both null and an empty list, so a
                        // missing body gets the same fixed message and common empty image as a
                        // list with no entries.
                        if (CollectionUtils.isEmpty(data)) {
                            getView().getTransfer().setEmpty("\u6682\u65e0\u8ba2\u5355", R.mipmap.ic_common_empty);
                            getView().getTransfer().show(EmptyView.LAYOUT_EMPTY);
                        } else {
                            // The transfer view is hidden before the data is handed over, so an
                            // earlier empty or error layout does not cover the refreshed list.
                            getView().getTransfer().hide();
                            getView().getLogSuccess(data);
                        }
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // The server error message reuses the empty layout and icon, so a failure
                        // looks like an empty list with different text.
                        getView().getTransfer().setEmpty(e.getMessage(), R.mipmap.ic_common_empty);
                        getView().getTransfer().show(EmptyView.LAYOUT_EMPTY);
                    }
                });
    }
}
