/*
 * Retrofit declarations for camera cloud storage: reading a camera's storage info, listing storage
 * options, creating a pay order, listing orders and claiming free storage. Every call is a POST.
 * cameraStorageList sends no body and takes no parameters, and orderList posts under device/order
 * rather than under device/camera/storage. Results arrive inside BtbutlerResponse;
 * receiveFreeStorage is typed Void, so only the wrapper reports its outcome.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.CameraCreatePayOrderRequest;
import com.talmerel.home.net.entity.request.CameraOrderListRequest;
import com.talmerel.home.net.entity.request.CameraStorageInfoRequest;
import com.talmerel.home.net.entity.request.ReceiveFreeStorageRequest;
import com.talmerel.home.net.entity.response.AliyunStorage;
import com.talmerel.home.net.entity.response.AliyunStorageInfoResponse;
import com.talmerel.home.net.entity.response.CreatePayOrderResponse;
import com.talmerel.home.net.entity.response.StorageOrderResponse;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each method returns a Flowable, so callers compose it with RxJava operators and receive network
 * or HTTP failures through the stream's error path rather than as thrown exceptions.
 */
public interface ICameraStorageService {

    /**
     * 摄像头云存储信息
     *
     * @param request 参数
     * @return AliyunStorageInfoResponse
     */
    @POST("device/camera/storage/info")
    Flowable<BtbutlerResponse<AliyunStorageInfoResponse>> cameraStorageInfo(@Body CameraStorageInfoRequest request);

    /**
     * 云存储列表
     *
     * @return 云存储列表
     */
    @POST("device/camera/storage/list")
    Flowable<BtbutlerResponse<List<AliyunStorage>>> cameraStorageList();

    /**
     * 创建订单
     *
     * @param request 参数
     * @return 订单响应
     */
    @POST("device/camera/storage/createPayOrder")
    Flowable<BtbutlerResponse<CreatePayOrderResponse>> createPayOrder(@Body CameraCreatePayOrderRequest request);

    /**
     * 摄像头订单列表
     *
     * @param request 参数
     * @return 列表
     */
    @POST("device/order/orderList")
    Flowable<BtbutlerResponse<List<StorageOrderResponse>>> orderList(@Body CameraOrderListRequest request);

    /**
     * 领取免费存储空间
     *
     * @param request 参数
     * @return 领取结果
     */
    @POST("device/camera/storage/receiveFreeStorage")
    Flowable<BtbutlerResponse<Void>> receiveFreeStorage(@Body ReceiveFreeStorageRequest request);
}
