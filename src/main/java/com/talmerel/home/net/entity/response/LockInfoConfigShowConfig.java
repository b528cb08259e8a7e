/*
 * A serializable holder of on/off flags, one per lock setting or menu item, carried in a response.
 * It has no logic of its own: Lombok generates the accessors, equals, hashCode and toString.
 * Wrapper Boolean fields stay null until set, while the primitive boolean fields at the end
 * default to false.
 */
package com.talmerel.home.net.entity.response;

import java.io.Serializable;

import lombok.Data;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@Data
public class LockInfoConfigShowConfig implements Serializable {
    //同步配置
    private  Boolean showSyncConfig;
    //是否有通行权限
    private Boolean passStatus;
    //有语音播报
    private Boolean voiceStatus;
    //支持安全模式
    private Boolean safeModeStatus;
    //报警
    private Boolean alarmStatus;
    //支持防撬报警
    private  Boolean antiPryingAlarmStatus;
    //支持一次性开锁
    private  Boolean oncePasswordStatus;

    /**
     * Like the time-named fields below, this is only a Boolean flag and holds no time value.
     */
    private Boolean oncePasswordValidTime;
    //雷达检测
    private  Boolean radarStatus;
    //人脸
    private  Boolean faceStatus;
    //开门时间
    private  Boolean openTime;
    //推送
    private Boolean pushStatus;
    //语言设置
    private Boolean langType;
    //监控距离
    private Boolean monitorDistance;
    //监控间隔
    private  Boolean monitorInterval;
    //开门方向
    private Boolean openDirection;
    //关锁延迟时间
    private  Boolean delayCloseTime;
    //扭力
    private Boolean  torque;

    private Boolean exclusiveCardMode;

    private Boolean obliqueAlarm;
    private Boolean machKeyNotice;
    private Boolean antiLockNotice;
    //防欺骗功能
    private Boolean faceAntiSpoofing;
    /**
     * These fields are Boolean wrappers, so a missing value stays null; callers must check for
     * null before unboxing.
     */
    private Boolean spyholePower;
    private Boolean infraredPower;
    private Boolean voiceBallPower;
    private Boolean speechRecognitionPower;
    private Boolean frontRgbPower;
    private Boolean rearRgbPower;
    private Boolean electronicInterlocking;
    private Boolean indoorElectronicInterlocking;
    private Boolean defencePower;
    private Boolean faceTrigger;
    private Boolean fingerPower;
    private Boolean faceAntiSpoofingInhibitionTime;
    private Boolean loiteringCaptureThreshold;
    private Boolean supportOta;
    private Boolean profileMode;
    private Boolean lockWaitTime;
    private Boolean radarDetectionResetInterval;
    private Boolean volume;

    /**
     * Lombok names Boolean wrapper getters with a get prefix, such as getOpenStatus.
     */
    private Boolean openStatus;
    private Boolean networkOpenStatus;
    private Boolean remoteOpenStatus;
    private Boolean resetR7;

    private Boolean showSpyholeRandomPassword;
    private Boolean showSecondaryMotor;
    private Boolean editDeviceRoom;
    private Boolean syncMenu;
    private Boolean basicMenu;
    private Boolean securityMenu;
    /**
     * For primitive boolean fields, Lombok names the getter with an is prefix, such as
     * isShowBackBtn. These fields can never be null, and an unset value reads as false.
     */
    private boolean showBackBtn;
    private boolean childLock;
    private boolean rearRadarPower;
    private boolean rearRadarDistance;

}
