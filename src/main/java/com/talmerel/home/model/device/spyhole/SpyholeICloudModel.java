/*
 * Backs the cloud album screen's view with network calls: loading a device's storage info and the
 * list of storage plans, creating a payment order, polling that order's status, and claiming free
 * storage. Each method builds a request, runs it through getCompose and getRxLife, and reports
 * results to the view through ApiSubscriber callbacks. Paying is a sequence. createPayOrder hands
 * the view the trade number and the order string. getOrderStatus then takes an order id and keeps
 * polling until the order reads as paid. Claiming free storage ends by reloading storage info, so
 * the view refreshes without a separate call.
 */
package com.talmerel.home.model.device.spyhole;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.spyhole.SpyholeICloudFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.OrderStatusRequest;
import com.talmerel.home.net.entity.request.ReceiveFreeStorageRequest;
import com.talmerel.home.net.entity.request.SpyholeCreatePayOrderRequest;
import com.talmerel.home.net.entity.request.SpyholeStorageInfoRequest;
import com.talmerel.home.net.entity.response.AliyunStorage;
import com.talmerel.home.net.entity.response.AliyunStorageInfoResponse;
import com.talmerel.home.net.entity.response.CreatePayOrderResponse;
import com.talmerel.home.net.entity.response.OrderStatusResponse;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @description 云相册ViewModel
 */
public class SpyholeICloudModel extends BaseViewModel<SpyholeICloudFragment> {


    /**
     * Fetches storage info for the given device id. Success and failure both hide the layout
     * loading state, so the screen leaves its loading layout whatever the outcome.
     */
    public void getSpyholeStorageInfo(Long id){
        SpyholeStorageInfoRequest spyholeStorageInfoRequest = new SpyholeStorageInfoRequest();
        spyholeStorageInfoRequest.setId(id);

        BthomeApi.getSpyholeStorageService()
                .spyholeStorageInfo(spyholeStorageInfoRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AliyunStorageInfoResponse>() {
                    @Override
                    protected void onResponse(AliyunStorageInfoResponse response) {
                        getView().hideLayoutLoading();
                        getView().getInfoSuccess(response);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().hideLayoutLoading();
                    }
                });

    }

    public void getSpyholeStorageList(){
        BthomeApi.getSpyholeStorageService()
                .spyholeStorageList()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<AliyunStorage>>() {
                    @Override
                    protected void onResponse(List<AliyunStorage> aliyunStorages) {
                        getView().getListSuccess(aliyunStorages);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // Error type 10503 calls the view's payClose before the message toast.
                        // Every other failure only shows the toast.
                        if(e.getType() == 10503){
                            getView().payClose();
                        }
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void createPayOrder(SpyholeCreatePayOrderRequest createPayOrderRequest){
        BthomeApi.getSpyholeStorageService()
                .createPayOrder(createPayOrderRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<CreatePayOrderResponse>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_creating_order);
                    }

                    @Override
                    protected void onResponse(CreatePayOrderResponse createPayOrderResponse) {
                        getView().hideTips();
                        // The trade number reaches setOrderId before payOrder receives the order
                        // string, so the view holds the id once payment starts.
                        getView().setOrderId(createPayOrderResponse.getOutTradeNo());
                        getView().payOrder(createPayOrderResponse.getOrderInfoStr());
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // Failure replaces the creating-order tip with a failure tip, and payOrder
                        // is never called.
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }


    /**
     * delay with delayError set to true holds both the result and any error for 2000 ms. Every
     * attempt, retries included, therefore waits about 2 seconds before its callback runs.
     */
    public void getOrderStatus(String orderId){
        OrderStatusRequest orderStatusRequest = new OrderStatusRequest();
        orderStatusRequest.setOrderNo(orderId);

        BthomeApi.getOrderService()
                .orderStatus(orderStatusRequest)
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
                        // Only status 1 counts as paid. Any other status, and any failure, calls
                        // getOrderStatus again with the same id, so polling repeats about every 2
                        // seconds with no attempt count in this method.
                        if (orderStatusResponse.getOrderStatus() == 1){
                            getView().showTipsSuccess(R.string.tips_order_pay_success, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // orderStatusSuccess runs only when the success tip is
                                    // dismissed, not when the response arrives.
                                    getView().orderStatusSuccess();
                                }
                            });
                        }else{
                            getOrderStatus(orderId);
                        }
                    }

                    @Override
                    protected void onFail(NetException e) {
                        getOrderStatus(orderId);
                    }
                });
    }

    /**
     * Claims the free plan for the device. On success it toasts and calls getSpyholeStorageInfo
     * with the same id, so the view shows the new storage. On failure it only toasts.
     */
    public void getFreeSetMeal(Long spyholeId){

        ReceiveFreeStorageRequest receiveFreeStorageRequest = new ReceiveFreeStorageRequest();
        receiveFreeStorageRequest.setId(spyholeId);

        BthomeApi.getSpyholeStorageService()
                .receiveFreeStorage(receiveFreeStorageRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        ToastUtils.showShort(R.string.tips_receive_success);
                        getSpyholeStorageInfo(spyholeId);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

}
