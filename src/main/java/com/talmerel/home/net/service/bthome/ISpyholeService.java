package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.SpyholeBindRequest;
import com.talmerel.home.net.entity.request.SpyholeSecretRequest;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.talmerel.home.net.entity.response.SpyholeSecretResponse;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 *
 * @description 门锁接口
 */
public interface ISpyholeService {

    /**
     * Description: 门锁绑定接口
     * @param spyholeBindRequest 门锁ID
     */
    @POST("spyhole/bindDevice")
    Flowable<BtbutlerResponse<Void>> bindDevice(@Body SpyholeBindRequest spyholeBindRequest);

    /**
     * Description: 获取门锁详情
     * @param spyholeId 门锁ID
     */
    @POST("spyhole/lock/{id}/detail")
    Flowable<BtbutlerResponse<SpyholeDetailResponse>> spyholeDetail(@Path("id") Long spyholeId);

    /**
     * Description: 获取门锁密钥
     * @param spyholeSecretRequest 门锁ID
     */
    @POST("spyhole/secret")
    Flowable<BtbutlerResponse<SpyholeSecretResponse>> secret(@Body SpyholeSecretRequest spyholeSecretRequest);

    /**
     * Description: 门锁完成配网，修改配网状态
     * @param spyholeId 门锁ID
     */
    @POST("spyhole/configured/{id}")
    Flowable<BtbutlerResponse<Void>> configured(@Path("id") Long spyholeId);

    /**
     * Description: 刷新门锁状态
     * @param spyholeId 门锁ID
     */
    @POST("spyhole/refreshStatus/{id}")
    Flowable<BtbutlerResponse<SpyholeDetailResponse>> refreshStatus(@Path("id") Long spyholeId);

}
