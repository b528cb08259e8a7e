/*
 * Retrofit declarations that return devices as a List<Device>. One lists the logged-in user's
 * devices, sending a DeviceListRequest body. The other posts with no body to list the devices
 * shared with the user.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.DeviceListRequest;
import com.talmerel.home.net.entity.response.Device;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IDeviceServiceV2 {

    /**
     * 登录用户所有设备列表
     *
     * @param request 参数
     * @return List<Device>
     */
    @POST("device/list")
    Flowable<BtbutlerResponse<List<Device>>> deviceList(@Body DeviceListRequest request);

    /**
     * 查询用户被分享的设备列表
     *
     * @return List<Device>
     */
    @POST("device/sharedDevice/list")
    Flowable<BtbutlerResponse<List<Device>>> sharedDeviceList();
}
