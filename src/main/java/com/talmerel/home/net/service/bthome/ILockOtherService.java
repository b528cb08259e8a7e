/*
 * Declares Retrofit endpoints for configuring a lock and managing its one-time passwords. Each
 * method sends its request object as a JSON POST body to a path relative to the Retrofit base URL.
 * Each method returns a cold Flowable, so no request goes out until it is subscribed, and every
 * new subscription sends the request again. Most calls carry a Void payload, so the caller learns
 * success only from the BtbutlerResponse envelope. The exceptions are time sync, password
 * generation and the password list.
 */
package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.LockMonitorDistanceRequest;
import com.talmerel.home.net.entity.request.LockAntiPryingAlarmRequest;
import com.talmerel.home.net.entity.request.LockAuthSyncRequest;
import com.talmerel.home.net.entity.request.LockConfigFunctionRequest;
import com.talmerel.home.net.entity.request.LockCreateOncePasswordRequest;
import com.talmerel.home.net.entity.request.LockDelayCloseTimeRequest;
import com.talmerel.home.net.entity.request.LockFaceRequest;
import com.talmerel.home.net.entity.request.LockIllegalAlarmRequest;
import com.talmerel.home.net.entity.request.LockLanguageRequest;
import com.talmerel.home.net.entity.request.LockMonitorIntervalRequest;
import com.talmerel.home.net.entity.request.LockMotorTorqueRequest;
import com.talmerel.home.net.entity.request.LockNbSyncRequest;
import com.talmerel.home.net.entity.request.LockOncePasswordListRequest;
import com.talmerel.home.net.entity.request.LockOncePasswordRequest;
import com.talmerel.home.net.entity.request.LockOpenDirectionRequest;
import com.talmerel.home.net.entity.request.LockOpenTimeRequest;
import com.talmerel.home.net.entity.request.LockPassRequest;
import com.talmerel.home.net.entity.request.LockPushSetRequest;
import com.talmerel.home.net.entity.request.LockRadarRequest;
import com.talmerel.home.net.entity.request.LockResetRequest;
import com.talmerel.home.net.entity.request.LockSafeModeRequest;
import com.talmerel.home.net.entity.request.LockTimeSyncRequest;
import com.talmerel.home.net.entity.request.LockVoiceRequest;
import com.talmerel.home.net.entity.request.LockVolumeRequest;
import com.talmerel.home.net.entity.response.LockOncePasswordResult;
import com.talmerel.home.net.entity.response.LockTimeSyncResult;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from the annotations alone. Adding a method needs only a
 * path, a body type and the envelope payload type.
 */
public interface ILockOtherService {
    /**
     * This path is a prefix of lock/oncePassword/list but is a separate endpoint. The two calls
     * also take different request types.
     */
    @POST("lock/oncePassword")
    Flowable<BtbutlerResponse<Void>> openLockOncePassword(@Body LockOncePasswordRequest request);

    /**
     * This and lockVolume are separate endpoints with separate request types, so one call leaves
     * the other setting alone.
     */
    @POST("lock/voice")
    Flowable<BtbutlerResponse<Void>> lockVoice(@Body LockVoiceRequest request);

    /**
     * A Void payload means the envelope's data can only be null, so callers should check the
     * envelope status rather than the data.
     */
    @POST("lock/volume")
    Flowable<BtbutlerResponse<Void>> lockVolume(@Body LockVolumeRequest request);

    /**
     * 锁时间校准
     */
    @POST("lock/clock/sync")
    Flowable<BtbutlerResponse<LockTimeSyncResult>> lockTimeSync(@Body LockTimeSyncRequest request);

    /**
     * 锁重置
     */
    @POST("lock/reset")
    Flowable<BtbutlerResponse<Void>> lockReset(@Body LockResetRequest request);

    /**
     * 上传认证后的锁授权码。
     */
    @POST("lock/auth/sync")
    Flowable<BtbutlerResponse<Void>> lockAuthSync(@Body LockAuthSyncRequest request);

    /**
     * 锁语言配置
     */
    @POST("lock/lang")
    Flowable<BtbutlerResponse<Void>> lockLang(@Body LockLanguageRequest request);

    /**
     * 扣手语音配置
     */
    @POST("lock/antiLockNotice")
    Flowable<BtbutlerResponse<Void>> lockAntiLockNotice(@Body LockConfigFunctionRequest request);

    /**
     * 钥匙短路语音提醒
     */
    @POST("lock/machKeyNotice")
    Flowable<BtbutlerResponse<Void>> lockMachKeyNotice(@Body LockConfigFunctionRequest request);

