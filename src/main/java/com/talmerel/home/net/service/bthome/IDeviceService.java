/*
 * Retrofit declarations for device ownership and sharing: releasing a received device, setting its
 * ownership, editing it, creating a share code, sharing directly, redeeming a code, and listing or
 * removing share recipients. Every call is a POST with a request object as its body. The edit,
 * release, ownership, direct-share and recipient-removal calls are typed Void, so only the
 * BtbutlerResponse wrapper carries their outcome. The share, redeem and recipient-list results use
 * DeviceShareResponse, DeviceRedeemResponse and DeviceShareUser, which are imported from the
 * request package.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.DeviceCancelReceivedRequest;
import com.talmerel.home.net.entity.request.DeviceConfigBelongRequest;
import com.talmerel.home.net.entity.request.DeviceDirectShareRequest;
import com.talmerel.home.net.entity.request.DeviceRedeemRequest;
import com.talmerel.home.net.entity.request.DeviceRedeemResponse;
import com.talmerel.home.net.entity.request.DeviceShareRequest;
import com.talmerel.home.net.entity.request.DeviceShareResponse;
import com.talmerel.home.net.entity.request.DeviceShareUser;
import com.talmerel.home.net.entity.request.DeviceShareUserDeleteRequest;
import com.talmerel.home.net.entity.request.DeviceShareUserListRequest;
import com.talmerel.home.net.entity.request.DeviceUpdateRequest;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IDeviceService {


    /**
     * 设备取消接收(设备与用户解绑)
     *
     * @param request 参数
     * @return 操作结果
     */
    @POST("device/cancelReceived")
    Flowable<BtbutlerResponse<Void>> cancelReceived(@Body DeviceCancelReceivedRequest request);

    /**
     * 设备归属配置
     *
     * @param request 参数
     * @return 设备归属配置结果
     */
    @POST("device/configBelong")
    Flowable<BtbutlerResponse<Void>> configBelong(@Body DeviceConfigBelongRequest request);

    /**
     * 删除设备分享接收者
     *
     * @param request 参数
     * @return 操作结果
     */
    @POST("device/share/user/delete")
    Flowable<BtbutlerResponse<Void>> deleteShareUser(@Body DeviceShareUserDeleteRequest request);

    /**
     * 创建设备分享码
     *
     * @param request 参数
     * @return 二维码
     */
    @POST("device/share")
    Flowable<BtbutlerResponse<DeviceShareResponse>> deviceShare(@Body DeviceShareRequest request);

    /**
     * 编辑设备
     *
     * @param request 参数
     * @return 操作结果
     */
    @POST("device/update")
    Flowable<BtbutlerResponse<Void>> deviceUpdate(@Body DeviceUpdateRequest request);

    /**
     * 直接分享设备
     *
     * @param request 参数
     * @return 结果
     */
    @POST("device/directShare")
    Flowable<BtbutlerResponse<Void>> directShare(@Body DeviceDirectShareRequest request);

    /**
     * 兑换码兑换设备
     *
     * @param request 参数
     * @return 兑换结果
     */
    @POST("device/redeem")
    Flowable<BtbutlerResponse<DeviceRedeemResponse>> redeem(@Body DeviceRedeemRequest request);

    /**
     * 接收者列表
     *
     * @param request 参数
     * @return 分享用户列表
     */
    @POST("device/share/user/list")
    Flowable<BtbutlerResponse<List<DeviceShareUser>>> shareUserList(@Body DeviceShareUserListRequest request);
}
