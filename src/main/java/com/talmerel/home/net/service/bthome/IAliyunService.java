/*
 * Retrofit declarations for two POST endpoints that each return an authorization code string
 * inside BtbutlerResponse; the device variant puts deviceId into the {id} path segment instead of
 * sending a body.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IAliyunService {

    /**
     * 获取阿里云授权码
     *
     * @return 授权码
     */
    @POST("aliyun/authCode")
    Flowable<BtbutlerResponse<String>> getAuthCode();

    /**
     * 获取设备管理授权码
     *
     * @param deviceId 设备ID
     * @return 授权码
     */
    @POST("aliyun/deviceManagerAuthCode/{id}")
    Flowable<BtbutlerResponse<String>> getDeviceManagerAuthCode(@Path("id") Long deviceId);
}
