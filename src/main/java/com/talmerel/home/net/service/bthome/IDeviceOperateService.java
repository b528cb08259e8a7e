/*
 * Retrofit declarations to arm and disarm a sub-device. Both POST the same DefenceOperateRequest
 * type to different device/operate paths, so the path alone selects the action, and both are typed
 * Void.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.DefenceOperateRequest;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IDeviceOperateService {
    /**
     * 子设备撤防接口
     *
     * @param closeDefence 参数
     * @return 操作结果
     */
    @POST("device/operate/closeDefence")
    Flowable<BtbutlerResponse<Void>> closeDefence(@Body DefenceOperateRequest closeDefence);

    /**
     * 子设备布防接口
     *
     * @param openDefence 参数
     * @return 操作结果
     */
    @POST("device/operate/openDefence")
    Flowable<BtbutlerResponse<Void>> openDefence(@Body DefenceOperateRequest openDefence);
}
