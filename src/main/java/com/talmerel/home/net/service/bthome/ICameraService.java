package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.CameraAddRequest;
import com.talmerel.home.net.entity.request.CameraDeleteRequest;
import com.talmerel.home.net.entity.request.CameraInfoRequest;
import com.talmerel.home.net.entity.response.CameraConfig;
import com.talmerel.home.net.entity.response.CameraInfo;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Camera calls. cameraAdd returns the new camera id as a Long. CameraInfoRequest is the body for
 * both cameraInfo and getCameraConfig, and CameraConfig is both what cameraConfig sends and what
 * getCameraConfig returns.
 */
public interface ICameraService {

    /**
     * 创建摄像头
     *
     * @param request 参数
     * @return id
     */
    @POST("device/camera/add")
    Flowable<BtbutlerResponse<Long>> cameraAdd(@Body CameraAddRequest request);

    /**
     * 摄像头配置管理
     *
     * @param cameraConfig 参数
     * @return 操作结果
     */
    @POST("device/camera/config")
    Flowable<BtbutlerResponse<Void>> cameraConfig(@Body CameraConfig cameraConfig);

    /**
     * 删除摄像头
     *
     * @param request 参数
     * @return 操作结果
     */
    @POST("device/camera/delete")
    Flowable<BtbutlerResponse<Void>> cameraDelete(@Body CameraDeleteRequest request);

    /**
     * 摄像头信息
     *
     * @param request 参数
     * @return info
     */
    @POST("device/camera/info")
    Flowable<BtbutlerResponse<CameraInfo>> cameraInfo(@Body CameraInfoRequest request);

    /**
     * 获取摄像头配置接口
     *
     * @param request 参数
     * @return 摄像头配置
     */
    @POST("device/camera/getConfig")
    Flowable<BtbutlerResponse<CameraConfig>> getCameraConfig(@Body CameraInfoRequest request);
}
