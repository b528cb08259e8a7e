/*
 * Declares Retrofit endpoints for the lock's lifecycle and data exchange with the server. These
 * cover binding, deletion, uploading battery and operation records, fetching keys and offline
 * passwords, and listing locks. Each call POSTs its request object as the body to a path relative
 * to the base URL. Each returns a cold Flowable that sends nothing until subscribed and sends
 * again on every new subscription. Calls with a Void payload report only through the envelope's
 * status. The others carry typed results, and several of those are lists.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.AliyunReceiveCallbackRequest;
import com.talmerel.home.net.entity.request.GenerateOfflinePasswordRequest;
import com.talmerel.home.net.entity.request.GetActiveCodeRequest;
import com.talmerel.home.net.entity.request.GetAuthKeyRequest;
import com.talmerel.home.net.entity.request.GetInitializeKeyRequest;
import com.talmerel.home.net.entity.request.GetOfflinePasswordRequest;
import com.talmerel.home.net.entity.request.LockBatteryUpdateRequest;
import com.talmerel.home.net.entity.request.LockBindCheckRequest;
import com.talmerel.home.net.entity.request.LockBindRequest;
import com.talmerel.home.net.entity.request.LockBleOpenLogUploadRequest;
import com.talmerel.home.net.entity.request.LockConfigRequest;
import com.talmerel.home.net.entity.request.LockDeleteNoCodeRequest;
import com.talmerel.home.net.entity.request.LockDeleteRequest;
import com.talmerel.home.net.entity.request.LockForceDeleteRequest;
import com.talmerel.home.net.entity.request.LockIotRecordRequest;
import com.talmerel.home.net.entity.request.LockListRequest;
import com.talmerel.home.net.entity.request.LockRecordErrorUploadRequest;
import com.talmerel.home.net.entity.request.LockRecordUploadRequest;
import com.talmerel.home.net.entity.request.LockUpdateRequest;
import com.talmerel.home.net.entity.response.GenerateOfflinePasswordResult;
import com.talmerel.home.net.entity.response.GetActiveCodeResult;
import com.talmerel.home.net.entity.response.GetAuthKeyResult;
import com.talmerel.home.net.entity.response.GetInitializeKeyResult;
import com.talmerel.home.net.entity.response.GetOfflinePasswordResult;
import com.talmerel.home.net.entity.response.LockBindResult;
import com.talmerel.home.net.entity.response.LockIotRecordResult;
import com.talmerel.home.net.entity.response.LockRecordUploadResult;
import com.talmerel.home.net.entity.response.LockResult;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation. Two endpoints carry a v2 path suffix, so the server path,
 * not the method name, selects the protocol version.
 */
public interface ILockService {

    /**
     * Binding returns a LockBindResult payload, while lockBindCheck returns none. A caller that
     * needs bind data must use this call.
     */
    @POST("lock/bind")
    Flowable<BtbutlerResponse<LockBindResult>> lockBind(@Body LockBindRequest request);

    /**
     * The check has a Void payload, so its outcome is carried only by the envelope status.
     */
    @POST("lock/bind/check")
    Flowable<BtbutlerResponse<Void>> lockBindCheck(@Body LockBindCheckRequest request);

    /**
     * Both delete variants return a String payload. This one takes LockDeleteRequest, while
     * lockDeleteNotCode posts to lock/deleteWithoutVCode with its own request type.
     */
    @POST("lock/delete")
    Flowable<BtbutlerResponse<String>> lockDelete(@Body LockDeleteRequest request);

    /**
     * Because of the different request type, a LockDeleteRequest cannot be reused for this path.
     */
    @POST("lock/deleteWithoutVCode")
    Flowable<BtbutlerResponse<String>> lockDeleteNotCode(@Body LockDeleteNoCodeRequest request);

    /**
     * Unlike the two other delete calls, force deletion returns no payload.
     */
    @POST("lock/forceDelete")
    Flowable<BtbutlerResponse<Void>> lockForceDelete(@Body LockForceDeleteRequest request);

    /**
     * This posts to lock/battery/update. ILockServiceV2 uses a separate device/battery/update path
     * with a different request type.
     */
    @POST("lock/battery/update")
    Flowable<BtbutlerResponse<Void>> lockBatteryUpdate(@Body LockBatteryUpdateRequest request);

    /**
     * This is the only upload here that returns data: a list of LockRecordUploadResult inside the
     * envelope.
     */
    @POST("lock/record/upload")
    Flowable<BtbutlerResponse<List<LockRecordUploadResult>>> lockRecordUpload(@Body LockRecordUploadRequest request);

    /**
     * 锁设备问题反馈
     */
    @POST("lock/operateError/upload")
    Flowable<BtbutlerResponse<Void>> lockRecordErrorUpload(@Body LockRecordErrorUploadRequest request);

    /**
     * 获取锁初始化key
     */
    @POST("lock/initializeKey/get")
    Flowable<BtbutlerResponse<GetInitializeKeyResult>> getInitializeKey(@Body GetInitializeKeyRequest request);

    /**
     * 生成离线密码（首次）
     */
    @POST("lock/generateOfflinePwd/v2")
    Flowable<BtbutlerResponse<List<GenerateOfflinePasswordResult>>> generateOfflinePassword(@Body GenerateOfflinePasswordRequest request);

    /**
     * 获取离线密码（非首次）
     */
    @POST("lock/getOfflinePwd/v2")
    Flowable<BtbutlerResponse<List<GetOfflinePasswordResult>>> getOfflinePassword(@Body GetOfflinePasswordRequest request);

    /**
     * 获取锁授权码
     */
    @POST("lock/authKey/get")
    Flowable<BtbutlerResponse<GetAuthKeyResult>> getAuthKey(@Body GetAuthKeyRequest request);

    /**
     * 搜索休眠NB锁，发送激活指令
     */
    @POST("lock/getActiveCode")
    Flowable<BtbutlerResponse<GetActiveCodeResult>> getActiveCode(@Body GetActiveCodeRequest request);

    /**
     * NB物模型记录
     */
    @POST("lock/iot/record")
    Flowable<BtbutlerResponse<LockIotRecordResult>> lockIotRecord(@Body LockIotRecordRequest request);

    /**
     * 阿里云消息接收回调
     */
    @POST("device/aliyun/receive")
    Flowable<BtbutlerResponse<Void>> aliyunReceiveCallback(@Body AliyunReceiveCallbackRequest request);

    /**
     * 锁设备配置接口
     */
    @POST("lock/config")
    Flowable<BtbutlerResponse<Void>> lockConfig(@Body LockConfigRequest request);

    /**
     * 蓝牙开门失败上报接口
     */
    @POST("lock/bleOpen/upload")
    Flowable<BtbutlerResponse<Void>> lockBleOpenLogUpload(@Body LockBleOpenLogUploadRequest request);

    /**
     * 锁设备信息刷新
     */
    @POST("lock/update")
    Flowable<BtbutlerResponse<Void>> lockUpdate(@Body LockUpdateRequest request);

    /**
     * 锁设备列表
     */
    @POST("lock/list")
    Flowable<BtbutlerResponse<List<LockResult>>> lockList(@Body LockListRequest request);
}
