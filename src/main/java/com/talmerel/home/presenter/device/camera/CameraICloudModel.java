/*
 * Backs the camera cloud-storage screens. It loads a device's storage info and the list of storage
 * plans, claims a free plan, creates a payment order and polls that order's status. A purchase
 * runs createPayOrder, which gives the view the order number and order string, and then
 * getOrderStatus, which calls itself again until the status is 1. Claiming a free plan reloads the
 * storage info for the same device. Every request goes through BthomeApi and reports back through
 * CameraICloudFragment callbacks, tips or toasts.
 */
package com.talmerel.home.presenter.device.camera;

import android.content.DialogInterface;

import com.talmerel.home.R;
import com.talmerel.home.fragment.device.camera.CameraICloudFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.CameraCreatePayOrderRequest;
import com.talmerel.home.net.entity.request.CameraStorageInfoRequest;
import com.talmerel.home.net.entity.request.OrderStatusRequest;
import com.talmerel.home.net.entity.request.ReceiveFreeStorageRequest;
import com.talmerel.home.net.entity.response.AliyunStorage;
import com.talmerel.home.net.entity.response.AliyunStorageInfoResponse;
import com.talmerel.home.net.entity.response.CreatePayOrderResponse;
import com.talmerel.home.net.entity.response.OrderStatusResponse;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 功能描述：摄像头iCloud相关模型
 */
public class CameraICloudModel extends GPresenter<CameraICloudFragment> {

    /**
     * 获取存储信息
     *
     * @param id 设备ID
     */
    public void getStorageInfo(Long id) {
        CameraStorageInfoRequest cameraStorageInfoRequest = new CameraStorageInfoRequest();
        cameraStorageInfoRequest.setId(id);
        BthomeApi.getCameraStorageService()
                .cameraStorageInfo(cameraStorageInfoRequest)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<AliyunStorageInfoResponse>() {
                    @Override
                    protected void onResponse(AliyunStorageInfoResponse data) {
                        // Success and failure both hide the layout loading view; only success also
                        // hands the data to getInfoSuccess.
                        getView().hideLayoutLoading();
                        getView().getInfoSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException event) {
                        ToastUtils.showShort(event.getMessage());
                        getView().hideLayoutLoading();
                    }

                });
    }

    /**
     * 获取云存储列表
     */
    public void getStorageList() {
        BthomeApi.getCameraStorageService()
                .cameraStorageList()
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<List<AliyunStorage>>() {
                    @Override
                    protected void onResponse(List<AliyunStorage> data) {
                        getView().getListSuccess(data);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException event) {
                        // PAY_CLOSE adds a payClose callback on the view. The toast below still
                        // shows for this code, as it does for every other failure.
                        if (event.getCode() == BtbutlerNetException.PAY_CLOSE) {
                            getView().payClose();
                        }
                        ToastUtils.showShort(event.getMessage());
                    }

                });
    }

    /**
     * 创建订单
     *
     * @param request 请求对象
     */
    public void createPayOrder(CameraCreatePayOrderRequest request) {
        BthomeApi.getCameraStorageService()
                .createPayOrder(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<CreatePayOrderResponse>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_creating_order);
                    }

                    @Override
                    protected void onResponse(CreatePayOrderResponse data) {
                        getView().hideTips();
                        // The order number (outTradeNo) is handed to the view before payOrder
                        // starts payment with the order string, so it is already set when payment
                        // begins.
                        getView().setOrderId(data.getOutTradeNo());
                        getView().payOrder(data.getOrderInfoStr());
                    }

                    @Override
                    protected void onFail(BtbutlerNetException event) {
                        getView().showTipsFail(event.getMessage(), null);
                    }

                });
    }

    /**
     * 轮询查询订单状态
     *
     * @param orderId 订单ID
     */
    public void getOrderStatus(
            String orderId
    ) {
        OrderStatusRequest orderStatusRequest = new OrderStatusRequest();
        orderStatusRequest.setOrderNo(orderId);
        BthomeApi.getOrderService()
                .orderStatus(orderStatusRequest)
                .delay(2000L, TimeUnit.MILLISECONDS, true)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<OrderStatusResponse>() {
                    @Override
                    protected void onRequest() {
                        // The loading tip is shown again at the start of every round, since each
                        // round is a new subscription.
                        getView().showTipsLoading(R.string.tips_search_order_status);
                    }

                    @Override
                    protected void onResponse(OrderStatusResponse data) {
                        // Only status 1 counts as paid, and orderStatusSuccess waits until the
                        // success tip is dismissed. Any other status starts another delayed round.
                        if (data.getOrderStatus().intValue() == 1) {
                            getView().showTipsSuccess(R.string.tips_order_pay_success, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getView().orderStatusSuccess();
                                }
                            });
                        } else {
                            // 尚未支付成功，再次延迟查询
                            getOrderStatus(orderId);
                        }
                    }

                    // Failures are not shown to the user; like an unpaid status, they start
                    // another delayed round. Within this method, only a status of 1 stops the
                    // polling.
                    @Override
                    protected void onFail(BtbutlerNetException event) {
                        // 查询失败也延迟
                        getOrderStatus(orderId);
                    }

                });
    }

    /**
     * 领取免费套餐
     *
     * @param id 设备ID
     */
    public void getFreeSetMeal(Long id) {
        ReceiveFreeStorageRequest request = new ReceiveFreeStorageRequest();
        request.setId(id);
        BthomeApi.getCameraStorageService()
                .receiveFreeStorage(request)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void data) {
                        ToastUtils.showShort(R.string.tips_receive_success);
                        // After a successful claim, the storage info is reloaded for the same id,
                        // ending in the view's getInfoSuccess or a toast.
                        getStorageInfo(id);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException event) {
                        ToastUtils.showShort(event.getMessage());
                    }

                });
    }
}
