/*
 * Drives the network work of the door-contact renewal screen and reports each outcome back to the
 * attached fragment through getView(). getPrice and getLog fill the screen. createPay opens a
 * payment order and records its trade number on the view. getOrderStatus then polls that order
 * until it reports paid. Every request passes through getCompose() and getRxLife() before
 * subscribing, and ApiSubscriber's onRequest, onResponse and onFail hooks carry the tips, results
 * and errors.
 */
package com.talmerel.home.model.device.annunciator.doorcontact;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.enums.OrderTypeEnum;
import com.talmerel.home.enums.PaymentTypeEnum;
import com.talmerel.home.fragment.device.annunciator.doorcontact.DoorcontactRenewFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.CreatePayOrderRequest;
import com.talmerel.home.net.entity.request.OrderListRequest;
import com.talmerel.home.net.entity.request.OrderStatusRequest;
import com.talmerel.home.net.entity.request.PaymentPrice;
import com.talmerel.home.net.entity.request.PaymentPriceListRequest;
import com.talmerel.home.net.entity.response.CreatePayOrderResponse;
import com.talmerel.home.net.entity.response.OrderResponse;
import com.talmerel.home.net.entity.response.OrderStatusResponse;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 门磁续费
 */
public class DoorcontactRenewModel extends BaseViewModel<DoorcontactRenewFragment> {
    /**
     * Asks for the price list of the door-contact renewal payment type and gives the view a single
     * price.
     */
    public void getPrice() {
        BthomeApi.getPaymentService().priceList(new PaymentPriceListRequest(PaymentTypeEnum.DOORCONTACT_RENEW.getType()))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<PaymentPrice>>() {
                    @Override
                    protected void onResponse(List<PaymentPrice> data) {
                        // A null or empty list ends here silently, so the view gets neither a
                        // price nor an error. When there are several entries, only the first one
                        // (index 0) is passed on.
                        if (CollectionUtils.isNotEmpty(data)) {
                            getView().getPriceSuccess(data.get(0));
                        }
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // A price failure is only toasted; the view is not told, so it keeps
                        // whatever it showed before.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Loads the renewal order history for one device. The order type limits the list to renewal
     * orders, and the device id is sent as the action object.
     */
    public void getLog(Long deviceId) {
        OrderListRequest request = new OrderListRequest();
        request.setType(OrderTypeEnum.DOORCONTACT_RENEW.getType());
        request.setActionObj(deviceId);
        BthomeApi.getOrderService().orderList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<OrderResponse>>() {
                    @Override
                    protected void onResponse(List<OrderResponse> data) {
                        // The list reaches the view as received, with no null or empty check here.
                        getView().getLogSuccess(data);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().getLogFail(e.getMessage());
                    }
                });
    }

    /**
     * Creates the payment order on the server. The loading tip shown in onRequest is closed by
     * hideTips on success or replaced by the failure tip.
     */
    public void createPay(CreatePayOrderRequest request) {
        BthomeApi.getOrderService().createPayOrder(request).compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<CreatePayOrderResponse>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_creating_order);
                    }

                    @Override
                    protected void onResponse(CreatePayOrderResponse response) {
                        getView().hideTips();
                        // The out-trade number is stored on the view before payOrder runs, so the
                        // view already holds the order id when payment starts.
                        getView().setOrderId(response.getOutTradeNo());
                        getView().payOrder(request, response);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Polls the payment status of one order. Each attempt delays its result by 2000 ms, and
     * delayError true delays failures as well, so attempts are at least 2 seconds apart. For
     * example, four unpaid answers in a row take at least 8 seconds plus network time.
     */
    public void getOrderStatus(String orderId) {
        OrderStatusRequest request = new OrderStatusRequest();
        request.setOrderNo(orderId);

        BthomeApi.getOrderService().orderStatus(request).delay(2000, TimeUnit.MILLISECONDS, true).compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<OrderStatusResponse>() {
                    @Override
                    protected void onRequest() {
                        // Each polling round makes a new subscription, so this loading tip is
                        // shown again on every attempt.
                        getView().showTipsLoading(R.string.tips_search_order_status);
                    }

                    @Override
                    protected void onResponse(OrderStatusResponse response) {
                        // Only status 1 counts as paid. Any other value starts another delayed
                        // round by calling this method again.
                        if (response.getOrderStatus() == 1) {
                            getView().showTipsSuccess(R.string.tips_order_pay_success, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // orderStatusSuccess runs only after the user dismisses the
                                    // success tip.
                                    getView().orderStatusSuccess();
                                }
                            });
                        } else {
                            // 轮询
                            getOrderStatus(orderId);
                        }
                    }

                    // A failed query is not shown to the user; it starts another round, so the
                    // chain of requests goes on until a response reports status 1.
                    @Override
                    protected void onFail(NetException e) {
                        // 轮询
                        getOrderStatus(orderId);
                    }
                });
    }
}
