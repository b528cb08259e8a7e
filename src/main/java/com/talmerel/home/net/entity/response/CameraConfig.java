/*
 * Settings record of Integer switch, sensitivity and interval values, plus a Long device id and
 * one notice time string, with accessors, equals, hashCode and toString generated by Lombok.
 */
package com.talmerel.home.net.entity.response;

import lombok.Data;

@Data
public class CameraConfig {
    /**
     * Boxed types let each value stay null when unset instead of defaulting to zero.
     */
    private Integer dormantSwitch;
    private Integer indicateLedSwitch;
    private Integer timeOSDSwitch;
    private Integer xxx;
    private Integer FenceDetectAlarmSwitch;
    private Integer imageFlipState;
    private Integer infraredSwitch;
    private Integer alarmPushSwitch;
    private Integer alarmPushInterval;
    private Integer motionDetectSwitch;
    private Integer motionDetectSensitivity;
    private Integer voiceDetectSwitch;
    private Integer voiceDetectionSensitivity;
    private Integer antiflickerValue;
    private Integer motionTrackingSwitch;
    private Long deviceId;
    private String noticeTimeSection1;
}
