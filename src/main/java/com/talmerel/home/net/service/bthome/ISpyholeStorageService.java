/*
 * Declares Retrofit POST endpoints for spyhole cloud storage: creating pay orders, listing orders
 * and storage specs, claiming free storage and reading storage info. Each method returns a
 * Flowable whose request runs on subscription, with the reply wrapped in BtbutlerResponse.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.ReceiveFreeStorageRequest;
import com.talmerel.home.net.entity.request.SpyholeCreatePayOrderRequest;
import com.talmerel.home.net.entity.request.SpyholeOrderListRequest;
import com.talmerel.home.net.entity.request.SpyholeStorageInfoRequest;
import com.talmerel.home.net.entity.response.AliyunStorage;
import com.talmerel.home.net.entity.response.AliyunStorageInfoResponse;
import com.talmerel.home.net.entity.response.CreatePayOrderResponse;
import com.talmerel.home.net.entity.response.StorageOrderResponse;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Only the spec list takes no body, and every other call posts its own request object to a path
 * under spyhole/storage.
 */
public interface ISpyholeStorageService {

    /**
     * Description: 购买续费
     */
    @POST("spyhole/storage/createPayOrder")
    Flowable<BtbutlerResponse<CreatePayOrderResponse>> createPayOrder(@Body SpyholeCreatePayOrderRequest spyholeCreatePayOrderRequest);

    /**
     * Description: 门锁服务接口
     */
    @POST("spyhole/storage/orderList")
    Flowable<BtbutlerResponse<List<StorageOrderResponse>>> orderList(@Body SpyholeOrderListRequest spyholeOrderListRequest);

    /**
     * Returns Void, so the outcome shows only in the BtbutlerResponse wrapper, and storage details
     * come from the info call.
     */
    @POST("spyhole/storage/receiveFreeStorage")
    Flowable<BtbutlerResponse<Void>> receiveFreeStorage(@Body ReceiveFreeStorageRequest receiveFreeStorageRequest);

    /**
     * Description: 门锁服务接口
     */
    @POST("spyhole/storage/info")
    Flowable<BtbutlerResponse<AliyunStorageInfoResponse>> spyholeStorageInfo(@Body SpyholeStorageInfoRequest spyholeStorageInfoRequest);

    /**
     * Description: 门锁规格列表
     */
    @POST("spyhole/storage/list")
    Flowable<BtbutlerResponse<List<AliyunStorage>>> spyholeStorageList();

}
