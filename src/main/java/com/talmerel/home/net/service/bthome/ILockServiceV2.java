package com.talmerel.home.net.service.bthome;

import com.talmerel.blelock.lock.entity.result.GetLockCombinationResult;
import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.BatteryUploadRequest;
import com.talmerel.home.net.entity.request.GetLockCombinationRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.request.OfflineLockAdminPwdGetRequest;
import com.talmerel.home.net.entity.request.OfflineLockAdminPwdSetRequest;
import com.talmerel.home.net.entity.request.SetLockCombinationRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 锁相关接口
 */
public interface ILockServiceV2 {
    /**
     * 锁信息接口
     */
    @POST("device/lock/info")
    Flowable<BtbutlerResponse<LockInfoResult>> lockInfo(@Body LockInfoRequest request);

    /**
     * 电池信息上报接口
     */
    @POST("device/battery/update")
    Flowable<BtbutlerResponse<Void>> uploadBatteryInfo(@Body BatteryUploadRequest request);

    /**
     * 获取锁组合键
     */
    @POST("device/lock/backButton/get")
    Flowable<BtbutlerResponse<GetLockCombinationResult>> getLockCombination(@Body GetLockCombinationRequest request);

    /**
     * 设置锁组合键
     */
    @POST("device/lock/backButton/set")
    Flowable<BtbutlerResponse<Void>> setLockCombination(@Body SetLockCombinationRequest request);

    /**
     * 获取离线锁管理密码
     */
    @POST("device/lock/offlineLockAdminPwd/get")
    Flowable<BtbutlerResponse<String>> getOfflineLockAdminPassword(@Body OfflineLockAdminPwdGetRequest request);
    /**
     * 保存离线锁管理密码
     */
    @POST("device/lock/offlineLockAdminPwd/set")
    Flowable<BtbutlerResponse<String>> setOfflineLockAdminPassword(@Body OfflineLockAdminPwdSetRequest request);
}
