/*
 * Drives the camera cloud-storage screen. It loads a device's storage info and the plan list,
 * creates a pay order, polls the order's status and claims a free plan. createPayOrder saves the
 * returned order number on the view and starts payment with the order string. getOrderStatus
 * re-queries an order number until a response reports status 1. getFreeSetMeal reloads the storage
 * info after a successful claim, so the claim and the display share one path.
 */
package com.talmerel.home.model.device.camera;

import android.content.DialogInterface;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.R;
import com.talmerel.home.fragment.device.camera.CameraICloudFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.CameraCreatePayOrderRequest;
import com.talmerel.home.net.entity.request.CameraStorageInfoRequest;
import com.talmerel.home.net.entity.request.OrderStatusRequest;
import com.talmerel.home.net.entity.request.ReceiveFreeStorageRequest;
import com.talmerel.home.net.entity.response.AliyunStorage;
import com.talmerel.home.net.entity.response.AliyunStorageInfoResponse;
import com.talmerel.home.net.entity.response.CreatePayOrderResponse;
import com.talmerel.home.net.entity.response.OrderStatusResponse;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CameraICloudModel extends BaseViewModel<CameraICloudFragment> {

    /**
     * The layout loading view is hidden on both outcomes. Only a success fills in the storage
     * info.
     */
    public void getStorageInfo(Long deviceId) {
        CameraStorageInfoRequest request = new CameraStorageInfoRequest();
        request.setId(deviceId);
        BthomeApi
                .getCameraStorageService()
                .cameraStorageInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<AliyunStorageInfoResponse>() {
                    @Override
                    protected void onResponse(AliyunStorageInfoResponse aliyunStorageInfoResponse) {
                        getView().hideLayoutLoading();
                        getView().getInfoSuccess(aliyunStorageInfoResponse);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().hideLayoutLoading();
                    }
                });
    }

    /**
     * 加载云存储套餐列表
     */
    public void getStorageList() {
        BthomeApi
                .getCameraStorageService()
                .cameraStorageList()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<AliyunStorage>>() {
                    @Override
                    protected void onResponse(List<AliyunStorage> strings) {
                        getView().getListSuccess(strings);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // Failure type 10503 also calls payClose before the toast. Every other
                        // failure type only toasts.
                        if (e.getType() == 10503) {
                            getView().payClose();
                        }
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void createPayOrder(CameraCreatePayOrderRequest request) {
        BthomeApi
                .getCameraStorageService()
                .createPayOrder(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<CreatePayOrderResponse>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_creating_order);
                    }

                    @Override
                    protected void onResponse(CreatePayOrderResponse createPayOrderResponse) {
                        // setOrderId runs before payOrder, so the order number is already stored
                        // on the view when payment starts.
                        getView().hideTips();
                        getView().setOrderId(createPayOrderResponse.getOutTradeNo());
                        getView().payOrder(createPayOrderResponse.getOrderInfoStr());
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
        BthomeApi
                .getOrderService()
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
                    protected void onResponse(OrderStatusResponse orderStatusResponse) {
                        // Only status 1 ends polling, with the success tip calling
                        // orderStatusSuccess when it is dismissed. Any other status issues the
                        // same query again for the same orderId.
                        if (orderStatusResponse.getOrderStatus() == 1) {
                            getView().showTipsSuccess(R.string.tips_order_pay_success, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getView().orderStatusSuccess();
                                }
                            });
                        } else {
                            getOrderStatus(orderId);
                        }
                    }

                    @Override
                    protected void onFail(NetException e) {
                        // A failed query is retried in the same way as an unpaid status, and the
                        // same 2000 ms delay applies.
                        getOrderStatus(orderId);
                    }
                });
    }

    public void getFreeSetMeal(Long deviceId){
        ReceiveFreeStorageRequest request = new ReceiveFreeStorageRequest();
        request.setId(deviceId);
        BthomeApi
                .getCameraStorageService()
                .receiveFreeStorage(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void o) {
                        ToastUtils.showShort(R.string.tips_receive_success);
                        // After a successful claim the storage info is fetched again, and it
                        // reaches the view through getInfoSuccess.
                        getStorageInfo(deviceId);
                    }

                    @Override
                    protected void onFail(NetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
