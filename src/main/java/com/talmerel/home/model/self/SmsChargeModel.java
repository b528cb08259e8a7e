/*
 * Backs the SMS recharge screen. It loads the user's info and the SMS price list, creates a
 * payment order, and polls an order's status until status 1 arrives. createPay stores the returned
 * outTradeNo on the fragment, then passes both the request and the response to payOrder.
 * getOrderStatus checks one order number and issues itself again after each other status or
 * failure. Every call goes through getCompose() and getRxLife(), so the requests, including each
 * poll, are bound to the fragment's lifecycle.
 */
package com.talmerel.home.model.self;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.enums.PaymentTypeEnum;
import com.talmerel.home.fragment.self.SmsChargeFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.CreatePayOrderRequest;
import com.talmerel.home.net.entity.request.OrderStatusRequest;
import com.talmerel.home.net.entity.request.PaymentPrice;
import com.talmerel.home.net.entity.request.PaymentPriceListRequest;
import com.talmerel.home.net.entity.response.CreatePayOrderResponse;
import com.talmerel.home.net.entity.response.OrderStatusResponse;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SmsChargeModel extends BaseViewModel<SmsChargeFragment> {

    /**
     * Fetches the current user's info and hands it to the fragment unchanged; a failure only shows
     * a toast.
     */
    public void getUserInfo() {
        BthomeApi.getUserService().getUserInfo()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<UserInfoResult>() {
                    @Override
                    protected void onResponse(UserInfoResult userInfoResult) {
                        getView().getUserInfoSuccess(userInfoResult);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    /**
     * Prices are requested for the SMS payment type only. The list goes to the fragment as
     * received, and a failure just shows a toast.
     */
    public void getPriceList() {
        BthomeApi.getPaymentService().priceList(new PaymentPriceListRequest(PaymentTypeEnum.SMS.getType()))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<PaymentPrice>>() {
                    @Override
                    protected void onResponse(List<PaymentPrice> priceList) {
                        getView().getPriceListSuccess(priceList);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void createPay(CreatePayOrderRequest createPayOrderRequest) {
        BthomeApi.getOrderService().createPayOrder(createPayOrderRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<CreatePayOrderResponse>() {
                    @Override
                    protected void onRequest() {
                        // The creating-order tip is raised in onRequest; success hides it and
                        // failure replaces it with a failure tip.
                        getView().showTipsLoading(R.string.tips_creating_order);
                    }

                    @Override
                    protected void onResponse(CreatePayOrderResponse createPayOrderResponse) {
                        getView().hideTips();
                        // setOrderId runs before payOrder, so the view already holds the order
                        // number when payOrder is invoked.
                        getView().setOrderId(createPayOrderResponse.getOutTradeNo());
                        getView().payOrder(createPayOrderRequest, createPayOrderResponse);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    public void getOrderStatus(String orderNo) {
        OrderStatusRequest orderStatusRequest = new OrderStatusRequest();
        orderStatusRequest.setOrderNo(orderNo);
        // delay with delayError set to true holds both results and errors for 2000 ms. Every poll,
        // successful or failed, therefore waits two seconds before it is handled, which spaces out
        // the repeated calls below.
        BthomeApi.getOrderService().orderStatus(orderStatusRequest)
                .delay(2000, TimeUnit.MILLISECONDS, true)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<OrderStatusResponse>() {
                    @Override
                    protected void onRequest() {
                        // Each poll raises the searching tip again, since every recursive call
                        // subscribes a new subscriber.
                        getView().showTipsLoading(R.string.tips_search_order_status);
                    }

                    @Override
                    protected void onResponse(OrderStatusResponse orderStatusResponse) {
                        // Only status 1 ends polling with the success tip, whose dismissal calls
                        // orderStatusSuccess. Any other value starts another check of the same
                        // order.
                        if (orderStatusResponse.getOrderStatus() == 1) {
                            getView().showTipsSuccess(R.string.tips_order_pay_success, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getView().orderStatusSuccess();
                                }
                            });
                        } else {
                            // Each retry is a fresh call of this method with its own two-second
                            // delay. Polling goes on until status 1 arrives or the lifecycle
                            // binding disposes the chain.
                            getOrderStatus(orderNo);
                        }
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // Failures are retried exactly like a non-1 status, without showing the
                        // error to the user.
                        getOrderStatus(orderNo);
                    }
                });
    }
}
