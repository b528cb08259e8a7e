/*
 * Drives a voice-charge purchase for VoiceChargeFragment. It loads user info and the price list
 * for the VOICE payment type, creates a pay order, and polls an order's status until the server
 * reports it paid. createPay stores the out-trade number on the view through setOrderId, then
 * hands the request and the response to payOrder. getOrderStatus is called separately with an
 * order id and calls itself again after each unpaid or failed query. Loading, success and failure
 * tips are shown on the view along this path.
 */
package com.talmerel.home.model.self;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.enums.PaymentTypeEnum;
import com.talmerel.home.fragment.self.VoiceChargeFragment;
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

public class VoiceChargeModel extends BaseViewModel<VoiceChargeFragment> {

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

    public void getPriceList() {
        // The request carries only the type code of PaymentTypeEnum.VOICE, so only voice prices
        // are asked for.
        BthomeApi.getPaymentService().priceList(new PaymentPriceListRequest(PaymentTypeEnum.VOICE.getType()))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<PaymentPrice>>() {
                    @Override
                    protected void onResponse(List<PaymentPrice> paymentPrices) {
                        getView().getPriceListSuccess(paymentPrices);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void createPay(CreatePayOrderRequest request) {
        BthomeApi.getOrderService().createPayOrder(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<CreatePayOrderResponse>() {
                    // Shows a loading tip before the order request goes out. onResponse clears it
                    // with hideTips, and onFail shows a fail tip instead.
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_creating_order);
                    }

                    @Override
                    protected void onResponse(CreatePayOrderResponse createPayOrderResponse) {
                        getView().hideTips();
                        // The out-trade number is stored on the view before payOrder runs, so it
                        // is already set when payment begins.
                        getView().setOrderId(createPayOrderResponse.getOutTradeNo());
                        getView().payOrder(request, createPayOrderResponse);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    public void getOrderStatus(String orderId) {
        OrderStatusRequest request = new OrderStatusRequest();
        request.setOrderNo(orderId);
        // delay with the delayError flag set to true holds both a result and an error for 2000 ms
        // after the query completes. Each poll round therefore waits two seconds before the next
        // request starts. With the flag false, errors would pass through at once, and failed
        // queries would repeat without a pause.
        BthomeApi.getOrderService().orderStatus(request)
                .delay(2000, TimeUnit.MILLISECONDS, true)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<OrderStatusResponse>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_search_order_status);
                    }

                    @Override
                    protected void onResponse(OrderStatusResponse orderStatusResponse) {
                        // A status of 1 is the only paid value. Any other status, such as 0,
                        // starts another query with the same orderId, and this method sets no
                        // limit on the number of rounds.
                        if (orderStatusResponse.getOrderStatus() == 1) { // 付款成功
                            // orderStatusSuccess waits for the tip's dismiss listener, so the view
                            // moves on only after the success tip closes.
                            getView().showTipsSuccess(R.string.tips_order_pay_success, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getView().orderStatusSuccess();
                                }
                            });
                        } else { // 未付款，轮询
                            getOrderStatus(orderId);
                        }
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // 查询一次状态失败就继续每隔两秒轮询一次
                        getOrderStatus(orderId);
                    }
                });
    }
}
