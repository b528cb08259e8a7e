/*
 * Declares Retrofit POST endpoints for scene devices, gate opening, lift and gate QR codes and
 * Bluetooth lock mode keys. Each call runs when its Flowable is subscribed, and the reply comes
 * back wrapped in BtbutlerResponse.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.BleLockModKeyRequest;
import com.talmerel.home.net.entity.request.RemoteOpenRequest;
import com.talmerel.home.net.entity.request.SceneListRequest;
import com.talmerel.home.net.entity.response.DeviceAuthListResult;
import com.talmerel.home.net.entity.response.SceneListResult;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description：场景相关接口
 */
public interface ISceneService {

    /**
     * Description: 获取场景用户绑定设备列表
     */
    @POST("scene/user/auth/device")
    Flowable<BtbutlerResponse<DeviceAuthListResult>> getDeviceAuthList();

    /**
     * Description: 获取场景提供的设备列表
     */
    @POST("scene/list")
    Flowable<BtbutlerResponse<List<SceneListResult>>> sceneList(@Body SceneListRequest request);

    /**
     * With a Void payload, success shows only in the BtbutlerResponse wrapper, not in any returned
     * data.
     */
    @POST("scene/gate/open")
    Flowable<BtbutlerResponse<Void>> remoteOpen(@Body RemoteOpenRequest request);

    /**
     * The converter writes the bare int as the whole request body, not as a field of an object.
     */
    @POST("scene/lift/qrcode")
    Flowable<BtbutlerResponse<String>> getLiftQrcode(@Body int sceneId);

    @POST("scene/gate/qrcode")
    Flowable<BtbutlerResponse<String>> getGateQrcode(@Body int sceneId);

    /**
     * Shares its request type with the sync call below, so only the path tells the two requests
     * apart.
     */
    @POST("scene/bluetooth/key")
    Flowable<BtbutlerResponse<String>> getOpenBleLockModeKey(@Body BleLockModKeyRequest request);

    @POST("scene/bluetooth/time")
    Flowable<BtbutlerResponse<String>> syncBleLockModeKey(@Body BleLockModKeyRequest request);
}
