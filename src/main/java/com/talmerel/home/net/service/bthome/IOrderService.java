/*
 * Declares Retrofit endpoints for payment orders: creating one, polling its status and listing a
 * user's orders. Each call POSTs its request as the body and returns a cold Flowable that runs on
 * subscribe. Each method has its own response type.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.CreatePayOrderRequest;
import com.talmerel.home.net.entity.request.OrderListRequest;
import com.talmerel.home.net.entity.request.OrderStatusRequest;
import com.talmerel.home.net.entity.response.CreatePayOrderResponse;
import com.talmerel.home.net.entity.response.OrderResponse;
import com.talmerel.home.net.entity.response.OrderStatusResponse;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * All three methods use Response-named payload classes from entity.response, and only orderList
 * wraps them in a List.
 */
public interface IOrderService {

    /**
     * 查询订单的状态。
     */
    @POST("order/orderStatus")
    Flowable<BtbutlerResponse<OrderStatusResponse>> orderStatus(@Body OrderStatusRequest request);

    /**
     * 查询个人订单列表。
     */
    @POST("order/orderList")
    Flowable<BtbutlerResponse<List<OrderResponse>>> orderList(@Body OrderListRequest request);

    /**
     * 创建支付订单
     */
    @POST("order/createPayOrder")
    Flowable<BtbutlerResponse<CreatePayOrderResponse>> createPayOrder(@Body CreatePayOrderRequest request);
}
