/*
 * Drives a spyhole's cloud storage purchase screen through the app's own services from BthomeApi,
 * reporting each result to SpyholeICloudFragment. Storage info, the package list and the device
 * detail each come from a single request. createPayOrder hands a trade number and a payment string
 * to the view. getOrderStatus takes an order id and polls until that order reads as paid.
 * Receiving the free package reloads the storage info for the same device id, and apart from the
 * view nothing is kept between calls.
 */
package com.talmerel.home.presenter.home.lock.syphole;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeICloudFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.OrderStatusRequest;
import com.talmerel.home.net.entity.request.ReceiveFreeStorageRequest;
import com.talmerel.home.net.entity.request.SpyholeCreatePayOrderRequest;
import com.talmerel.home.net.entity.request.SpyholeStorageInfoRequest;
import com.talmerel.home.net.entity.response.AliyunStorage;
import com.talmerel.home.net.entity.response.AliyunStorageInfoResponse;
import com.talmerel.home.net.entity.response.CreatePayOrderResponse;
import com.talmerel.home.net.entity.response.OrderStatusResponse;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SpyholeICloudPresenter extends GPresenter<SpyholeICloudFragment> {

    /**
     * The layout loading is hidden on both success and failure, and on success this happens before
     * the info is delivered.
     */
    public void getSpyholeStorageInfo(Long id) {
        SpyholeStorageInfoRequest request = new SpyholeStorageInfoRequest();
        request.setId(id);
        BthomeApi.getSpyholeStorageService()
                .spyholeStorageInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AliyunStorageInfoResponse>() {
                    @Override
                    protected void onResponse(AliyunStorageInfoResponse aliyunStorageInfoResponse) {
                        getView().hideLayoutLoading();
                        getView().getInfoSuccess(aliyunStorageInfoResponse);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().hideLayoutLoading();
                    }
                });
    }

    public void getSpyholeStorageList() {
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
                    protected void onFail(BtbutlerNetException e) {
                        // A PAY_CLOSE error code also calls payClose on the view, and the message
                        // is toasted for every failure, PAY_CLOSE included.
                        if (e.getCode() == BtbutlerNetException.PAY_CLOSE) {
                            getView().payClose();
                        }
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void createPayOrder(SpyholeCreatePayOrderRequest request) {
        BthomeApi.getSpyholeStorageService()
                .createPayOrder(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<CreatePayOrderResponse>() {
                    // onRequest shows the creating-order tip as soon as the request starts.
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_creating_order);
                    }

                    @Override
                    protected void onResponse(CreatePayOrderResponse createPayOrderResponse) {
                        getView().hideTips();
                        // The trade number is stored on the view before payOrder starts payment
                        // with the order info string.
                        getView().setOrderId(createPayOrderResponse.getOutTradeNo());
                        getView().payOrder(createPayOrderResponse.getOrderInfoStr());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getView().showTipsFail(e.getMessage(), null);
                    }
                });
    }

    /**
     * Polls the payment state of one order. Each attempt is delayed 2000 ms, and the third
     * argument true makes RxJava delay errors as well, so a failed attempt also waits before the
     * next poll.
     */
    public void getOrderStatus(String orderId) {
        OrderStatusRequest request = new OrderStatusRequest();
        request.setOrderNo(orderId);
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
                    protected void onResponse(OrderStatusResponse statusResponse) {
                        // A status of 1 shows the paid tip, and orderStatusSuccess is called only
                        // after that tip is dismissed.
                        if (statusResponse.getOrderStatus() == 1) {
                            getView().showTipsSuccess(R.string.tips_order_pay_success, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getView().orderStatusSuccess();
                                }
                            });
                        } else {
                            // Any other status, and any failure below, starts a fresh poll with
                            // the same orderId, so polling repeats about every 2 seconds until
                            // status 1 arrives.
                            getOrderStatus(orderId);
                        }
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        getOrderStatus(orderId);
                    }
                });
    }

    /**
     * Claims the free storage package for the device id.
     */
    public void getFreeSetMeal(Long spyholeDeviceId) {
        ReceiveFreeStorageRequest request = new ReceiveFreeStorageRequest();
        request.setId(spyholeDeviceId);
        BthomeApi.getSpyholeStorageService()
                .receiveFreeStorage(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void unused) {
                        ToastUtils.showShort(R.string.tips_receive_success);
                        // After the success toast, the storage info is requested again with the
                        // same id so the view receives fresh data.
                        getSpyholeStorageInfo(spyholeDeviceId);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });

    }

    public void getSpyholeDetail(Long deviceId) {
        BthomeApi.getSpyholeService()
                .spyholeDetail(deviceId)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<SpyholeDetailResponse>() {
                    @Override
                    protected void onResponse(SpyholeDetailResponse spyholeDetailResponse) {
                        getView().getSpyholeDetailSuccess(spyholeDetailResponse);
                    }

                    // A failed detail load is only logged, and the view is not told.
                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        LogUtils.e(e.getMessage());
                    }
                });
    }
}
