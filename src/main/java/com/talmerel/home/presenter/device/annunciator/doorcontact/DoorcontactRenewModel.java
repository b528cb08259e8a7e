/*
 * Presenter for renewing a door contact's service. It reads the renewal price, lists past renewal
 * orders for a device, creates a payment order, and then polls an order's status until it reports
 * payment. createPay hands the order's outTradeNo to the fragment through setOrderId before the
 * payment step starts. getOrderStatus takes an order number and calls itself again after every
 * non-success response and every failure, each round delayed by two seconds.
 */
package com.talmerel.home.presenter.device.annunciator.doorcontact;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.enums.OrderTypeEnum;
import com.talmerel.home.enums.PaymentTypeEnum;
import com.talmerel.home.fragment.device.annunciator.doorcontact.DoorcontactRenewFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.CreatePayOrderRequest;
import com.talmerel.home.net.entity.request.OrderListRequest;
import com.talmerel.home.net.entity.request.OrderStatusRequest;
import com.talmerel.home.net.entity.request.PaymentPrice;
import com.talmerel.home.net.entity.request.PaymentPriceListRequest;
import com.talmerel.home.net.entity.response.CreatePayOrderResponse;
import com.talmerel.home.net.entity.response.OrderResponse;
import com.talmerel.home.net.entity.response.OrderStatusResponse;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections4.CollectionUtils;

public class DoorcontactRenewModel extends GPresenter<DoorcontactRenewFragment> {

    public void getPrice() {
        BthomeApi.getPaymentService()
                .priceList(new PaymentPriceListRequest(PaymentTypeEnum.DOORCONTACT_RENEW.getType()))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<PaymentPrice>>() {
                    @Override
                    protected void onResponse(List<PaymentPrice> data) {
                        // Only the first price is used. CollectionUtils.isNotEmpty is false for
                        // both null and an empty list, so either case leaves the fragment
                        // untouched and shows no error.
                        if (CollectionUtils.isNotEmpty(data)) {
                            getView().getPriceSuccess(data.get(0));
                        }
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        ToastUtils.showShort(exception.getMessage());
                    }
                });
    }

    public void getLog(Long deviceId) {
        OrderListRequest request = new OrderListRequest();
        // Orders are narrowed to the renewal order type and to this device, which is passed as the
        // action object.
        request.setType(OrderTypeEnum.DOORCONTACT_RENEW.getType());
        request.setActionObj(deviceId);
        BthomeApi.getOrderService()
                .orderList(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<OrderResponse>>() {
                    @Override
                    protected void onResponse(List<OrderResponse> data) {
                        getView().getLogSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        getView().getLogFail(exception.getMessage());
                    }
                });
    }

    public void createPay(CreatePayOrderRequest request) {
        BthomeApi.getOrderService()
                .createPayOrder(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<CreatePayOrderResponse>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_creating_order);
                    }

                    @Override
                    protected void onResponse(CreatePayOrderResponse data) {
                        // The loading tip is hidden before the hand-over. setOrderId runs before
                        // payOrder, so the order number is already stored when the payment step
                        // begins.
                        getView().hideTips();
                        getView().setOrderId(data.getOutTradeNo());
                        // The original request is passed along with the server's response so the
                        // payment step has both.
                        getView().payOrder(request, data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        getView().showTipsFail(exception.getMessage(), null);
                    }
                });
    }

    public void getOrderStatus(String orderNo) {
        OrderStatusRequest request = new OrderStatusRequest();
        request.setOrderNo(orderNo);
        BthomeApi.getOrderService()
                .orderStatus(request)
                .delay(2000, TimeUnit.MILLISECONDS, true)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<OrderStatusResponse>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_search_order_status);
                    }

                    @Override
                    protected void onResponse(OrderStatusResponse data) {
                        // Status 1 is the only value that ends polling. It shows the pay-success
                        // tip, and orderStatusSuccess reaches the fragment only once that tip is
                        // dismissed.
                        if (data.getOrderStatus() == 1) {
                            getView().showTipsSuccess(R.string.tips_order_pay_success, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getView().orderStatusSuccess();
                                }
                            });
                        } else {
                            // Any other status starts a new round with the same order number by
                            // subscribing again.
                            getOrderStatus(orderNo);
                        }
                    }

                    @Override
                    protected void onFail(BtbutlerNetException exception) {
                        // Failures are retried the same way as an unpaid status and no attempt
                        // count is kept, so the loop continues until a response reports 1.
                        getOrderStatus(orderNo);
                    }
                });
    }


}
