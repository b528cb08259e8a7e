/*
 * Presenter for an SMS recharge screen that fetches the user's info and the SMS price list,
 * creates a payment order and polls that order's status, pushing each result to the
 * SmsChargeFragment view. Every request goes through the same getCompose() and getRxLife() chain
 * before an ApiSubscriber handles its result. createPay's response gives the view an order id
 * through setOrderId, and getOrderStatus takes an order id and keeps polling until the backend
 * reports status 1. Failures surface either as a short toast or in the view's tips dialog,
 * depending on the method.
 */
package com.talmerel.home.presenter.self;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.enums.PaymentTypeEnum;
import com.talmerel.home.fragment.self.SmsChargeFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.CreatePayOrderRequest;
import com.talmerel.home.net.entity.request.OrderStatusRequest;
import com.talmerel.home.net.entity.request.PaymentPrice;
import com.talmerel.home.net.entity.request.PaymentPriceListRequest;
import com.talmerel.home.net.entity.response.CreatePayOrderResponse;
import com.talmerel.home.net.entity.response.OrderStatusResponse;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SmsChargeModel extends GPresenter<SmsChargeFragment> {

    /**
     * Loads the current user's info and passes it to getUserInfoSuccess; on failure only a toast
     * with the error message is shown and the view gets no callback.
     */
    public void getUserInfo() {
        BthomeApi.getUserService().getUserInfo()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<UserInfoResult>() {
                    @Override
                    protected void onResponse(UserInfoResult result) {
                        getView().getUserInfoSuccess(result);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void getPriceList() {
        // The price list request is fixed to the SMS payment type, so the view only ever receives
        // SMS prices from here.
        BthomeApi.getPaymentService().priceList(new PaymentPriceListRequest(PaymentTypeEnum.SMS.getType()))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<PaymentPrice>>() {
                    @Override
                    protected void onResponse(List<PaymentPrice> result) {
                        getView().getPriceListSuccess(result);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Creates a payment order from a request built by the view; the loading tip, the success and
     * the failure all go through the view's tips dialog.
     */
    public void createPay(CreatePayOrderRequest request) {
        BthomeApi.getOrderService().createPayOrder(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<CreatePayOrderResponse>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_creating_order);
                    }

                    @Override
                    protected void onResponse(CreatePayOrderResponse result) {
                        getView().hideTips();
                        // The out trade number is stored on the view as the order id before
                        // payOrder runs, so it is already set when payment starts with both the
                        // original request and the server's response.
                        getView().setOrderId(result.getOutTradeNo());
                        getView().payOrder(request, result);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // Shows the error text in the fail tip with a null dismiss listener, so
                        // nothing runs when it closes, unlike the success tip in getOrderStatus.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Each call builds a fresh request and subscription for the given order number, and a new call
     * is made after every unpaid answer or failure.
     */
    public void getOrderStatus(String orderId) {
        OrderStatusRequest orderStatusRequest = new OrderStatusRequest();
        orderStatusRequest.setOrderNo(orderId);
        // The true flag delays errors as well as results, so each answer reaches the subscriber
        // 2000 ms late and polls are spaced at least 2 s apart; three unpaid answers followed by a
        // paid one take at least 8 s.
        BthomeApi.getOrderService().orderStatus(orderStatusRequest)
                .delay(2000, TimeUnit.MILLISECONDS, true)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<OrderStatusResponse>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_search_order_status);
                    }

                    @Override
                    protected void onResponse(OrderStatusResponse result) {
                        // Only status 1 counts as paid here; every other value leads to another
                        // poll.
                        if (result.getOrderStatus() == 1) {
                            getView().showTipsSuccess(R.string.tips_order_pay_success, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // orderStatusSuccess runs only once the user dismisses the
                                    // success tip, not when the response arrives.
                                    getView().orderStatusSuccess();
                                }
                            });
                        } else {
                            getOrderStatus(orderId);
                        }
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // A failed status request is retried in the same way as an unpaid answer,
                        // so the user sees the loading tip again rather than an error.
                        getOrderStatus(orderId);
                    }
                });
    }
}
