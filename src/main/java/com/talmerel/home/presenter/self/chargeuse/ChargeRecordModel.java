/*
 * Presenter for the charge record list that requests the user's orders and either hands them to
 * the ChargeRecordFragment or switches the fragment's transfer view to an empty or error state.
 */
package com.talmerel.home.presenter.self.chargeuse;

import com.talmerel.home.fragment.self.chargeuse.ChargeRecordFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.OrderListRequest;
import com.talmerel.home.net.entity.response.OrderResponse;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ChargeRecordModel extends GPresenter<ChargeRecordFragment> {

    /**
     * The request object comes from the view unchanged, so paging and filters are whatever the
     * fragment set.
     */
    public void getLog(OrderListRequest request) {
        BthomeApi.getOrderService().orderList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<OrderResponse>>() {
                    @Override
                    protected void onResponse(List<OrderResponse> result) {
                        // CollectionUtils.isEmpty is true for both null and an empty list, so
                        // either one shows the empty state and getLogSuccess never receives an
                        // empty list.
                        if (CollectionUtils.isEmpty(result)) {
                            // 3: empty state
                            getView().getTransferView()
                                    .show(TransferView.TYPE_EMPTY, "暂无订单");
                            return;
                        }
                        // Hides the transfer view before delivering the list, clearing any earlier
                        // empty or error state.
                        getView().getTransferView().hide();
                        getView().getLogSuccess(result);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // 4: error state
                        getView().getTransferView()
                                .show(TransferView.TYPE_ERROR, e.getMessage());
                    }
                });
    }
}