    /**
     * 锁设备工作模式(锁安全模式/普通模式)
     */
    @POST("lock/safe")
    Flowable<BtbutlerResponse<Void>> lockSafeMode(@Body LockSafeModeRequest request);

    /**
     * 锁设备导轨/铰链配置
     */
    @POST("lock/openDirection")
    Flowable<BtbutlerResponse<Void>> lockOpenDirection(@Body LockOpenDirectionRequest request);

    /**
     * 门歪斜度检测
     */
    @POST("lock/obliqueAlarm")
    Flowable<BtbutlerResponse<Void>> lockObliqueAlarm(@Body LockConfigFunctionRequest request);

    /**
     * 撬门报警
     */
    @POST("lock/antiPryingAlarm")
    Flowable<BtbutlerResponse<Void>> lockAntiPryingAlarm(@Body LockAntiPryingAlarmRequest request);

    /**
     * This sends the face request body as it is. Retrofit does no validation, so the server
     * decides whether the values are accepted.
     */
    @POST("lock/face")
    Flowable<BtbutlerResponse<Void>> lockFace(@Body LockFaceRequest request);

    /**
     * Monitor interval and monitor distance are set by two separate calls. Changing both needs two
     * subscriptions.
     */
    @POST("lock/monitorInterval")
    Flowable<BtbutlerResponse<Void>> lockMonitorInterval(@Body LockMonitorIntervalRequest request);

    /**
     * The request type comes from the com.talmerel.home.net package, not the entity.request
     * package used by the other endpoints. Moving either class changes this import.
     */
    @POST("lock/monitorDistance")
    Flowable<BtbutlerResponse<Void>> lockMonitorDistance(@Body LockMonitorDistanceRequest request);

    /**
     * This and the following endpoints each carry their own request type, unlike the function
     * switches that share LockConfigFunctionRequest.
     */
    @POST("lock/torque")
    Flowable<BtbutlerResponse<Void>> lockMotorTorque(@Body LockMotorTorqueRequest request);

    /**
     * The radar setting goes out as a single POST. The reply has no payload, so the updated value
     * is not echoed back.
     */
    @POST("lock/radar")
    Flowable<BtbutlerResponse<Void>> lockRadar(@Body LockRadarRequest request);

    /**
     * Open time is configured separately from lockDelayCloseTime, through its own path and request
     * type.
     */
    @POST("lock/openTime")
    Flowable<BtbutlerResponse<Void>> lockOpenTime(@Body LockOpenTimeRequest request);

    /**
     * 反锁锁定后，房间内报警声开启时间
     */
    @POST("lock/delayCloseTime")
    Flowable<BtbutlerResponse<Void>> lockDelayCloseTime(@Body LockDelayCloseTimeRequest request);

    /**
     * This endpoint shares LockConfigFunctionRequest with antiLockNotice, machKeyNotice and
     * obliqueAlarm. Only the path decides which function the same body switches.
     */
    @POST("lock/exclusiveCardMode")
    Flowable<BtbutlerResponse<Void>> exclusiveCardMode(@Body LockConfigFunctionRequest request);

    /**
     * The lock/pass path differs from the one-time password paths. Its request type is also
     * unrelated to LockOncePasswordRequest.
     */
    @POST("lock/pass")
    Flowable<BtbutlerResponse<Void>> lockPass(@Body LockPassRequest request);

    /**
     * 生成一次性密码的接口
     */
    @POST("lock/generateOncePassword")
    Flowable<BtbutlerResponse<String>> createOncePassword(@Body LockCreateOncePasswordRequest request);

    /**
     * 设置异常报警相关配置接口
     */
    @POST("lock/alarmStatus")
    Flowable<BtbutlerResponse<Void>> lockIllegalAlarm(@Body LockIllegalAlarmRequest request);

    /**
     * 获取锁有效的一次性密码列表接口
     */
    @POST("lock/oncePassword/list")
    Flowable<BtbutlerResponse<List<LockOncePasswordResult>>> getOncePasswordList(@Body LockOncePasswordListRequest request);

    /**
     * 设置nbiot 参数同步接口
     */
    @POST("lock/nbiot/sync")
    Flowable<BtbutlerResponse<Void>> lockNbSync(@Body LockNbSyncRequest request);

    /**
     * 锁消息推送配置接口
     */
    @POST("lock/push/set")
    Flowable<BtbutlerResponse<Void>> lockPushSet(@Body LockPushSetRequest request);
}
