/*
 * Serializable data holder for a lock's configuration values. Lombok generates its accessors and
 * value methods, and the class has no logic of its own. Every field but one is a boxed Integer.
 */
package com.talmerel.home.net.entity.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class LockInfoConfigInfo implements Serializable {

    /**
     * Boxed Integer lets a field stay null when no value is set; auto-unboxing a null into int
     * throws NullPointerException.
     */
    private Integer passStatus;
    private Integer voiceStatus;
    private Integer safeModeStatus;
    private Integer alarmStatus;
    private Integer antiPryingAlarmStatus;
    private Integer oncePasswordStatus;
    private Integer oncePasswordValidTime;
    private Integer radarStatus;
    private Integer faceStatus;
    private Integer openTime;
    private Integer pushStatus;
    private Integer langType;
    private Integer monitorDistance;
    private Integer monitorInterval;
    private Integer openDirection;
    private Integer delayCloseTime;
    private Integer torque;
    private Integer exclusiveCardMode;
    private Integer obliqueAlarm;
    private Integer machKeyNotice;
    private Integer antiLockNotice;
    private Integer faceAntiSpoofing;
    private Integer spyholePower;
    private Integer infraredPower;
    private Integer voiceBallPower;
    private Integer speechRecognitionPower;
    private Integer frontRgbPower;
    private Integer rearRgbPower;
    private Integer electronicInterlocking;
    private Integer indoorElectronicInterlocking;
    private Integer defencePower;
    private Integer faceTrigger;
    private Integer fingerPower;
    private Integer faceAntiSpoofingInhibitionTime;
    private Integer loiteringCaptureThreshold;
    private Integer supportOta;
    private Integer profileMode;
    private Integer lockWaitTime;
    private Integer radarDetectionResetInterval;
    private Integer volume;
    private Integer childLock;


    /**
     * The only String field, so callers read it as text, not as a number.
     */
    private String longPressTime;
    private Integer rearRadarPower;
    private Integer rearRadarDistance;

}
