/*
 * Retrofit declarations for the cabinet lock: a bind check that returns a result object, and a
 * configuration call typed Void. Void data can only be null, so the BtbutlerResponse wrapper alone
 * tells its caller the outcome. Both send their request object as the body through Retrofit's
 * converter.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.CabinetLockBindCheckRequest;
import com.talmerel.home.net.entity.request.CabinetLockConfigRequest;
import com.talmerel.home.net.entity.response.CabinetLockBindCheckResponse;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ICabinetLockService {

    /**
     * 投递箱绑定检查接口
     *
     * @param request 参数
     * @return  绑定检查结果
     */
    @POST("device/bleCabinet/bind/check")
    Flowable<BtbutlerResponse<CabinetLockBindCheckResponse>> bindCheck(@Body CabinetLockBindCheckRequest request);

    /**
     * 快递柜信息配置接口
     *
     * @param request 参数
     * @return 操作结果
     */
    @POST("device/bleCabinet/config")
    Flowable<BtbutlerResponse<Void>> config(@Body CabinetLockConfigRequest request);
}
