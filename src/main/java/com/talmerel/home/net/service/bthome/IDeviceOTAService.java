/*
 * Retrofit declarations for over-the-air firmware. One POST asks whether a device has an upgrade
 * and returns a DeviceOTACheckUpgradeResponse. The other reports a sub-device's version and is
 * typed Void.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.DeviceOTACheckUpgradeRequest;
import com.talmerel.home.net.entity.request.DeviceOTAUploadRequest;
import com.talmerel.home.net.entity.response.DeviceOTACheckUpgradeResponse;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IDeviceOTAService {

    /**
     * ota检测升级接口
     *
     * @param request 参数
     * @return 响应
     */
    @POST("device/ota/checkUpgrade")
    Flowable<BtbutlerResponse<DeviceOTACheckUpgradeResponse>> checkUpgrade(@Body DeviceOTACheckUpgradeRequest request);

    /**
     * 子设备OTA版本上报接口
     *
     * @param request 参数
     * @return 上报结果
     */
    @POST("device/ota/upload")
    Flowable<BtbutlerResponse<Void>> otaUpload(@Body DeviceOTAUploadRequest request);
}
