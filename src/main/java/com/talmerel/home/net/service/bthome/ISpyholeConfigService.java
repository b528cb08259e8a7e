package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.SpyholeNetworkOpenStatusRequest;
import com.talmerel.home.net.entity.request.SpyholeOpenStatusRequest;
import com.talmerel.home.net.entity.request.SpyholeRemoteOpenStatusRequest;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 *
 * @description 门锁接口
 */
public interface ISpyholeConfigService {

    /**
     * Description: 开关
     * @param spyholeOpenStatusRequest 门锁ID
     */
    @POST("spyhole/config/openStatus")
    Flowable<BtbutlerResponse<Void>> openStatus(@Body SpyholeOpenStatusRequest spyholeOpenStatusRequest);

    /**
     * Description: 是否支持远程开门
     * @param spyholeRemoteOpenStatusRequest 门锁ID
     */
    @POST("spyhole/config/remoteOpenStatus")
    Flowable<BtbutlerResponse<Void>> remoteOpenStatus(@Body SpyholeRemoteOpenStatusRequest spyholeRemoteOpenStatusRequest);

    /**
     * Description: 是否联网后自动开启
     * @param spyholeNetworkOpenStatusRequest 门锁ID
     */
    @POST("spyhole/config/networkOpenStatus")
    Flowable<BtbutlerResponse<Void>> networkOpenStatus(@Body SpyholeNetworkOpenStatusRequest spyholeNetworkOpenStatusRequest);


}
